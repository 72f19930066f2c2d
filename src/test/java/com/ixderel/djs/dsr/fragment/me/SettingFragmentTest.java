/*
 * Tests the settings page reached from the Me tab. Log out and clear cache share endSession. It
 * confirms the dialog, then expects AccountActivty to start, HomeActivity to finish, and the
 * stored account data to be cleared while the account name stays. The last test checks the version
 * label on the about page and the phone prefilled on the password page.
 */
package com.ixderel.djs.dsr.fragment.me;

import static com.ixderel.djs.dsr.fragment.home.HomeKit.await;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.home;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.login;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixderel.djs.dsr.AppTestRunner;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.activity.AccountActivty;
import com.ixderel.djs.dsr.activity.HomeActivity;
import com.ixderel.djs.dsr.fragment.account.ForgetFragment;
import com.ixderel.djs.dsr.util.AppPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Settings: log out (J07), clear cache (J08), about (J09) and the way to change the password. */
@RunWith(AppTestRunner.class)
public class SettingFragmentTest {
    /**
     * Passed to home() to open the Me tab, where the settings entry lives.
     */
    private static final int ME = 4;

    @Test
    public void logoutEndsTheSessionButKeepsThePhone() {
        endSession(R.id.exit_login_btn, "确定退出");
    }

    @Test
    public void clearingTheCacheAlsoLogsOut() {
        endSession(R.id.cache_relayout, "清理缓存将退出当前登录，确定退出？");
    }

    @Test
    public void aboutShowsTheVersionAndChangePasswordKnowsThePhone() throws Exception {
        login("13800004003");
        HomeActivity a = settings();
        await(a, R.id.about_me_relayout).performClick();
        TextView version = page(a, AboutMeFragment.class).getView().findViewById(R.id.versioncode_tv);
        String name = a.getPackageManager().getPackageInfo(a.getPackageName(), 0).versionName;
        assertEquals("版本号：v" + name, version.getText().toString());

        // Going back returns to SettingFragment, where the change-password row is tapped.
        a.onBackPressed();
        await(a, R.id.change_password_relayout).performClick();
        EditText phone = page(a, ForgetFragment.class).getView().findViewById(R.id.forget_phone_et);
        assertEquals("13800004003", phone.getText().toString());
    }

    private static void endSession(int row, String question) {
        // Each caller gets its own phone, chosen by which row it taps.
        String phone = row == R.id.exit_login_btn ? "13800004001" : "13800004002";
        login(phone);
        // The account name is set explicitly so the check below proves it survives the logout.
        AppPreference.getIntance().setAccountName(phone);
        HomeActivity a = settings();
        await(a, row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.alert_dialog_msg)).getText().toString());
        // Clicking alert_dialog_negative is what ends the session here, so in this dialog that id
        // carries the confirm action.
        dialog.findViewById(R.id.alert_dialog_negative).performClick();

        Application app = RuntimeEnvironment.getApplication();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AccountActivty.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertNull(AppPreference.getIntance().getAccountData());
        assertEquals(phone, AppPreference.getIntance().getAccountName());
        // After the session ends, isFirstLogin reads false.
        assertFalse(AppPreference.getIntance().isFirstLogin());
    }

    /**
     * Returns only after page(...) has found SettingFragment, so the callers' lookups target its
     * rows.
     */
    private static HomeActivity settings() {
        HomeActivity a = home(ME);
        await(a, R.id.me_setting_layout).performClick();
        page(a, SettingFragment.class);
        return a;
    }
}
