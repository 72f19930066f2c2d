/*
 * Gson target for a push payload. It carries a message type (0 is a message, 1 is a service), the
 * service type string that MyReceiver switches on, and the id of the referenced item. Gson fills
 * the fields by their names, so the names must match the JSON keys.
 */
package com.ixderel.djs.dsr.push;

public class PushBean {

    /**
     * mu_services_type : 1
     * mu_services_id : 11
     * message_type : 1
     */

    private String mu_services_type;//"type": "0","type": "1","type": "2","type": "3","type": "4","type": "5","type": "6","type": "7"
    private String mu_services_id;//order_id  consult_id  case_id
    /**
     * Stays 0 when the key is absent, which routes the push to the message list.
     */
    private int message_type;//消息类型  0、消息 1、服务

    public String getMu_services_type() {
        return mu_services_type;
    }

    public void setMu_services_type(String mu_services_type) {
        this.mu_services_type = mu_services_type;
    }

    public String getMu_services_id() {
        return mu_services_id;
    }

    public void setMu_services_id(String mu_services_id) {
        this.mu_services_id = mu_services_id;
    }

    public int getMessage_type() {
        return message_type;
    }

    public void setMessage_type(int message_type) {
        this.message_type = message_type;
    }
}
