/*
 * Two callbacks: the list of DocTypeListBean document types, and a release outcome passed as a raw
 * String.
 */
package com.ixderel.djs.dsr.mvp.view.personalityservice;

import com.ixderel.djs.dsr.ui.documents.edit.DocTypeListBean;

import java.util.List;

public interface IPersonalitySetpFristView {
    void onGetDocumentTypeListResult(List<DocTypeListBean> result);
    void onReleaseResult(String result);
}
