/*
 * Binds Bean items to a row layout chosen by the caller at construction, showing each item's cover
 * image and title.
 */
package com.pridalix.mrwd.myApp.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xdlm.basemodule.utils.GlideUtils;
import com.pridalix.mrwd.R;
import com.pridalix.mrwd.myApp.entitys.Bean;

import java.util.List;

public class DetailRy extends BaseQuickAdapter<Bean, BaseViewHolder> {


    /**
     * The given layout must contain views with the ids img and tv, which convert() looks up.
     */
    public DetailRy(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Returns the adapter's current items from getData(), for callers that need the bound list.
     */
    public List<Bean> getDetailData() {
        return getData();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Bean detailBean) {
        ImageView img = baseViewHolder.findView(R.id.img);

        // Uses the first cover image. A null resource or a null or empty list skips the load.
        if (detailBean.getResourceOut() != null) {
            if (detailBean.getResourceOut().getCoverImg() != null
                    && !detailBean.getResourceOut().getCoverImg().isEmpty()) {
                if (detailBean.getResourceOut().getCoverImg().get(0) != null) {
                    GlideUtils.loadBitmap(getContext(), detailBean.getResourceOut().getCoverImg().get(0),
                            20, img);
                }
            }
        }

        baseViewHolder.setText(R.id.tv, detailBean.getTitle());
    }
}
