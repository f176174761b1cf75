/*
 * Binds a switch to the switchStyle flag in the adSet shared preferences, which defaults to true.
 * Turning the switch on saves true at once. Turning it off only opens a confirmation dialog, and
 * false is saved only when its confirm button is pressed. Each time the dialog closes, the switch
 * is reloaded from the saved value, so the switch always matches the preference.
 */
package com.pridalix.mrwd.myApp.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import com.xdlm.basemodule.BaseViewBindingActivity
import com.pridalix.mrwd.R
import com.pridalix.mrwd.databinding.ActivityPersonAdBinding

class PersonActivity : BaseViewBindingActivity<ActivityPersonAdBinding>(), CompoundButton.OnCheckedChangeListener {
    override fun getBannerAdBox(): LinearLayoutCompat {
        return binding.btmLinearCompat
    }

    override fun init() {
        binding.imgBack.setOnClickListener {
            onBackPressed()
        }

        val sharedPreferences = getSharedPreferences("adSet", Context.MODE_PRIVATE)
        val adSwitchBoolean = sharedPreferences.getBoolean("switchStyle", true)
        binding.switchBtn.isChecked = adSwitchBoolean

        // The listener is attached after the stored value is applied, so restoring a saved false
        // at startup does not call onCheckedChanged and open the dialog.
        binding.switchBtn.setOnCheckedChangeListener(this)
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            val edit = getSharedPreferences("adSet", Context.MODE_PRIVATE).edit()
            edit.putBoolean("switchStyle", true)
            edit.apply()
        } else {
            dialogAd()
        }
    }

    @SuppressLint("InflateParams")
    private fun dialogAd() {
        val builder = AlertDialog.Builder(mContext)
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_ad, null)
        builder.setView(inflate)
        val dialog = builder.create()
        // Cancel, back or an outside tap leave true stored, so the switch snaps back on. That
        // change calls onCheckedChanged again, which just writes true once more.
        dialog.setOnDismissListener {
            val sharedPreferences = getSharedPreferences("adSet", Context.MODE_PRIVATE)
            val adSwitchBoolean = sharedPreferences.getBoolean("switchStyle", true)
            binding.switchBtn.isChecked = adSwitchBoolean
        }

        inflate.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dialog.dismiss()
        }

        // Saving before the dismiss lets the dismiss listener read false and leave the switch off.
        inflate.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            val edit = getSharedPreferences("adSet", Context.MODE_PRIVATE).edit()
            edit.putBoolean("switchStyle", false)
            edit.apply()
            dialog.dismiss()
        }

        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }
}
