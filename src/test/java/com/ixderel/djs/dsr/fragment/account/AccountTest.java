/*
 * Covers registration and password reset through AccountActivty, moving between its fragment pages
 * and filling fields with HomeKit helpers. Each test uses its own phone number because the
 * replacement server and its store live for the whole JVM. SMS codes are read back from the server
 * store, and each test waits for a code to exist before typing it.
 */
package com.ixderel.djs.dsr.fragment.account;

import static com.ixderel.djs.dsr.fragment.home.HomeKit.page;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.store;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.text;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.waitFor;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.waitHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import com.ixderel.djs.dsr.AppTestRunner;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.activity.AccountActivty;
import com.ixderel.djs.dsr.util.AppPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Register (J02) and forgotten password (J03), reached from the login screen. */
@RunWith(AppTestRunner.class)
public class AccountTest {

    @Test
    public void registerWithTheSmsCodeEntersHome() {
        String phone = "13800002001";
        AccountActivty a = Robolectric.buildActivity(AccountActivty.class).setup().get();
        // Registration is reached from the login page's register link.
        page(a, LoginFragment.class).getView().findViewById(R.id.login_register_tv).performClick();
        View v = page(a, RegisterFragment.class).getView();
        text(v, R.id.register_phone_et, phone);
        v.findViewById(R.id.register_send_code_btn).performClick();
        // Sending the code is asynchronous, so lastCode stays null until the server has issued
        // one.
        waitFor(() -> store().lastCode(phone) != null, "the SMS code");

        text(v, R.id.register_password_et, "pass01");
        v.findViewById(R.id.register_btn).performClick();
        // A missing code is refused on the client with a toast, and no user appears in the server
        // store.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertNull(store().userByPhone(phone));

        text(v, R.id.register_code_et, store().lastCode(phone));
        v.findViewById(R.id.register_btn).performClick();
        // A successful registration should land on the home screen and store the account under the
        // same phone.
        waitHome();
        assertEquals(phone, AppPreference.getIntance().getAccountData().getUser_phone());
        assertEquals(phone, AppPreference.getIntance().getAccountName());
    }

    @Test
    public void forgottenPasswordIsReplacedAndLogsIn() {
        String phone = "13800002002";
        // The user exists with the old password before the screen opens, so the reset has a row to
        // change.
        store().createUser(phone, "old-pass");
        AccountActivty a = Robolectric.buildActivity(AccountActivty.class).setup().get();
        View login = page(a, LoginFragment.class).getView();
        text(login, R.id.login_phone_et, phone);
        login.findViewById(R.id.login_forget_tv).performClick();
        View v = page(a, ForgetFragment.class).getView();
        // The phone typed on the login page carries over to the reset page.
        assertEquals(phone, ((EditText) v.findViewById(R.id.forget_phone_et)).getText().toString());
        v.findViewById(R.id.forget_send_code_btn).performClick();
        waitFor(() -> store().lastCode(phone) != null, "the SMS code");
        text(v, R.id.forget_code_et, store().lastCode(phone));
        text(v, R.id.forget_password_et, "new-pass");
        v.findViewById(R.id.forget_commit_btn).performClick();
        // The reset reply arrives asynchronously, so the test waits for the success toast.
        waitFor(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()), "the password changed");

        // The flow returns to the login page, so it is looked up again; only the password is
        // typed, because the phone is expected to still be filled in.
        login = page(a, LoginFragment.class).getView();
        text(login, R.id.login_password_et, "new-pass");
        login.findViewById(R.id.login_btn).performClick();
        waitHome();
        assertEquals(phone, AppPreference.getIntance().getAccountData().getUser_phone());
    }
}
