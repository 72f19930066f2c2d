/*
 * Holds one document's detail record as returned by getDocDetails in DocumentsApi, with a nested
 * LawyerInfoBean for the lawyer. Every field is private and has a plain getter and setter, so
 * whatever builds the object from the response fills it, and the details screen reads it through
 * DocDetailsView. The only derived value is getTime, which formats the integer add time through
 * TimeUtil. All other accessors return the stored values unchanged.
 */
package com.ixderel.djs.dsr.ui.documents.details;

import com.ixderel.djs.dsr.util.TimeUtil;

public class DocDetailsBean {

    /**
     * Int fields default to 0 until a setter runs, so a value the response never supplies reads as
     * 0 and cannot be told apart from a real 0.
     */
    private int document_id;
    /**
     * Declared as Object, so it holds whatever value it is given, including null. Callers must
     * check its runtime type before treating it as text or a number.
     */
    private Object document_number;
    private int document_user_id;
    /**
     * A type code that this class stores but never interprets.
     */
    private int document_type;
    private int document_dt_id;
    /**
     * Name stored alongside document_dt_id; nothing here keeps the id and the name consistent.
     */
    private String document_dt_name;
    private String document_content;
    private String document_ship_address;
    private String document_ship_name;
    private String document_ship_hpone;
    /**
     * Kept as text, so any arithmetic on the amount needs parsing first, and that parsing can fail
     * on a non-numeric value.
     */
    private String document_money;
    /**
     * The status, send, audit and pay codes are independent ints; no method here combines or
     * checks them.
     */
    private int document_status;
    private int document_send_status;
    private int document_audit_status;
    private int document_pay_status;
    /**
     * Raw integer times. getTime formats document_add_time, while the two _text fields below are
     * separate strings that are never derived from these ints.
     */
    private int document_add_time;
    private int document_end_time;
    private String user_nickname;
    /**
     * Icon and file references are plain strings; nothing here checks or resolves them.
     */
    private String user_icon;
    private int assign_waiter_id;
    private int assign_id;
    private int sl_check;
    private String sl_file;
    private int evaluate_score;
    private String evaluate_content;
    private String document_add_time_text;
    private String document_end_time_text;
    /**
     * Stays null until setLawyer_info is called, so readers must null-check it before calling its
     * getters.
     */
    private LawyerInfoBean lawyer_info;


    /**
     * The result depends only on the int document_add_time and never on document_add_time_text.
     * With the default 0, TimeUtil still receives 0.
     */
    public String getTime() {
        return TimeUtil.getYearMonthDayMinM(getDocument_add_time());
    }

    public int getDocument_id() {
        return document_id;
    }

    public void setDocument_id(int document_id) {
        this.document_id = document_id;
    }

    /**
     * Returns the raw Object with no conversion.
     */
    public Object getDocument_number() {
        return document_number;
    }

    public void setDocument_number(Object document_number) {
        this.document_number = document_number;
    }

    public int getDocument_user_id() {
        return document_user_id;
    }

    public void setDocument_user_id(int document_user_id) {
        this.document_user_id = document_user_id;
    }

    public int getDocument_type() {
        return document_type;
    }

    public void setDocument_type(int document_type) {
        this.document_type = document_type;
    }

    public int getDocument_dt_id() {
        return document_dt_id;
    }

    public void setDocument_dt_id(int document_dt_id) {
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

    public String getDocument_money() {
        return document_money;
    }

    public void setDocument_money(String document_money) {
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

    public int getDocument_add_time() {
        return document_add_time;
    }

    public void setDocument_add_time(int document_add_time) {
        this.document_add_time = document_add_time;
    }

    public int getDocument_end_time() {
        return document_end_time;
    }

    public void setDocument_end_time(int document_end_time) {
        this.document_end_time = document_end_time;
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

    public int getAssign_waiter_id() {
        return assign_waiter_id;
    }

    public void setAssign_waiter_id(int assign_waiter_id) {
        this.assign_waiter_id = assign_waiter_id;
    }

    public int getAssign_id() {
        return assign_id;
    }

    public void setAssign_id(int assign_id) {
        this.assign_id = assign_id;
    }

    public int getSl_check() {
        return sl_check;
    }

    public void setSl_check(int sl_check) {
        this.sl_check = sl_check;
    }

    public String getSl_file() {
        return sl_file;
    }

    public void setSl_file(String sl_file) {
        this.sl_file = sl_file;
    }

    public int getEvaluate_score() {
        return evaluate_score;
    }

    public void setEvaluate_score(int evaluate_score) {
        this.evaluate_score = evaluate_score;
    }

    public String getEvaluate_content() {
        return evaluate_content;
    }

    public void setEvaluate_content(String evaluate_content) {
        this.evaluate_content = evaluate_content;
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

    /**
     * May return null; see lawyer_info.
     */
    public LawyerInfoBean getLawyer_info() {
        return lawyer_info;
    }

    public void setLawyer_info(LawyerInfoBean lawyer_info) {
        this.lawyer_info = lawyer_info;
    }

    /**
     * Record for the lawyer attached to the document. It is static, so it can be created without
     * an enclosing DocDetailsBean.
     */
    public static class LawyerInfoBean {

        /**
         * Defaults to 0 when unset, like the outer int fields.
         */
        private int waiter_id;
        private String waiter_icon;
        private String waiter_name;
        private int wl_length;
        private String wl_city_name;
        /**
         * A single string rather than a list, so any splitting into separate fields is left to the
         * caller.
         */
        private String wl_field_names;
        /**
         * Stored as a double so fractional scores are kept; reads 0.0 when unset.
         */
        private double waiter_score;

        public int getWaiter_id() {
            return waiter_id;
        }

        public void setWaiter_id(int waiter_id) {
            this.waiter_id = waiter_id;
        }

        public String getWaiter_icon() {
            return waiter_icon;
        }

        public void setWaiter_icon(String waiter_icon) {
            this.waiter_icon = waiter_icon;
        }

        public String getWaiter_name() {
            return waiter_name;
        }

        public void setWaiter_name(String waiter_name) {
            this.waiter_name = waiter_name;
        }

        public int getWl_length() {
            return wl_length;
        }

        public void setWl_length(int wl_length) {
            this.wl_length = wl_length;
        }

        public String getWl_city_name() {
            return wl_city_name;
        }

        public void setWl_city_name(String wl_city_name) {
            this.wl_city_name = wl_city_name;
        }

        public String getWl_field_names() {
            return wl_field_names;
        }

        public void setWl_field_names(String wl_field_names) {
            this.wl_field_names = wl_field_names;
        }

        public double getWaiter_score() {
            return waiter_score;
        }

        public void setWaiter_score(double waiter_score) {
            this.waiter_score = waiter_score;
        }
    }
}
