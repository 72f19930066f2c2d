/*
 * Carries one entrusted case's details as the server returns them, with getters only. The time is
 * exposed formatted rather than raw, and the answers list is an ArrayList of AnswerBean, the type
 * AnswerDialogFragment.newInstance takes.
 */
package com.ixderel.djs.dsr.ui.entrusted.mvp.model;

import com.ixderel.djs.dsr.ui.entrusted.mvp.details.AnswerBean;
import com.ixderel.djs.dsr.util.TimeUtil;

import java.util.ArrayList;

/**
 * An entrusted case's details (user/litigation/litigation_info): the poster, the case, its
 * status, the lawyer's plan (sl_*) and the evaluation.
 */
public class CaseEntrustedDetailsBean {
    private int litigation_id;
    private String user_icon;
    private String user_nickname;
    /**
     * A raw time value with no getter of its own; getTime formats it.
     */
    private long litigation_time;
    /** Absent (null) while no fee has been set. */
    private String litigation_money;
    private String litigation_ct_name;
    private String litigation_party_name;
    private String litigation_city_name;
    /** 0 发布委托 … 6 cancelled; see CaseEntrustedDetailsFragment.status. */
    private int litigation_status;
    /**
     * The getter returns this stored list itself, so a caller's changes show in the bean; it is
     * null when the answer lacks the field.
     */
    private ArrayList<AnswerBean> answer;
    /** The lawyer's plan: 0 none yet, otherwise one waits for accept or refuse. */
    private int sl_check;
    /**
     * Kept as a String, the type setAcceptOrRefuse takes for its plan id.
     */
    private String sl_id;
    private String sl_file;
    private int assign_waiter_id;
    private String evaluate_score;
    private String evaluate_content;

    public int getLitigation_id() {
        return litigation_id;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getTime() {
        // Formats litigation_time with TimeUtil.getYearMonthDayMinM on every call; nothing is
        // cached.
        return TimeUtil.getYearMonthDayMinM(litigation_time);
    }

    public String getLitigation_money() {
        return litigation_money;
    }

    public String getLitigation_ct_name() {
        return litigation_ct_name;
    }

    public String getLitigation_party_name() {
        return litigation_party_name;
    }

    public String getLitigation_city_name() {
        return litigation_city_name;
    }

    public int getLitigation_status() {
        return litigation_status;
    }

    public ArrayList<AnswerBean> getAnswer() {
        return answer;
    }

    public int getSl_check() {
        return sl_check;
    }

    public String getSl_id() {
        return sl_id;
    }

    public String getSl_file() {
        return sl_file;
    }

    public int getAssign_waiter_id() {
        return assign_waiter_id;
    }

    public String getEvaluate_score() {
        return evaluate_score;
    }

    public String getEvaluate_content() {
        return evaluate_content;
    }
}
