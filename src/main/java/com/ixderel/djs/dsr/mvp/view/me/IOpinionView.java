/*
 * Callback with no arguments that signals successful feedback; no failure callback is declared.
 */
package com.ixderel.djs.dsr.mvp.view.me;

public interface IOpinionView {
    void onFeedBackResultSuccess();
}
