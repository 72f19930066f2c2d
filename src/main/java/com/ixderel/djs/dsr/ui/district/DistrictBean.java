/*
 * Holds one region as id, parent id pid, name, level and merged name, and can travel both in a
 * Parcel and through Java serialization.
 */
package com.ixderel.djs.dsr.ui.district;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One region from api/index/area_list (level 1 province, 2 city, 3 district). Parcelable for the
 * picker's fragment arguments, Serializable because PersonServiceReleaseParams holds one.
 */
public class DistrictBean implements Parcelable, Serializable {
    private int id;
    private int pid;
    private String name;
    private int level;
    private String mergename;

    public DistrictBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them (id, pid, name, level,
     * mergename); adding or moving a field means changing both methods together.
     */
    protected DistrictBean(Parcel in) {
        id = in.readInt();
        pid = in.readInt();
        name = in.readString();
        level = in.readInt();
        mergename = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(pid);
        dest.writeString(name);
        dest.writeInt(level);
        dest.writeString(mergename);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this public static CREATOR, which rebuilds a bean through the Parcel
     * constructor.
     */
    public static final Creator<DistrictBean> CREATOR = new Creator<DistrictBean>() {
        @Override
        public DistrictBean createFromParcel(Parcel in) {
            return new DistrictBean(in);
        }

        @Override
        public DistrictBean[] newArray(int size) {
            return new DistrictBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    /**
     * The only setter; every other value is set by the Parcel constructor or by deserialization.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getMergename() {
        return mergename;
    }
}
