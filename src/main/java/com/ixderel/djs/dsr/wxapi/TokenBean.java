/*
 * Writing to a Parcel writes access_token then openid, the Parcel constructor reads them back in
 * that order, and CREATOR is what Android calls to rebuild the object. There are no setters, so an
 * instance made with the public constructor keeps both fields null unless something fills them
 * directly.
 */
package com.ixderel.djs.dsr.wxapi;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * WeChat OAuth access_token answer; posted on EventBus for a WeChat user not yet bound to a phone
 * and handed to BindPhoneFragment.
 */
public class TokenBean implements Parcelable {

    private String access_token;
    private String openid;

    public TokenBean() {
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(access_token);
        dest.writeString(openid);
    }

    /**
     * The read order must match writeToParcel; swapping the two reads would put the openid into
     * access_token without any error.
     */
    protected TokenBean(Parcel in) {
        access_token = in.readString();
        openid = in.readString();
    }

    public static final Creator<TokenBean> CREATOR = new Creator<TokenBean>() {
        @Override
        public TokenBean createFromParcel(Parcel in) {
            return new TokenBean(in);
        }

        @Override
        public TokenBean[] newArray(int size) {
            return new TokenBean[size];
        }
    };
}
