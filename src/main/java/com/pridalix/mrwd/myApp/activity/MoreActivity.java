/*
 * Paged video list: parent id 0, type 1, ten items a page, loaded more as the user scrolls.
 * pageNum holds the page last asked for. onLoadMore raises it before post, and a failed or refused
 * page lowers it again so a retry asks for the same page. The collect and like buttons call
 * delDanceCollect or addDanceCollect depending on the item's current flag, and flip the flag only
 * on code 0. A Bean event from EventBus replaces the item at the position the bean carries.
 */
package com.pridalix.mrwd.myApp.activity;

import static android.content.ContentValues.TAG;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.xdlm.basemodule.BaseViewBindingActivity;
import com.xdlm.basemodule.utils.ToastUtil;
import com.pridalix.mrwd.R;
import com.pridalix.mrwd.databinding.ActivityMoreBinding;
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

public class MoreActivity extends BaseViewBindingActivity<ActivityMoreBinding> implements OnItemClickListener, OnLoadMoreListener, OnItemChildClickListener {
    private static int mapkey;
    /**
     * Starts at 1, so the post in init fetches the first page.
     */
    private int pageNum = 1;
    private MoreRy ry = new MoreRy();

    @Override
    public void init() {
        binding.toolbar.setLeftClickListener(v -> onBackPressed());
        binding.ry.setLayoutManager(new GridLayoutManager(mContext, 1));
        binding.ry.setAdapter(ry);
        post();
        ry.getLoadMoreModule().setOnLoadMoreListener(this);
        ry.setOnItemClickListener(this);
        // Only these two child views are routed to onItemChildClick.
        ry.addChildClickViewIds(R.id.tv_collect, R.id.tv_praise);
        ry.setOnItemChildClickListener(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return binding.bottomLinearCompat;
    }

    public void post() {
        Map<String, String> params = new HashMap<>();
        params.put("prentDanceId", "0");
        params.put("pageSize", "10");
        params.put("type", "1");
        params.put("pageNum", String.valueOf(pageNum));
        VolleyUtils.getInstance(mContext).sendPostRequestWithHeaders("getVideoPage", params, response -> {
            Log.e(TAG, "onResponse: " + response);
            Gson gson = new Gson();
            JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
            int code = jsonObject.get("code").getAsInt();
            if (code == 0) {
                Type listType = new TypeToken<List<Bean>>() {
                }.getType();//获取列表类型的Type实例
                JsonObject page = jsonObject.get("data").getAsJsonObject();
                JsonElement jsonElement = page.get("list");
                List<Bean> list = gson.fromJson(jsonElement, listType);
                ry.addData(list);
                // Pages are kept by zero-based index: page 1 is stored under key 0.
                data.put(pageNum - 1, list);
                // hasNextPage picks the footer state. loadMoreComplete allows another onLoadMore,
                // while loadMoreEnd stops further loading.
                boolean hasNextPage = page.get("hasNextPage").getAsBoolean();
                if (hasNextPage) {
                    ry.getLoadMoreModule().loadMoreComplete();
                    Log.e(TAG, "pageNum: " + pageNum);
                } else {
                    ry.getLoadMoreModule().loadMoreEnd();
                }
            } else {
                // A refused page is offered again: the footer's retry asks for the same pageNum.
                pageNum--;
                ry.getLoadMoreModule().loadMoreFail();
            }
        }, error -> {
            ToastUtil.showToast("请检查网络连接");
            Log.e(TAG, "onResponse: " + error);
            // Same rollback on a network error. If page 3 fails, pageNum returns to 2, and the
            // next onLoadMore asks for page 3 again.
            pageNum--;
            ry.getLoadMoreModule().loadMoreFail();
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Log.e(TAG, "onItemClick:position " + position);
        Intent intent = new Intent(mContext, CourseDetailActivity.class);
        List<?> data = adapter.getData();
        Bundle bundle = new Bundle();
        // The cast requires the adapter's list object to be Serializable.
        bundle.putSerializable("data", (Serializable) data);
        Bean bean = (Bean) data.get(position);
        String title = bean.getTitle();
        if (bean.getResourceOut() != null && bean.getResourceOut().getVideo() != null && !bean.getResourceOut().getVideo().isEmpty() && bean.getResourceOut().getVideo().get(0) != null) {
            intent.putExtra("videoUrl", bean.getResourceOut().getVideo().get(0));
            intent.putExtra("title", title);
            intent.putExtra("position", position);
            // "mapid" holds the same position as "position".
            intent.putExtra("mapid", position);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            ToastUtil.showToast("暂无视频");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Written by post for each page that loads, keyed as described there.
     */
    private Map<Integer, List<Bean>> data = new HashMap<>();

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Bean bean = (Bean) adapter.getItem(position);
        Map<String, String> params = new HashMap<>();
        // Removal is the default; url changes only when an item is being added.
        String url = "delDanceCollect";
        switch (view.getId()) {
            case R.id.tv_collect:
                if (bean.getIsccollect()) {
                    // Removal sends the stored record id as collectIds, and adding sends the
                    // danceId. Type 1 marks a collect.
                    params.put("collectIds", bean.getCollectId() + "");
                } else {
                    params.put("danceId", bean.getDanceId() + "");
                    url = "addDanceCollect";
                }
                params.put("type", "1");
                break;
            case R.id.tv_praise:
                if (bean.isIslike()) {
                    params.put("collectIds", bean.getLikeId() + "");
                } else {
                    params.put("danceId", bean.getDanceId() + "");
                    url = "addDanceCollect";
                }
                // Likes use the same add and remove endpoints as collects and are told apart by
                // type 2. Removal sends likeId.
                params.put("type", "2");
                break;
            default:
                // Any other view sends no request.
                return;
        }
        // url is reassigned above, so the callback needs this effectively final copy.
        String finalUrl = url;
        VolleyUtils.getInstance(mContext).sendPostRequestWithHeaders(url, params, response -> {
            Gson gson = new Gson();
            JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
            int code = jsonObject.get("code").getAsInt();
            if (code == 0) {
                int collectId;
                switch (view.getId()) {
                    case R.id.tv_collect:
                        // The flag flips only once the server has taken the change, so the next
                        // click on this item chooses the opposite action.
                        bean.setIsccollect(!bean.getIsccollect());
                        if (finalUrl.equals("addDanceCollect")) {
                            ToastUtil.showToast("收藏成功");
                            // On an add, the server returns the new record's id in data. Keeping
                            // it lets a later click send it for removal.
                            collectId = jsonObject.get("data").getAsInt();
                            bean.setCollectId(collectId);
                        } else {
                            ToastUtil.showToast("取消收藏成功");
                        }
                        adapter.notifyItemChanged(position);
                        break;
                    case R.id.tv_praise:
                        bean.setIslike(!bean.isIslike());
                        // A like gets its new id the same way as a collect, but no toast is shown.
                        if (finalUrl.equals("addDanceCollect")) {
                            collectId = jsonObject.get("data").getAsInt();
                            bean.setLikeId(collectId);
                        }
                        adapter.notifyItemChanged(position);
                        break;
                    default:
                        return;
                }
            }
        }, error -> {
            ToastUtil.showToast("请检查网络连接");
            Log.e(TAG, "onResponse: " + error);
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUsageTimeUtil.recordAppClose(this);
        EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void onMessageEvent(Bean bean) {
        // Replaces the item at the bean's position; that position must lie inside the adapter's
        // list.
        ry.setData(bean.getPosition(),bean);
    }
    @Override
    public void onLoadMore() {
        // Raised before post: the first load-more after page 1 asks for page 2.
        pageNum++;
        post();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {

    }
}
