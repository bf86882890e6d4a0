// Stand-in for ShapeView (com.hjq.shape, not served by any registry here): only the members this app calls.
package com.hjq.shape.builder;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeDrawableBuilder {
    private final View view;
    private int solidColor;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    /** Fills the view's background shape with the solid colour; a GradientDrawable background keeps its corners and stroke. */
    public void intoBackground() {
        Drawable bg = view.getBackground();
        GradientDrawable shape = bg instanceof GradientDrawable ? (GradientDrawable) bg.mutate() : new GradientDrawable();
        shape.setColor(solidColor);
        view.setBackground(shape);
    }
}
