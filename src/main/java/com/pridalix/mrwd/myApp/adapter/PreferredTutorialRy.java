/*
 * Binds Bean items to the recycler_preferred row, putting the title in appCompatTextView10 and
 * loading the first cover image into appCompatImageView7.
 */
package com.pridalix.mrwd.myApp.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xdlm.basemodule.utils.GlideUtils;
import com.pridalix.mrwd.R;
import com.pridalix.mrwd.myApp.entitys.Bean;

public class PreferredTutorialRy extends BaseQuickAdapter<Bean, BaseViewHolder> {

    public PreferredTutorialRy() {
        super(R.layout.recycler_preferred);
    }


    @Override
    protected void convert(BaseViewHolder holder, Bean item) {
        // The title is set on every bind, so it always matches the current item, unlike the image
        // when no cover is present.
        holder.setText(R.id.appCompatTextView10, item.getTitle());
        // Uses the first cover image. A null resource or a null or empty list skips the load, and
        // the view keeps its previous image.
        if (item.getResourceOut() != null) {
            if (item.getResourceOut().getCoverImg() != null && !item.getResourceOut().getCoverImg().isEmpty()) {
                if (item.getResourceOut().getCoverImg().get(0) != null) {
                    AppCompatImageView appCompatImageView7 = holder.findView(R.id.appCompatImageView7);
                    GlideUtils.loadBitmap(getContext(), item.getResourceOut().getCoverImg().get(0),
                            20, appCompatImageView7);
                }
            }
        }
    }

}
