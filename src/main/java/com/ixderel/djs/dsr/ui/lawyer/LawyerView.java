package com.ixderel.djs.dsr.ui.lawyer;

import com.dalveria.mvp.common.MvpView;

import java.util.List;

/**
 * 律师View
 */

public interface LawyerView extends MvpView {
    /**
     * 返回数据列表
     * @param data
     * @throws Exception
     */
    void onLawyerListForResult(List<LawyerInfoBean> data) throws Exception;

    /**
     * 提交问题
     * @param data
     */
    void onCommitForResult(String data);
}
