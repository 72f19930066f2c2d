/*
 * Plain holder for one nt_ type record, read and written only through getters and setters with no
 * validation.
 */
package com.ixderel.djs.dsr.model.information;

public class InformationTypeModel {

    private String nt_id;
    private String nt_name;
    /**
     * Kept as a String, unlike the int nt_show in InformationListModel, so copying between the two
     * needs a conversion.
     */
    private String  nt_show;
    private int nt_sort;

    public String getNt_id() {
        return nt_id;
    }

    public void setNt_id(String nt_id) {
        this.nt_id = nt_id;
    }

    public String getNt_name() {
        return nt_name;
    }

    public void setNt_name(String nt_name) {
        this.nt_name = nt_name;
    }

    public String getNt_show() {
        return nt_show;
    }

    public void setNt_show(String nt_show) {
        this.nt_show = nt_show;
    }

    public int getNt_sort() {
        return nt_sort;
    }

    public void setNt_sort(int nt_sort) {
        this.nt_sort = nt_sort;
    }
}
