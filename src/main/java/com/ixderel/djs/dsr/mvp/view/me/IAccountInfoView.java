/*
 * Empty interface with no methods, so implementers take on no obligations.
 */
package com.ixderel.djs.dsr.mvp.view.me;

public interface IAccountInfoView {
}
