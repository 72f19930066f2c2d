/*
 * View callback that receives the payment parameters returned once a document order is created.
 */
package com.ixderel.djs.dsr.ui.pay.mvp;

import com.ixderel.djs.dsr.ui.pay.mvp.model.RequestPayBean;
import com.dalveria.mvp.common.MvpView;

public interface PayView extends MvpView {

    /**
     * 创建文书返回, 获取支付响应参数
     * @param payBean 支付参数
     */
    void CreateOrderForResult(RequestPayBean payBean) throws Exception;

}
