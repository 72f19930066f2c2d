/*
 * Plays WeChat's side of sign-in: WeChatApp.deliver hands an auth response carrying a code to
 * WXEntryActivity, and the in-memory backend turns code X into openid openid_X. A code whose
 * openid no user holds leads to the bind-phone page. An openid already bound in the store leads
 * straight home.
 */
package com.ixderel.djs.dsr.wxapi;

import static com.ixderel.djs.dsr.fragment.home.HomeKit.click;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.page;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.store;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.text;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.waitFor;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.waitHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.ixderel.djs.dsr.AppTestRunner;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.activity.AccountActivty;
import com.ixderel.djs.dsr.fragment.account.LoginFragment;
import com.ixderel.djs.dsr.model.account.UserModel;
import com.ixderel.djs.dsr.ui.account.BindPhoneFragment;
import com.ixderel.djs.dsr.util.AppPreference;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** WeChat login (J04) and binding a phone to a new WeChat user (J05); the test plays the WeChat app. */
@RunWith(AppTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void newWechatUserBindsAPhoneAndEntersHome() {
        String phone = "13800003001";
        AccountActivty a = Robolectric.buildActivity(AccountActivty.class).setup().get();
        page(a, LoginFragment.class).getView().findViewById(R.id.login_wechat_btn).performClick();
        // code-new becomes openid_code-new, which no user in the store holds, so the app moves to
        // BindPhoneFragment.
        WeChatApp.deliver(WXEntryActivity.class, auth("code-new"));

        View v = page(a, BindPhoneFragment.class).getView();
        text(v, R.id.et_bind_code, "000000");
        text(v, R.id.et_bind_password, "pass03");
        click(v, R.id.btn_bind);  // tapped before the WeChat profile has arrived
        // A bind tapped before the WeChat profile has loaded must create no user.
        assertNull(store().userByPhone(phone));
        text(v, R.id.et_bind_code, "");
        long shown = System.currentTimeMillis();
        // The 1.5-second wait lets the WeChat profile answer reach the page before the real bind.
        waitFor(() -> System.currentTimeMillis() - shown > 1500, "the WeChat profile to load");
        text(v, R.id.et_bind_phone, phone);
        click(v, R.id.btn_bind_send_code);
        waitFor(() -> store().lastCode(phone) != null, "the SMS code");
        long sent = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - sent > 500, "the answer to reach the screen");
        text(v, R.id.et_bind_password, "pass03");
        click(v, R.id.btn_bind);
        // With the code field cleared, the screen refuses the bind with 请输入验证码 and still no user
        // exists.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertNull(store().userByPhone(phone));

        text(v, R.id.et_bind_code, store().lastCode(phone));
        click(v, R.id.btn_bind);
        waitHome();
        JsonObject u = store().userByPhone(phone);
        assertEquals("openid_code-new", Store.str(u, "user_openid"));
        // The nickname comes from the backend's userinfo answer: 微信用户 followed by the openid's
        // last four characters.
        assertTrue(Store.str(u, "user_nickname").startsWith("微信用户"));
        assertEquals(Store.str(u, "user_id"), AppPreference.getIntance().getAccountData().getUser_id());
    }

    @Test
    public void boundWechatUserEntersHomeWithTheWechatAvatar() {
        JsonObject u = store().createUser("13800003002", "pass04");
        // Binding openid_code-bound beforehand lets the backend's third-party login find this
        // user.
        u.addProperty("user_openid", "openid_code-bound");
        WeChatApp.deliver(WXEntryActivity.class, auth("code-bound"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        waitHome();
        UserModel stored = AppPreference.getIntance().getAccountData();
        assertEquals(Store.str(u, "user_id"), stored.getUser_id());
        // The saved icon is expected to carry the /static/wx_ path that the backend's WeChat
        // userinfo answer gives as headimgurl.
        assertTrue(stored.getUser_icon().contains("/static/wx_"));
    }

    private static SendAuth.Resp auth(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 is the WeChat SDK's success code.
        resp.errCode = 0;
        resp.code = code;
        return resp;
    }
}
