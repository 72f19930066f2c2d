/*
 * Callback for taps on LoadStatusLayout's fail-page and no-network-page retry buttons.
 */
package com.ixderel.djs.dsr.widget;

public interface OnErrorClickListener {

    void onErrorClick();
}
