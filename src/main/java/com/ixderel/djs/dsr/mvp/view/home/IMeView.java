/*
 * Declares no methods, so any class can implement it without adding code.
 */
package com.ixderel.djs.dsr.mvp.view.home;

public interface IMeView {
}
