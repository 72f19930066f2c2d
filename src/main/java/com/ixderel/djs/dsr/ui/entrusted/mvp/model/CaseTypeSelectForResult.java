/*
 * Plain holder of four strings: the code that builds the event fills them through the setters, and
 * the receiving screen reads them through the getters. Nothing checks or links the fields, so any
 * of them stays null when the sender skips its setter.
 */
package com.ixderel.djs.dsr.ui.entrusted.mvp.model;

/**
 * EventBus event: the case progress type picked for a case (group title, type title and ids).
 */
public class CaseTypeSelectForResult {
    private String parentTitle;
    private String childTitle;
    private String litigation_id;
    private String st_id;

    public String getParentTitle() {
        return parentTitle;
    }

    public void setParentTitle(String parentTitle) {
        this.parentTitle = parentTitle;
    }

    public String getChildTitle() {
        return childTitle;
    }

    public void setChildTitle(String childTitle) {
        this.childTitle = childTitle;
    }

    public String getLitigation_id() {
        return litigation_id;
    }

    public void setLitigation_id(String litigation_id) {
        this.litigation_id = litigation_id;
    }

    public String getSt_id() {
        return st_id;
    }

    public void setSt_id(String st_id) {
        this.st_id = st_id;
    }
}
