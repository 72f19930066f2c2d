/*
 * Holds one entry with ct_-prefixed fields plus a selection flag, each read or written directly
 * through a get/set pair with no checking.
 */
package com.ixderel.djs.dsr.model.platform;

public class LawyerDorpCaseModel {

    private String ct_id;
    private String ct_name;
    private String ct_cover;
    private int ct_level;
    /**
     * A plain String; the class does not resolve it to another entry or check it against ct_level.
     */
    private String ct_pid;
    /**
     * Starts false explicitly; because the accessors are isSelect and setSelect, JavaBeans
     * introspection names this property select rather than isSelect.
     */
    private boolean isSelect = false;

    public String getCt_id() {
        return ct_id;
    }

    public void setCt_id(String ct_id) {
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

    public int getCt_level() {
        return ct_level;
    }

    public void setCt_level(int ct_level) {
        this.ct_level = ct_level;
    }

    public String getCt_pid() {
        return ct_pid;
    }

    public void setCt_pid(String ct_pid) {
        this.ct_pid = ct_pid;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
