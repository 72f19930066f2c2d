package com.ixderel.djs.dsr.ui.progress.mvp;

import java.util.ArrayList;

/**
 * One stage of a case's progress (/user/Litigation/schedule_list): its name, its status code and
 * the progress entries in it.
 */
public class CaseProgress {
    private String name;
    private int st_status;
    private ArrayList<CaseProgressList> children;

    public String getName() {
        return name;
    }

    public int getSt_status() {
        return st_status;
    }

    public ArrayList<CaseProgressList> getChildren() {
        return children;
    }
}
