/*
 * Holds one news record's fields together with the four nt_ fields that InformationType also
 * carries, each behind a plain getter and setter. getDate and getTime have no backing field or
 * setter: each reads news_time on every call and formats it through TimeUtil, so both follow
 * whatever setNews_time last stored. Until a setter runs, int fields read 0 and String fields read
 * null.
 */
package com.ixderel.djs.dsr.activity.model;

import com.ixderel.djs.dsr.util.TimeUtil;

public class InformationBean {

    private int news_id;
    private int news_nt_id;
    private String news_author;
    private String news_title;
    private String news_cover;
    private String news_content;
    private int news_show;
    private int news_time;
    private int nt_id;
    private String nt_name;
    private int nt_show;
    private int nt_sort;

    public int getNews_id() {
        return news_id;
    }

    public void setNews_id(int news_id) {
        this.news_id = news_id;
    }

    public int getNews_nt_id() {
        return news_nt_id;
    }

    public void setNews_nt_id(int news_nt_id) {
        this.news_nt_id = news_nt_id;
    }

    public String getNews_author() {
        return news_author;
    }

    public void setNews_author(String news_author) {
        this.news_author = news_author;
    }

    public String getNews_title() {
        return news_title;
    }

    public void setNews_title(String news_title) {
        this.news_title = news_title;
    }

    public String getNews_cover() {
        return news_cover;
    }

    public void setNews_cover(String news_cover) {
        this.news_cover = news_cover;
    }

    public String getNews_content() {
        return news_content;
    }

    public void setNews_content(String news_content) {
        this.news_content = news_content;
    }

    public int getNews_show() {
        return news_show;
    }

    public void setNews_show(int news_show) {
        this.news_show = news_show;
    }

    public int getNews_time() {
        return news_time;
    }

    /**
     * Passes news_time straight to TimeUtil.getYearMonthDayMin with no exception handling, unlike
     * getTime below.
     */
    public String getDate(){
        return TimeUtil.getYearMonthDayMin(news_time);
    }

    /**
     * Despite its name, returns TimeUtil.getYear applied to news_time. If that call throws, the
     * stack trace is printed and null is returned, so code that displays this value must allow for
     * null.
     */
    public String getTime(){
        String year = null;
        try {
            year = TimeUtil.getYear(news_time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return year;
    }

    public void setNews_time(int news_time) {
        this.news_time = news_time;
    }

    public int getNt_id() {
        return nt_id;
    }

    public void setNt_id(int nt_id) {
        this.nt_id = nt_id;
    }

    public String getNt_name() {
        return nt_name;
    }

    public void setNt_name(String nt_name) {
        this.nt_name = nt_name;
    }

    public int getNt_show() {
        return nt_show;
    }

    public void setNt_show(int nt_show) {
        this.nt_show = nt_show;
    }

    public int getNt_sort() {
        return nt_sort;
    }

    public void setNt_sort(int nt_sort) {
        this.nt_sort = nt_sort;
    }
}
