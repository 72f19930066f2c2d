/*
 * Plain holder for one order record, set and read through getters and setters that neither
 * validate nor derive anything. Amounts are doubles, type, status and method are ints and both
 * times are longs, so unset numbers read as 0 and unset ids as null.
 */
package com.ixderel.djs.dsr.model.me;

/**
 * 描述：转换账单model
 */
public class BillModel {

    /**
     * order_id and order_number are independent strings; nothing here ties one to the other or
     * checks either for null or empty.
     */
    private String order_id;
    private String order_number;
    private String order_user_id;
    private String order_object_id;
    private int order_type;
    /**
     * Stored as a double, so sums of this and the three cut fields below can carry binary rounding
     * error; nothing here checks that the cuts add up to this amount.
     */
    private double order_money;
    private double order_lawyer_cut;
    private double order_expert_cut;
    private double order_platform_cut;
    /**
     * A bare int; this class gives no meaning to its values, and an unset field reads as 0.
     */
    private int order_pay_status;
    private int order_pay_method;
    /**
     * Raw long with no unit conversion here; order_pay_time is a separate field that is neither
     * derived from nor checked against this one.
     */
    private long order_time;
    private long order_pay_time;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getOrder_user_id() {
        return order_user_id;
    }

    public void setOrder_user_id(String order_user_id) {
        this.order_user_id = order_user_id;
    }

    public String getOrder_object_id() {
        return order_object_id;
    }

    public void setOrder_object_id(String order_object_id) {
        this.order_object_id = order_object_id;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public double getOrder_money() {
        return order_money;
    }

    public void setOrder_money(double order_money) {
        this.order_money = order_money;
    }

    public double getOrder_lawyer_cut() {
        return order_lawyer_cut;
    }

    public void setOrder_lawyer_cut(double order_lawyer_cut) {
        this.order_lawyer_cut = order_lawyer_cut;
    }

    public double getOrder_expert_cut() {
        return order_expert_cut;
    }

    public void setOrder_expert_cut(double order_expert_cut) {
        this.order_expert_cut = order_expert_cut;
    }

    public double getOrder_platform_cut() {
        return order_platform_cut;
    }

    public void setOrder_platform_cut(double order_platform_cut) {
        this.order_platform_cut = order_platform_cut;
    }

    public int getOrder_pay_status() {
        return order_pay_status;
    }

    public void setOrder_pay_status(int order_pay_status) {
        this.order_pay_status = order_pay_status;
    }

    public int getOrder_pay_method() {
        return order_pay_method;
    }

    public void setOrder_pay_method(int order_pay_method) {
        this.order_pay_method = order_pay_method;
    }

    public long getOrder_time() {
        return order_time;
    }

    public void setOrder_time(long order_time) {
        this.order_time = order_time;
    }

    public long getOrder_pay_time() {
        return order_pay_time;
    }

    public void setOrder_pay_time(long order_pay_time) {
        this.order_pay_time = order_pay_time;
    }
}
