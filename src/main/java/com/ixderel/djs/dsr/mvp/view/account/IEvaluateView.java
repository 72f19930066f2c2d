/*
 * Callback with no payload, reporting that sending an evaluation has finished.
 */
package com.ixderel.djs.dsr.mvp.view.account;

public interface IEvaluateView {
    void onSendEvaluateResult();
}
