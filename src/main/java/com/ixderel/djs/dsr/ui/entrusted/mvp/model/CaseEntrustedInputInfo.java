/*
 * Collects the case type, city, party name, answered questions and chosen lawyer ids of a case to
 * entrust, filled in through its setters. It is Parcelable so it can be carried in a Bundle or
 * Intent. QuestionBean, the type of each answered question, is Parcelable as well, so the list can
 * be written along with it.
 */
package com.ixderel.djs.dsr.ui.entrusted.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * What the user entered to entrust a case; sent as JSON (field "content") to send_litigation.
 */
public class CaseEntrustedInputInfo implements Parcelable {
    /**
     * Only ct_id and city_id have getters; the other three fields are set here and read only by
     * writeToParcel.
     */
    private String ct_id;
    private String city_id;
    private String litigation_party_name;
    private List<QuestionBean> answer_problem;
    private List<String> lawyer_ids;

    public CaseEntrustedInputInfo() {
    }

    protected CaseEntrustedInputInfo(Parcel in) {
        ct_id = in.readString();
        city_id = in.readString();
        litigation_party_name = in.readString();
        // Must follow the write order in writeToParcel: three strings, then the typed list, then
        // the string list. A null list written by writeTypedList or writeStringList comes back as
        // null.
        answer_problem = in.createTypedArrayList(QuestionBean.CREATOR);
        lawyer_ids = in.createStringArrayList();
    }

    public static final Creator<CaseEntrustedInputInfo> CREATOR = new Creator<CaseEntrustedInputInfo>() {
        @Override
        public CaseEntrustedInputInfo createFromParcel(Parcel in) {
            return new CaseEntrustedInputInfo(in);
        }

        @Override
        public CaseEntrustedInputInfo[] newArray(int size) {
            return new CaseEntrustedInputInfo[size];
        }
    };

    public String getCt_id() {
        return ct_id;
    }

    public void setCt_id(String ct_id) {
        this.ct_id = ct_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setLitigation_party_name(String litigation_party_name) {
        this.litigation_party_name = litigation_party_name;
    }

    public void setAnswer_problem(List<QuestionBean> answer_problem) {
        this.answer_problem = answer_problem;
    }

    public void setLawyer_ids(List<String> lawyer_ids) {
        this.lawyer_ids = lawyer_ids;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ct_id);
        dest.writeString(city_id);
        dest.writeString(litigation_party_name);
        // Writing the typed list calls each QuestionBean's writeToParcel, so that class's own
        // field order governs this part of the parcel.
        dest.writeTypedList(answer_problem);
        dest.writeStringList(lawyer_ids);
    }

    /**
     * One question of the case type with the user's answer.
     */
    public static class QuestionBean implements Parcelable {
        private String title;
        private String content;

        public QuestionBean() {
        }

        /**
         * Reads title and then content, the order writeToParcel writes them in.
         */
        protected QuestionBean(Parcel in) {
            title = in.readString();
            content = in.readString();
        }

        /**
         * createTypedArrayList in the outer class uses this CREATOR to rebuild each question.
         */
        public static final Creator<QuestionBean> CREATOR = new Creator<QuestionBean>() {
            @Override
            public QuestionBean createFromParcel(Parcel in) {
                return new QuestionBean(in);
            }

            @Override
            public QuestionBean[] newArray(int size) {
                return new QuestionBean[size];
            }
        };

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(content);
        }
    }
}
