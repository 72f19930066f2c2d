package com.ixderel.djs.dsr;

import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

/**
 * Test-only Alipay: answers unpaid ("6001"), as the stand-in does, until a test lets it pay; then it marks the
 * order paid and answers "9000". The switch is static: a test that relies on it being off sets it off first.
 */
@Implements(PayTask.class)
public class PaidTask {
    public static boolean pays;

    @Implementation
    protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        String order = orderInfo.replaceAll(".*out_trade_no=([^&]+).*", "$1");
        result.put("resultStatus", pays && BackendServer.current().store.markPaid(order) ? "9000" : "6001");
        return result;
    }
}
