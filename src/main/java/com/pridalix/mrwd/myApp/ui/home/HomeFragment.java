/*
 * Builds the home screen: a three-image banner, shortcut buttons, and a list of dance videos
 * fetched from the server. The fragment listens for its own button, row and row-child clicks. The
 * shared adapter `ry` is filled by `post()`, which runs once from `initView` and again on each
 * later resume. Tapping a row opens the video detail screen. The collect and like buttons send an
 * add or delete request, and the row's local flag flips only after the server answers with code 0.
 */
package com.pridalix.mrwd.myApp.ui.home;

import static android.content.ContentValues.TAG;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.xdlm.basemodule.BaseViewBindingFragment;
import com.xdlm.basemodule.utils.GlideUtils;
import com.xdlm.basemodule.utils.ToastUtil;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.pridalix.mrwd.R;
import com.pridalix.mrwd.databinding.FragmentHomeBinding;
import com.pridalix.mrwd.myApp.activity.CourseDetailActivity;
import com.pridalix.mrwd.myApp.activity.FamousTeacherActivity;
import com.pridalix.mrwd.myApp.activity.MoreActivity;
import com.pridalix.mrwd.myApp.activity.WorksActivity;
import com.pridalix.mrwd.myApp.activity.WorksActivity2;
import com.pridalix.mrwd.myApp.adapter.HomeRy;
import com.pridalix.mrwd.myApp.entitys.Bean;
import com.pridalix.mrwd.myApp.util.VolleyUtils;
import com.pridalix.mrwd.myApp.view.BottomBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseViewBindingFragment<FragmentHomeBinding> implements OnItemClickListener, View.OnClickListener, OnItemChildClickListener {
    /**
     * Created with the fragment and kept for its whole life. `post()` replaces its rows, and the
     * child-click handler edits them in place.
     */
    private HomeRy ry=new HomeRy();
    /**
     * Stays false through the first `onResume`, so that resume does not repeat the fetch
     * `initView` already started. Only later resumes, such as returning from another screen,
     * reload the list.
     */
    private boolean isOnResume=false;

    @Override
    public void init(View contentView) {
        banner();
        initView();
        binding.rightTextView.setOnClickListener(this);
        // Only the top margin is replaced, with the status bar height. The other three margins are
        // copied back unchanged, so layout-defined spacing survives.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.toolbar.getLayoutParams();
        //设置margin
        layoutParams.setMargins(layoutParams.leftMargin,getStatusBarHeight(),layoutParams.rightMargin,layoutParams.bottomMargin);
        binding.toolbar.setLayoutParams(layoutParams);

    }

    private void initView() {
        binding.tvWorks.setOnClickListener(this);
        binding.tvTeacher.setOnClickListener(this);
        binding.tvTutorial.setOnClickListener(this);
        binding.tvPractice.setOnClickListener(this);
        binding.ry.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.ry.setAdapter(ry);
        ry.setOnItemClickListener(this);
        // Only these two child views raise `onItemChildClick`. Any other child tap goes to the row
        // click instead.
        ry.addChildClickViewIds(R.id.tv_collect,R.id.tv_praise);
        ry.setOnItemChildClickListener(this);
        // Initial load of the list. Later reloads come from `onResume`.
        post();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isOnResume){
            post();
        }
        isOnResume=true;
    }

    private void banner(){
        List<Drawable> list=new ArrayList<>();
        list.add(ContextCompat.getDrawable(mContext,R.mipmap.banner1));
        list.add(ContextCompat.getDrawable(mContext,R.mipmap.banner2));
        list.add(ContextCompat.getDrawable(mContext,R.mipmap.banner3));
        // The three drawables are fixed resources, so the banner never changes after `init`.
        binding.banner.setAdapter(new BannerImageAdapter<Drawable>(list) {
            @Override
            public void onBindView(BannerImageHolder holder, Drawable data, int position, int size) {
                GlideUtils.loadBitmap(mContext,data, 20, holder.imageView);
            }
        });
        binding.banner.setBannerGalleryEffect(15, 15);
    };

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Intent intent=new Intent(mContext, CourseDetailActivity.class);
        List<?> data = adapter.getData();
        Bundle bundle = new Bundle();
        // The whole current list is copied and sent along with the tapped position, so the detail
        // screen can index the same row or move to its neighbours.
        bundle.putSerializable("data", new ArrayList<>(data));
        Bean bean= (Bean) data.get(position);
        String title = bean.getTitle();
        // Any missing link in the chain stops navigation with a toast. That covers no resource
        // object, no video list, an empty list, or a null first entry. The bundle built above is
        // then simply dropped.
        if (bean.getResourceOut()==null||bean.getResourceOut().getVideo()==null||bean.getResourceOut().getVideo().isEmpty()||bean.getResourceOut().getVideo().get(0)==null){
            ToastUtil.showToast("暂无视频");
            return;
        }
        // Only the first video URL is passed, even when the list holds several.
        intent.putExtra("videoUrl",bean.getResourceOut().getVideo().get(0));
        intent.putExtra("title",title);
        intent.putExtra("position",position);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    /**
     * Always asks for page 1 with 10 items, type "1" and parent id "0", so the list shows at most
     * the first ten videos. A reply whose code is not 0 leaves the current rows unchanged without
     * a message. A network error shows a toast instead.
     */
    public void post(){
        Map<String, String> map = new HashMap<>();
        map.put("prentDanceId","0");
        map.put("pageNum","1");
        map.put("pageSize","10");
        map.put("type", "1");
        VolleyUtils.getInstance(mContext).sendPostRequestWithHeaders("getVideoPage", map, response -> {
            Log.e(TAG, "onResponse: " + response);
            Gson gson = new Gson();
            JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
            if (jsonObject.get("code").getAsInt() == 0) {
                Type type = new TypeToken<List<Bean>>() {}.getType();
                List<Bean> beans =gson.fromJson(jsonObject.get("data").getAsJsonObject().get("list"), type);
                // Replaces every row with fresh server data, so local flag changes are reread from
                // the server on each reload.
                ry.setNewData(beans);
            }
        }, error -> {
            // 处理错误
            ToastUtil.showToast("请检查网络连接");
            Log.e(TAG, "onResponse: " + error);
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rightTextView:{
                startActivity(new Intent(mContext,MoreActivity.class));
            }break;
            case R.id.tv_works:{
                startActivity(new Intent(mContext,WorksActivity.class));
            }break;
            case R.id.tv_teacher:{
                startActivity(new Intent(mContext,FamousTeacherActivity.class));
            }break;
            case R.id.tv_tutorial:{
                Intent intent=new Intent(mContext,WorksActivity2.class);
                intent.putExtra("title",getString(R.string.tutorial));
                startActivity(intent);
            }break;
            case R.id.tv_practice:{
                // Switches the host activity's bottom bar to tab index 2 instead of starting a new
                // screen. This relies on the host layout containing a view with id `bottomBar`.
                BottomBar bottomBar = requireActivity().findViewById(R.id.bottomBar);
                bottomBar.switchTab(2);
            }break;

        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Bean item = (Bean) adapter.getItem(position);
        Map<String, String> map = new HashMap<>();
        // Defaults to the delete request. Each branch below switches to the add request only when
        // the item is not yet marked.
        String methodName="delDanceCollect";
        switch (view.getId()){
            case R.id.tv_collect:{
                // The request is chosen from the current state. Removal needs the collectId
                // returned by an earlier add.
                if (item.getIsccollect()) {
                    // Example: a collected item with collectId 42 sends collectIds="42" and
                    // type="1" to delDanceCollect. An uncollected item sends its danceId to
                    // addDanceCollect instead.
                    map.put("collectIds",""+item.getCollectId());
                }else {
                    map.put("danceId",item.getDanceId());
                    methodName="addDanceCollect";
                }
                map.put("type","1");
                // A final copy is needed because `methodName` may be reassigned above, and a
                // lambda can only capture effectively final locals.
                String requestName = methodName;
                VolleyUtils.getInstance(mContext).sendPostRequestWithHeaders(methodName, map, response -> {
                    JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);
                    if (jsonObject.get("code").getAsInt()==0) {
                        if (requestName.equals("addDanceCollect")){
                            ToastUtil.showToast("收藏成功");
                            // The server's "data" value is stored as the new collectId, so the
                            // next tap on this row can send it to remove the collection.
                            item.setCollectId(jsonObject.get("data").getAsInt());
                        }else {
                            ToastUtil.showToast("取消收藏成功");
                        }
                        // The local flag flips only when the reply has code 0, and the row is
                        // redrawn then.
                        item.setIsccollect(!item.getIsccollect());
                        adapter.notifyItemChanged(position);
                    }
                }, error -> {
                    // 处理错误
                    ToastUtil.showToast("请检查网络连接");
                    Log.e(TAG, "onResponse: " + error);
                });
            }break;
            case R.id.tv_praise:{
                // Likes use the same two endpoints as collecting, told apart by type "2". The
                // stored likeId travels in the "collectIds" field.
                if (item.isIslike()) {
                    map.put("collectIds",""+item.getLikeId());
                }else {
                    map.put("danceId",item.getDanceId());
                    methodName="addDanceCollect";
                }
                map.put("type","2");
                String requestName = methodName;
                VolleyUtils.getInstance(mContext).sendPostRequestWithHeaders(methodName, map, response -> {
                    JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);
                    if (jsonObject.get("code").getAsInt()==0) {
                        if (requestName.equals("addDanceCollect")){
                            // Keeps the returned id so a later tap can undo the like. Unlike
                            // collecting, no toast is shown either way.
                            item.setLikeId(jsonObject.get("data").getAsInt());
                        }
                        item.setIslike(!item.isIslike());
                        adapter.notifyItemChanged(position);
                    }
                }, error -> {
                    // 处理错误
                    ToastUtil.showToast("请检查网络连接");
                    Log.e(TAG, "onResponse: " + error);
                });

            }break;

        }

    }
}
