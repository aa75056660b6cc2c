/*
 * Applies margins given in any TypedValue unit, converted to pixels.
 */
package com.lanmetra.util;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** Sets the view's margins, each given in the TypedValue unit. */
    public static void setMargins(View view, int unit, int top, int bottom, int left, int right) {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Arguments arrive as top, bottom, left, right, but setMargins takes left, top, right,
        // bottom. Each value is truncated, so 5 dip at density 1.5 gives 7.5 and then 7 pixels.
        params.setMargins((int) TypedValue.applyDimension(unit, left, metrics),
                (int) TypedValue.applyDimension(unit, top, metrics),
                (int) TypedValue.applyDimension(unit, right, metrics),
                (int) TypedValue.applyDimension(unit, bottom, metrics));
        view.setLayoutParams(params);
    }
}
