/*
 * Called on the main thread just before the signing work starts.
 */
package com.ixderel.djs.dsr.dbdata.request.async;

public interface onShowLoadinglistener {
    void showLoading();
}
