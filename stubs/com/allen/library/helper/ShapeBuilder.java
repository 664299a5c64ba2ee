// Stand-in for SuperTextView's (JitPack-only) ShapeBuilder: paints a rounded solid background.
package com.allen.library.helper;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeBuilder {
    private int solidColor;

    public ShapeBuilder setShapeSolidColor(int color) {
        solidColor = color;
        return this;
    }

    /** Sets a rounded rectangle in solidColor as the view's background. */
    public void into(View view) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solidColor);
        drawable.setCornerRadius(4 * view.getResources().getDisplayMetrics().density);
        view.setBackground(drawable);
    }
}
