/*
 * Callbacks the presenter uses to hand each payment provider's order data back to the screen.
 */
package com.ixderel.djs.dsr.ui.consult.edit.pay;

import com.dalveria.mvp.common.MvpView;

public interface ConsultPayView extends MvpView {
    /*微信支付的返回数据*/
    void WechatPayResult(ConsulWeChatPayResultBean result) throws Exception;

    /*支付宝支付的返回数据*/
    void AliPayResult(ConsulAliPayResultBean result) throws Exception;
}
