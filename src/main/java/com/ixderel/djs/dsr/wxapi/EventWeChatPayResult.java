package com.ixderel.djs.dsr.wxapi;

/**
 * EventBus event posted by WXPayEntryActivity with the WeChat Pay response code
 * (0 paid, -1 error, -2 cancelled).
 */
public class EventWeChatPayResult {

    private final int errCode;

    public EventWeChatPayResult(int errCode) {
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
