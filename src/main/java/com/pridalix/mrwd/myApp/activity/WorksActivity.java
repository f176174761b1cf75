/*
 * Shows a paged, vertically scrolling list of video entries of type "2", fetched ten rows at a
 * time from the getVideoPage endpoint. Tapping a row opens its video, and the row's two buttons
 * toggle its collect and like state. init wires the adapter's click, child-click and load-more
 * callbacks, asks for the first page and registers on the EventBus, and onDestroy unregisters.
 * pageNum is shared between onLoadMore, which raises it before each request, and post's callbacks,
 * which lower it again on any failure. Toggles change a row's Bean only after the server answers
 * with code 0, and a Bean posted on the bus replaces the row at its own position.
 */
package com.pridalix.mrwd.myApp.activity;

import static android.content.ContentValues.TAG;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.xdlm.basemodule.BaseViewBindingActivity;
import com.xdlm.basemodule.utils.ToastUtil;
import com.pridalix.mrwd.R;
import com.pridalix.mrwd.databinding.ActivityWorksBinding;
import com.pridalix.mrwd.myApp.adapter.MoreRy;
import com.pridalix.mrwd.myApp.entitys.Bean;
import com.pridalix.mrwd.myApp.util.AppUsageTimeUtil;
import com.pridalix.mrwd.myApp.util.VolleyUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 教学视频
 */
public class WorksActivity extends BaseViewBindingActivity<ActivityWorksBinding> implements OnItemClickListener, OnItemChildClickListener, OnLoadMoreListener {
    private static int mapkey;
    /**
     * Holds every loaded row in the order pages arrived; its load-more footer drives the paging.
     */
    private MoreRy ry = new MoreRy();
    /**
     * Sent unchanged as the "type" field of every page request.
     */
    private String type = "2";
    /**
     * Page number of the request being made or last made, starting at 1.
     */
    private int pageNum = 1;
    /**
     * Each loaded page keyed by pageNum - 1, so page 1 is stored under key 0.
     */
    private Map<Integer, List<Bean>> data = new HashMap<>();

    @Override
    public void init() {
        // The toolbar title changes only when the extra matches the tutorial string.
        String title = getIntent().getStringExtra("title");
        if (title != null && title.equals(getString(R.string.tutorial))) {
            binding.toolbar.setTitle(title);
        }
        binding.toolbar.setLeftClickListener(view -> {
            onBackPressed();
        });
        binding.ry.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.ry.setAdapter(ry);
        ry.setOnItemClickListener(this);
        // Only taps on these two child views reach onItemChildClick; a tap elsewhere on a row goes
        // to onItemClick.
        ry.addChildClickViewIds(R.id.tv_collect, R.id.tv_praise);
        ry.setOnItemChildClickListener(this);
        ry.getLoadMoreModule().setOnLoadMoreListener(this);
        // Loads page 1; later pages come only through onLoadMore when the footer is reached.
        post();
        // Unregistered in onDestroy so the bus stops delivering events to a destroyed screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws every row each time the screen returns to the foreground.
        if (ry != null) {
            ry.notifyDataSetChanged();
        }
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return binding.bottomLinearCompat;
    }

    /**
     * Requests page pageNum at ten rows per page. On success the rows are appended and the footer
     * is told whether more pages exist; on a non-zero code or a network error pageNum is lowered
     * by one, undoing the increment onLoadMore made, and the footer shows a failure.
     */
    public void post() {
        Map<String, String> map = new HashMap<>();
        map.put("prentDanceId", "0");
        map.put("pageSize", "10");
        map.put("type", type);
        map.put("pageNum", String.valueOf(pageNum));
        VolleyUtils.getInstance(mContext).sendPostRequestWithHeaders("getVideoPage", map, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e(TAG, "onResponse: " + response);
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
                // Only a code of 0 appends rows. Any other code leaves the list as it is and lets
                // the footer's retry ask for the same page again.
                if (jsonObject.get("code").getAsInt() == 0) {
                    Type playType = new TypeToken<List<Bean>>() {
                    }.getType();
                    // The rows are read from data.list, and the hasNextPage flag is read from the
                    // same data object below.
                    List<Bean> playsList = gson.fromJson(jsonObject.get("data").getAsJsonObject().get("list"), playType);
                    ry.addData(playsList);
                    data.put(pageNum - 1, playsList);
                    // True keeps the footer active so reaching the list end calls onLoadMore
                    // again; false shows the end state and stops further loads.
                    if (jsonObject.get("data").getAsJsonObject().get("hasNextPage").getAsBoolean()) {
                        //完成本次加载
                        ry.getLoadMoreModule().loadMoreComplete();
                        Log.e(TAG, "pageNum: " + pageNum);
                    } else {
                        //加载结束，数据全部加载完毕
                        ry.getLoadMoreModule().loadMoreEnd();
                    }
                } else {
                    // Example: onLoadMore raised pageNum from 2 to 3 and the server rejected it,
                    // so pageNum returns to 2 and the retry raises it to 3 again. If the first
                    // request from init fails, pageNum drops to 0 and the retry asks for page 1.
                    pageNum--;
                    ry.getLoadMoreModule().loadMoreFail();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showToast("请检查网络连接");
                Log.e(TAG, "onResponse: " + error);
                // Same rollback as a non-zero code, so a dropped connection is retried with the
                // same page number.
                pageNum--;
                ry.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Records the close through AppUsageTimeUtil before the bus registration is removed.
        AppUsageTimeUtil.recordAppClose(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Log.e(TAG, "onItemClick:position " + position);
        Intent intent = new Intent(mContext, CourseDetailActivity.class);
        List<Bean> list = (List<Bean>) adapter.getData();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) list);
        Bean bean = list.get(position);
        String title = bean.getTitle();
        // Each check guards the next call: a missing resource object, a null or empty video list,
        // or a null first entry all end in the toast.
        if (bean.getResourceOut() != null && bean.getResourceOut().getVideo() != null && !bean.getResourceOut().getVideo().isEmpty() && bean.getResourceOut().getVideo().get(0) != null) {
            intent.putExtra("videoUrl", bean.getResourceOut().getVideo().get(0));
            intent.putExtra("title", title);
            intent.putExtra("position", position);
            intent.putExtra("mapid", position);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            ToastUtil.showToast("暂无视频");
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Bean bean = (Bean) adapter.getItem(position);
        Map<String, String> map = new HashMap<>();
        String url = "addDanceCollect";
        if (view.getId() == R.id.tv_collect) {//收藏
            if (bean.getIsccollect()) {
                map.put("collectIds", "" + bean.getCollectId());
                url = "delDanceCollect";
            } else {
                map.put("danceId", bean.getDanceId());
            }
            map.put("type", "1");
            // Copied so the anonymous listener can read it, because url is reassigned above.
            String finalUrl = url;
            VolleyUtils.getInstance(mContext).sendPostRequestWithHeaders(url, map, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
                    if (jsonObject.get("code").getAsInt() == 0) {
                        // The flag flips only once the server has taken the change.
                        bean.setIsccollect(!bean.getIsccollect());
                        if (finalUrl.equals("addDanceCollect")) {
                            ToastUtil.showToast("收藏成功");
                            // The id returned in data is kept so that a later un-collect can send
                            // it as collectIds.
                            bean.setCollectId(jsonObject.get("data").getAsInt());
                        } else {
                            ToastUtil.showToast("取消收藏成功");
                        }
                        adapter.notifyItemChanged(position);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.showToast("请检查网络连接");
                    Log.e(TAG, "onResponse: " + error);
                }
            });
        } else if (view.getId() == R.id.tv_praise) {//点赞
            // Uses the same endpoints as collecting, told apart only by type "2", with likeId in
            // place of collectId.
            if (bean.isIslike()) {
                map.put("collectIds", "" + bean.getLikeId());
                url = "delDanceCollect";
            } else {
                map.put("danceId", bean.getDanceId());
            }
            map.put("type", "2");
            String finalUrl = url;
            VolleyUtils.getInstance(mContext).sendPostRequestWithHeaders(url, map, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
                    if (jsonObject.get("code").getAsInt() == 0) {
                        bean.setIslike(!bean.isIslike());
                        if (finalUrl.equals("addDanceCollect")) {
                            // Stored for the next un-like request; a successful delete leaves the
                            // old likeId in place.
                            bean.setLikeId(jsonObject.get("data").getAsInt());
                        }
                        // Redraws only this row so its like state matches the flipped flag.
                        adapter.notifyItemChanged(position);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.showToast("请检查网络连接");
                    Log.e(TAG, "onResponse: " + error);
                }
            });
        }
    }

    @Subscribe
    public void onMessageEvent(Bean messageEvent) {
        ry.setData(messageEvent.getPosition(), messageEvent);
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        post();
    }
}
