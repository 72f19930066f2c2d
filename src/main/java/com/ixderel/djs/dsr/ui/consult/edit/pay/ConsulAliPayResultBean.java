/*
 * Holds the Alipay order string returned by the server and the id of the consultation created
 * along with it.
 */
package com.ixderel.djs.dsr.ui.consult.edit.pay;

public class ConsulAliPayResultBean {

    private String aliContent;
    private String consult_id;

    public String getAliContent() {
        return aliContent;
    }

    public void setAliContent(String aliContent) {
        this.aliContent = aliContent;
    }

    public String getConsult_id() {
        return consult_id;
    }

    public void setConsult_id(String consult_id) {
        this.consult_id = consult_id;
    }
}
