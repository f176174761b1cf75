/*
 * Shows two lists. The top list holds entries fetched from "getVideoPage" with parent id "0" and
 * type 5. The preview list holds up to three videos under the most recently chosen entry. Tapping
 * an entry's child button appends its danceId to the comma-separated "dance_ids" preference and
 * loads that entry's videos into the preview. Each resume shows today's app usage minutes and
 * reloads the preview from the last stored id. Tapping a top entry opens PreferredTutorialActivity
 * with its danceId, and tapping a preview video opens CourseDetailActivity with the whole preview
 * list.
 */
package com.pridalix.mrwd.myApp.ui.Fragment3;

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
import com.xdlm.basemodule.utils.SharedPrefUtil;
import com.xdlm.basemodule.utils.ToastUtil;
import com.pridalix.mrwd.R;
import com.pridalix.mrwd.databinding.Fragment3Binding;
import com.pridalix.mrwd.myApp.activity.CourseDetailActivity;
import com.pridalix.mrwd.myApp.activity.FamousTeacherMoreActivity;
import com.pridalix.mrwd.myApp.activity.PreferredTutorialActivity;
import com.pridalix.mrwd.myApp.adapter.Fragment3Ry;
import com.pridalix.mrwd.myApp.adapter.PreferredTutorialRy;
import com.pridalix.mrwd.myApp.entitys.Bean;
import com.pridalix.mrwd.myApp.util.AppUsageTimeUtil;
import com.pridalix.mrwd.myApp.util.VolleyUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragment3 extends BaseViewBindingFragment<Fragment3Binding> implements OnItemClickListener, OnItemChildClickListener {
    /**
     * Top list adapter; only post() fills it, and only while danceId is still "0".
     */
    private Fragment3Ry ry2 = new Fragment3Ry();
    /**
     * Preview adapter; it is always given a subList of at most three items.
     */
    private PreferredTutorialRy ry=new PreferredTutorialRy();
    /**
     * post() and initPost() both append every fetched preview list here, and it is never cleared
     * in this class.
     */
    private  List<Bean> allBean=new ArrayList<>();

    /**
     * "0" makes post() load the top list. onItemChildClick sets it to a chosen id, after which
     * post() fills the preview instead; nothing here sets it back to "0".
     */
    private String danceId="0";


    @Override
    public void init(View contentView) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.toolbar.getLayoutParams();
        // 修改顶部外边距（单位是像素）
        layoutParams.setMargins(layoutParams.leftMargin, getStatusBarHeight(), layoutParams.rightMargin, layoutParams.bottomMargin);
        binding.toolbar.setLayoutParams(layoutParams);

        binding.ry2.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        binding.ry2.setAdapter(ry2);
        ry2.setOnItemClickListener(this);
        // Only this child view reaches onItemChildClick; the rest of a top-list row goes to
        // onItemClick.
        ry2.addChildClickViewIds(R.id.appCompatTextView4);
        ry2.setOnItemChildClickListener(this);

        binding.ry.setAdapter(ry);
        binding.ry.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // A method reference lets the preview list use its own click handler instead of the
        // onItemClick used by the top list.
        ry.setOnItemClickListener(this::onItemClickSp);
        post();
        binding.ry.setNestedScrollingEnabled(false);

        binding.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FamousTeacherMoreActivity.class);
                startActivity(intent);
            }
        });
    }


    /**
     * Sends the same query as initPost, but with the current danceId. With "0" the result replaces
     * the top list; otherwise the first three results replace the preview. For example, 10 results
     * show 3 and 2 results show 2. Unlike initPost, it shows no loading view.
     */
    public void post(){
        Map<String, String> map = new HashMap<>();
        map.put("prentDanceId",  danceId);
        map.put("pageNum",  "1");
        map.put("pageSize",  "100");
        map.put("type",  "5");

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
                    if (danceId.equals("0")){
                        ry2.setNewData(beans);
                    }else {
                        allBean.addAll(beans);
                        // Math.min keeps the end index within the list size, so fewer than three
                        // results do not make subList throw.
                        ry.setNewData(beans.subList(0,Math.min(3, beans.size())));
                    }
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

    @Override
    public void onResume() {
        super.onResume();
        // The usage read and the fetch both need a Context, so both are skipped while mContext is
        // null.
        if (mContext!=null){
            int todayAppUsageMinutes = AppUsageTimeUtil.getTodayAppUsageMinutes(mContext);
            binding.appCompatTextView8.setText(todayAppUsageMinutes+"");
            // Runs on every resume, including the first, because init's post() only loads the top
            // list while danceId is "0".
            initPost();
        }
    }

    /**
     * Reads the stored ids and queries only the last one, which onItemChildClick always appends at
     * the end. For example, "12,7,30" gives lastId "30". With no stored preference, it hides the
     * loader and sends nothing.
     */
    public void initPost(){
        showLoadView();
        String danceIds = SharedPrefUtil.getString("dance_ids");
        if (danceIds==null){
            hideLoadView();
            return;
        }
        String[] ids = danceIds.split(",");
        String lastId = ids[ids.length - 1];
        Log.e("ContentValues", "initPost: "+lastId );
        Map<String, String> map = new HashMap<>();
        map.put("prentDanceId",  lastId);
        map.put("pageNum",  "1");
        map.put("pageSize",  "100");
        map.put("type",  "5");

        VolleyUtils.getInstance(mContext).sendPostRequestWithHeaders("getVideoPage", map, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("ContentValues", "onResponse: "+response );
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
                int code = jsonObject.get("code").getAsInt();
                if (code == 0) {
                    // 定义列表类型
                    Type listType = new TypeToken<List<Bean>>() {
                    }.getType();
                    List<Bean> beans = gson.fromJson(jsonObject.get("data").getAsJsonObject().get("list"), listType);
                    allBean.addAll(beans);
                    // Shows at most the first three results, as post() does.
                    if (beans!=null){
                        ry.setNewData(beans.subList(0,Math.min(3, beans.size())));
                    }
                }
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
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Intent it = new Intent(mContext, PreferredTutorialActivity.class);
        // Passes the danceId of the tapped top-list entry.
        it.putExtra("danceId",((Bean)adapter.getItem(position)).getDanceId());
        startActivity(it);


    }

    /**
     * Works like a preview row tap in the list screen, except that it starts the detail screen
     * with startActivityForResult and request code 0.
     */
    public void onItemClickSp(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Intent intent = new Intent(mContext, CourseDetailActivity.class);
        List<?> data = adapter.getData();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", new ArrayList<>(data));
        Bean bean = (Bean) data.get(position);
        String title = bean.getTitle();
        if (bean.getResourceOut()!=null&&bean.getResourceOut().getVideo()!=null&&!bean.getResourceOut().getVideo().isEmpty()&&bean.getResourceOut().getVideo().get(0)!=null){
            String url = bean.getResourceOut().getVideo().get(0);
            intent.putExtra("videoUrl", url);
            intent.putExtra("title", title);
            intent.putExtra("position", position);
            intent.putExtras(bundle);
            startActivityForResult(intent, 0);
        }else {
            ToastUtil.showToast("暂无视频");
        }
    }



    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Saves the tapped entry's danceId and loads its videos into the preview. The first choice
        // is stored alone, and later choices append ",id". For example, with "12,7" stored,
        // tapping 7 returns without saving or fetching. Tapping 30 stores "12,7,30", sets the
        // field to 30 and calls post().
        Bean item = (Bean) adapter.getItem(position);
        // This local hides the field of the same name, so the code below updates the field through
        // this.danceId.
        String danceId = item.getDanceId();
        String danceIds = SharedPrefUtil.getString("dance_ids");
        if (danceIds==null||danceIds.isEmpty()){
            SharedPrefUtil.saveString("dance_ids",danceId);
            this.danceId=danceId;
            post();
        }else {
            String[] ids = danceIds.split(",");
            // Whole-string comparison of each split id, so a tapped "7" does not match a stored
            // "17".
            for (String id : ids){
                if (id.equals(danceId)){
                    return;
                }
            }
            SharedPrefUtil.saveString("dance_ids",danceIds+","+danceId);
            this.danceId=danceId;
            post();
        }
    }
}
