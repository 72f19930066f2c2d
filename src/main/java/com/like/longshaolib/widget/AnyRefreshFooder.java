/*
 * The load-more footer of the app's lists.
 */
package com.like.longshaolib.widget;

import android.content.Context;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class AnyRefreshFooder extends ClassicsFooter {

    public AnyRefreshFooder(Context context) {
        super(context);
    }
}
