/*
 * Receives the signed parameter map together with the request code the task was built with.
 */
package com.ixderel.djs.dsr.dbdata.request.async;

import java.util.Map;

public interface OnAsyncForResult {
    void onAsyncResult(Map<String,String> params ,int requestCode) throws Exception;
}
