/*
 * Plain holder for one message joined with its mu_ values, all read and written through getters
 * and setters that do no work of their own. Ids here are ints rather than the Strings used in the
 * other models, and message_time is an int. message_time_text is a separate String that this class
 * never fills from message_time, so callers set both.
 */
package com.ixderel.djs.dsr.model.me;

/**
 * 描述：转化消息model
 */
public class MessageModel {

    /**
     * message_id and mu_message_id are separate ints; nothing here checks that they match.
     */
    private int message_id;
    private int message_type;
    private String message_content;
    /**
     * An int, unlike the long times in the other models; values beyond Integer.MAX_VALUE cannot be
     * held, and nothing here converts it.
     */
    private int message_time;
    /**
     * A bare int flag; this class does not check which values it may take, and an unset field
     * reads as 0.
     */
    private int message_is_group;
    private int message_role;

    // 关联对象
    private int mu_id;
    private int mu_message_id;
    private int mu_object_id;
    private int mu_role;
    private int mu_services_type;
    private int mu_services_id;
    private int mu_status;

    /**
     * Changed only through its setter; updating message_time leaves this text as it was.
     */
    private String message_time_text;

    public int getMessage_id() {
        return message_id;
    }

    public void setMessage_id(int message_id) {
        this.message_id = message_id;
    }

    public int getMessage_type() {
        return message_type;
    }

    public void setMessage_type(int message_type) {
        this.message_type = message_type;
    }

    public String getMessage_content() {
        return message_content;
    }

    public void setMessage_content(String message_content) {
        this.message_content = message_content;
    }

    public int getMessage_time() {
        return message_time;
    }

    public void setMessage_time(int message_time) {
        this.message_time = message_time;
    }

    public int getMessage_is_group() {
        return message_is_group;
    }

    public void setMessage_is_group(int message_is_group) {
        this.message_is_group = message_is_group;
    }

    public int getMessage_role() {
        return message_role;
    }

    public void setMessage_role(int message_role) {
        this.message_role = message_role;
    }

    public int getMu_id() {
        return mu_id;
    }

    public void setMu_id(int mu_id) {
        this.mu_id = mu_id;
    }

    public int getMu_message_id() {
        return mu_message_id;
    }

    public void setMu_message_id(int mu_message_id) {
        this.mu_message_id = mu_message_id;
    }

    public int getMu_object_id() {
        return mu_object_id;
    }

    public void setMu_object_id(int mu_object_id) {
        this.mu_object_id = mu_object_id;
    }

    public int getMu_role() {
        return mu_role;
    }

    public void setMu_role(int mu_role) {
        this.mu_role = mu_role;
    }

    public int getMu_services_type() {
        return mu_services_type;
    }

    public void setMu_services_type(int mu_services_type) {
        this.mu_services_type = mu_services_type;
    }

    public int getMu_services_id() {
        return mu_services_id;
    }

    public void setMu_services_id(int mu_services_id) {
        this.mu_services_id = mu_services_id;
    }

    public int getMu_status() {
        return mu_status;
    }

    public void setMu_status(int mu_status) {
        this.mu_status = mu_status;
    }

    public String getMessage_time_text() {
        return message_time_text;
    }

    public void setMessage_time_text(String message_time_text) {
        this.message_time_text = message_time_text;
    }

}
