/*
 * Holds one case entry of the case list: CaseListApi.getCaseList returns these as its list data,
 * and CaseList passes them unchanged to CaseListView.onCaseListResult. Each getter and setter only
 * reads or assigns its field with no checks, so values the response lacks stay 0 or null. The
 * classic_ fields match those of CaseListDetailsBean; the ct_ fields exist only in this list type.
 */
package com.ixderel.djs.dsr.fragment.home.mvp;

public class CaseBean {

    /**
     * getDetails in CaseDetailsPresenter takes classic_id as a String, so this int must be
     * converted before a detail request, e.g. 42 becomes "42".
     */
    private int classic_id;
    private int classic_ctone_id;
    private int classic_ct_id;
    private String classic_cover;
    private String classic_title;
    private String classic_content;
    private int classic_show;
    /**
     * A numeric classic_time and a text classic_time_text are both kept; nothing in this class
     * derives one from the other.
     */
    private int classic_time;
    /**
     * These ct_ fields have no counterpart in CaseListDetailsBean, so code that holds only a
     * detail result cannot read them from it.
     */
    private int ct_id;
    private String ct_name;
    private String ct_cover;
    private String ct_explain;
    private int ct_level;
    private int ct_pid;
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

    public int getCt_id() {
        return ct_id;
    }

    public void setCt_id(int ct_id) {
        this.ct_id = ct_id;
    }

    public String getCt_name() {
        return ct_name;
    }

    public void setCt_name(String ct_name) {
        this.ct_name = ct_name;
    }

    public String getCt_cover() {
        return ct_cover;
    }

    public void setCt_cover(String ct_cover) {
        this.ct_cover = ct_cover;
    }

    public String getCt_explain() {
        return ct_explain;
    }

    public void setCt_explain(String ct_explain) {
        this.ct_explain = ct_explain;
    }

    public int getCt_level() {
        return ct_level;
    }

    public void setCt_level(int ct_level) {
        this.ct_level = ct_level;
    }

    public int getCt_pid() {
        return ct_pid;
    }

    public void setCt_pid(int ct_pid) {
        this.ct_pid = ct_pid;
    }

    public String getClassic_time_text() {
        return classic_time_text;
    }

    public void setClassic_time_text(String classic_time_text) {
        this.classic_time_text = classic_time_text;
    }
}
