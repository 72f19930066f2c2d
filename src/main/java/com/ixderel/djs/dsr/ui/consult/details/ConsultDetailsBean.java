/*
 * Carries the consult details that getConsultDetails parses, covering the consult, its asker,
 * category, money, status codes, timing, assignment, evaluation, lawyer and listeners. It is a
 * plain mutable holder with one getter and one setter per field. Each int field defaults to zero
 * and each object field to null until set. Only getTime computes anything, by passing the stored
 * consult_time to TimeUtil for formatting.
 */
package com.ixderel.djs.dsr.ui.consult.details;

import com.ixderel.djs.dsr.ui.lawyer.LawyerInfoBean;
import com.ixderel.djs.dsr.util.TimeUtil;

import java.util.List;

public class ConsultDetailsBean {
    private int consult_id;
    private int consult_user_id;
    /**
     * user_nickname and user_icon are plain strings; nothing here checks them or loads the icon.
     */
    private String user_nickname;
    private String user_icon;
    private String consult_content;
    private int consult_ctone_id;
    private int consult_ct_id;
    private String consult_ct_name;
    /**
     * consult_money is a String rather than a number, so callers must parse it before any
     * arithmetic or comparison.
     */
    private String consult_money;
    /**
     * The four status codes are bare ints with no constants defined here, and zero is also what an
     * unset field holds, so a zero cannot be told apart from a missing value.
     */
    private int consult_status;
    private int consult_send_status;
    private int consult_audit_status;
    private int consult_pay_status;
    /**
     * consult_time is stored as given and is formatted only when getTime is called.
     */
    private int consult_time;
    /**
     * sl_time_long is kept as the raw int; this class applies no unit or conversion to it.
     */
    private int sl_time_long;
    private int assign_id;
    private int assign_waiter_id;
    private int sl_check;
    private String sl_file;
    private String evaluate_content;
    private int evaluate_score;
    private int can_listen;
    /**
     * can_listen and listener_count are independent ints, and nothing here ties listener_count to
     * the size of listener_list.
     */
    private int listener_count;
    /**
     * lawyer_info and listener_list stay null until set, so callers must check them before use.
     */
    private LawyerInfoBean lawyer_info;
    private List<ListenerBean> listener_list;

    /**
     * Accessor names follow the field names exactly, underscores included.
     */
    public int getConsult_id() {
        return consult_id;
    }

    public void setConsult_id(int consult_id) {
        this.consult_id = consult_id;
    }

    public int getConsult_user_id() {
        return consult_user_id;
    }

    public void setConsult_user_id(int consult_user_id) {
        this.consult_user_id = consult_user_id;
    }

    public String getConsult_content() {
        return consult_content;
    }

    public void setConsult_content(String consult_content) {
        this.consult_content = consult_content;
    }

    public int getConsult_ctone_id() {
        return consult_ctone_id;
    }

    public void setConsult_ctone_id(int consult_ctone_id) {
        this.consult_ctone_id = consult_ctone_id;
    }

    public int getConsult_ct_id() {
        return consult_ct_id;
    }

    public void setConsult_ct_id(int consult_ct_id) {
        this.consult_ct_id = consult_ct_id;
    }

    public String getConsult_ct_name() {
        return consult_ct_name;
    }

    public void setConsult_ct_name(String consult_ct_name) {
        this.consult_ct_name = consult_ct_name;
    }

    public String getConsult_money() {
        return consult_money;
    }

    public void setConsult_money(String consult_money) {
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

    public int getConsult_pay_status() {
        return consult_pay_status;
    }

    public void setConsult_pay_status(int consult_pay_status) {
        this.consult_pay_status = consult_pay_status;
    }

    public int getConsult_time() {
        return consult_time;
    }

    public void setConsult_time(int consult_time) {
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

    public int getSl_time_long() {
        return sl_time_long;
    }

    public void setSl_time_long(int sl_time_long) {
        this.sl_time_long = sl_time_long;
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

    public LawyerInfoBean getLawyer_info() {
        return lawyer_info;
    }

    public void setLawyer_info(LawyerInfoBean lawyer_info) {
        this.lawyer_info = lawyer_info;
    }

    public int getCan_listen() {
        return can_listen;
    }

    public void setCan_listen(int can_listen) {
        this.can_listen = can_listen;
    }

    public int getListener_count() {
        return listener_count;
    }

    public void setListener_count(int listener_count) {
        this.listener_count = listener_count;
    }

    /**
     * Returns the stored list itself, so any change made through it also changes this bean.
     */
    public List<ListenerBean> getListener_list() {
        return listener_list;
    }

    public void setListener_list(List<ListenerBean> listener_list) {
        this.listener_list = listener_list;
    }

    /**
     * Computed on every call from getConsult_time through TimeUtil.getYearMonthDayMinM. Nothing is
     * cached, so a later setConsult_time changes the next result.
     */
    public String getTime(){
        return TimeUtil.getYearMonthDayMinM(getConsult_time());
    }
}
