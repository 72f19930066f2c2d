/*
 * Edits the profile from the Me tab's login area. The test rejects a blank nickname, picks a
 * gallery image through the action sheet, and saves a new nickname and gender. It then checks the
 * store row, the uploaded file, the cached account in AppPreference, and finally the Me tab's
 * nickname text after going back.
 */
package com.ixderel.djs.dsr.fragment.me;

import static com.ixderel.djs.dsr.fragment.home.HomeKit.await;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.click;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.home;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.login;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.page;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.store;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixderel.djs.dsr.AppTestRunner;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.activity.HomeActivity;
import com.ixderel.djs.dsr.util.AppPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.Store;

/** View and edit the profile (J06): nickname, gender and an avatar from the gallery; Me shows the change. */
@RunWith(AppTestRunner.class)
public class UserInfoEditFragmentTest {

    @Test
    public void profileChangesReachTheServerAndTheMeTab() throws Exception {
        // The created user has no user_icon, so the icon asserted below can only come from this
        // upload.
        store().createUser("13800005001", "123456").remove("user_icon");  // no avatar yet
        JsonObject u = login("13800005001");
        HomeActivity a = home(4);
        await(a, R.id.login_state_frame).performClick();
        View v = page(a, UserInfoEditFragment.class).getView();
        assertEquals("13800005001", ((TextView) v.findViewById(R.id.phoneNumber_tv)).getText().toString());
        EditText name = v.findViewById(R.id.account_name_et);

        // A nickname of only spaces is rejected with a toast before anything is sent.
        name.setText("  ");
        click(v, R.id.send_bt);
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());

        // The header opens an action sheet. The gallery item must start an ACTION_PICK for result,
        // and receiveResult returns the temp PNG's file Uri as the chosen image.
        click(v, R.id.header_layout);
        clickItem(ShadowDialog.getLatestDialog(), "从相册选取");
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));

        name.setText("新昵称");
        // Selecting sex_gril_rad must be stored as user_sex 0.
        v.findViewById(R.id.sex_gril_rad).performClick();
        click(v, R.id.send_bt);
        waitFor(() -> "更新成功！".equals(ShadowToast.getTextOfLatestToast()), "the update");
        assertEquals("新昵称", Store.str(u, "user_nickname"));
        assertEquals(0, Store.lng(u, "user_sex"));
        // The icon path must start with /uploads/ and must be a key in the store's files map, so
        // the image itself reached the server and not just a path.
        assertTrue(Store.str(u, "user_icon").startsWith("/uploads/"));
        assertTrue(store().files.containsKey(Store.str(u, "user_icon")));
        // The cached account in AppPreference carries the new nickname as well.
        assertEquals("新昵称", AppPreference.getIntance().getAccountData().getUser_nickname());

        a.onBackPressed();
        TextView shown = await(a, R.id.me_login_state_tv);
        // The Me tab may refresh after the back press returns, so the nickname is polled instead
        // of read once.
        waitFor(() -> "新昵称".equals(shown.getText().toString()), "the Me tab showing the new nickname");
    }

    private static File picture() throws Exception {
        // A 64x64 solid blue bitmap, compressed to PNG in a temp file, gives the picker a
        // decodable image.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void clickItem(Dialog dialog, String item) {
        // Only the direct children of action_sheet_items are checked, with an exact text match.
        // The first match is clicked, and having no match fails the test.
        ViewGroup items = dialog.findViewById(R.id.action_sheet_items);
        for (int i = 0; i < items.getChildCount(); i++) {
            View child = items.getChildAt(i);
            if (child instanceof TextView && item.equals(((TextView) child).getText().toString())) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no sheet item " + item);
    }
}
