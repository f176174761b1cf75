/*
 * Binds InFoBean items to the recycler_info row, setting the title in appCompatTextView3 and
 * loading the first cover image into appCompatImageView3.
 */
package com.pridalix.mrwd.myApp.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xdlm.basemodule.utils.GlideUtils;
import com.pridalix.mrwd.R;
import com.pridalix.mrwd.myApp.entitys.InFoBean;

public class InFoRy extends BaseQuickAdapter<InFoBean, BaseViewHolder> {
    public InFoRy() {
        super(R.layout.recycler_info);
    }

    @Override
    protected void convert(BaseViewHolder holder, InFoBean item) {


        holder.setText(R.id.appCompatTextView3, item.getTitle());


        // The image view is looked up on every bind, before the cover checks decide whether to
        // load anything.
        AppCompatImageView image = holder.findView(R.id.appCompatImageView3);
        // Uses the first cover image. A null resource or a null or empty list skips the load.
        if (item.getResourceOut() != null) {
            if (item.getResourceOut().getCoverImg() != null && !item.getResourceOut().getCoverImg().isEmpty()) {
                if (item.getResourceOut().getCoverImg().get(0) != null) {
                    GlideUtils.loadBitmap(getContext(), item.getResourceOut().getCoverImg().get(0), 20, image);
                }
            }
        }


    }
}
