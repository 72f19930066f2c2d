/*
 * Exercises the user's case list against the backend Store. Helper methods insert litigation and
 * schedule rows, then the test logs in, opens the fourth bottom tab and the my-cases page. It
 * refuses one lawyer plan and accepts another, checking both the screen and the stored row. It
 * follows the accepted case into CaseProgressActivity, whose tabs split schedule entries by
 * status, opens one entry's photos, and finally opens a rated case directly in
 * CaseDetailsActivity. Every row except the rated case exists before the UI loads; the rated case
 * is added afterwards and picked up by an explicit reload.
 */
package com.ixderel.djs.dsr.fragment.homecase;

import static com.ixderel.djs.dsr.fragment.home.HomeKit.await;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.page;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.rows;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.shown;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.store;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.tap;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.waitFor;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.clickRow;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.shows;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixderel.djs.dsr.AppTestRunner;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.activity.HomeActivity;
import com.ixderel.djs.dsr.fragment.home.HomeKit;
import com.ixderel.djs.dsr.ui.entrusted.mvp.details.CaseDetailsActivity;
import com.ixderel.djs.dsr.ui.entrusted.mvp.details.CaseEntrustedDetailsFragment;
import com.ixderel.djs.dsr.ui.photo.PhotosViewActivity;
import com.ixderel.djs.dsr.ui.progress.CaseProgressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

/** J49 my cases, J51 accepting or refusing the lawyer's plan, J53 the progress timeline and its photos. */
@RunWith(AppTestRunner.class)
public class MyCaseListFragmentTest {

    /** A case as the platform leaves it once a lawyer's plan (sl_id 7) waits for the user. */
    private static JsonObject planWaiting(JsonObject user, String type) {
        // The returned object is what the test later reads litigation_id from and edits. For
        // example, sl_file on the labour case and the rated case's fields are changed after
        // insert, and the test expects those edits in what the backend serves.
        JsonObject l = new JsonObject();
        l.addProperty("litigation_user_id", Store.lng(user, "user_id"));
        l.addProperty("litigation_ct_name", type);
        l.addProperty("litigation_party_name", "李四");
        l.addProperty("litigation_city_name", "广州市");
        l.addProperty("litigation_money", "3000.00");
        // Status 2 together with sl_check 1 is the state in which the details page shows the
        // accept and refuse buttons pressed later.
        l.addProperty("litigation_status", 2);
        l.addProperty("litigation_time", Store.now());
        l.add("answer", new JsonArray());
        l.addProperty("sl_id", 7);
        l.addProperty("sl_check", 1);
        l.addProperty("sl_file", "/static/plan.doc");
        l.addProperty("assign_waiter_id", 1);
        return store().insert("litigation", l);
    }

    /**
     * Adds one progress entry to the case. In this test, status 1 entries land on the first stage
     * tab and the status 2 entry on the second.
     */
    private static void schedule(JsonObject l, int status, String title, String... images) {
        JsonObject s = new JsonObject();
        s.addProperty("schedule_litigation_id", Store.lng(l, "litigation_id"));
        s.addProperty("schedule_title", title);
        s.addProperty("schedule_content", title + "的说明");
        s.addProperty("schedule_status", status);
        s.addProperty("schedule_time", Store.now());
        JsonArray img = new JsonArray();  // an entry without photos comes with an empty list
        // Each image path fills both the full-size and the thumbnail field.
        for (String path : images) {
            JsonObject i = new JsonObject();
            i.addProperty("si_img_url", path);
            i.addProperty("si_thum_url", path);
            img.add(i);
        }
        s.add("img", img);
        store().insert("schedule", s);
    }

    @Test
    public void casesAreListedThePlanIsAnsweredAndTheProgressShown() {
        // login reuses the account if the phone already exists, so this phone ties all the
        // inserted cases to one user.
        JsonObject user = HomeKit.login("13800000049");
        JsonObject labour = planWaiting(user, "劳动纠纷");
        // Changed after insertion so the download checked later uses this absolute URL; the
        // divorce case keeps the relative path.
        labour.addProperty("sl_file", "https://files.example/plan.doc");
        JsonObject divorce = planWaiting(user, "离婚纠纷");
        schedule(labour, 1, "提交委托");
        schedule(labour, 1, "立案受理", "/static/a.jpg", "/static/b.jpg");
        schedule(labour, 2, "开庭");

        // Tab 3 is the bottom bar's fourth child, the page that holds case_me_tv.
        HomeActivity a = HomeKit.home(3);
        await(a, R.id.case_me_tv).performClick();
        page(a, MyCaseListFragment.class);
        RecyclerView list = await(a, R.id.my_case_recycle);
        rows(list, 2);
        // The divorce case was created after the labour case and is expected at position 0.
        assertEquals("离婚纠纷", text(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_type_tv)));
        // Created after the list loaded, with a time one day (86400 s) earlier, so it must sort
        // below the two others.
        JsonObject rated = planWaiting(user, "合同纠纷");  // older and already rated: listed last
        rated.addProperty("litigation_time", Store.now() - 86400);
        rated.addProperty("litigation_status", 5);
        rated.addProperty("evaluate_score", 4);
        rated.addProperty("evaluate_content", "很满意");
        // loadData(false) reloads the list. A count of exactly 3 checks that the reload replaced
        // the two shown rows rather than appending to them.
        page(a, MyCaseListFragment.class).loadData(false);
        waitFor(() -> shows(list, "合同纠纷"), "the list loaded again");
        assertEquals("each case once", 3, HomeKit.count(list));

        // Position 0 is the divorce case, so refusing here must set that row's sl_check to -1 in
        // the Store.
        tap(list, 0);
        page(a, CaseEntrustedDetailsFragment.class);
        await(a, R.id.btn_refuse).performClick();
        waitFor(() -> Store.lng(store().byId("litigation", Store.str(divorce, "litigation_id")), "sl_check") == -1,
                "the refused plan");
        waitFor(() -> shown(a, R.id.btn_accept) == null, "the plan's buttons gone once refused");
        a.onBackPressed();

        // With the rated case sorted last, position 1 is now the labour case.
        tap(page(a, MyCaseListFragment.class).getView().<RecyclerView>findViewById(R.id.my_case_recycle), 1);
        page(a, CaseEntrustedDetailsFragment.class);
        waitFor(() -> shown(a, R.id.tv_entrusted_details_type) != null
                && "劳动纠纷".equals(text(shown(a, R.id.tv_entrusted_details_type))), "the labour case");
        await(a, R.id.rv_detail_entrusted_action).performClick();
        DownloadManager dm = (DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE);
        // The shadow DownloadManager keeps requests in order, so request 0 is the first download
        // started in this test, the one from the action row.
        assertEquals("https://files.example/plan.doc", shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
        // Accepting replaces the buttons with a status icon and must move the stored status from 2
        // to 3.
        await(a, R.id.btn_accept).performClick();
        await(a, R.id.iv_entrusted_details_status);
        assertNull(shown(a, R.id.btn_accept));
        assertEquals(3, Store.lng(store().byId("litigation", Store.str(labour, "litigation_id")), "litigation_status"));

        shown(a, R.id.btn_case_progress).performClick();
        // The progress screen's intent is consumed here and used to build the activity itself.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CaseProgressActivity progress = Robolectric.buildActivity(CaseProgressActivity.class, next).setup().get();
        TabLayout tabs = await(progress, R.id.tl_case_title_type);
        // One tab per stage; the case's entries use two statuses.
        waitFor(() -> tabs.getTabCount() == 3, "a tab per stage");
        RecyclerView stage = await(progress, R.id.recyclerListView_id);
        // The first stage shows the two status 1 entries, including one with an empty photo list.
        rows(stage, 2);
        assertTrue("an entry without photos shows its text", shows(stage, "提交委托的说明"));
        // The entry with two images opens the photo viewer, where "1/2" means the first of two
        // photos.
        clickRow(stage, "立案受理");
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PhotosViewActivity photos = Robolectric.buildActivity(PhotosViewActivity.class, next).setup().get();
        assertEquals("1/2", text(photos.findViewById(R.id.toolbar_title_num)));
        assertEquals("立案受理的说明", text(photos.findViewById(R.id.tv_progress_content)));
        assertEquals(View.VISIBLE, photos.findViewById(R.id.view_pager).getVisibility());

        // Moving to the third tab and back to the first takes the first stage off screen. The test
        // then requires its view to exist again and still list both entries.
        tabs.getTabAt(1).select();
        ViewPager pager = progress.findViewById(R.id.vp_case_content);
        RecyclerView trial = ((Fragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1)).getView()
                .findViewById(R.id.recyclerListView_id);
        rows(trial, 1);
        assertTrue(shows(trial, "开庭"));
        tabs.getTabAt(2).select();
        tabs.getTabAt(0).select();
        waitFor(() -> ((Fragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0)).getView() != null, "the first stage again");
        RecyclerView filed = ((Fragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0)).getView()
                .findViewById(R.id.recyclerListView_id);
        rows(filed, 2);
        assertTrue("its entries kept when the page comes back", shows(filed, "立案受理"));

        // The rated case is opened directly by its id extra rather than through the list.
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), CaseDetailsActivity.class)
                .putExtra(CaseDetailsActivity.DETAILS_ID, Store.str(rated, "litigation_id"));
        CaseDetailsActivity done = Robolectric.buildActivity(CaseDetailsActivity.class, opened).setup().get();
        waitFor(() -> shown(done, R.id.tv_evaluate_content) != null
                && "很满意".equals(text(shown(done, R.id.tv_evaluate_content))), "the rated case's evaluation");
        RatingBar stars = shown(done, R.id.ratingBar_evaluate_score);
        // The bar has five stars in total, and the stored score of 4 shows as four filled.
        assertEquals(5, stars.getNumStars());
        assertEquals("its score as filled stars", 4f, stars.getRating(), 0f);
    }
}
