/*
 * Holds one lawyer record in seven private fields with plain getters and setters.
 * SelectedConDetailModel embeds an instance as its lawyer_info field, so this data reaches callers
 * through that detail model.
 */
package com.ixderel.djs.dsr.model.homeshopping;

/**
 * 律师信息：业主端
 * 在我发起的精确咨询
 * 详情接口中，关联的模型
 */
public class LawyerDetailModel {
    private String waiter_id;
    private String waiter_icon;
    private String waiter_name;
    /**
     * wl_length is an int with no unit or range fixed here; unset, it reads 0.
     */
    private int wl_length;
    private String wl_city_name;
    /**
     * wl_field_names is one String rather than a list, and this class neither splits nor joins it.
     */
    private String wl_field_names;
    /**
     * waiter_score is a float with no bounds; an unset score reads 0.0f.
     */
    private float waiter_score;

    public String getWaiter_id() {
        return waiter_id;
    }

    public void setWaiter_id(String waiter_id) {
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

    public float getWaiter_score() {
        return waiter_score;
    }

    public void setWaiter_score(float waiter_score) {
        this.waiter_score = waiter_score;
    }
}
