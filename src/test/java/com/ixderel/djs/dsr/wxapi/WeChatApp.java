package com.ixderel.djs.dsr.wxapi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the absent WeChat app in tests: hands a response (auth or pay) to the app's wxapi callback
 * activity the way WeChat does, through the WeChat SDK's own message channel.
 */
public final class WeChatApp {
    private static final String TOKEN = "com.tencent.mm.openapi.token";

    private WeChatApp() {
    }

    /** Starts the callback activity with the response and returns it (already created and resumed). */
    public static <T extends Activity> T deliver(Class<T> entry, BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.bundle = bundle;
        args.token = TOKEN;
        args.content = "weixin://sendresp?appid=" + app.getPackageName();
        MMessageActV2.send(app, args);
        Intent intent;
        do {  // skip activities the app started before
            intent = shadowOf(app).getNextStartedActivity();
        } while (!entry.getName().equals(intent.getComponent().getClassName()));
        intent.putExtra("wx_token_key", TOKEN);
        return Robolectric.buildActivity(entry, intent).setup().get();
    }
}
