/*
 * Mutable record of one template goods entry, with twelve fields, each with a plain getter and
 * setter that do no checks. The int fields default to 0 when nothing sets them. The String fields
 * (name, image, price and introduction) stay null until something sets them.
 */
package com.ixderel.djs.dsr.ui.template.model;

public class TemplateListBean {
    private int goods_id;
    private int goods_tpone_id;
    private int goods_tp_id;
    private String goods_name;
    private String goods_image;
    /**
     * The price is held as text rather than as a number, so it is never rounded here; whoever does
     * arithmetic on it has to parse it first.
     */
    private String goods_price;
    private String goods_introduce;
    /**
     * Held in an int like the other counters, so no value above 2147483647 fits.
     */
    private int goods_createtime;
    private int goods_weigh;
    private int goods_sales;
    /**
     * goods_status and goods_is_hot are bare int codes with no constants in this class, and a 0
     * left by an unset field cannot be told apart from a real 0.
     */
    private int goods_status;
    private int goods_is_hot;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getGoods_tpone_id() {
        return goods_tpone_id;
    }

    public void setGoods_tpone_id(int goods_tpone_id) {
        this.goods_tpone_id = goods_tpone_id;
    }

    public int getGoods_tp_id() {
        return goods_tp_id;
    }

    public void setGoods_tp_id(int goods_tp_id) {
        this.goods_tp_id = goods_tp_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_introduce() {
        return goods_introduce;
    }

    public void setGoods_introduce(String goods_introduce) {
        this.goods_introduce = goods_introduce;
    }

    public int getGoods_createtime() {
        return goods_createtime;
    }

    public void setGoods_createtime(int goods_createtime) {
        this.goods_createtime = goods_createtime;
    }

    public int getGoods_weigh() {
        return goods_weigh;
    }

    public void setGoods_weigh(int goods_weigh) {
        this.goods_weigh = goods_weigh;
    }

    public int getGoods_sales() {
        return goods_sales;
    }

    public void setGoods_sales(int goods_sales) {
        this.goods_sales = goods_sales;
    }

    public int getGoods_status() {
        return goods_status;
    }

    public void setGoods_status(int goods_status) {
        this.goods_status = goods_status;
    }

    public int getGoods_is_hot() {
        return goods_is_hot;
    }

    public void setGoods_is_hot(int goods_is_hot) {
        this.goods_is_hot = goods_is_hot;
    }
}
