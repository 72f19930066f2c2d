/*
 * Holds the full record of one case, as returned by CaseListApi.getCaseDetails and passed to
 * CaseDetailsView.onDetailsResult. It has the same nine classic_ fields as CaseBean but none of
 * that type's ct_ fields. Each getter and setter only reads or assigns its field, so values the
 * response lacks stay 0 or null.
 */
package com.ixderel.djs.dsr.fragment.home.mvp;

public class CaseListDetailsBean {

    /**
     * The detail request sends this id as a String, so an id of 42 is posted as "42".
     */
    private int classic_id;
    private int classic_ctone_id;
    private int classic_ct_id;
    private String classic_cover;
    private String classic_title;
    private String classic_content;
    private int classic_show;
    /**
     * classic_time and classic_time_text are kept side by side; nothing here derives one from the
     * other.
     */
    private int classic_time;
    private String classic_time_text;

    public int getClassic_id() {
        return classic_id;
    }

    public void setClassic_id(int classic_id) {
        this.classic_id = classic_id;
    }

    public int getClassic_ctone_id() {
        return classic_ctone_id;
    }

    public void setClassic_ctone_id(int classic_ctone_id) {
        this.classic_ctone_id = classic_ctone_id;
    }

    public int getClassic_ct_id() {
        return classic_ct_id;
    }

    public void setClassic_ct_id(int classic_ct_id) {
        this.classic_ct_id = classic_ct_id;
    }

    public String getClassic_cover() {
        return classic_cover;
    }

    public void setClassic_cover(String classic_cover) {
        this.classic_cover = classic_cover;
    }

    public String getClassic_title() {
        return classic_title;
    }

    public void setClassic_title(String classic_title) {
        this.classic_title = classic_title;
    }

    public String getClassic_content() {
        return classic_content;
    }

    public void setClassic_content(String classic_content) {
        this.classic_content = classic_content;
    }

    public int getClassic_show() {
        return classic_show;
    }

    public void setClassic_show(int classic_show) {
        this.classic_show = classic_show;
    }

    public int getClassic_time() {
        return classic_time;
    }

    public void setClassic_time(int classic_time) {
        this.classic_time = classic_time;
    }

    public String getClassic_time_text() {
        return classic_time_text;
    }

    public void setClassic_time_text(String classic_time_text) {
        this.classic_time_text = classic_time_text;
    }
}
