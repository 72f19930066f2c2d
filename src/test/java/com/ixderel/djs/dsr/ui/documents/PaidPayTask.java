package com.ixderel.djs.dsr.ui.documents;

import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

/** Test-only Alipay answer: the order in orderInfo is marked paid in the server and "9000" is returned. */
@Implements(PayTask.class)
public class PaidPayTask {
    @Implementation
    protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String number = orderInfo.replaceAll(".*out_trade_no=([^&]*).*", "$1");
        BackendServer.current().store.markPaid(number);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "");
        return result;
    }
}
