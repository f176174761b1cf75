/*
 * Binds Bean items to the recycler_home row: a title, like and collect counts, and the first cover
 * image. The like and collect labels are styled by the item's own flags. Each flag sets both a
 * text color and a left icon in either branch, so a recycled row never keeps styling from the item
 * it showed before.
 */
package com.pridalix.mrwd.myApp.adapter;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xdlm.basemodule.utils.GlideUtils;
import com.pridalix.mrwd.R;
import com.pridalix.mrwd.myApp.entitys.Bean;

public class HomeRy extends BaseQuickAdapter<Bean, BaseViewHolder> {

    public HomeRy() {
        super(R.layout.recycler_home);
    }

    @Override
    protected void convert(BaseViewHolder holder, Bean item) {

        // Collected items get the theme color and the coll2 icon; all others get color_999999 and
        // the coll icon. setCompoundDrawablesWithIntrinsicBounds puts the icon at the left edge at
        // its natural size.
        if (item.getIsccollect()) {
            holder.setTextColor(R.id.tv_collect, ContextCompat.getColor(getContext(), R.color.theme_colors));

            AppCompatTextView appCompatTextView = holder.findView(R.id.tv_collect);
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.coll2);
            appCompatTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            holder.setTextColor(R.id.tv_collect, ContextCompat.getColor(getContext(), R.color.color_999999));

            AppCompatTextView appCompatTextView = holder.findView(R.id.tv_collect);
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.coll);
            appCompatTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }


        // Likes follow the same pattern, switching between the praise2 and praise icons.
        if (item.isIslike()) {
            holder.setTextColor(R.id.tv_praise, ContextCompat.getColor(getContext(), R.color.theme_colors));

            AppCompatTextView tv_praise = holder.findView(R.id.tv_praise);
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.praise2);
            tv_praise.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            holder.setTextColor(R.id.tv_praise, ContextCompat.getColor(getContext(), R.color.color_999999));

            AppCompatTextView tv_praise = holder.findView(R.id.tv_praise);
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.praise);
            tv_praise.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }


        holder.setText(R.id.tv_title, item.getTitle());
        // If the counts are ints, appending "" turns them into text, so setText treats them as
        // characters and not as a string resource id.
        holder.setText(R.id.tv_praise, item.getLikeNum() + "");
        holder.setText(R.id.tv_collect, item.getCollectNum() + "");

        AppCompatImageView appCompatImageView = holder.findView(R.id.appCompatImageView);
        // Uses the first cover image. A null resource or a null or empty list skips the load.
        if (item.getResourceOut() != null) {
            if (item.getResourceOut().getCoverImg() != null && !item.getResourceOut().getCoverImg().isEmpty()) {
                if (item.getResourceOut().getCoverImg().get(0) != null) {
                    GlideUtils.loadBitmap(getContext(), item.getResourceOut().getCoverImg().get(0), 20, appCompatImageView);
                }
            }
        }


    }


}
