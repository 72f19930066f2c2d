package com.ixderel.djs.dsr.ui.entrusted.mvp.entrusted;

import com.dalveria.mvp.common.MvpView;
import com.ixderel.djs.dsr.ui.entrusted.mvp.model.IssueBean;
import com.ixderel.djs.dsr.ui.lawyer.LawyerInfoBean;

import java.util.List;

/**
 * 案件委托View: the questions of a case type, the lawyers that fit the case, and the id of a
 * committed case.
 */
public interface CaseEntrustedView extends MvpView {

    void IssueForResult(List<IssueBean> result) throws Exception;

    void onLawyerListForResult(List<LawyerInfoBean> lawyerInfoList) throws Exception;

    void onCommitForResult(String litigationId) throws Exception;
}
