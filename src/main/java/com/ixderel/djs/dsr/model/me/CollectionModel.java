/*
 * Flat record that holds collect_ values and news_ values side by side in one object, each read
 * and written through a plain getter and setter. No method links the two groups, so a caller that
 * fills it must keep the collected object and the news fields consistent itself; unset strings
 * read as null and unset numbers as 0.
 */
package com.ixderel.djs.dsr.model.me;

/**
 * 描述：转化收藏model
 */
public class CollectionModel {

    private String collect_id;
    /**
     * collect_role and collect_type are bare ints whose values this class does not interpret.
     */
    private int collect_role;
    private String collect_person_id;
    private int collect_type;
    /**
     * An int, while news_id below is a String, so comparing the two needs an explicit conversion.
     */
    private int collect_object_id;
    /**
     * collect_time and news_time are separate longs; setting one never changes the other.
     */
    private long collect_time;

    /**
     * This group has the same names and types as the news_ fields of InformationListModel, but
     * there are no nt_ fields and no toString, so printing it shows the default Object text.
     */
    private String news_id;
    private String news_nt_id;
    private String news_author;
    private String news_title;
    private String news_cover;
    private String news_content;
    private int news_show;
    private long news_time;

    public String getCollect_id() {
        return collect_id;
    }

    public void setCollect_id(String collect_id) {
        this.collect_id = collect_id;
    }

    public int getCollect_role() {
        return collect_role;
    }

    public void setCollect_role(int collect_role) {
        this.collect_role = collect_role;
    }

    public String getCollect_person_id() {
        return collect_person_id;
    }

    public void setCollect_person_id(String collect_person_id) {
        this.collect_person_id = collect_person_id;
    }

    public int getCollect_type() {
        return collect_type;
    }

    public void setCollect_type(int collect_type) {
        this.collect_type = collect_type;
    }

    public int getCollect_object_id() {
        return collect_object_id;
    }

    public void setCollect_object_id(int collect_object_id) {
        this.collect_object_id = collect_object_id;
    }

    public long getCollect_time() {
        return collect_time;
    }

    public void setCollect_time(long collect_time) {
        this.collect_time = collect_time;
    }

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

    public long getNews_time() {
        return news_time;
    }

    public void setNews_time(long news_time) {
        this.news_time = news_time;
    }
}
