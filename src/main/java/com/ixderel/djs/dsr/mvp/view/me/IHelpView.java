/*
 * Delivers help content as a single String rather than as a model object.
 */
package com.ixderel.djs.dsr.mvp.view.me;

public interface IHelpView {
    void onGetHelpContentResult(String result);
}
