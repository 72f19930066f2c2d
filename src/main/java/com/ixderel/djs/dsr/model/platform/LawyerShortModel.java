/*
 * Holds a smaller record whose field names repeat a subset of LawyerDetailModel's (id, name, icon,
 * city name, field names, length), plus a float evaluate_score, each exposed by a plain get/set
 * pair that returns or assigns the field directly.
 */
package com.ixderel.djs.dsr.model.platform;

public class LawyerShortModel {

    private String waiter_id;
    private String waiter_name;
    private String waiter_icon;
    private String wl_city_name;
    private String wl_field_names;
    private int wl_length;
    /**
     * Declared float while LawyerEvaluateShortModel.evaluate_score is an int; the class does not
     * compute it from individual evaluations, and an int copied in such as 4 is stored as 4.0f.
     */
    private float evaluate_score;

    public String getWaiter_id() {
        return waiter_id;
    }

    public void setWaiter_id(String waiter_id) {
        this.waiter_id = waiter_id;
    }

    public String getWaiter_name() {
        return waiter_name;
    }

    public void setWaiter_name(String waiter_name) {
        this.waiter_name = waiter_name;
    }

    public String getWaiter_icon() {
        return waiter_icon;
    }

    public void setWaiter_icon(String waiter_icon) {
        this.waiter_icon = waiter_icon;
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

    public int getWl_length() {
        return wl_length;
    }

    public void setWl_length(int wl_length) {
        this.wl_length = wl_length;
    }

    public float getEvaluate_score() {
        return evaluate_score;
    }

    public void setEvaluate_score(float evaluate_score) {
        this.evaluate_score = evaluate_score;
    }
}
