/*
 * Binds Bean items to the recycler_fragment3 row, filling in the title and loading the first cover
 * image into the row's image view.
 */
package com.pridalix.mrwd.myApp.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xdlm.basemodule.utils.GlideUtils;
import com.pridalix.mrwd.R;
import com.pridalix.mrwd.myApp.entitys.Bean;

public class Fragment3Ry extends BaseQuickAdapter<Bean, BaseViewHolder> {
    public Fragment3Ry() {
        super(R.layout.recycler_fragment3);
    }

    @Override
    protected void convert(BaseViewHolder holder, Bean item) {
        holder.setText(R.id.tv_title, item.getTitle());

        // Uses the first cover image. A null resource or a null or empty list skips the load.
        if (item.getResourceOut() != null) {
            if (item.getResourceOut().getCoverImg() != null && !item.getResourceOut().getCoverImg().isEmpty()) {
                if (item.getResourceOut().getCoverImg().get(0) != null) {
                    // The image view is looked up only when there is a cover to load.
                    AppCompatImageView appCompatImageView = holder.findView(R.id.appCompatImageView);
                    GlideUtils.loadBitmap(getContext(), item.getResourceOut().getCoverImg().get(0),
                            20, appCompatImageView);
                }
            }
        }
    }
}
