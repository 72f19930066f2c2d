/*
 * Holds the full detail of one consultation in twenty-five private fields. The first fifteen match
 * SelectedConsultationItemModel in name and type. The other ten cover assignment, review,
 * evaluation, the listener list and the embedded LawyerDetailModel. The getters and setters only
 * store and return values, so counts, statuses and nested objects are never derived from or
 * checked against one another here.
 */
package com.ixderel.djs.dsr.model.homeshopping;

import java.util.List;

/**
 * 业主端精确咨询详情接口
 */
public class SelectedConDetailModel {
    private String consult_id;
    private String consult_user_id;
    private String consult_content;
    private String consult_ctone_id;
    private String consult_ct_id;
    private String consult_ct_name;
    /**
     * consult_money is a double, so a decimal amount such as 0.1 is held as a binary
     * approximation. Summing such values can give results like 0.30000000000000004 instead of 0.3.
     */
    private double consult_money;
    /**
     * consult_status, consult_send_status and consult_audit_status are ints whose allowed values
     * are not fixed in this class. Each reads 0 until set.
     */
    private int consult_status;
    private int consult_send_status;
    private int consult_audit_status;
    /**
     * Because this is an int, an instance whose pay status was never set reads 0, the value the
     * field comment gives for pending payment.
     */
    private int consult_pay_status;// 支付状态-1-支付失败，0-待支付，1-支付完成
    private long consult_time;
    private String user_nickname;
    private String user_icon;
    /**
     * assign_waiter_id and assign_id are set separately, and nothing here requires both to be
     * present together.
     */
    private String assign_waiter_id;// 实习律师id
    private String assign_id;// 实习律师指派id
    private int sl_check;// 是否已审核通过指派实习律师-0-未审核，1-已通过，-1-未通过
    /**
     * sl_file and sl_time_long below describe the same recording but are set independently. A
     * recording id with a duration of 0 can occur if only one setter is called.
     */
    private String sl_file;// 指派实习律师处理结果录音ID，状态为1时出现
    /**
     * A float that was never set also reads 0.0f, so a model built without calling this setter
     * looks unevaluated under the rule stated here.
     */
    private float evaluate_score;// 对实习律师指派服务的评分，如果未评出0分，该字段有值就说明已评价
    private String evaluate_content;// 评价的内容
    /**
     * can_listen is an int flag with no meaning fixed in this class; unset, it reads 0.
     */
    private int can_listen;
    /**
     * listener_count is stored on its own and is not computed from listener_list, so the two can
     * disagree. For example, the count may be 3 while the list is empty or null.
     */
    private int listener_count;
    /**
     * Left null until setListener_list runs; callers iterating it must handle null.
     */
    private List<ConsultationListenerModel> listener_list;
    /**
     * Holds a reference to a nested LawyerDetailModel, which stays null when no lawyer was set.
     */
    private LawyerDetailModel lawyer_info;// 指派律师信息
    private int sl_time_long;//指派实习律师处理结果的录音时长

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

    public int getConsult_pay_status() {
        return consult_pay_status;
    }

    public void setConsult_pay_status(int consult_pay_status) {
        this.consult_pay_status = consult_pay_status;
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

    public String getAssign_waiter_id() {
        return assign_waiter_id;
    }

    public void setAssign_waiter_id(String assign_waiter_id) {
        this.assign_waiter_id = assign_waiter_id;
    }

    public String getAssign_id() {
        return assign_id;
    }

    public void setAssign_id(String assign_id) {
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

    public float getEvaluate_score() {
        return evaluate_score;
    }

    public void setEvaluate_score(float evaluate_score) {
        this.evaluate_score = evaluate_score;
    }

    public String getEvaluate_content() {
        return evaluate_content;
    }

    public void setEvaluate_content(String evaluate_content) {
        this.evaluate_content = evaluate_content;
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
     * Returns the stored list itself rather than a copy, so changes made to the returned list also
     * change this model's listener_list.
     */
    public List<ConsultationListenerModel> getListener_list() {
        return listener_list;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list by the caller show through
     * getListener_list.
     */
    public void setListener_list(List<ConsultationListenerModel> listener_list) {
        this.listener_list = listener_list;
    }

    /**
     * Returns the same LawyerDetailModel object that was set, so changes to it are shared with any
     * other holder of that reference.
     */
    public LawyerDetailModel getLawyer_info() {
        return lawyer_info;
    }

    public void setLawyer_info(LawyerDetailModel lawyer_info) {
        this.lawyer_info = lawyer_info;
    }

    public int getSl_time_long() {
        return sl_time_long;
    }

    public void setSl_time_long(int sl_time_long) {
        this.sl_time_long = sl_time_long;
    }
}
