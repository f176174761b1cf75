/*
 * Shows a list of info entries fetched once from "getInfoPage" and opens InFoDetailActivity for
 * the tapped entry. post sends one request with pageNum 1 and pageSize 1000, so there is no
 * paging, and a successful reply replaces the adapter's list. A tap passes the tapped InFoBean to
 * the detail screen as the "data" extra.
 */
package com.pridalix.mrwd.myApp.activity;

import static android.content.ContentValues.TAG;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.xdlm.basemodule.BaseViewBindingActivity;
import com.xdlm.basemodule.utils.ToastUtil;
import com.pridalix.mrwd.databinding.ActivityFamousTeacherBinding;
import com.pridalix.mrwd.myApp.adapter.InFoRy;
import com.pridalix.mrwd.myApp.entitys.InFoBean;
import com.pridalix.mrwd.myApp.util.AppUsageTimeUtil;
import com.pridalix.mrwd.myApp.util.VolleyUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FamousTeacherActivity extends BaseViewBindingActivity<ActivityFamousTeacherBinding> implements OnItemClickListener {


    private InFoRy ry = new InFoRy();

    @Override
    public void init() {
        binding.toolbar.setLeftClickListener(v -> {
            onBackPressed();
        });

        binding.ry.setAdapter(ry);
        binding.ry.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        ry.setOnItemClickListener(this);
        // The list is loaded once, when the screen opens; nothing here reloads it.
        post();

    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return binding.bottomLinearCompat;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUsageTimeUtil.recordAppClose(this);
    }

    public void post(){
        Map<String,String> map = new HashMap<>();
        map.put("pageNum","1");
        // One page of up to 1000 entries stands in for the whole list.
        map.put("pageSize","1000");
        VolleyUtils.getInstance(mContext).sendPostRequestWithHeaders("getInfoPage", map, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e(TAG, "onResponse: "+response );
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
                // A nonzero code leaves the list as it was, with no toast.
                if (jsonObject.get("code").getAsInt() == 0) {
                    Type type = new TypeToken<List<InFoBean>>() {
                    }.getType();
                    List<InFoBean> data = gson.fromJson(jsonObject.get("data").getAsJsonObject().get("list"), type);
                    // setNewData replaces the list instead of adding to it.
                    ry.setNewData(data);
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
               ToastUtil.showToast("请检查网络连接");
                Log.e(TAG, "onResponse: "+error );
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        InFoBean bean = (InFoBean) adapter.getItem(position);
        Intent intent = new Intent(mContext, InFoDetailActivity.class);
        // The whole InFoBean travels as an Intent extra, so it has to be a type putExtra accepts.
        intent.putExtra("data",bean);
        startActivity(intent);
    }
}
