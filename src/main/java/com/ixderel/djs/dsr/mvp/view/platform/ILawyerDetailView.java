/*
 * Delivers one LawyerDetailModel to the implementer in a single callback.
 */
package com.ixderel.djs.dsr.mvp.view.platform;

import com.ixderel.djs.dsr.model.platform.LawyerDetailModel;

public interface ILawyerDetailView {
    void onGetDetailResult(LawyerDetailModel result);
}
