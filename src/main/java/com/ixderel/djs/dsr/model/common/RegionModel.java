package com.ixderel.djs.dsr.model.common;

/**
 * One region of the area list (api/index/area_list); the select flag exists only on the client.
 */
public class RegionModel {

    private String id;
    private String name;
    private boolean isSelect = false;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
