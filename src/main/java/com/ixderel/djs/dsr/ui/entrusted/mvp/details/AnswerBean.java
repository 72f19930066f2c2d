/*
 * Holds one question and its answer text, and is Parcelable so a list of them can go into fragment
 * arguments.
 */
package com.ixderel.djs.dsr.ui.entrusted.mvp.details;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One question of an entrusted case with the answer the user gave (answer_content may hold HTML).
 */
public class AnswerBean implements Parcelable {
    private String answer_problem;
    private String answer_content;

    public AnswerBean() {
    }

    /**
     * Reads answer_problem and then answer_content, the same order writeToParcel uses; both
     * methods must change together.
     */
    protected AnswerBean(Parcel in) {
        answer_problem = in.readString();
        answer_content = in.readString();
    }

    public static final Creator<AnswerBean> CREATOR = new Creator<AnswerBean>() {
        @Override
        public AnswerBean createFromParcel(Parcel in) {
            return new AnswerBean(in);
        }

        @Override
        public AnswerBean[] newArray(int size) {
            return new AnswerBean[size];
        }
    };

    public String getAnswer_problem() {
        return answer_problem;
    }

    public String getAnswer_content() {
        return answer_content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written as null and read back as null by the Parcel constructor.
        dest.writeString(answer_problem);
        dest.writeString(answer_content);
    }
}
