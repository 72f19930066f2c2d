/*
 * Walks through the Me tab of a HomeActivity under Robolectric, with one test per screen, and each
 * test logs in with its own phone number first. A test opens the tab with home(ME) and taps an
 * entry. It then takes the fragment from page(...) or reads the started Intent, and checks both
 * the views and the backend store rows the screen wrote or read. The two helpers at the end look
 * for text only among views that are shown, so text in a hidden view never counts as displayed.
 */
package com.ixderel.djs.dsr.fragment.me;

import static com.ixderel.djs.dsr.fragment.home.HomeKit.await;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.count;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.home;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.login;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.page;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.rows;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.shown;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.store;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.tap;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.top;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixderel.djs.dsr.AppTestRunner;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.activity.HomeActivity;
import com.ixderel.djs.dsr.activity.InformationDetailActivity;
import com.ixderel.djs.dsr.fragment.home.HomeRootFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.Store;

/** The Me tab's screens: feedback (J10), customer service (J11), bills (J12), messages (J13), help (J14), collections (J29), downloads (J58). */
@RunWith(AppTestRunner.class)
public class MeTabTest {
    /**
     * ME is passed to home() to open the Me tab. CASES indexes a child of the base_bottom_bar
     * group and selects the case tab further down.
     */
    private static final int ME = 4, CASES = 3;

    @Test
    public void feedbackIsSentUnlessBlank() {
        JsonObject u = login("13800001010");
        HomeActivity a = home(ME);
        await(a, R.id.me_opinion_layout).performClick();
        OpinionFragment page = page(a, OpinionFragment.class);
        EditText text = page.getView().findViewById(R.id.opinion_content_et);
        // The row count is taken first so the new row is found at index before, whatever feedback
        // rows the store already holds.
        int before = store().table("feedback").size();
        text.setText("   ");
        page.getView().findViewById(R.id.opinion_send_btn).performClick();
        // The always-true condition, labelled idle, comes before the check that the blank send
        // wrote nothing.
        waitFor(() -> true, "idle");
        assertEquals(before, store().table("feedback").size());
        assertTrue(top(a) instanceof OpinionFragment);

        text.setText(" 希望增加夜间客服 ");
        page.getView().findViewById(R.id.opinion_send_btn).performClick();
        waitFor(() -> top(a) instanceof HomeRootFragment, "back on the Me tab");
        // The blank send added no row, so the first new row sits exactly at index before.
        JsonObject f = store().table("feedback").get(before);
        // The leading and trailing spaces typed above are gone here, so the content is trimmed
        // before it is sent.
        assertEquals("希望增加夜间客服", Store.str(f, "feedback_content"));
        assertEquals(Store.str(u, "user_id"), Store.str(f, "feedback_user_id"));
        assertEquals("感谢您的反馈，我们会及时回复您", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customerServiceIsDialledOnlyWithThePermission() {
        login("13800001011");
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity a = home(ME);
        await(a, R.id.custom_img).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        // Emptying the started-activity queue before the denial makes the null check below see
        // only what the denial handling started.
        shadowOf(app).clearNextStartedActivities();
        // Feeds the result straight to the activity, reusing the request code and permission array
        // it asked with, as the framework would after a dialog.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("您已取消拨打电话请求", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // With the permission granted up front, a second tap must go straight to the dial Intent.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        shown(a, R.id.custom_img).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, "the dialer");
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-1234", dial.getDataString());

        ((ViewGroup) a.findViewById(R.id.base_bottom_bar)).getChildAt(CASES).performClick();
        // The case tab's customer button must dial the same number as the Me tab's button.
        await(a, R.id.case_customer_tv).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, "the dialer from the 案件 tab");
        assertEquals("tel:400-000-1234", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void billsListPaidOrdersPageByPage() {
        JsonObject u = login("13800001012");
        for (int i = 0; i < 12; i++) {
            JsonObject o = store().createOrder(u, i % 5, 100 + i, 10 + i, "1");
            store().markPaid(Store.str(o, "order_number"));
        }
        // No markPaid call follows, so this order must not lift the count to 13.
        store().createOrder(u, 1, 99, 5, "1");
        HomeActivity a = home(ME);
        await(a, R.id.me_bill_layout).performClick();
        BillFragment page = page(a, BillFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.bill_recycler);
        rows(list, 10);
        assertEquals(10, count(list));
        // Calls onLoadmore directly with the refresh layout, which is the same callback a pull-up
        // would reach.
        page.onLoadmore(page.getView().findViewById(R.id.bill_refresh_layout));
        rows(list, 12);
        // Waits once more so any further page load could land, and then checks the count is still
        // 12.
        waitFor(() -> true, "idle");
        assertEquals(12, count(list));
        // "21.00元" matches the fourth createOrder argument for the last paid order, 10 + 11 = 21,
        // so it only shows once the second page has loaded.
        assertTrue(shows(a, "21.00元"));
        assertTrue(shows(a, "代写文书"));
    }

    @Test
    public void tappingAnUnreadMessageMarksItRead() {
        JsonObject u = login("13800001013");
        HomeActivity a = home(ME);
        await(a, R.id.me_message_layout).performClick();
        MessageFragment page = page(a, MessageFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.message_recycler);
        rows(list, 2);
        assertTrue(shows(a, "欢迎使用本平台，祝您使用愉快。"));
        // The tapped row view is kept so the wait checks the marker on that same view.
        View row = tap(list, 0);
        waitFor(() -> !row.findViewById(R.id.punctuate_tv).isShown(), "the row drawn as read");
        // Counts the user's messages whose mu_status is 1 by matching mu_object_id to user_id. One
        // means only the tapped message was marked.
        int read = 0;
        for (JsonObject m : store().table("message")) {
            if (Store.str(m, "mu_object_id").equals(Store.str(u, "user_id")) && Store.lng(m, "mu_status") == 1) {
                read++;
            }
        }
        assertEquals(1, read);
        assertTrue(list.getLayoutManager().findViewByPosition(1).findViewById(R.id.punctuate_tv).isShown());

        // Adds a third message and reloads with loadData(true). A count of 3 rather than 5 shows
        // the reload replaces the list instead of appending to it.
        store().message(Store.str(u, "user_id"), "新的系统消息", 0, 0);
        page.loadData(true);
        waitFor(() -> shows(a, "新的系统消息"), "the list loaded again");
        assertEquals("each message once", 3, count(list));
    }

    @Test
    public void helpShowsTheServersText() {
        login("13800001014");
        HomeActivity a = home(ME);
        await(a, R.id.me_setting_layout).performClick();
        await(a, R.id.help_relayout).performClick();
        HelpFragment page = page(a, HelpFragment.class);
        TextView help = page.getView().findViewById(R.id.help_tv);
        waitFor(() -> help.getText().toString().startsWith("常见问题"), "help text");
        assertFalse(help.getText().toString().contains("<p>"));
    }

    @Test
    public void collectionsOpenTheArticle() {
        JsonObject u = login("13800001015");
        for (int news = 1; news <= 2; news++) {
            JsonObject c = new JsonObject();
            c.addProperty("collect_role", 0);
            c.addProperty("collect_person_id", Store.lng(u, "user_id"));
            c.addProperty("collect_type", 0);
            c.addProperty("collect_object_id", news);
            c.addProperty("collect_time", Store.now() + news);
            store().insert("collect", c);
        }
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity a = home(ME);
        await(a, R.id.me_collection_layout).performClick();
        // The Me entry starts CollectionActivity as a new activity, so the test builds it from
        // that Intent instead of finding a fragment.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CollectionActivity.class.getName(), next.getComponent().getClassName());
        CollectionActivity list = Robolectric.buildActivity(CollectionActivity.class, next).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_list_view);
        rows(rows, 2);
        View row = tap(rows, 0);
        String title = Store.str(store().byId("news", 2), "news_title");
        assertEquals(title, ((TextView) row.findViewById(R.id.collection_title_tv)).getText().toString());
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(InformationDetailActivity.class.getName(), open.getComponent().getClassName());
        // details_id is passed as a string, "2", not as a number.
        assertEquals("2", open.getStringExtra("details_id"));
    }

    @Test
    public void downloadsListTheAppsFilesAndOpenOne() throws Exception {
        login("13800001016");
        // as on a device, the public folders lie in external storage
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        for (String name : new String[]{"我的案件dujiaoshou", "合同dujiaoshou.xls", "other.txt"}) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                out.write(new byte[2048]);
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity a = home(ME);
        await(a, R.id.me_down_layout).performClick();
        DownloadFrgment page = page(a, DownloadFrgment.class);
        RecyclerView list = page.getView().findViewById(R.id.download_recycler);
        rows(list, 2);
        assertEquals(2, count(list));
        assertTrue(shows(a, "我的案件"));
        assertTrue(shows(a, "合同"));
        // withText returns the TextView itself, so the loop climbs parents until it reaches the
        // direct child of the RecyclerView, which is the row.
        View row = withText(list, "合同");
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        // Marking the adapter data changed leaves the old row waiting for a new layout, and the
        // tap on it must start nothing.
        list.getAdapter().notifyDataSetChanged();
        row.findViewById(R.id.open_btn).performClick();
        assertNull("a tap before the rows are laid out again opens nothing", shadowOf(app).getNextStartedActivity());
        waitFor(() -> true, "idle");
        // After the wait, the row is looked up again because the old view may have been rebound or
        // replaced.
        row = withText(list, "合同");
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.open_btn).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The MIME type follows the .xls name, and the file is handed over through a content URI
        // instead of a file path.
        assertEquals("application/vnd.ms-excel", open.getType());
        assertEquals("content", open.getData().getScheme());
        assertTrue(open.getData().getPath().endsWith("合同dujiaoshou.xls"));
    }

    // ---------------------------------------------------------------- steps shared by the tests

    /** The shown TextView whose text contains this, or null. */
    static TextView withText(View v, String text) {
        // A view that is not shown has no shown descendants, so the whole subtree is skipped.
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return (TextView) v;
        }
        // The search is depth-first in child order and returns the first match. The instanceof
        // check in the loop condition lets leaf views fall through to null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Searches from the window's decor view, so text anywhere in the activity window counts, not
     * only inside the current fragment.
     */
    static boolean shows(FragmentActivity a, String text) {
        return withText(a.getWindow().getDecorView(), text) != null;
    }
}
