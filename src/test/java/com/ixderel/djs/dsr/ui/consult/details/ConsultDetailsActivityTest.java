/*
 * Opens the consultation details activity directly with an id extra and checks two states. The
 * first test uses seed consultation 1, which is answered and already rated, and registers a
 * recording length so the duration label can be checked. It then toggles playback and watches the
 * icon's background switch to an animation and back. The second test clones that seed row into a
 * new, unrated consultation of the signed-in user and rates it through the evaluation activity the
 * details page starts. It checks that the details reload with the new text and four of five stars.
 * It also checks that each lawyer tag appears once.
 */
package com.ixderel.djs.dsr.ui.consult.details;

import static com.ixderel.djs.dsr.fragment.home.HomeKit.store;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.tap;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.waitFor;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.login;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.text;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.JsonObject;
import com.ixderel.djs.dsr.AppTestRunner;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.fragment.common.EvaluateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import backend.Store;

/** J38 a consultation's details with its recording, and J46 rating it from there. */
@RunWith(AppTestRunner.class)
public class ConsultDetailsActivityTest {

    /**
     * Passes the id as a String extra and returns at once; callers must wait for the
     * asynchronously loaded content.
     */
    private static FragmentManager open(String consultId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultDetailsActivity.class)
                .putExtra(ConsultDetailsActivity.CONSULT_ID, consultId);
        return Robolectric.buildActivity(ConsultDetailsActivity.class, intent).setup().get().getSupportFragmentManager();
    }

    @Test
    public void answeredConsultationShowsLawyerRatingAndPlaysItsRecording() {
        login();
        // The shadow player needs media info for this source before the page prepares it: 45000 ms
        // with no preparation delay, so the label reads 45000 / 1000 = 45 as "45'".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://files.example/static/answer1.mp3"),
                new ShadowMediaPlayer.MediaInfo(45000, 0));
        FragmentManager fm = open("1");
        // The null check comes first because the lawyer view may not exist until the details
        // fragment is on top.
        waitFor(() -> view(fm, R.id.lawyer_name_tv) != null && "王明".equals(text(view(fm, R.id.lawyer_name_tv))), "the lawyer");
        assertEquals("45'", text(view(fm, R.id.recording_time_tv)));
        assertEquals("解答很耐心。", text(view(fm, R.id.tv_evaluate_content)));
        assertEquals(View.VISIBLE, view(fm, R.id.card_evaluate_content).getVisibility());
        // An already rated consultation shows its rating card and hides the rating button.
        assertEquals(View.GONE, view(fm, R.id.btn_evaluate).getVisibility());

        View recording = view(fm, R.id.recording_img);
        tap(recording);
        // The first tap starts playback, which sets an animated background; the second tap stops
        // it, and the check right after needs no wait.
        waitFor(() -> recording.getBackground() instanceof AnimationDrawable, "the recording to play");
        tap(recording);
        assertFalse(recording.getBackground() instanceof AnimationDrawable);
    }

    @Test
    public void answeredConsultationIsRatedAndTheDetailsReload() {
        JsonObject user = login();
        // `deepCopy` leaves seed row 1 untouched for the first test and any later one.
        JsonObject q = store().byId("consult", 1).deepCopy();
        // Without the id, `insert` assigns a new one, which is read back from the returned object.
        q.remove("consult_id");
        q.addProperty("consult_user_id", Store.lng(user, "user_id"));
        // Status 1, a zero score and empty content make the copy answered but unrated, which is
        // the state that shows the rating button.
        q.addProperty("consult_status", 1);
        q.addProperty("evaluate_score", 0);
        q.addProperty("evaluate_content", "");
        String id = Store.str(store().insert("consult", q), "consult_id");

        FragmentManager fm = open(id);
        waitFor(() -> view(fm, R.id.btn_evaluate) != null && view(fm, R.id.btn_evaluate).getVisibility() == View.VISIBLE,
                "the evaluate button");
        tap(view(fm, R.id.btn_evaluate));
        // Robolectric records a started activity instead of launching it, so the evaluation screen
        // is built from the recorded intent.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<EvaluateActivity> evaluate = Robolectric.buildActivity(EvaluateActivity.class, next).setup();
        FragmentManager efm = evaluate.get().getSupportFragmentManager();
        waitFor(() -> view(efm, R.id.opinion_send_btn) != null, "the rating screen");
        tap(view(efm, R.id.opinion_send_btn));
        // Sending with no text gives the content prompt before any rating is sent.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        View stars = view(efm, R.id.evaluate_rb);
        // A rating bar has no size until laid out. With a 500-pixel width and five stars, x = 380
        // falls in the fourth star's span (300 to 400), which the score check below expects.
        stars.layout(0, 0, 500, 100);
        long now = SystemClock.uptimeMillis();
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 380, 50, 0));
        ((EditText) view(efm, R.id.et_doc_description)).setText("讲得很清楚");
        tap(view(efm, R.id.opinion_send_btn));
        // The evaluation activity finishes only after the send succeeds, so waiting for that
        // covers the request.
        waitFor(() -> evaluate.get().isFinishing(), "the rating to be sent");
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, Store.lng(q, "evaluate_score"));

        // The details page reloads when the rating is done; waiting on the new text proves the
        // reload, not the stale content.
        waitFor(() -> "讲得很清楚".equals(text(view(fm, R.id.tv_evaluate_content))), "the details to reload");
        assertEquals(View.VISIBLE, view(fm, R.id.card_evaluate_content).getVisibility());
        RatingBar shown = view(fm, R.id.ratingBar_evaluate_score);
        assertEquals(5, shown.getNumStars());
        assertEquals("four of the five stars filled", 4f, shown.getRating(), 0f);
        // The lawyer's tags are the comma-separated field names of the assigned waiter row. With
        // three names, for example, three tag views are expected, and a reload that appended tags
        // again would give six.
        String fields = Store.str(store().byId("waiter", Store.str(q, "assign_waiter_id")), "wl_field_names");
        assertEquals("the lawyer's tags once each after the reload", fields.split(",").length,
                ((ViewGroup) view(fm, R.id.ll_lawyer_tag)).getChildCount());
    }
}
