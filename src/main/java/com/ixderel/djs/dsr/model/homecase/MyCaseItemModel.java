/*
 * Holds one litigation case in mutable fields with plain accessors and adds getStatus, which turns
 * the numeric litigation_status into a label string. Four long timestamps each have a separate
 * _text string that nothing here derives, so a caller must set both forms to keep them consistent.
 * getStatus reads the code through its getter rather than the field, so it always reflects the
 * value setLitigation_status last stored, or 0 on a new instance.
 */
package com.ixderel.djs.dsr.model.homecase;

public class MyCaseItemModel {

    private String litigation_id;
    private String litigation_user_id;
    /**
     * Three ct id strings share a single litigation_ct_name; no code here ties that name to any
     * one of them or checks that they agree.
     */
    private String litigation_onect_id;
    private String litigation_twoct_id;
    private String litigation_shreect_id;
    private String litigation_ct_name;
    private String litigation_content;
    private String litigation_number;
    /**
     * The four long timestamps (visit, sign, time and end) are raw values with no unit conversion,
     * and each is 0 until set.
     */
    private long litigation_visit_time;
    private long litigation_sign_time;
    private String litigation_party_name;
    private String litigation_city_id;
    private String litigation_city_name;
    private String litigation_lawyer_id;
    /**
     * litigation_money is a double, so decimal amounts are held as binary approximations and
     * nothing here rounds them.
     */
    private double litigation_money;
    /**
     * litigation_status is the only status code with a mapping, through getStatus; the send and
     * audit statuses are raw ints that default to 0.
     */
    private int litigation_status;
    private int litigation_send_status;
    private int litigation_audit_status;
    private long litigation_time;
    private long litigation_end_time;
    private String user_nickname;
    private String user_icon;


    /**
     * These _text strings are not computed from the matching long timestamps; they stay null until
     * their own setters are called.
     */
    private String litigation_visit_time_text;
    private String litigation_sign_time_text;
    private String litigation_time_text;
    private String litigation_end_time_text;


    public String getLitigation_id() {
        return litigation_id;
    }

    public void setLitigation_id(String litigation_id) {
        this.litigation_id = litigation_id;
    }

    public String getLitigation_user_id() {
        return litigation_user_id;
    }

    public void setLitigation_user_id(String litigation_user_id) {
        this.litigation_user_id = litigation_user_id;
    }

    public String getLitigation_onect_id() {
        return litigation_onect_id;
    }

    public void setLitigation_onect_id(String litigation_onect_id) {
        this.litigation_onect_id = litigation_onect_id;
    }

    public String getLitigation_twoct_id() {
        return litigation_twoct_id;
    }

    public void setLitigation_twoct_id(String litigation_twoct_id) {
        this.litigation_twoct_id = litigation_twoct_id;
    }

    public String getLitigation_shreect_id() {
        return litigation_shreect_id;
    }

    public void setLitigation_shreect_id(String litigation_shreect_id) {
        this.litigation_shreect_id = litigation_shreect_id;
    }

    public String getLitigation_ct_name() {
        return litigation_ct_name;
    }

    public void setLitigation_ct_name(String litigation_ct_name) {
        this.litigation_ct_name = litigation_ct_name;
    }

    public String getLitigation_content() {
        return litigation_content;
    }

    public void setLitigation_content(String litigation_content) {
        this.litigation_content = litigation_content;
    }

    public String getLitigation_number() {
        return litigation_number;
    }

    public void setLitigation_number(String litigation_number) {
        this.litigation_number = litigation_number;
    }

    public long getLitigation_visit_time() {
        return litigation_visit_time;
    }

    public void setLitigation_visit_time(long litigation_visit_time) {
        this.litigation_visit_time = litigation_visit_time;
    }

    public long getLitigation_sign_time() {
        return litigation_sign_time;
    }

    public void setLitigation_sign_time(long litigation_sign_time) {
        this.litigation_sign_time = litigation_sign_time;
    }

    public String getLitigation_party_name() {
        return litigation_party_name;
    }

    public void setLitigation_party_name(String litigation_party_name) {
        this.litigation_party_name = litigation_party_name;
    }

    public String getLitigation_city_id() {
        return litigation_city_id;
    }

    public void setLitigation_city_id(String litigation_city_id) {
        this.litigation_city_id = litigation_city_id;
    }

    public String getLitigation_city_name() {
        return litigation_city_name;
    }

    public void setLitigation_city_name(String litigation_city_name) {
        this.litigation_city_name = litigation_city_name;
    }

    public String getLitigation_lawyer_id() {
        return litigation_lawyer_id;
    }

    public void setLitigation_lawyer_id(String litigation_lawyer_id) {
        this.litigation_lawyer_id = litigation_lawyer_id;
    }

    public double getLitigation_money() {
        return litigation_money;
    }

    public void setLitigation_money(double litigation_money) {
        this.litigation_money = litigation_money;
    }

    public int getLitigation_status() {
        return litigation_status;
    }

    public void setLitigation_status(int litigation_status) {
        this.litigation_status = litigation_status;
    }

    public int getLitigation_send_status() {
        return litigation_send_status;
    }

    public void setLitigation_send_status(int litigation_send_status) {
        this.litigation_send_status = litigation_send_status;
    }

    public int getLitigation_audit_status() {
        return litigation_audit_status;
    }

    public void setLitigation_audit_status(int litigation_audit_status) {
        this.litigation_audit_status = litigation_audit_status;
    }

    public long getLitigation_time() {
        return litigation_time;
    }

    public void setLitigation_time(long litigation_time) {
        this.litigation_time = litigation_time;
    }

    public long getLitigation_end_time() {
        return litigation_end_time;
    }

    public void setLitigation_end_time(long litigation_end_time) {
        this.litigation_end_time = litigation_end_time;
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

    public String getLitigation_visit_time_text() {
        return litigation_visit_time_text;
    }

    public void setLitigation_visit_time_text(String litigation_visit_time_text) {
        this.litigation_visit_time_text = litigation_visit_time_text;
    }

    public String getLitigation_sign_time_text() {
        return litigation_sign_time_text;
    }

    public void setLitigation_sign_time_text(String litigation_sign_time_text) {
        this.litigation_sign_time_text = litigation_sign_time_text;
    }

    public String getLitigation_time_text() {
        return litigation_time_text;
    }

    public void setLitigation_time_text(String litigation_time_text) {
        this.litigation_time_text = litigation_time_text;
    }

    public String getLitigation_end_time_text() {
        return litigation_end_time_text;
    }

    public void setLitigation_end_time_text(String litigation_end_time_text) {
        this.litigation_end_time_text = litigation_end_time_text;
    }

    //0待回访 1待签约 2等待方案 3律师执行 4已完成 5已评价 6已取消
    public String getStatus(){
        // status is assigned on every branch, default included, so it is always definitely
        // assigned when returned and needs no initializer.
        String status;
        // Example: a new instance has litigation_status 0, so the switch takes case 0; a stored
        // value of 7 or -1 matches no case and falls to default.
        switch (getLitigation_status()){
            case 0:
                status ="待回访";
                // Each case ends with break; dropping one would fall through and overwrite status
                // with the next case's label, so code 0 would return the case 1 text.
                break;
            case 1:
                status ="待签约";
                break;
            case 2:
                status ="等待方案";
                break;
            case 3:
                status ="律师执行";
                break;
            case 4:
                status ="已完成";
                break;
            case 5:
                status ="已评价";
                break;
            case 6:
                status ="已取消";
                break;
            // Codes outside 0 to 6 yield an empty string rather than null, so the method never
            // returns null and callers need no null check.
            default:
                status ="";
                break;
        }
        return status;
    }

}
