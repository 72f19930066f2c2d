package com.ixderel.djs.dsr.ui.consult.edit.pay;

import com.ixderel.djs.dsr.ui.pay.mvp.model.RequestPayBean;

/**
 * Payment parameters of a consultation order (Alipay or WeChat Pay) and the consultation id.
 */
public class ConsulWeChatPayResultBean extends RequestPayBean {

    private String consult_id;

    public String getConsult_id() {
        return consult_id;
    }
}
