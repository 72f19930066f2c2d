/*
 * Receives the InformationTypeModel entries in a single callback, with no paging flag.
 */
package com.ixderel.djs.dsr.mvp.view.home;

import com.ixderel.djs.dsr.model.information.InformationTypeModel;

import java.util.List;

public interface InformationView {
    void getInforTypeList(List<InformationTypeModel> data);
}
