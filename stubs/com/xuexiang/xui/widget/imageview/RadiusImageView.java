// Stand-in for com.xuexiang.xui.widget.imageview.RadiusImageView of the XUI library (not served here). The app only
// declares it in the recycler_teacher layout (RecyclerTeacherBinding), so it is a plain ImageView without rounding.
package com.xuexiang.xui.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RadiusImageView extends ImageView {

    public RadiusImageView(Context context) {
        super(context);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
