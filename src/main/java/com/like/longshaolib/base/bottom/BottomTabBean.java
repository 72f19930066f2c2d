/*
 * One tab of the home screen's bottom bar: its title and its icons when not selected and selected.
 */
package com.like.longshaolib.base.bottom;

import android.support.annotation.DrawableRes;

public class BottomTabBean {

    private final String title;
    private final int normalIcon;
    private final int selectedIcon;

    public BottomTabBean(String title, @DrawableRes int normalIcon, @DrawableRes int selectedIcon) {
        this.title = title;
        this.normalIcon = normalIcon;
        this.selectedIcon = selectedIcon;
    }

    public String getTitle() {
        return title;
    }

    public int getNormalIcon() {
        return normalIcon;
    }

    public int getSelectedIcon() {
        return selectedIcon;
    }
}
