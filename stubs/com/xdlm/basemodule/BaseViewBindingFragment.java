// Stand-in for com.xdlm.basemodule.BaseViewBindingFragment: an androidx Fragment whose view is the
// view binding named by its type argument.
package com.xdlm.basemodule;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.xdlm.basemodule.widget.LoadingDialog;

public abstract class BaseViewBindingFragment<VB extends ViewBinding> extends Fragment {
    protected VB binding;
    /** Set while the fragment is attached, null otherwise. */
    protected Context mContext;
    private LoadingDialog loadingDialog;

    public abstract void init(View contentView);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BaseViewBindingActivity.inflateBinding(getClass(), BaseViewBindingFragment.class, inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    public void showLoadView() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(requireActivity());
        }
        loadingDialog.showLoadView();
    }

    public void hideLoadView() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
