/*
 * Two boolean callbacks: one for the password change and one for sending a code.
 */
package com.ixderel.djs.dsr.mvp.view.account;

public interface IForgetView {
    void onModityPasswordResult(boolean success);

    void onShowSendCodeResult(boolean success);
}
