/*
 * dp to pixel conversion with the display's density.
 */
package com.like.longshaolib.util;

import android.content.Context;

public class DensityUtil {

    public static int dpTopx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
