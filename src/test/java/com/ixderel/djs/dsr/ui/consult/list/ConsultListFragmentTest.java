/*
 * Exercises the consultation list under the home screen's case tab. A second user's consultation
 * is seeded so the all tab shows it and its details can be opened. The test then switches to the
 * mine tab and taps a row of the old tab before the new page arrives, which must not navigate.
 * Finally it adds a consultation of the signed-in user and calls refresh, which must show the new
 * row exactly once. The `consult` helper clones seed row 1, so every inserted row carries that
 * row's type and other fields.
 */
package com.ixderel.djs.dsr.ui.consult.list;

import static com.ixderel.djs.dsr.fragment.home.HomeKit.store;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.waitFor;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.clickRow;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.login;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.shows;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.text;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.topOf;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.os.SystemClock;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.ixderel.djs.dsr.AppTestRunner;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.activity.HomeActivity;
import com.ixderel.djs.dsr.fragment.home.HomeKit;
import com.ixderel.djs.dsr.ui.consult.details.ConsultDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import backend.Store;

/** J40 the 案件 tab's legal consultations: all of them, then only mine, then one's details. */
@RunWith(AppTestRunner.class)
public class ConsultListFragmentTest {

    @Test
    public void allAndMineListsOpenAConsultation() {
        JsonObject me = login();
        // A second account gives the all tab a row that the mine tab must not show.
        JsonObject other = store().createUser("13800000077", "123456");
        consult(other, "别人的咨询");

        HomeActivity a = HomeKit.home(3);
        a.findViewById(R.id.case_legal_tv).performClick();
        FragmentManager fm = a.getSupportFragmentManager();
        waitFor(() -> topOf(fm, ConsultListFragment.class) != null, "the consultation list");
        RecyclerView list = view(fm, R.id.legal_recycle);
        clickRow(list, "别人的咨询");
        waitFor(() -> topOf(fm, ConsultDetailsFragment.class) != null
                && "子女抚养".equals(text(view(fm, R.id.type_tv))), "the other user's consultation");
        // Back returns to the list, so `list` still refers to the live RecyclerView.
        a.onBackPressed();

        // Called only for its layout side effect, so `getChildAt(0)` exists and has bounds.
        shows(list, "别人的咨询");  // lays the rows out
        View old = list.getChildAt(0);
        view(fm, R.id.legal_right_rad).performClick();
        // The touch goes to the centre of the old first row right after the tab switch, before any
        // wait lets the new page load.
        long t = SystemClock.uptimeMillis();  // a row of the old tab tapped before the new page arrives
        float x = (old.getLeft() + old.getRight()) / 2f, y = (old.getTop() + old.getBottom()) / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertNotNull("still on the list", topOf(fm, ConsultListFragment.class));
        // Both conditions are needed so a stale page is not mistaken for the loaded mine page.
        waitFor(() -> list.getAdapter().getItemCount() > 1 && shows(list, "朋友借钱不还，没有借条怎么办？"),
                "my consultations");
        assertFalse(shows(list, "别人的咨询"));

        consult(me, "我的新咨询");
        // `before` is taken once the mine page is loaded. A refresh that appended instead of
        // replacing would turn 2 rows into 2 + 3 = 5, not 3.
        int before = list.getAdapter().getItemCount();
        topOf(fm, ConsultListFragment.class).onRefresh(null);
        waitFor(() -> shows(list, "我的新咨询"), "the refreshed list");
        assertEquals("each consultation once", before + 1, list.getAdapter().getItemCount());
    }

    /** A new consultation of the user, like the first seed one but with this text. */
    private static void consult(JsonObject user, String content) {
        // `deepCopy` keeps the seed row intact, and removing the id lets the store assign a new
        // one.
        JsonObject q = store().byId("consult", 1).deepCopy();
        q.remove("consult_id");
        q.addProperty("consult_user_id", Store.lng(user, "user_id"));
        q.addProperty("consult_content", content);
        // A fresh time replaces the seed row's copied one.
        q.addProperty("consult_time", Store.now());
        store().insert("consult", q);
    }
}
