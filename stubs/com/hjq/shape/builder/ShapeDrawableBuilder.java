// Stand-in for com.hjq.shape.builder.ShapeDrawableBuilder of the ShapeView library (not served here): the solid
// colour of a rounded rectangle (8dp corners) that intoBackground() sets as the view's background.
package com.hjq.shape.builder;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeDrawableBuilder {

    private final View mView;
    private int mSolidColor;

    public ShapeDrawableBuilder(View view) {
        mView = view;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        mSolidColor = color;
        return this;
    }

    public void intoBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(mSolidColor);
        drawable.setCornerRadius(8 * mView.getResources().getDisplayMetrics().density);
        mView.setBackground(drawable);
    }
}
