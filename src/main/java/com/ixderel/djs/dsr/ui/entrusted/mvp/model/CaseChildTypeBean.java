package com.ixderel.djs.dsr.ui.entrusted.mvp.model;

/**
 * One case progress type of a {@link CaseTypeBean} group; st_status is the group's code.
 */
public class CaseChildTypeBean {
    private int st_id;
    private String st_name;
    private int st_status;

    public int getSt_id() {
        return st_id;
    }

    public String getSt_name() {
        return st_name;
    }

    public int getSt_status() {
        return st_status;
    }
}
