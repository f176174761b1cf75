/*
 * Shows the videos of several parent dance ids kept in shared preferences as one comma-separated
 * string. On each resume, initPost empties the adapter and sends one getVideoPage request per id
 * (page 1, up to 100 items, type 5). Each successful list is appended to the same adapter. Tapping
 * an item opens CourseDetailActivity with the first video URL, the title, the position and the
 * whole adapter list; an item without a video only shows a toast. EventBus registration in init is
 * paired with unregistering in onDestroy.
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
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.xdlm.basemodule.BaseViewBindingActivity;
import com.xdlm.basemodule.utils.SharedPrefUtil;
import com.xdlm.basemodule.utils.ToastUtil;
import com.pridalix.mrwd.databinding.ActivityFamousTeacherMoreBinding;
import com.pridalix.mrwd.myApp.adapter.PreferredTutorialRy;
import com.pridalix.mrwd.myApp.entitys.Bean;
import com.pridalix.mrwd.myApp.util.AppUsageTimeUtil;
import com.pridalix.mrwd.myApp.util.VolleyUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FamousTeacherMoreActivity extends BaseViewBindingActivity<ActivityFamousTeacherMoreBinding> implements OnItemClickListener {
    /**
     * One adapter serves every request from initPost, so it ends up holding the lists of all ids
     * that succeeded.
     */
    private PreferredTutorialRy ry = new PreferredTutorialRy();

    @Override
    public void init() {
        binding.toolbar.setLeftClickListener(v -> onBackPressed());
        binding.ry.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        binding.ry.setAdapter(ry);
        ry.setOnItemClickListener(this);
        // While registered, Bean events are delivered to onMessageEvent.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the requests are sent again each time the screen returns to the
        // front; each refresh empties the list before the results go through addData.
        initPost();
    }
    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return binding.bottomLinearCompat;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Log.e(TAG, "onItemClick:position " + position);
        Intent intent = new Intent(mContext, CourseDetailActivity.class);
        List<?> data = adapter.getData();
        Bundle bundle = new Bundle();
        // The cast requires the adapter's list object to be Serializable; otherwise it throws
        // ClassCastException before anything is started.
        bundle.putSerializable("data", (Serializable) data);
        Bean bean = (Bean) data.get(position);
        String title = bean.getTitle();
        // The four checks go one level deeper each time. A bean with no resources, a null or empty
        // video list, or a null first entry falls through to the toast.
        if (bean.getResourceOut() != null && bean.getResourceOut().getVideo() != null&&!bean.getResourceOut().getVideo().isEmpty()&&bean.getResourceOut().getVideo().get(0)!=null) {
            intent.putExtra("videoUrl", bean.getResourceOut().getVideo().get(0));
            intent.putExtra("title", title);
            intent.putExtra("position", position);
            // "mapid" carries the same position value as "position".
            intent.putExtra("mapid",position);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            ToastUtil.showToast("暂无视频");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Records the close time whenever this screen is destroyed, not only when the app exits.
        AppUsageTimeUtil.recordAppClose(this);
        EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void onMessageEvent(Bean bean) {

    }

    public void initPost() {
        showLoadView();
        String danceIds = SharedPrefUtil.getString("dance_ids");
        // With no stored ids, the loading view opened above is closed here and no request is sent.
        if (danceIds==null){
            hideLoadView();
            return;
        }
        // "3,7" gives two requests, for prentDanceId 3 and then 7. An empty string still splits
        // into one empty id, so one request is sent with prentDanceId "".
        String[] ids = danceIds.split(",");
        // The list is cleared before the loop, so a repeated resume does not show items twice.
        ry.setNewData(new ArrayList<>());
        for (int i = 0; i < ids.length; i++) {
            Map<String,String> params =new HashMap<>();
            params.put("prentDanceId",ids[i]);
            params.put("pageNum","1");
            params.put("pageSize","100");
            params.put("type","5");
            VolleyUtils.getInstance(mContext).sendPostRequestWithHeaders("getVideoPage", params, response -> {
                Log.e(TAG, "onResponse: " + response );
                Gson gson =new Gson();
                JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
                int code = jsonObject.get("code").getAsInt();
                // Only code 0 counts as success. The items sit under data.list, and the first
                // response closes the loading view.
                if (code==0){
                    Type listType = new TypeToken<List<Bean>>() {}.getType();//获取列表类型的Type实例
                    JsonElement jsonElement = jsonObject.get("data").getAsJsonObject().get("list");
                    List<Bean> list=gson.fromJson(jsonElement, listType );
                    // Lists are appended in the order the callbacks run. Items for id 7 may
                    // therefore come before those for id 3.
                    ry.addData(list);
                }
                // This runs for a non-zero code as well, so a refused request still closes the
                // loading view.
                hideLoadView();
            }, error -> {
                // Every failed request shows its own toast: with three ids all failing, three
                // toasts appear.
                hideLoadView();
                ToastUtil.showToast("请检查网络连接");
                Log.e(TAG, "onResponse: " + error );
            });
        }

    }
}
