package com.ixderel.djs.dsr.ui.entrusted.mvp.model;

import java.util.List;

/**
 * A group of case progress types (waiter/litigation/schedule_type): its name, its status code and
 * the types within it.
 */
public class CaseTypeBean {
    private String name;
    private int st_status;
    private List<CaseChildTypeBean> children;

    public String getName() {
        return name;
    }

    public int getSt_status() {
        return st_status;
    }

    public List<CaseChildTypeBean> getChildren() {
        return children;
    }
}
