/*
 * Collapsing-header screen listing the videos under the parent dance id passed as "danceId". One
 * getVideoPage request (page 1, up to 100 items, type 5) replaces the adapter's data. The toolbar
 * is pushed below the status bar, and the title fades in once the header is more than 80%
 * collapsed. Tapping an item opens CourseDetailActivity with a copy of the list, or shows a toast
 * when the item has no video. Bean events from EventBus replace the item at the bean's position.
 */
package com.pridalix.mrwd.myApp.activity;

import static android.content.ContentValues.TAG;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.xdlm.basemodule.BaseViewBindingActivity;
import com.xdlm.basemodule.utils.ToastUtil;
import com.pridalix.mrwd.databinding.ActivityPreferredTutorial2222Binding;
import com.pridalix.mrwd.myApp.adapter.PreferredTutorialRy;
import com.pridalix.mrwd.myApp.entitys.Bean;
import com.pridalix.mrwd.myApp.util.AppUsageTimeUtil;
import com.pridalix.mrwd.myApp.util.VolleyUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PreferredTutorialActivity extends BaseViewBindingActivity<ActivityPreferredTutorial2222Binding> implements OnItemClickListener {
    private PreferredTutorialRy ry = new PreferredTutorialRy();

    @Override
    public void init() {
        // The cast requires the toolbar to sit directly inside a CollapsingToolbarLayout.
        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) binding.toolbar.getLayoutParams();
        layoutParams.setMargins(
                layoutParams.leftMargin,
                getStatusBarHeight(),//这里给margin top 增加了状态栏高度
                layoutParams.rightMargin,
                layoutParams.bottomMargin);
        // The top margin becomes the status bar height, so the toolbar is drawn below the status
        // bar.
        binding.toolbar.setLayoutParams(layoutParams);
        setappbarlayoutPercent();
        binding.ry.setAdapter(ry);
        binding.ry.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        post(getIntent().getStringExtra("danceId"));
        ry.setOnItemClickListener(this);
        binding.back.setOnClickListener(v -> onBackPressed());
        EventBus.getDefault().register(this);

    }
    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return binding.btmLinearCompat;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUsageTimeUtil.recordAppClose(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        int result = 0;
        // The platform's status bar dimension is looked up by name. An id of 0 means it was not
        // found, and the method returns 0, which leaves the toolbar with a zero top margin.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    //监听AppBarLayout + Header 的偏移量
    private void setappbarlayoutPercent() {
        binding.appbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //设置滑动的百分比
                float percent = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
                //如果滑动偏移量超过0.8，则显示标题栏的View
                if(percent>0.8){
                    binding.tvTitle.setVisibility(View.VISIBLE);
                    // Maps 0.8 to 0.8 through full collapse to alpha 0 through 1. For example, 0.9
                    // gives 1-(0.1*5), which is 0.5.
                    binding.tvTitle.setAlpha(1-(1-percent)*5);
                }else {
                    binding.tvTitle.setVisibility(View.GONE);
                }

            }
        });
    }
    public void post(String danceId) {
        Map<String, String> params = new HashMap<>();
        params.put("prentDanceId", danceId);
        params.put("pageNum", "1");
        params.put("pageSize", "100");
        params.put("type", "5");
        VolleyUtils.getInstance(mContext).sendPostRequestWithHeaders("getVideoPage", params, response -> {
            Log.e(TAG, "onResponse: " + response );
            Gson gson = new Gson();
            JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
            int code = jsonObject.get("code").getAsInt();
            if (code == 0) {
                Type listType = new TypeToken<List<Bean>>() {
                }.getType();//获取列表类型的Type实例
                JsonElement jsonElement = jsonObject.get("data").getAsJsonObject().get("list");
                List<Bean> list = gson.fromJson(jsonElement, listType);
                // One request only, so the list replaces the adapter's data instead of being
                // appended to it.
                ry.setNewData(list);
            }
        }, error -> {
            ToastUtil.showToast("请检查网络连接");
            Log.e(TAG, "onResponse: " + error );
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        Intent intent = new Intent(mContext, CourseDetailActivity.class);
        List<?> data = adapter.getData();
        Bundle bundle = new Bundle();
        // Copying into an ArrayList makes the bundle value Serializable, whatever list type the
        // adapter holds.
        bundle.putSerializable("data", new ArrayList<>(data));
        Bean bean = (Bean) data.get(position);
        String title = bean.getTitle();
        if (bean.getResourceOut() != null && bean.getResourceOut().getVideo() != null&&!bean.getResourceOut().getVideo().isEmpty()&&bean.getResourceOut().getVideo().get(0)!=null) {
            intent.putExtra("videoUrl", bean.getResourceOut().getVideo().get(0));
            intent.putExtra("title", title);
            // Only "position" is sent here; this screen adds no "mapid" extra.
            intent.putExtra("position", position);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            ToastUtil.showToast("暂无视频");
        }
    }
    @Subscribe
    public void onMessageEvent(Bean bean) {
        // The event's position must fall inside the adapter's list for the item to be replaced.
        ry.setData(bean.getPosition(),bean);
    }
}
