package com.ixderel.djs.dsr.model.common;

import com.ixderel.djs.dsr.api.ResultStatus;

/**
 * A server reply whose data is one object.
 */
public class DataBeanResultForObject<T> extends ResultStatus {

    private T data;

    public T getData() {
        return data;
    }
}
