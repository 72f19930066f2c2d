/*
 * Holds one goods URL string, read and written only through its getter and setter.
 */
package com.ixderel.djs.dsr.ui.template.model;

public class TemplateDownloadBean {
    private String goods_url;

    public String getGoods_url() {
        return goods_url;
    }

    public void setGoods_url(String goods_url) {
        this.goods_url = goods_url;
    }
}
