/*
 * Plain holder for nt_id, nt_name, nt_show and nt_sort, with a getter and setter per field and no
 * other logic; InformationBean carries fields with the same names.
 */
package com.ixderel.djs.dsr.activity.model;

public class InformationType {

    private int nt_id;
    private String nt_name;
    private int nt_show;
    private int nt_sort;

    public int getNt_id() {
        return nt_id;
    }

    public void setNt_id(int nt_id) {
        this.nt_id = nt_id;
    }

    public String getNt_name() {
        return nt_name;
    }

    public void setNt_name(String nt_name) {
        this.nt_name = nt_name;
    }

    public int getNt_show() {
        return nt_show;
    }

    public void setNt_show(int nt_show) {
        this.nt_show = nt_show;
    }

    public int getNt_sort() {
        return nt_sort;
    }

    public void setNt_sort(int nt_sort) {
        this.nt_sort = nt_sort;
    }
}
