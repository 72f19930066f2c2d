/*
 * Receives AsyncDocServiceStatus's step list on the UI thread with the task's request code; the
 * list may be null.
 */
package com.ixderel.djs.dsr.ui.documents.async;

import com.ixderel.djs.dsr.ui.common.ServiceStatusBean;

import java.util.ArrayList;

public interface OnAsyncServiceStatusResult {


    /**
     * 处理请求后的数据
     * @param data 状态进度数据
     * @param requestCode 请求码
     * @throws Exception
     */
    void onAsyncServiceForResult(ArrayList<ServiceStatusBean> data, int requestCode) throws Exception;
}
