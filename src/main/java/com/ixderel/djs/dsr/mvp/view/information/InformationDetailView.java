package com.ixderel.djs.dsr.mvp.view.information;

import com.ixderel.djs.dsr.model.information.InformationDetailModel;

public interface InformationDetailView {
    void getInfromDetailResult(InformationDetailModel result);
    /**
     * Reports whether the collect action succeeded, given as a single boolean.
     */
    void onCollectionResult(boolean isSuccess);
}
