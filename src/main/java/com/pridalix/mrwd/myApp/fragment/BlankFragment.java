package com.pridalix.mrwd.myApp.fragment;

import static android.content.ContentValues.TAG;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.xdlm.basemodule.BaseViewBindingFragment;
import com.xdlm.basemodule.utils.ToastUtil;
import com.pridalix.mrwd.R;
import com.pridalix.mrwd.databinding.FragmentBlankBinding;
import com.pridalix.mrwd.myApp.util.VolleyUtils;
import com.pridalix.mrwd.myApp.view.BottomBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the toolbar title and requests the audio details for one type id. The id, title and image
 * arrive through the constructor and are kept in the arguments, so that a recreated fragment has
 * them too.
 */
public class BlankFragment extends BaseViewBindingFragment<FragmentBlankBinding> implements OnItemClickListener {
    private String title;
    private String typeId;
    private String img;
    private static BlankFragment fragment;

    public BlankFragment(){
        // Used when the system recreates the fragment; the values come back from the arguments.
    }

    public BlankFragment(String typeId,String title,String img){
        Bundle args = new Bundle();
        args.putString("typeId",typeId);
        args.putString("title",title);
        args.putString("img",img);
        setArguments(args);
    }
    @Override
    public void init(View contentView) {
        this.title = requireArguments().getString("title");
        this.typeId = requireArguments().getString("typeId");
        this.img = requireArguments().getString("img");
        binding.toolbar.setTitle(title);
        // The toolbar's left button switches the bottom bar to tab index 2, passing the bar's
        // current fragment.
        binding.toolbar.setLeftClickListener(v->{
            BottomBar bottomBar = requireActivity().findViewById(R.id.bottomBar);
            bottomBar.switchTab(2,bottomBar.getFragment());
        });
        Map<String,String> map = new HashMap<>();
        // Page 1 with a page size of 1000 asks for the whole result in a single request.
        map.put("pageNum","1");
        map.put("pageSize","1000");
        map.put("typeId",typeId);
        post(map);
        // The loading view is hidden on an error or on any answer.
        showLoadView();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }

    public void post(Map<String,String> map){

        VolleyUtils.getInstance(mContext)
                .sendPostRequestWithHeaders("getAudioDetails", map, (String response) -> {
                    Log.e(TAG, "onResponse: " + response);
                    // Every answer hides the loading view, whatever its code. The body is only
                    // logged and never parsed into data.
                    hideLoadView();
                }, error -> {
                    hideLoadView();
                    ToastUtil.showToast("请检查网络连接");
                    Log.e(TAG, "onResponse: " + error);
                });
    }
}
