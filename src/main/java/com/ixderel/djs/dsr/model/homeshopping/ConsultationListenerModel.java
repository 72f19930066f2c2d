/*
 * A plain holder for one listener's icon, nickname, payment time and amount, with a getter and a
 * setter for each field.
 */
package com.ixderel.djs.dsr.model.homeshopping;

/**
 * One paying listener of a consultation's answer (an entry of listener_list).
 */
public class ConsultationListenerModel {
    private String user_icon;
    private String user_nickname;
    /**
     * order_pay_time is a long and order_money a double; both are 0 until set.
     */
    private long order_pay_time;
    private double order_money;

    public String getUser_icon() {
        return user_icon;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public long getOrder_pay_time() {
        return order_pay_time;
    }

    public void setOrder_pay_time(long order_pay_time) {
        this.order_pay_time = order_pay_time;
    }

    public double getOrder_money() {
        return order_money;
    }

    public void setOrder_money(double order_money) {
        this.order_money = order_money;
    }
}
