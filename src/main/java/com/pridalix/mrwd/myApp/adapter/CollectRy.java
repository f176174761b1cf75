/*
 * Binds favorites entries to the collect_recycler row: each CollectBean's inner Bean supplies the
 * title and cover image. LoadMoreModule lets the list use the adapter library's load-more support.
 */
package com.pridalix.mrwd.myApp.adapter;

import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xdlm.basemodule.utils.GlideUtils;
import com.pridalix.mrwd.R;
import com.pridalix.mrwd.myApp.entitys.Bean;
import com.pridalix.mrwd.myApp.entitys.CollectBean;

public class CollectRy extends BaseQuickAdapter<CollectBean, BaseViewHolder> implements LoadMoreModule {
    public CollectRy() {
        super(R.layout.collect_recycler);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectBean item) {
        // getDance() must not return null, since its title is read before any check.
        Bean dance = item.getDance();

        holder.setText(R.id.tv_collect, dance.getTitle());

        // Logs every bind at error level with the title, so it fires each time a row is shown or
        // rebound.
        Log.e("CollectRy", "convert: " + dance.getTitle());

        // Uses the first cover image. A null resource or a null or empty list skips the load.
        if (dance.getResourceOut() != null) {
            if (dance.getResourceOut().getCoverImg() != null && !dance.getResourceOut().getCoverImg().isEmpty()) {
                if (dance.getResourceOut().getCoverImg().get(0) != null) {
                    AppCompatImageView appCompatImageView2 = holder.findView(R.id.appCompatImageView2);
                    GlideUtils.loadBitmap(getContext(), dance.getResourceOut().getCoverImg().get(0),
                            20, appCompatImageView2);
                }
            }
        }
    }
}
