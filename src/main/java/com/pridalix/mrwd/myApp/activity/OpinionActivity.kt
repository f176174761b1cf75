/*
 * Shows a screen whose back image calls onBackPressed. getBannerAdBox gives
 * BaseViewBindingActivity the bottom btmLinearCompat layout, and init attaches the click
 * listeners.
 */
package com.pridalix.mrwd.myApp.activity

import androidx.appcompat.widget.LinearLayoutCompat
import com.xdlm.basemodule.BaseViewBindingActivity
import com.pridalix.mrwd.databinding.ActivityOpinionBinding

class OpinionActivity : BaseViewBindingActivity<ActivityOpinionBinding>() {

    override fun getBannerAdBox(): LinearLayoutCompat {
        return binding.btmLinearCompat
    }

    override fun init() {
        initListener()
    }


    private fun initListener() {
        binding.imgBack.setOnClickListener {
            onBackPressed()
        }

        binding.txtSubmit.setOnClickListener {
        }
    }
}
