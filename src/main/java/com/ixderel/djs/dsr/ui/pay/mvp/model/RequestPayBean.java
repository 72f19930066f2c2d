package com.ixderel.djs.dsr.ui.pay.mvp.model;

/**
 * Payment parameters the server returns for a new order: aliContent (the Alipay order string) for
 * Alipay, or the WeChat Pay fields (appid … sign) when aliContent is absent. document_id names a
 * document order, out_trade_no a template purchase.
 */
public class RequestPayBean {

    private String aliContent;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;
    private String document_id;
    private String out_trade_no;

    public String getAliContent() {
        return aliContent;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getDocument_id() {
        return document_id;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }
}
