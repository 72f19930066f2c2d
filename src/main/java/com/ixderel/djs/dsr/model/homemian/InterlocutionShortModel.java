/*
 * Holds one question-and-answer entry in ten private fields with getter and setter pairs that only
 * store and return values. Its field list is identical to InterlocutionDetailModel's, but neither
 * class extends the other, so code that handles both must treat them as separate types.
 */
package com.ixderel.djs.dsr.model.homemian;

/**
 * 业主端询问接口
 */
public class InterlocutionShortModel {
   /**
    * Every String field starts as null and every number as 0 until its setter runs, so a partly
    * filled instance is possible and is not rejected.
    */
   private String law_qa_id;
   private String law_qa_image;
   private String law_qa_question;
   private String law_qa_answer;
   private String law_ctone_id;
   private String law_ct_id;
   private String law_ct_name;
   /**
    * The weight is a plain int with no bounds; an unset weight of 0 cannot be told apart from an
    * assigned 0.
    */
   private int law_qa_weight;
   /**
    * The long time and its text form are independent copies. Updating law_qa_time leaves
    * law_qa_time_text unchanged, so keeping them in step is up to the caller.
    */
   private long law_qa_time;
   private String law_qa_time_text;

    public String getLaw_qa_id() {
        return law_qa_id;
    }

    public void setLaw_qa_id(String law_qa_id) {
        this.law_qa_id = law_qa_id;
    }

    public String getLaw_qa_image() {
        return law_qa_image;
    }

    public void setLaw_qa_image(String law_qa_image) {
        this.law_qa_image = law_qa_image;
    }

    public String getLaw_qa_question() {
        return law_qa_question;
    }

    public void setLaw_qa_question(String law_qa_question) {
        this.law_qa_question = law_qa_question;
    }

    public String getLaw_qa_answer() {
        return law_qa_answer;
    }

    public void setLaw_qa_answer(String law_qa_answer) {
        this.law_qa_answer = law_qa_answer;
    }

    public String getLaw_ctone_id() {
        return law_ctone_id;
    }

    public void setLaw_ctone_id(String law_ctone_id) {
        this.law_ctone_id = law_ctone_id;
    }

    public String getLaw_ct_id() {
        return law_ct_id;
    }

    public void setLaw_ct_id(String law_ct_id) {
        this.law_ct_id = law_ct_id;
    }

    public String getLaw_ct_name() {
        return law_ct_name;
    }

    public void setLaw_ct_name(String law_ct_name) {
        this.law_ct_name = law_ct_name;
    }

    public int getLaw_qa_weight() {
        return law_qa_weight;
    }

    public void setLaw_qa_weight(int law_qa_weight) {
        this.law_qa_weight = law_qa_weight;
    }

    public long getLaw_qa_time() {
        return law_qa_time;
    }

    public void setLaw_qa_time(long law_qa_time) {
        this.law_qa_time = law_qa_time;
    }

    public String getLaw_qa_time_text() {
        return law_qa_time_text;
    }

    public void setLaw_qa_time_text(String law_qa_time_text) {
        this.law_qa_time_text = law_qa_time_text;
    }
}
