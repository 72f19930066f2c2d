/*
 * Carries one lawyer's profile from the lawyer list request, plus two client-side fields, a
 * selection flag and a position, that the UI can set. As a Parcelable, writeToParcel and the
 * Parcel constructor walk all nine fields in the same order, so adding or moving a field means
 * editing both. The public no-argument constructor gives an empty instance to be filled through
 * setters.
 */
package com.ixderel.djs.dsr.ui.lawyer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 律师信息
 */

public class LawyerInfoBean implements Parcelable {
    /**
     * Android finds this CREATOR by name to rebuild beans, and arrays of them, from a Parcel.
     */
    public static final Creator<LawyerInfoBean> CREATOR = new Creator<LawyerInfoBean>() {
        @Override
        public LawyerInfoBean createFromParcel(Parcel in) {
            return new LawyerInfoBean(in);
        }

        @Override
        public LawyerInfoBean[] newArray(int size) {
            return new LawyerInfoBean[size];
        }
    };
    /**
     * "waiter_id": "20",
     */
    private int waiter_id;
    /**
     * "waiter_name": "咨询师",
     */
    private String waiter_name;
    /**
     * "waiter_icon": "http://localhost/uploads/2018-04-16/f161a649cd0f7ac390b33036f5da06e0.jpg",
     */
    private String waiter_icon;
    /**
     * "wl_city_name": "常州市",
     */
    private String wl_city_name;
    /**
     * "wl_field_names": "刑事辩护\/交通事故\/合同纠纷",
     */
    private String wl_field_names;
    /**
     * 执业年限
     */
    private int wl_length;
    /**
     * 评分
     */
    private String evaluate_score;
    /**
     * 是否被选择
     */
    private boolean isSelect;
    /**
     * 位置
     */
    private int mPostion;


    public LawyerInfoBean() {

    }

    /**
     * Mirrors writeToParcel field for field. The int and String reads must stay in step with the
     * writes, or every later field is read from the wrong position.
     */
    protected LawyerInfoBean(Parcel in) {
        waiter_id = in.readInt();
        waiter_name = in.readString();
        waiter_icon = in.readString();
        wl_city_name = in.readString();
        wl_field_names = in.readString();
        wl_length = in.readInt();
        evaluate_score = in.readString();
        // The flag travels as a single byte, 1 or 0; any nonzero byte reads back as true.
        isSelect = in.readByte() != 0;
        mPostion = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(waiter_id);
        dest.writeString(waiter_name);
        dest.writeString(waiter_icon);
        dest.writeString(wl_city_name);
        dest.writeString(wl_field_names);
        dest.writeInt(wl_length);
        dest.writeString(evaluate_score);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeInt(mPostion);
    }

    public int getWaiter_id() {
        return waiter_id;
    }

    public void setWaiter_id(int waiter_id) {
        this.waiter_id = waiter_id;
    }

    public String getWaiter_name() {
        return waiter_name;
    }

    public void setWaiter_name(String waiter_name) {
        this.waiter_name = waiter_name;
    }

    public String getWaiter_icon() {
        return waiter_icon;
    }

    public void setWaiter_icon(String waiter_icon) {
        this.waiter_icon = waiter_icon;
    }

    public String getWl_city_name() {
        return wl_city_name;
    }

    public void setWl_city_name(String wl_city_name) {
        this.wl_city_name = wl_city_name;
    }

    public String getWl_field_names() {
        return wl_field_names;
    }

    public void setWl_field_names(String wl_field_names) {
        this.wl_field_names = wl_field_names;
    }

    public int getWl_length() {
        return wl_length;
    }

    public void setWl_length(int wl_length) {
        this.wl_length = wl_length;
    }

    public String getEvaluate_score() {
        return evaluate_score;
    }

    public void setEvaluate_score(String evaluate_score) {
        this.evaluate_score = evaluate_score;
    }


    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Returns the stored mPostion value. It is carried through parcelling with the rest of the
     * bean and is not derived from any list.
     */
    public int getPostion() {
        return mPostion;
    }

    public void setPostion(int postion) {
        mPostion = postion;
    }

    @Override
    public String toString() {
        // Prints only the name and the selection flag, for example LawyerInfoBean{waiter_name='A',
        // isSelect=true}.
        return "LawyerInfoBean{" +
                "waiter_name='" + waiter_name + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }

}
