/*
 * Shows the about screen: two rows open YhxyShowActivity with a title and text from BaseConstants,
 * the back arrow calls onBackPressed, and a label shows the app version read from the package
 * manager.
 */
package com.pridalix.mrwd.myApp.activity

import android.content.pm.PackageManager
import androidx.appcompat.widget.LinearLayoutCompat
import com.xdlm.basemodule.BaseConstants
import com.xdlm.basemodule.BaseViewBindingActivity
import com.pridalix.mrwd.databinding.ActivityAboutBinding

class AboutActivity : BaseViewBindingActivity<ActivityAboutBinding>() {

    override fun init() {
        binding.apply {
            linearUserXieyi.setOnClickListener {
                YhxyShowActivity.start(this@AboutActivity, "用户协议", BaseConstants.getYHXY())
            }
            imgBack.setOnClickListener {
                onBackPressed()
            }
            linearPrivacy.setOnClickListener {
                YhxyShowActivity.start(this@AboutActivity, "隐私协议", BaseConstants.getYSZC())
            }
            textView16.text = "版本号:v${getVersionName()}"
        }
    }

    /**
     * Hands the layout's bottom container to the base class.
     */
    override fun getBannerAdBox(): LinearLayoutCompat = binding.btmLinearCompat

    fun getVersionName(): String {
        var versionName = ""
        try {
            // Reads versionName for this app's own package. If the lookup throws, the trace is
            // printed and the initial value is returned, so the label still shows its prefix.
            versionName = packageManager.getPackageInfo(applicationContext.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }
}
