/*
 * Holds one consultation record in mutable fields with plain getters and setters: ids for the
 * record, its user, ctone and ct, a ct name, content, an amount, four status codes, one timestamp,
 * user nickname and icon, and a listener count. It has no preformatted time text, so consult_time
 * is the only time value it keeps. No value is checked or derived, so what is set is what is read
 * back.
 */
package com.ixderel.djs.dsr.model.homecase;

public class LegalAdviceItemModel {
    private String consult_id;
    private String consult_user_id;
    private String consult_content;
    /**
     * consult_ctone_id and consult_ct_id are stored independently and consult_ct_name is not
     * looked up from either; a caller must set all three to keep them consistent.
     */
    private String consult_ctone_id;
    private String consult_ct_id;
    private String consult_ct_name;
    /**
     * consult_money is a double, so decimal amounts are binary approximations and no rounding
     * happens here.
     */
    private double consult_money;
    /**
     * These status ints have no mapping or range check in this class, and each reads 0 until set.
     */
    private int consult_status;
    private int consult_send_status;
    private int consult_audit_status;
    /**
     * consult_time is a raw long with no unit conversion, defaulting to 0.
     */
    private long consult_time;
    private String user_nickname;
    private String user_icon;
    private int consult_pay_status;
    /**
     * listener_count has no increment logic here; it changes only through setListener_count and
     * starts at 0.
     */
    private int listener_count;

    public String getConsult_id() {
        return consult_id;
    }

    public void setConsult_id(String consult_id) {
        this.consult_id = consult_id;
    }

    public String getConsult_user_id() {
        return consult_user_id;
    }

    public void setConsult_user_id(String consult_user_id) {
        this.consult_user_id = consult_user_id;
    }

    public String getConsult_content() {
        return consult_content;
    }

    public void setConsult_content(String consult_content) {
        this.consult_content = consult_content;
    }

    public String getConsult_ctone_id() {
        return consult_ctone_id;
    }

    public void setConsult_ctone_id(String consult_ctone_id) {
        this.consult_ctone_id = consult_ctone_id;
    }

    public String getConsult_ct_id() {
        return consult_ct_id;
    }

    public void setConsult_ct_id(String consult_ct_id) {
        this.consult_ct_id = consult_ct_id;
    }

    public String getConsult_ct_name() {
        return consult_ct_name;
    }

    public void setConsult_ct_name(String consult_ct_name) {
        this.consult_ct_name = consult_ct_name;
    }

    public double getConsult_money() {
        return consult_money;
    }

    public void setConsult_money(double consult_money) {
        this.consult_money = consult_money;
    }

    public int getConsult_status() {
        return consult_status;
    }

    public void setConsult_status(int consult_status) {
        this.consult_status = consult_status;
    }

    public int getConsult_send_status() {
        return consult_send_status;
    }

    public void setConsult_send_status(int consult_send_status) {
        this.consult_send_status = consult_send_status;
    }

    public int getConsult_audit_status() {
        return consult_audit_status;
    }

    public void setConsult_audit_status(int consult_audit_status) {
        this.consult_audit_status = consult_audit_status;
    }

    public long getConsult_time() {
        return consult_time;
    }

    public void setConsult_time(long consult_time) {
        this.consult_time = consult_time;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }

    public int getConsult_pay_status() {
        return consult_pay_status;
    }

    public void setConsult_pay_status(int consult_pay_status) {
        this.consult_pay_status = consult_pay_status;
    }

    public int getListener_count() {
        return listener_count;
    }

    public void setListener_count(int listener_count) {
        this.listener_count = listener_count;
    }
}
