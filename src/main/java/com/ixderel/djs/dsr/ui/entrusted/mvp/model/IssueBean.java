/*
 * Holds one consultation question as parsed from the server, with the user's reply attached, and
 * lets it travel between Android components as a Parcelable. writeToParcel writes the fields and
 * the Parcel constructor reads them back in the same fixed order, so both lists must change
 * together. The rest of the class is plain getters and setters.
 */
package com.ixderel.djs.dsr.ui.entrusted.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 咨询问题解析bean
 */

public class IssueBean implements Parcelable {

    /**
     * Android looks up this static CREATOR field by name to rebuild IssueBean objects from a
     * Parcel and to allocate typed arrays of them.
     */
    public static final Creator<IssueBean> CREATOR = new Creator<IssueBean>() {
        @Override
        public IssueBean createFromParcel(Parcel in) {
            return new IssueBean(in);
        }

        @Override
        public IssueBean[] newArray(int size) {
            return new IssueBean[size];
        }
    };
    /**
     * 用户回答
     */
    private String mUserReply;
    /**
     * "problem_id": 问题id
     */
    private int problem_id;
    /**
     * "problem_title": 标题
     */
    private String problem_title;
    /**
     * "problem_answer_type": 问题类型
     */
    private int problem_answer_type;
    /**
     * "problem_answer": "[]",    //选择题答案
     */
    private String[] problem_answer;
    /**
     * "relation_ct_id": 关键数字，如果是3代表 是选择项的 问题，3为一级项
     */
    private int relation_ct_id;
    /**
     * "relation_problem_id": 如果是选择项的 问题，该项位关联前面的哪道题
     */
    private int relation_problem_id;

    /**
     * Reads fields in exactly the order writeToParcel writes them: reply, id, title, answer type,
     * answer array, relation ct id, then relation problem id. Swapping two reads of the same kind,
     * such as the two trailing ints, would not fail but would silently exchange their values.
     */
    protected IssueBean(Parcel in) {
        mUserReply = in.readString();
        problem_id = in.readInt();
        problem_title = in.readString();
        problem_answer_type = in.readInt();
        problem_answer = in.createStringArray();
        relation_ct_id = in.readInt();
        relation_problem_id = in.readInt();
    }

    public String getUserReply() {
        return mUserReply;
    }

    public void setUserReply(String userReply) {
        mUserReply = userReply;
    }

    public int getProblem_id() {
        return problem_id;
    }

    public void setProblem_id(int problem_id) {
        this.problem_id = problem_id;
    }

    public String getProblem_title() {
        return problem_title;
    }

    public void setProblem_title(String problem_title) {
        this.problem_title = problem_title;
    }

    public int getProblem_answer_type() {
        return problem_answer_type;
    }

    public void setProblem_answer_type(int problem_answer_type) {
        this.problem_answer_type = problem_answer_type;
    }

    public String[] getProblem_answer() {
        return problem_answer;
    }

    public void setProblem_answer(String[] problem_answer) {
        this.problem_answer = problem_answer;
    }

    public int getRelation_ct_id() {
        return relation_ct_id;
    }

    public void setRelation_ct_id(int relation_ct_id) {
        this.relation_ct_id = relation_ct_id;
    }

    public int getRelation_problem_id() {
        return relation_problem_id;
    }

    public void setRelation_problem_id(int relation_problem_id) {
        this.relation_problem_id = relation_problem_id;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUserReply);
        dest.writeInt(this.problem_id);
        dest.writeString(this.problem_title);
        dest.writeInt(this.problem_answer_type);
        // A null array comes back as null from createStringArray, so problem_answer may be null
        // after unparcelling.
        dest.writeStringArray(this.problem_answer);
        dest.writeInt(this.relation_ct_id);
        dest.writeInt(this.relation_problem_id);
    }
}
