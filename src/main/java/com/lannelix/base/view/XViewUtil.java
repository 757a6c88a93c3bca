/*
 * Converts dp to whole pixels by the screen's density.
 */
package com.lannelix.base.view;

import android.content.Context;

/**
 * View size helpers.
 */
public class XViewUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5, so 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
