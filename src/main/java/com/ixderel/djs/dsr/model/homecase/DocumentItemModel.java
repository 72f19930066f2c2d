/*
 * Carries one document record in mutable fields with plain accessors: identifiers, a type code, dt
 * id and name, content, shipping details, an amount, four status codes, two timestamps with
 * matching text fields, and user nickname and icon. Nothing is computed here, so the long
 * timestamps and their _text strings are set independently and can disagree unless the caller
 * keeps them in step. Every getter returns the stored value unchanged.
 */
package com.ixderel.djs.dsr.model.homecase;

public class DocumentItemModel {
    private String document_id;
    private String document_number;
    private String document_user_id;
    /**
     * document_type is a raw int with no mapping in this class, and it reads 0 until set.
     */
    private int document_type;
    private String document_dt_id;
    private String document_dt_name;
    private String document_content;
    private String document_ship_address;
    private String document_ship_name;
    /**
     * The field name is used as spelled, and its getter and setter follow the same spelling, so
     * renaming one part alone would break the pairing.
     */
    private String document_ship_hpone;
    /**
     * document_money is a double, so decimal amounts are held as binary approximations, for
     * example 0.1 + 0.2 is not exactly 0.3; no rounding or scale is applied here.
     */
    private double document_money;
    /**
     * The four status ints carry no label mapping in this class, unlike getStatus in
     * MyCaseItemModel, and each defaults to 0 when never set.
     */
    private int document_status;
    private int document_send_status;
    private int document_audit_status;
    private int document_pay_status;
    /**
     * Both timestamps are raw longs with no unit conversion, and 0 is their value until a setter
     * runs.
     */
    private long document_add_time;
    private long document_end_time;
    private String user_nickname;
    private String user_icon;

    /**
     * These text fields are not derived from document_add_time or document_end_time; they stay
     * null until their own setters are called.
     */
    private String document_add_time_text;
    private String document_end_time_text;

    public String getDocument_id() {
        return document_id;
    }

    public void setDocument_id(String document_id) {
        this.document_id = document_id;
    }

    public String getDocument_number() {
        return document_number;
    }

    public void setDocument_number(String document_number) {
        this.document_number = document_number;
    }

    public String getDocument_user_id() {
        return document_user_id;
    }

    public void setDocument_user_id(String document_user_id) {
        this.document_user_id = document_user_id;
    }

    public int getDocument_type() {
        return document_type;
    }

    public void setDocument_type(int document_type) {
        this.document_type = document_type;
    }

    public String getDocument_dt_id() {
        return document_dt_id;
    }

    public void setDocument_dt_id(String document_dt_id) {
        this.document_dt_id = document_dt_id;
    }

    public String getDocument_dt_name() {
        return document_dt_name;
    }

    public void setDocument_dt_name(String document_dt_name) {
        this.document_dt_name = document_dt_name;
    }

    public String getDocument_content() {
        return document_content;
    }

    public void setDocument_content(String document_content) {
        this.document_content = document_content;
    }

    public String getDocument_ship_address() {
        return document_ship_address;
    }

    public void setDocument_ship_address(String document_ship_address) {
        this.document_ship_address = document_ship_address;
    }

    public String getDocument_ship_name() {
        return document_ship_name;
    }

    public void setDocument_ship_name(String document_ship_name) {
        this.document_ship_name = document_ship_name;
    }

    public String getDocument_ship_hpone() {
        return document_ship_hpone;
    }

    public void setDocument_ship_hpone(String document_ship_hpone) {
        this.document_ship_hpone = document_ship_hpone;
    }

    public double getDocument_money() {
        return document_money;
    }

    public void setDocument_money(double document_money) {
        this.document_money = document_money;
    }

    public int getDocument_status() {
        return document_status;
    }

    public void setDocument_status(int document_status) {
        this.document_status = document_status;
    }

    public int getDocument_send_status() {
        return document_send_status;
    }

    public void setDocument_send_status(int document_send_status) {
        this.document_send_status = document_send_status;
    }

    public int getDocument_audit_status() {
        return document_audit_status;
    }

    public void setDocument_audit_status(int document_audit_status) {
        this.document_audit_status = document_audit_status;
    }

    public int getDocument_pay_status() {
        return document_pay_status;
    }

    public void setDocument_pay_status(int document_pay_status) {
        this.document_pay_status = document_pay_status;
    }

    public long getDocument_add_time() {
        return document_add_time;
    }

    public void setDocument_add_time(long document_add_time) {
        this.document_add_time = document_add_time;
    }

    public long getDocument_end_time() {
        return document_end_time;
    }

    public void setDocument_end_time(long document_end_time) {
        this.document_end_time = document_end_time;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }

    /**
     * This setter sits after setUser_icon but still writes the same user_nickname field that
     * getUser_nickname reads.
     */
    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getDocument_add_time_text() {
        return document_add_time_text;
    }

    public void setDocument_add_time_text(String document_add_time_text) {
        this.document_add_time_text = document_add_time_text;
    }

    public String getDocument_end_time_text() {
        return document_end_time_text;
    }

    public void setDocument_end_time_text(String document_end_time_text) {
        this.document_end_time_text = document_end_time_text;
    }
}
