// Stand-in for com.xdlm.basemodule.utils.GlideUtils: image loading through Glide.
package com.xdlm.basemodule.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class GlideUtils {
    /**
     * Loads a URL (or any Glide model) or a Drawable, centre-cropped with corners of radius
     * pixels when radius > 0.
     */
    public static void loadBitmap(Context context, Object source, int radius, ImageView imageView) {
        RequestBuilder<Drawable> builder = source instanceof Drawable
                ? Glide.with(context).load((Drawable) source)
                : Glide.with(context).load(source);
        if (radius > 0) {
            builder = builder.transform(new CenterCrop(), new RoundedCorners(radius));
        }
        builder.into(imageView);
    }
}
