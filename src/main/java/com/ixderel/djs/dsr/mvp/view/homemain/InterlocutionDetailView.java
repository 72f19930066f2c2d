/*
 * Single callback that carries one InterlocutionDetailModel, not a list, to the implementer.
 */
package com.ixderel.djs.dsr.mvp.view.homemain;

import com.ixderel.djs.dsr.model.homemian.InterlocutionDetailModel;

public interface InterlocutionDetailView {
    void getInterlocutionDetailResult(InterlocutionDetailModel result);
}
