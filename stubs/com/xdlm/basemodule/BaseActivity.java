// Stand-in for com.xdlm.basemodule.BaseActivity: an AppCompatActivity with a layout-resource content view.
package com.xdlm.basemodule;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.xdlm.ad.AdHelp;
import com.xdlm.basemodule.widget.LoadingDialog;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    private LoadingDialog loadingDialog;

    public abstract int getContentView();

    public abstract LinearLayoutCompat getBannerAdBox();

    public abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getContentView());
        init();
        LinearLayoutCompat adBox = getBannerAdBox();
        if (adBox != null) {
            AdHelp.showBanner(this, adBox);
        }
    }

    public void showLoadView() {
        showLoadView("加载中...");
    }

    public void showLoadView(String message) {
        runOnUiThread(() -> {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
            }
            loadingDialog.showLoadView(message);
        });
    }

    /** May be called from any thread. */
    public void hideLoadView() {
        runOnUiThread(() -> {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        });
    }

    public void setStatusBarColor(int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }
}
