/*
 * Runs the launch sequence: it records the day's first open, fetches remote configuration, and
 * then branches on a saved agreement flag. If the user has already agreed, SDKs are initialized
 * and a splash ad is tried. Otherwise the agreement dialog is shown first. If the config query
 * fails, a retry dialog reruns init. Whenever no ad is shown, or the ad returns through
 * onActivityResult, toMain opens MainActivity2.
 */
package com.pridalix.mrwd;

import android.content.Intent;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.xdlm.ad.AdHelp;
import com.xdlm.basemodule.BaseConstants;
import com.xdlm.basemodule.BaseViewBindingActivity;
import com.xdlm.basemodule.mode.BaseSetInfo;
import com.xdlm.basemodule.request.BaseObserver;
import com.xdlm.basemodule.request.HttpRetrofitHelp;
import com.xdlm.basemodule.utils.AutoUpDataUtil;
import com.xdlm.basemodule.utils.SharedPrefUtil;
import com.xdlm.basemodule.widget.MessageDialog;
import com.pridalix.mrwd.databinding.ActSplashBinding;
import com.pridalix.mrwd.myApp.activity.MainActivity2;
import com.pridalix.mrwd.myApp.util.AppUsageTimeUtil;
import com.pridalix.mrwd.myApp.util.DialogToolClass;

public class SplashActivity extends BaseViewBindingActivity<ActSplashBinding> {

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return null;
    }

    @Override
    public void init() {
        // Only the first open of each day gets recorded.
        if (AppUsageTimeUtil.isFirstOpenToday(mContext)) {
            AppUsageTimeUtil.recordAppOpen(mContext);
        }
        //查询中台配置
        HttpRetrofitHelp.qryConfig(new BaseObserver<BaseSetInfo>() {
            @Override
            public void onSuccess(BaseSetInfo baseSetInfo) {
                BaseConstants.initBaseSetInfo(baseSetInfo);
                initSharePreference();
            }

            @Override
            public void onFailure(int code, Throwable e) {
                MessageDialog dialog = new MessageDialog(mContext);
                // Retry dismisses the dialog and reruns init, repeating both the daily-open check
                // and the config query.
                dialog.setTitle("温馨提示").setMessage("查询更新信息失败，请确保网络通畅后重试！").hideRightBtn().setLeftBtn("重试", v -> {
                    dialog.dismiss();
                    init();
                }).show();
            }
        });
    }

    private void checkUpdate() {
        AutoUpDataUtil.checkUpData(mActivity, BaseConstants.getBaseSetInfo().getOtherInfo().getUpInfo(), new AutoUpDataUtil.ICallback() {
            @Override
            public void complete() {
                // A false result means no ad was shown, so the main screen opens at once;
                // otherwise onActivityResult continues the flow.
                if (!AdHelp.showSplash(mActivity, R.mipmap.ic_launcher, getString(R.string.app_name))) {
                    toMain();
                }
            }
        });
    }

    private void toMain() {
        startActivity(new Intent(mContext, MainActivity2.class));
        // Finishing removes the splash from the back stack, so Back does not return to it.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with the splash ad's request code lead to the main screen.
        if (requestCode == AdHelp.REQUEST_CODE_SPLASH) {
            toMain();
        }
    }

    private void initSharePreference() {
        boolean isOne = SharedPrefUtil.getBoolean("flag", false);//用于判断是否显示协议，true不显示，false显示
        if (isOne) {
            App.initsdk();
            if (!AdHelp.showSplash(mActivity, R.mipmap.ic_launcher, getString(R.string.app_name))) {
                toMain();
            }
        } else {
            DialogToolClass.agreement_Dialog(this, new DialogToolClass.onDeleteDialogClickListener() {
                @Override
                public void onAgree() {
                    // Saving the flag makes later launches skip the dialog and take the ad branch.
                    SharedPrefUtil.saveBoolean("flag", true);
                    App.initsdk();
                    toMain();
                }

                @Override
                public void onCancel() {
                    // Declining closes the app's entry screen without saving the flag, so the
                    // dialog appears again next launch.
                    finish();
                }
            });
        }
    }
}
