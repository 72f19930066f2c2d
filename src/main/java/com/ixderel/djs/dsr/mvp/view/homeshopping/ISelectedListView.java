/*
 * Declares the same getInforTypeList callback as InformationView, taking InformationTypeModel
 * entries.
 */
package com.ixderel.djs.dsr.mvp.view.homeshopping;

import com.ixderel.djs.dsr.model.information.InformationTypeModel;

import java.util.List;

public interface ISelectedListView {
    void getInforTypeList(List<InformationTypeModel> data);
}
