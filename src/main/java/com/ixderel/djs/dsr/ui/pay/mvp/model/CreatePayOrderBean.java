/*
 * Carries an order's fields between screens as a Parcelable and supplies them to PayPresenter,
 * which reads the getters to build its request form. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them: three ints, then six strings. document_type is
 * meant to hold one of the two SERVICE_TYPE constants that serviceType lists, but its setter takes
 * any int.
 */
package com.ixderel.djs.dsr.ui.pay.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CreatePayOrderBean implements Parcelable {

    private int document_type;
    private int dt_id;                          //服务id
    private  int pay_type;                      //支付类型
    private String document_content;            //文书内容
    private String document_ship_address;       //收货地址
    private String document_ship_name;          //收货人
    private String document_ship_hpone;         //联系电话
    /**
     * mDt_name and mPrice travel in the parcel for display, but PayPresenter does not send them.
     */
    private String mDt_name;                    //服务名称
    private String mPrice;                      //服务价格
    /**
     * Values for document_type, listed in serviceType.
     */
    public static final int SERVICE_TYPE_DOC = 0;
    public static final int SERVICE_TYPE_SERVICE = 1;

    /**
     * Reads must follow writeToParcel's order. A swapped pair would put values in the wrong fields
     * without any error.
     */
    protected CreatePayOrderBean(Parcel in) {
        document_type = in.readInt();
        dt_id = in.readInt();
        pay_type = in.readInt();
        document_content = in.readString();
        document_ship_address = in.readString();
        document_ship_name = in.readString();
        document_ship_hpone = in.readString();
        mDt_name = in.readString();
        mPrice = in.readString();

    }


    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String price) {
        mPrice = price;
    }

    public String getDt_name() {
        return mDt_name;
    }

    public void setDt_name(String dt_name) {
        mDt_name = dt_name;
    }

    /**
     * Needed by the Parcelable contract to rebuild instances and arrays. It delegates to the
     * Parcel constructor.
     */
    public static final Creator<CreatePayOrderBean> CREATOR = new Creator<CreatePayOrderBean>() {
        @Override
        public CreatePayOrderBean createFromParcel(Parcel in) {
            return new CreatePayOrderBean(in);
        }

        @Override
        public CreatePayOrderBean[] newArray(int size) {
            return new CreatePayOrderBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the read order of the Parcel constructor. A field added here must be
        // read at the same position there.
        dest.writeInt(document_type);
        dest.writeInt(dt_id);
        dest.writeInt(pay_type);
        dest.writeString(document_content);
        dest.writeString(document_ship_address);
        dest.writeString(document_ship_name);
        dest.writeString(document_ship_hpone);
        dest.writeString(mDt_name);
        dest.writeString(mPrice);
    }

    public CreatePayOrderBean() {
    }


    /**
     * Source-only marker for the allowed type constants. Lint can check ints annotated with it,
     * but it has no effect at run time.
     */
    @IntDef({SERVICE_TYPE_DOC, SERVICE_TYPE_SERVICE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface serviceType{}

    public int getDocument_type() {
        return document_type;
    }

    public void setDocument_type(int document_type) {
        this.document_type = document_type;
    }

    /**
     * Returns the stored int as text, so 12 becomes "12", ready for the string-only request map.
     */
    public String getDt_id() {
        return String.valueOf(dt_id);
    }

    public void setDt_id(int dt_id) {
        this.dt_id = dt_id;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getDocument_content() {
        return document_content;
    }

    public void setDocument_content(String document_content) {
        this.document_content = document_content;
    }

    public String getDocument_ship_address() {
        return document_ship_address;
    }

    public void setDocument_ship_address(String document_ship_address) {
        this.document_ship_address = document_ship_address;
    }

    public String getDocument_ship_name() {
        return document_ship_name;
    }

    public void setDocument_ship_name(String document_ship_name) {
        this.document_ship_name = document_ship_name;
    }

    public String getDocument_ship_hpone() {
        return document_ship_hpone;
    }

    public void setDocument_ship_hpone(String document_ship_hpone) {
        this.document_ship_hpone = document_ship_hpone;
    }

}
