/*
 * Case-type node that can be written to a Parcel and rebuilt from one. writeToParcel writes five
 * fields in a fixed order, the Parcel constructor reads them back in that same order, and CREATOR
 * is the entry point Android uses to rebuild the node. Only ct_id and ct_name have setters, and
 * ct_pid only a getter. ct_cover and ct_level have no accessors, so they only travel through the
 * Parcel.
 */
package com.ixderel.djs.dsr.ui.entrusted.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One node of the case-type tree from api/index/case_type. Parcelable so a level of the picker
 * can carry its parent node in the fragment arguments.
 */
public class ConsultCaseTypeBean implements Parcelable {
    private int ct_id;
    private int ct_pid;
    private String ct_name;
    private String ct_cover;
    private int ct_level;

    public ConsultCaseTypeBean() {
    }

    /**
     * Reads exactly in the order writeToParcel writes: int, int, string, string, int. Adding or
     * moving a field on only one side shifts every later read and corrupts the rebuilt node.
     */
    protected ConsultCaseTypeBean(Parcel in) {
        ct_id = in.readInt();
        ct_pid = in.readInt();
        ct_name = in.readString();
        ct_cover = in.readString();
        ct_level = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ct_id);
        dest.writeInt(ct_pid);
        dest.writeString(ct_name);
        dest.writeString(ct_cover);
        dest.writeInt(ct_level);
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no content flags are reported.
        return 0;
    }

    public static final Creator<ConsultCaseTypeBean> CREATOR = new Creator<ConsultCaseTypeBean>() {
        @Override
        public ConsultCaseTypeBean createFromParcel(Parcel in) {
            return new ConsultCaseTypeBean(in);
        }

        @Override
        public ConsultCaseTypeBean[] newArray(int size) {
            return new ConsultCaseTypeBean[size];
        }
    };

    public int getCt_id() {
        return ct_id;
    }

    public void setCt_id(int ct_id) {
        this.ct_id = ct_id;
    }

    public int getCt_pid() {
        return ct_pid;
    }

    public String getCt_name() {
        return ct_name;
    }

    public void setCt_name(String ct_name) {
        this.ct_name = ct_name;
    }
}
