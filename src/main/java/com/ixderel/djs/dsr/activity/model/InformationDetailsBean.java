/*
 * Holds one news item for a details view: the same news_ fields as InformationBean plus is_collect
 * and collect_id, each with a plain getter and setter. getDate is worked out from news_time on
 * every call rather than stored. Unset ints read 0 and unset Strings read null.
 */
package com.ixderel.djs.dsr.activity.model;

import com.ixderel.djs.dsr.util.TimeUtil;

public class InformationDetailsBean {

    private int news_id;
    private int news_nt_id;
    private String news_author;
    private String news_title;
    private String news_cover;
    private String news_content;
    private int news_show;
    private int news_time;
    private int is_collect;
    private int collect_id;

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

    public void setNews_time(int news_time) {
        this.news_time = news_time;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getCollect_id() {
        return collect_id;
    }

    public void setCollect_id(int collect_id) {
        this.collect_id = collect_id;
    }

    /**
     * Uses TimeUtil.getYear, whereas InformationBean.getDate uses getYearMonthDayMin. An exception
     * prints its stack trace and leaves year at its starting "", so a failure returns the empty
     * string instead of null as InformationBean.getTime does.
     */
    public String getDate(){
        String year = "" ;
        try {
            year = TimeUtil.getYear(getNews_time());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return year;
    }
}
