/*
 * Delivers one InformationListModel as the detail, and reports the collection outcome as a
 * boolean.
 */
package com.ixderel.djs.dsr.mvp.view.information;

import com.ixderel.djs.dsr.model.information.InformationListModel;

public interface InformationDetailView {
    void getInfromDetailResult(InformationListModel result);
    void onCollectionResult(boolean isSuccess);
}
