/*
 * Stand-in for the flowlayout library's TagAdapter (com.zhy.view.flowlayout), which no reachable
 * registry serves; written from this app's callers. Supplies one tag view per item to a
 * TagFlowLayout.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas != null ? datas : new ArrayList<T>();
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /** The view for item t at position; parent is the layout it goes into (do not attach it). */
    public abstract View getView(FlowLayout parent, int position, T t);
}
