/*
 * View contract through which DocDetailsPresenter delivers the loaded DocDetailsBean.
 */
package com.ixderel.djs.dsr.ui.documents.details;

import com.dalveria.mvp.common.MvpView;

public interface DocDetailsView extends MvpView{

    /**
     * 服务详情回传到Fragmen中
     * @param data
     * @throws Exception
     */
    void docDetailsForResult(DocDetailsBean data) throws Exception;
}
