package com.ixderel.djs.dsr.model.common;

import com.ixderel.djs.dsr.api.ResultStatus;

import java.util.List;

/**
 * A server reply whose data is a list (Gson fills it with a mutable ArrayList).
 */
public class DataBeanResultForListObject<T> extends ResultStatus {

    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
