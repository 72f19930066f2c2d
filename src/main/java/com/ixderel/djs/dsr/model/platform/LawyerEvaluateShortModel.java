/*
 * Holds one evaluation record as evaluate_-prefixed fields, each exposed by a get/set pair that
 * returns or assigns the value with no conversion or validation. LawyerDetailModel keeps a list of
 * these in its evaluate field, and this class has no reference back to that owner.
 */
package com.ixderel.djs.dsr.model.platform;

public class LawyerEvaluateShortModel {

    private String evaluate_id;
    private String evaluate_user_id;
    private int evaluate_services_type;
    private String evaluate_services_id;
    /**
     * Stored on its own; nothing here checks it against the waiter_id of the LawyerDetailModel
     * whose list holds this entry.
     */
    private String evaluate_waiter_id;
    private String evaluate_content;
    /**
     * An int, unlike the float scores in LawyerDetailModel and LawyerShortModel; no range is
     * enforced, so any int, including a negative one, is kept as given.
     */
    private int evaluate_score;
    /**
     * Kept as an int rather than a boolean, so the class does not limit it to two values.
     */
    private int evaluate_show;
    /**
     * This long and evaluate_time_text are set separately; nothing derives the text from the
     * number, so updating one leaves the other unchanged unless the caller sets both.
     */
    private long evaluate_time;
    private String evaluate_time_text;

    public String getEvaluate_id() {
        return evaluate_id;
    }

    public void setEvaluate_id(String evaluate_id) {
        this.evaluate_id = evaluate_id;
    }

    public String getEvaluate_user_id() {
        return evaluate_user_id;
    }

    public void setEvaluate_user_id(String evaluate_user_id) {
        this.evaluate_user_id = evaluate_user_id;
    }

    public int getEvaluate_services_type() {
        return evaluate_services_type;
    }

    public void setEvaluate_services_type(int evaluate_services_type) {
        this.evaluate_services_type = evaluate_services_type;
    }

    public String getEvaluate_services_id() {
        return evaluate_services_id;
    }

    public void setEvaluate_services_id(String evaluate_services_id) {
        this.evaluate_services_id = evaluate_services_id;
    }

    public String getEvaluate_waiter_id() {
        return evaluate_waiter_id;
    }

    public void setEvaluate_waiter_id(String evaluate_waiter_id) {
        this.evaluate_waiter_id = evaluate_waiter_id;
    }

    public String getEvaluate_content() {
        return evaluate_content;
    }

    public void setEvaluate_content(String evaluate_content) {
        this.evaluate_content = evaluate_content;
    }

    public int getEvaluate_score() {
        return evaluate_score;
    }

    public void setEvaluate_score(int evaluate_score) {
        this.evaluate_score = evaluate_score;
    }

    public int getEvaluate_show() {
        return evaluate_show;
    }

    public void setEvaluate_show(int evaluate_show) {
        this.evaluate_show = evaluate_show;
    }

    public long getEvaluate_time() {
        return evaluate_time;
    }

    public void setEvaluate_time(long evaluate_time) {
        this.evaluate_time = evaluate_time;
    }

    public String getEvaluate_time_text() {
        return evaluate_time_text;
    }

    public void setEvaluate_time_text(String evaluate_time_text) {
        this.evaluate_time_text = evaluate_time_text;
    }
}
