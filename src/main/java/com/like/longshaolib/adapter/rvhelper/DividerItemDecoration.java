/*
 * The support library's list divider, under the name the app's lists use.
 */
package com.like.longshaolib.adapter.rvhelper;

import android.content.Context;

public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
