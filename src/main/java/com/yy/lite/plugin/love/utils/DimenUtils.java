/*
 * Converts dp to pixels with the system display density, truncating.
 */
package com.yy.lite.plugin.love.utils;

import android.content.res.Resources;

public class DimenUtils {
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
