/*
 * Main screen: a bottom bar switches between four tab fragments in one container. init applies the
 * XUI theme, makes the binding's toolbar the action bar, turns on the double-back-to-exit prompt
 * and builds the bar. onDestroy records the app's close time.
 */
package com.pridalix.mrwd.myApp.activity;

import android.app.Fragment;
import android.util.Log;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.xdlm.basemodule.BaseViewBindingActivity;
import com.xuexiang.xui.XUI;
import com.pridalix.mrwd.R;
import com.pridalix.mrwd.databinding.ActivityMain2Binding;
import com.pridalix.mrwd.myApp.ui.Fragment2.Fragment2;
import com.pridalix.mrwd.myApp.ui.Fragment3.Fragment3;
import com.pridalix.mrwd.myApp.ui.home.HomeFragment;
import com.pridalix.mrwd.myApp.ui.my.MyFragment;
import com.pridalix.mrwd.myApp.util.AppUsageTimeUtil;

public class MainActivity2 extends BaseViewBindingActivity<ActivityMain2Binding> {

    @Override
    public void init() {
        XUI.initTheme(this);
        setSupportActionBar(binding.toolbar);
        //初始化双击退出提示
        setBackToExit(2);
        int colorHasChoose = ContextCompat.getColor(mContext, R.color.color_E92823);
        // Each addItem gives the fragment class, the tab title and two icons; the call order sets
        // the tab order. Titles are drawn gray normally and pink when selected.
        binding.bottomBar
                .setContainer(R.id.nav_host_fragment_activity_main2)
                .setTitleBeforeAndAfterColor("#999999","#EF5A9A" )
                .addItem(HomeFragment.class, "首页", R.mipmap.home2,R.mipmap.home)
                .addItem(Fragment2.class, "课程", R.mipmap.kc2,R.mipmap.kc)
                .addItem(Fragment3.class, "练习室", R.mipmap.ly2,R.mipmap.ly)
                .addItem(MyFragment.class, "我的", R.mipmap.wd2,R.mipmap.wd)
                .build();
        // This must come after setSupportActionBar; before that call, getSupportActionBar would
        // have no bar to return.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return binding.bottomLinearCompat;
    }


    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        Log.e("MainActivity2", "onAttachFragment: " + fragment );

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUsageTimeUtil.recordAppClose(this);
    }
}
