/*
 * Describes one template category with an id, a parent id, display colour and image, level, two
 * names and a weight. Plain getters and setters read and assign each field directly.
 */
package com.ixderel.djs.dsr.ui.template.model;

/**
 * 模板分类
 */
public class TemplateType {
    /**
     * Int fields, including this id and the parent id, read 0 until a setter assigns them.
     */
    private int gtype_id;
    private int gtype_pid;//父id
    private String gtype_color;//背景颜色
    private String gtype_image;//背景图片
    /**
     * Level and weight are stored as given; nothing here ties the level to the parent chain or
     * orders categories by weight.
     */
    private int gtype_level;
    private String gtype_name;
    private String gtype_ename;
    private int gtype_weigh;

    public int getGtype_id() {
        return gtype_id;
    }

    public void setGtype_id(int gtype_id) {
        this.gtype_id = gtype_id;
    }

    public int getGtype_pid() {
        return gtype_pid;
    }

    public void setGtype_pid(int gtype_pid) {
        this.gtype_pid = gtype_pid;
    }

    public String getGtype_color() {
        return gtype_color;
    }

    public void setGtype_color(String gtype_color) {
        this.gtype_color = gtype_color;
    }

    public String getGtype_image() {
        return gtype_image;
    }

    public void setGtype_image(String gtype_image) {
        this.gtype_image = gtype_image;
    }

    public int getGtype_level() {
        return gtype_level;
    }

    public void setGtype_level(int gtype_level) {
        this.gtype_level = gtype_level;
    }

    public String getGtype_name() {
        return gtype_name;
    }

    public void setGtype_name(String gtype_name) {
        this.gtype_name = gtype_name;
    }

    public String getGtype_ename() {
        return gtype_ename;
    }

    public void setGtype_ename(String gtype_ename) {
        this.gtype_ename = gtype_ename;
    }

    public int getGtype_weigh() {
        return gtype_weigh;
    }

    public void setGtype_weigh(int gtype_weigh) {
        this.gtype_weigh = gtype_weigh;
    }
}
