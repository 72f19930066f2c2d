/*
 * The pull-to-refresh header of the app's lists.
 */
package com.like.longshaolib.widget;

import android.content.Context;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class AnyRefreshHeader extends ClassicsHeader {

    public AnyRefreshHeader(Context context) {
        super(context);
    }
}
