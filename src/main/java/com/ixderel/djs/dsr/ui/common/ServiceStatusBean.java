/*
 * Holds one status step for the status adapters: a title, a drawable resource id for the icon
 * background and a style resource id for the title text. It is Parcelable so it can travel in a
 * Parcel, and the Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them.
 */
package com.ixderel.djs.dsr.ui.common;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceStatusBean implements Parcelable {
    public static final String SERVICE_STATUS = "service_status";
    private String mTitle;
    private int mServiceStatus;
    private int mServiceTextViewStatus;
    public static final Creator<ServiceStatusBean> CREATOR = new Creator<ServiceStatusBean>() {
        @Override
        public ServiceStatusBean createFromParcel(Parcel in) {
            return new ServiceStatusBean(in);
        }

        @Override
        public ServiceStatusBean[] newArray(int size) {
            return new ServiceStatusBean[size];
        }
    };


    /**
     * Reads must stay in write order, a string then two ints; swapping the two int reads would
     * swap the icon and text-style ids.
     */
    protected ServiceStatusBean(Parcel in) {
        mTitle = in.readString();
        mServiceStatus = in.readInt();
        mServiceTextViewStatus = in.readInt();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTitle);
        dest.writeInt(mServiceStatus);
        dest.writeInt(mServiceTextViewStatus);
    }

    public int describeContents() {
        return 0;
    }

    public int getServiceTextViewStatus() {
        return mServiceTextViewStatus;
    }

    public void setServiceTextViewStatus(int serviceTextViewStatus) {
        mServiceTextViewStatus = serviceTextViewStatus;
    }

    /**
     * Leaves the title null and both ids zero until the setters are called.
     */
    public ServiceStatusBean() {
    }

    public int getServiceStatus() {
        return mServiceStatus;
    }

    public void setServiceStatus(int serviceStatus) {
        mServiceStatus = serviceStatus;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

}
