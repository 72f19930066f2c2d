/*
 * Flat news record whose fields are filled and read only through plain getters and setters with no
 * checks, so unset strings read as null and unset numbers as 0. The news_ values and the nt_
 * values sit side by side in one object, and nothing here keeps news_nt_id in step with nt_id.
 * toString holds the only logic: it renders just news_time through TimeUtil.getYear.
 */
package com.ixderel.djs.dsr.model.information;

import com.ixderel.djs.dsr.util.TimeUtil;

/**
 * 描述：转化新闻model对象
 */
public class InformationListModel {

    private String news_id;
    private String news_nt_id;
    private String news_title;
    private String news_author;
    private String news_cover;
    private String news_content;
    private int news_show;
    /**
     * Stored as a raw long and passed unchanged to TimeUtil.getYear in toString; nothing here
     * converts it or checks its range.
     */
    private long news_time;
    private String nt_id;
    private String nt_name;
    /**
     * An int here, while InformationTypeModel keeps its nt_show as a String.
     */
    private int nt_show;
    private int nt_sort;

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public String getNews_nt_id() {
        return news_nt_id;
    }

    public void setNews_nt_id(String news_nt_id) {
        this.news_nt_id = news_nt_id;
    }

    public String getNews_title() {
        return news_title;
    }

    public void setNews_title(String news_title) {
        this.news_title = news_title;
    }

    public String getNews_author() {
        return news_author;
    }

    public void setNews_author(String news_author) {
        this.news_author = news_author;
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

    public long getNews_time() {
        return news_time;
    }

    public void setNews_time(long news_time) {
        this.news_time = news_time;
    }

    public String getNt_id() {
        return nt_id;
    }

    public void setNt_id(String nt_id) {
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

    @Override
    public String toString() {
        // Starts empty so that if TimeUtil.getYear throws, the stack trace is printed and toString
        // returns "" instead of passing the exception on.
        String content = "";
        try {
            // Only news_time goes into the text; every other field is left out.
            content = "InformationListModel{" +
                    ", news_time=" + TimeUtil.getYear(getNews_time()) +
                    '}';
        } catch (Exception e) {
            e.printStackTrace();
        }


        return content;
    }
}
