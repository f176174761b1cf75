/*
 * Shows a vertical list of video entries fetched from the "getVideoPage" endpoint with type 4, and
 * lets the user open a video or toggle collect and praise on a row. init wires the adapter and its
 * listeners, moves the toolbar below the status bar and fetches once. onResume fetches again on
 * every resume after the first. Tapping a row sends the whole current list, the row's first video
 * URL, its title and its position to CourseDetailActivity. Tapping collect or praise posts to an
 * add or delete endpoint and flips the row's local flag once the server answers with code 0.
 */
package com.pridalix.mrwd.myApp.ui.Fragment2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.xdlm.basemodule.BaseViewBindingFragment;
import com.xdlm.basemodule.utils.ToastUtil;
import com.pridalix.mrwd.R;
import com.pridalix.mrwd.databinding.Fragment2Binding;
import com.pridalix.mrwd.myApp.activity.CourseDetailActivity;
import com.pridalix.mrwd.myApp.adapter.HomeRy;
import com.pridalix.mrwd.myApp.entitys.Bean;
import com.pridalix.mrwd.myApp.util.VolleyUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragment2 extends BaseViewBindingFragment<Fragment2Binding> implements OnItemClickListener, OnItemChildClickListener {
    /**
     * Adapter shared by init, the fetch callback and both click handlers; the click handlers read
     * rows back from it.
     */
    HomeRy ry=new HomeRy();

    /**
     * Stays false until the first onResume, which comes right after init has already fetched.
     */
    private boolean isOnResume=false;

    @Override
    public void init(View contentView) {
        ry.setOnItemClickListener(this);
        // Only these two child views reach onItemChildClick; a tap anywhere else in a row goes to
        // onItemClick.
        ry.addChildClickViewIds(R.id.tv_collect,R.id.tv_praise);
        ry.setOnItemChildClickListener(this);
        binding.ry.setAdapter(ry);
        binding.ry.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        // The cast requires the toolbar's parent to be a ConstraintLayout, or it throws
        // ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.toolbar.getLayoutParams();
        // 修改顶部外边距（单位是像素）
        layoutParams.setMargins(layoutParams.leftMargin, getStatusBarHeight(), layoutParams.rightMargin, layoutParams.bottomMargin);
        binding.toolbar.setLayoutParams(layoutParams);
        // First fetch; the isOnResume flag keeps the onResume that follows from sending a second
        // request.
        post();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isOnResume)
        post();
        isOnResume=true;
    }

    /**
     * Requests page 1 with up to 100 items under parent id "0" and type "4". The response is read
     * as code plus data.list, and only code 0 changes the list. The loading view is shown here and
     * hidden in both callbacks.
     */
    public void post(){
        showLoadView();
        Map<String, String> map = new HashMap<>();
        map.put("prentDanceId",  "0");
        map.put("pageNum",  "1");
        map.put("pageSize",  "100");
        map.put("type",  "4");

        VolleyUtils.getInstance(mContext).sendPostRequestWithHeaders("getVideoPage", map, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("ContentValues", "onResponse: "+response );
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
                int code = jsonObject.get("code").getAsInt();
                if (code==0) {
                    // 定义列表类型
                    Type listType = new TypeToken<List<Bean>>() {}.getType();
                    List<Bean> beans = gson.fromJson(jsonObject.get("data").getAsJsonObject().get("list"), listType);
                    // setNewData replaces the rows instead of appending, so refetching on each
                    // resume does not duplicate them.
                    ry.setNewData(beans);
                }
                // Hidden for any code, so a non-zero code keeps the old rows and shows no message.
                hideLoadView();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                hideLoadView();
                ToastUtil.showToast("请检查网络连接");
                Log.e("ContentValues", "onResponse: "+volleyError );
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Intent intent = new Intent(mContext, CourseDetailActivity.class);
        List<?> data = adapter.getData();
        Bundle bundle = new Bundle();
        // The list is copied into an ArrayList, which is Serializable, so the whole list can go
        // into the bundle next to the tapped position.
        bundle.putSerializable("data", new ArrayList<>(data));
        Bean bean = (Bean) data.get(position);
        String title = bean.getTitle();
        // Each link is checked in turn, so an entry with no resourceOut, no video list, an empty
        // list or a null first URL shows the "no video" toast and opens nothing.
        if (bean.getResourceOut()!=null&&bean.getResourceOut().getVideo()!=null&&!bean.getResourceOut().getVideo().isEmpty()&&bean.getResourceOut().getVideo().get(0)!=null){
            String url = bean.getResourceOut().getVideo().get(0);
            intent.putExtra("videoUrl", url);
            intent.putExtra("title", title);
            intent.putExtra("position", position);
            intent.putExtras(bundle);
            startActivity(intent);
        }else {
            ToastUtil.showToast("暂无视频");
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The endpoint starts as delDanceCollect and becomes addDanceCollect when the row's flag
        // is not yet set. For example, a tv_collect tap on a row whose isccollect is false sends
        // danceId with type "1" to addDanceCollect. When the flag is true, it sends collectIds set
        // to collectId to delDanceCollect.
        Bean item = (Bean) adapter.getItem(position);
        Map<String, String> map = new HashMap<>();
        String url = "delDanceCollect";
        int id = view.getId();
        if (id == R.id.tv_collect) {
            if (item.getIsccollect()){
                // The "" + turns the stored id into the String the request map needs.
                map.put("collectIds","" + item.getCollectId());
            }else {
                map.put("danceId",item.getDanceId());
                url="addDanceCollect";
            }

            // Collect and praise share the same two endpoints, and only this type value tells them
            // apart: "1" for collect, "2" for praise.
            map.put("type", "1");
        } else if (id == R.id.tv_praise) {
            if (item.isIslike()){
                map.put("collectIds","" + item.getLikeId());
            }else {
                map.put("danceId",item.getDanceId());
                url="addDanceCollect";
            }
            map.put("type", "2");
        } else{
            // Any other child id returns before a request is built.
            return;
        }
        // Copied because the anonymous listener can only capture effectively final locals, and url
        // may be reassigned above.
        String finalUrl = url;
        VolleyUtils.getInstance(mContext).sendPostRequestWithHeaders(url, map, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
                int code = jsonObject.get("code").getAsInt();
                if (code==0){
                    if (finalUrl.equals("addDanceCollect")){
                        // Only collect actions show a success toast; a praise action succeeds
                        // silently.
                        if (id == R.id.tv_collect)
                        ToastUtil.showToast("收藏成功");
                        // On add, data holds the new record's id. It is kept on the item so a
                        // later tap can send it as collectIds to delete that record.
                        if (id == R.id.tv_collect){
                            item.setCollectId(jsonObject.get("data").getAsInt());
                        }else {
                            item.setLikeId(jsonObject.get("data").getAsInt());
                        }
                    }else {
                        if (id == R.id.tv_collect)
                        ToastUtil.showToast("取消收藏成功");
                    }
                    // The local flag flips and the row is redrawn only when the server returns
                    // code 0.
                    if (id == R.id.tv_collect)
                    item.setIsccollect(!item.getIsccollect());
                    else item.setIslike(!item.isIslike());
                    // Redraws only the tapped row so it reflects the flipped flag.
                    adapter.notifyItemChanged(position);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtil.showToast("请检查网络连接");
                Log.e("ContentValues", "onResponse: "+volleyError );
            }
        });
    }
}
