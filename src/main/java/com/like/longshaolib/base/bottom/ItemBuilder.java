/*
 * Collects the tabs of a BaseBottomFragment in the order they are added.
 */
package com.like.longshaolib.base.bottom;

import java.util.LinkedHashMap;

import me.yokeyword.fragmentation.SupportFragment;

public class ItemBuilder {

    private final LinkedHashMap<BottomTabBean, SupportFragment> items = new LinkedHashMap<>();

    public ItemBuilder addItem(BottomTabBean bean, SupportFragment fragment) {
        items.put(bean, fragment);
        return this;
    }

    public LinkedHashMap<BottomTabBean, SupportFragment> build() {
        return items;
    }
}
