/*
 * Shows a paged list of collected dance entries (type "1") and lets rows be removed or opened.
 * init asks for page 1 from "getDanceCollectPage", and each load-more asks for the next page
 * through the same post method. post also handles "delDanceCollect", which is sent after a confirm
 * dialog. pageNum is shared by init, the load-more listener and post's callbacks: it goes up
 * before a page request and back down when that request fails. A row tap opens
 * CourseDetailActivity with every loaded dance. Bean events received through EventBus can also
 * remove rows; the activity registers in init and unregisters in onDestroy.
 */
package com.pridalix.mrwd.myApp.activity;

import static android.content.ContentValues.TAG;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.pridalix.mrwd.databinding.ActivityCollectBinding;
import com.pridalix.mrwd.myApp.adapter.CollectRy;
import com.pridalix.mrwd.myApp.entitys.Bean;
import com.pridalix.mrwd.myApp.entitys.CollectBean;
import com.pridalix.mrwd.myApp.util.VolleyUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CollectActivity extends BaseViewBindingActivity<ActivityCollectBinding> implements OnItemChildClickListener, OnItemClickListener {

    /**
     * Adapter whose items are CollectBean rows; each row's dance is reached through getDance.
     */
    private CollectRy ry;
    /**
     * Number of the page last asked for, starting at 1; post's failure paths step it back so a
     * retry asks for the same page again.
     */
    private int pageNum = 1;
    /**
     * Dances of each loaded page, keyed by zero-based page index (pageNum - 1), for example page 2
     * under key 1.
     */
    private Map<Integer, List<Bean>> data = new HashMap<>();

    @Override
    public void init() {
        ry = new CollectRy();
        binding.toolbar.setTitle("收藏");
        binding.toolbar.setLeftClickListener(v -> onBackPressed());
        binding.ry.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        binding.ry.setAdapter(ry);
        // Only the img_collect view inside a row goes to onItemChildClick; a tap anywhere else on
        // the row goes to onItemClick.
        ry.addChildClickViewIds(R.id.img_collect);
        ry.setOnItemChildClickListener(this);
        ry.setOnItemClickListener(this);
        // Request for the first page; the load-more listener builds the same map with the new
        // pageNum.
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", "10");
        map.put("type", "1");
        post("getDanceCollectPage", map);

        ry.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The increment comes before the map is built so the request carries the next
                // page; if it fails, post undoes it.
                pageNum++;
                Map<String, String> map = new HashMap<>();
                map.put("pageNum", String.valueOf(pageNum));
                map.put("pageSize", "10");
                map.put("type", "1");
                post("getDanceCollectPage", map);
            }
        });
        // Registration is needed for onMessageEvent to be called; onDestroy pairs it with
        // unregister.
        EventBus.getDefault().register(this);
    }

    /**
     * When a Bean arrives with isccollect false, its getPosition value is used as an adapter
     * index, so it must lie within the rows currently shown.
     */
    @Subscribe
    public void onMessageEvent(Bean bean) {
        if (!bean.getIsccollect()) {
            ry.removeAt(bean.getPosition());
        }
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return binding.bottomLinearCompat;
    }

    public void post(String url, Map<String, String> map) {
        // The loading view is dismissed after every answer and on a network error; a page that
        // fails is offered again by the footer's retry, which asks for the same pageNum.
        showLoadView();
        // The response and error listeners capture url, which is how one method serves both the
        // page request and the delete request.
        VolleyUtils.getInstance(mContext).sendPostRequestWithHeaders(url, map, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e(TAG, "onResponse: " + response);
                Gson gson = new Gson();
                // The reply must be a JSON object with an integer "code" field; code 0 counts as
                // success.
                JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
                // Any other code leaves the list unchanged.
                if (jsonObject.get("code").getAsInt() == 0) {
                    switch (url) {
                        case "getDanceCollectPage": {
                            Type type = new TypeToken<List<CollectBean>>() {
                            }.getType();
                            // New rows come from data.list and are appended rather than replacing
                            // the old ones, so pages build up in order.
                            List<CollectBean> lists = gson.fromJson(jsonObject.get("data").getAsJsonObject().get("list"), type);
                            ry.addData(lists);
                            List<Bean> list = new ArrayList<>();
                            for (int i = 0; i < lists.size(); i++) {
                                list.add(lists.get(i).getDance());
                            }
                            // Example: with pageNum 3 the dances are stored under key 2.
                            data.put(pageNum - 1, list);
                            ry.getLoadMoreModule().loadMoreComplete();
                            // loadMoreComplete resets the footer first; when hasNextPage is false,
                            // loadMoreEnd then stops further load-more calls.
                            if (!jsonObject.get("data").getAsJsonObject().get("hasNextPage").getAsBoolean()) {
                                ry.getLoadMoreModule().loadMoreEnd();
                            }
                            break;
                        }
                        case "delDanceCollect":
                            ToastUtil.showToast("取消收藏成功");
                            break;
                        default:
                            break;
                    }
                    dismissLoadView();
                } else {
                    dismissLoadView();
                    // Only a failed page request rolls back. For example, if page 3 fails, pageNum
                    // goes back to 2 and the next load-more asks for 3 again.
                    if (url.equals("getDanceCollectPage")) {
                        pageNum--;
                        ry.getLoadMoreModule().loadMoreFail();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissLoadView();
                // A network error gets the same rollback as a nonzero code, plus a toast.
                if (url.equals("getDanceCollectPage")) {
                    pageNum--;
                    ry.getLoadMoreModule().loadMoreFail();
                }
                ToastUtil.showToast("操作失败，请检查网络连接");
                Log.e(TAG, "onResponse: " + error);
            }
        });
    }


    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The item is cast to CollectBean; the collectId sent to the server is taken from its
        // nested dance.
        CollectBean bean = (CollectBean) adapter.getItem(position);
        Bean data = bean.getDance();
        Map<String, String> map = new HashMap<>();
        map.put("collectIds", "" + data.getCollectId());
        map.put("type", "1");

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // The dialog layout must contain tv_cancel and tv_confirm, because both are looked up and
        // given listeners below.
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_collect, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        View tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        View tv_confirm = dialogView.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                post("delDanceCollect", map);
                // The row is removed locally right after the request is sent, not in post's
                // callback, and notifyDataSetChanged redraws the whole list.
                adapter.getData().remove(position);
                ry.notifyDataSetChanged();
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        // The transparent window background lets the layout's own background show, and the width
        // fills the screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Log.e(TAG, "onItemClick:position " + position);
        Intent intent = new Intent(mContext, CourseDetailActivity.class);
        // Every loaded row's dance is collected, so the detail screen gets the full list under
        // "data", and position indexes into it.
        List<?> items = adapter.getData();
        List<Bean> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            list.add(((CollectBean) items.get(i)).getDance());
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) list);
        Bean bean = list.get(position);
        String title = bean.getTitle();
        // If there is no resource, the video list is null or empty, or the first entry is null, a
        // toast is shown and no screen is opened.
        if (bean.getResourceOut() == null || bean.getResourceOut().getVideo() == null || bean.getResourceOut().getVideo().isEmpty() || bean.getResourceOut().getVideo().get(0) == null) {
            ToastUtil.showToast("暂无视频");
            return;
        }
        intent.putExtra("videoUrl", bean.getResourceOut().getVideo().get(0));
        intent.putExtra("title", title);
        // The same position is sent under both "position" and "mapid".
        intent.putExtra("position", position);
        intent.putExtra("mapid", position);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
