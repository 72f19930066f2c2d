/*
 * Holds one document type entry with dt_id, dt_type, dt_name, dt_price as text and dt_weight, and
 * makes it Parcelable so that lists of it can travel in fragment argument Bundles. The Parcel
 * constructor reads the fields in the same order that writeToParcel writes them. Changing one
 * order without the other mixes up the values.
 */
package com.ixderel.djs.dsr.ui.documents.edit;

import android.os.Parcel;
import android.os.Parcelable;

public class DocTypeListBean implements Parcelable {
    private int dt_id;
    private int dt_type;
    private String dt_name;
    private String dt_price;
    private int dt_weight;

    /**
     * The read order id, type, name, price, weight must match writeToParcel exactly; two ints read
     * in swapped order would come back exchanged.
     */
    protected DocTypeListBean(Parcel in) {
        dt_id = in.readInt();
        dt_type = in.readInt();
        dt_name = in.readString();
        dt_price = in.readString();
        dt_weight = in.readInt();
    }

    /**
     * Used by Bundle.getParcelableArrayList to rebuild each bean from its parcel.
     */
    public static final Parcelable.Creator<DocTypeListBean> CREATOR = new Parcelable.Creator<DocTypeListBean>() {
        @Override
        public DocTypeListBean createFromParcel(Parcel in) {
            return new DocTypeListBean(in);
        }

        @Override
        public DocTypeListBean[] newArray(int size) {
            return new DocTypeListBean[size];
        }
    };

    public int getDt_id() {
        return dt_id;
    }

    public void setDt_id(int dt_id) {
        this.dt_id = dt_id;
    }

    public int getDt_type() {
        return dt_type;
    }

    public void setDt_type(int dt_type) {
        this.dt_type = dt_type;
    }

    public String getDt_name() {
        return dt_name;
    }

    public void setDt_name(String dt_name) {
        this.dt_name = dt_name;
    }

    public String getDt_price() {
        return dt_price;
    }

    public void setDt_price(String dt_price) {
        this.dt_price = dt_price;
    }

    public int getDt_weight() {
        return dt_weight;
    }

    public void setDt_weight(int dt_weight) {
        this.dt_weight = dt_weight;
    }

    @Override
    public int describeContents() {
        // 0 because the bean holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract that the Parcel constructor reads back.
        dest.writeInt(dt_id);
        dest.writeInt(dt_type);
        dest.writeString(dt_name);
        dest.writeString(dt_price);
        dest.writeInt(dt_weight);
    }
}
