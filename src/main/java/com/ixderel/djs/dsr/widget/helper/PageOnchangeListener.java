/*
 * Mirrors pager callbacks: scroll progress with its offset fraction and pixels, page selection,
 * and scroll-state changes.
 */
package com.ixderel.djs.dsr.widget.helper;

/**
 * 描述：监听viewpager的移动
 */
public interface PageOnchangeListener {

    void onPageScrolled(int i, float positionOffset, int positionOffsetPixels);
    void onPageSelected(int i);
    void onPageScrollStateChanged(int i);

}
