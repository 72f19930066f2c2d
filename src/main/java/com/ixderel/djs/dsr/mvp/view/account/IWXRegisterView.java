/*
 * Empty interface that declares no callbacks, so implementing it needs no extra methods.
 */
package com.ixderel.djs.dsr.mvp.view.account;

public interface IWXRegisterView {
}
