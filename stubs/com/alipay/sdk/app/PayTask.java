/*
 * Plain stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), a payment service that is not
 * rebuilt here. payV2 does not pay: it answers as if the user left the payment unfinished
 * (resultStatus "6001"), so the app takes its unpaid path. Only test code may make it answer
 * otherwise (e.g. with its own subclass or a Robolectric shadow).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers {resultStatus: "6001", result: "", memo: ...}: not paid. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付未完成");
        return result;
    }
}
