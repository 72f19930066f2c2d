/*
 * Creates the WeChat API object on creation and hands each incoming intent to handleIntent, which
 * calls back onReq or onResp on this activity. onResp posts only pay responses but finishes the
 * activity for every response, so the screen never stays open. A screen that shows the outcome has
 * to be registered on EventBus before the payment starts, because a plain post reaches only
 * current subscribers.
 */
package com.ixderel.djs.dsr.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixderel.djs.dsr.util.Constance;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat Pay callback: the WeChat app starts it with the pay response; it posts
 * EventWeChatPayResult to the pay screens and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constance.APP_ID);
        // When the intent is not a WeChat callback, the SDK returns false and no onResp would ever
        // finish the activity, so it closes here.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() current when a new callback arrives while this activity is still
        // alive.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new EventWeChatPayResult(resp.errCode));
        }
        finish();
    }
}
