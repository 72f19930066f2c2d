/*
 * Callback receiving a clicked view together with the model item it shows.
 */
package com.ixderel.djs.dsr.listener;

import android.view.View;

public interface OnItemClickListener<T> {
    void onClick(View view, T model);
}
