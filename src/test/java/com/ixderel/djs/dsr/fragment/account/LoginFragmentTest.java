/*
 * Starts from the package's launcher intent, which must resolve to AccountActivty, and drives the
 * login page through enter(), which fills both fields and taps the login button. One test logs in
 * a user created in the server store and checks the stored account. It then builds HomeActivity
 * from the captured intent and checks the five tab titles, the nickname on the 我的 tab and the
 * double back press. Another test covers the client-side empty-field toasts and a server-side
 * wrong password. The last stores an account first, so launching skips the login screen.
 */
package com.ixderel.djs.dsr.fragment.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.ixderel.djs.dsr.AppTestRunner;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.TestSupport;
import com.ixderel.djs.dsr.activity.AccountActivty;
import com.ixderel.djs.dsr.activity.HomeActivity;
import com.ixderel.djs.dsr.util.AppPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The start: the launcher's login (J01) into the home tabs and their back key, its errors, and a stored account going straight home. */
@RunWith(AppTestRunner.class)
public class LoginFragmentTest {

    private static AccountActivty launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Confirms that the manifest's launcher is the login screen before the intent is reused.
        assertEquals(AccountActivty.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(AccountActivty.class, launch).setup().get();
    }

    private static void enter(AccountActivty a, String phone, String password) {
        ((EditText) a.findViewById(R.id.login_phone_et)).setText(phone);
        ((EditText) a.findViewById(R.id.login_password_et)).setText(password);
        // Empty fields are refused synchronously, so their toasts can be checked right after this
        // returns.
        a.findViewById(R.id.login_btn).performClick();
    }

    @Test
    public void registeredUserLogsInAndReachesTheHomeTabs() {
        JsonObject user = BackendServer.current().store.createUser("13800000101", "secret1");
        AccountActivty a = launch();
        enter(a, "13800000101", "secret1");
        // The login screen finishes itself once the reply is handled; idling until then lets the
        // reply reach the main looper.
        TestSupport.idleUntil(a::isFinishing, "login to finish the login screen");

        // Robolectric only records started activities, so HomeActivity is built below from this
        // intent.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The stored account must match the server's row by user_id, together with the phone,
        // password and login flag.
        assertEquals(user.get("user_id").getAsString(), AppPreference.getIntance().getAccountData().getUser_id());
        assertEquals("13800000101", AppPreference.getIntance().getAccountName());
        assertEquals("secret1", AppPreference.getIntance().getAccountPassword());
        assertTrue(AppPreference.getIntance().isAccountLonginState());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        ViewGroup bar = home.findViewById(R.id.base_bottom_bar);
        String[] tabs = {"首页", "资讯", "案例", "案件", "我的"};
        assertEquals(tabs.length, bar.getChildCount());
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(tabs[i], ((TextView) bar.getChildAt(i).findViewById(R.id.base_bottom_item_title)).getText().toString());
        }
        assertTrue(home.findViewById(R.id.home_banner).isShown());
        // Child 4 is the 我的 tab; its login-state label should show the nickname from the server
        // row.
        bar.getChildAt(4).performClick();
        TextView name = home.findViewById(R.id.me_login_state_tv);
        assertTrue(name.isShown());
        assertEquals(user.get("user_nickname").getAsString(), name.getText().toString());

        // The first back press only warns with a toast; the second one finishes the home screen.
        home.onBackPressed();
        assertEquals("再点击一次退出登录", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordStayOnLogin() {
        BackendServer.current().store.createUser("13800000102", "secret2");
        AccountActivty a = launch();
        enter(a, "", "secret2");
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        enter(a, "13800000102", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        enter(a, "13800000102", "wrong");
        // Only the server can reject the wrong password, so the test idles until its message
        // arrives as a toast.
        TestSupport.idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()), "the server's message");
        assertFalse(a.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(AppPreference.getIntance().getAccountData());
    }

    @Test
    public void aStoredAccountSkipsLogin() {
        TestSupport.registerAndLogin("13800000103", "secret3");
        AccountActivty a = launch();
        // With an account already stored, the login screen finishes during setup and starts
        // HomeActivity.
        assertTrue(a.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
