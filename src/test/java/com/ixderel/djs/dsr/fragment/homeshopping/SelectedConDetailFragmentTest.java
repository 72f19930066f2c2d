/*
 * Covers the legal mall and featured consultations, with PaidTask shadowing the payment step; its
 * static pays flag decides whether an order succeeds. The one test first gives two other users
 * paid orders so the listener page has rows. It checks the mall cards, browses and searches
 * featured consultations, then plays a paid answer's trial, which after its share of playback
 * raises PayRemindDialog. Payment is tried once failing and once succeeding, the detail is
 * expected to reload, and the test ends on the user's own unanswered consultation. The steps share
 * one activity, so their order matters.
 */
package com.ixderel.djs.dsr.fragment.homeshopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixderel.djs.dsr.AppTestRunner;
import com.ixderel.djs.dsr.PaidTask;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.activity.HomeActivity;
import com.ixderel.djs.dsr.dbdata.SearchHistoryDb;
import com.ixderel.djs.dsr.fragment.home.HomeKit;
import com.ixderel.djs.dsr.ui.consult.ConsultTestKit;
import com.ixderel.djs.dsr.ui.dialog.PayRemindDialog;
import com.ixderel.djs.dsr.ui.template.TemplateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * The legal mall (J28), featured consultations (J30), their search (J31), one with its 30 % trial
 * (J32), paying to listen (J34) and who listened (J36).
 */
@RunWith(AppTestRunner.class)
@Config(shadows = PaidTask.class)
public class SelectedConDetailFragmentTest {

    /** The shared stand-in Alipay starts unpaid here, whatever an earlier test class left it at. */
    @Before
    public void alipayLeavesOrdersUnpaid() {
        PaidTask.pays = false;
    }

    @Test
    public void mallFeaturedSearchTrialPayAndListeners() {
        JsonObject me = HomeKit.login("13900000011");
        // Each of these two users gets a paid order; these are the two rows the listener page must
        // show later.
        for (String phone : new String[]{"13900000012", "13900000013"}) {
            JsonObject other = HomeKit.store().createUser(phone, "123456");
            HomeKit.store().markPaid(HomeKit.store().createOrder(other, 4, 2, 5, "1").get("order_number").getAsString());
        }
        HomeActivity home = HomeKit.home(0);
        home.findViewById(R.id.home_consultation_selection_layout).performClick();
        RecyclerView cards = HomeKit.await(home, R.id.rv_recyclerList);
        HomeKit.rows(cards, 3);
        // Card 1 only records a TemplateActivity intent, consumed at once. Card 2's intent is
        // built into a real activity to inspect its templates.
        HomeKit.tap(cards, 1);
        Intent templates = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TemplateActivity.class.getName(), templates.getComponent().getClassName());
        HomeKit.tap(cards, 2);
        TemplateActivity lawsuits = Robolectric.buildActivity(TemplateActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView grid = HomeKit.await(lawsuits, R.id.my_case_recycle);
        // The 诉讼文书 card lists lawsuit templates only, so a contract template must not appear.
        HomeKit.waitFor(() -> ConsultTestKit.shows(grid, "民事起诉状范本"), "the 诉讼文书 card's first template");
        assertFalse(ConsultTestKit.shows(grid, "个人借款合同"));
        // Card 0 stays inside the home activity and opens the featured consultations page.
        HomeKit.tap(cards, 0);

        SelectedConsultationFragment featured = HomeKit.page(home, SelectedConsultationFragment.class);
        TabLayout tabs = featured.getView().findViewById(R.id.selected_tab);
        HomeKit.waitFor(() -> tabs.getTabCount() == 4, "全部 and three types");
        RecyclerView list = HomeKit.await(home, R.id.child_info_recycler);
        HomeKit.rows(list, 2);
        assertEquals("婚姻家庭", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        // Waiting for a different RecyclerView makes sure the 婚姻家庭 page is showing. Without it,
        // await could return the 全部 list that was still visible.
        HomeKit.waitFor(() -> HomeKit.shown(home, R.id.child_info_recycler) != list, "the 婚姻家庭 page");
        RecyclerView family = HomeKit.await(home, R.id.child_info_recycler);
        HomeKit.waitFor(() -> ConsultTestKit.shows(family, "离婚后孩子抚养费一般给多少？"), "its 子女抚养 consultation");
        assertFalse(ConsultTestKit.shows(family, "朋友借钱不还，没有借条怎么办？"));

        ((Toolbar) featured.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.show_pop_search, 0);
        SelectedSearchFragment search = HomeKit.page(home, SelectedSearchFragment.class);
        ((EditText) search.getView().findViewById(R.id.key_edtext)).setText("借钱");
        search.getView().findViewById(R.id.search_img).performClick();
        RecyclerView found = search.getView().findViewById(R.id.search_result_recycle);
        HomeKit.waitFor(() -> HomeKit.count(found) == 1, "one consultation about 借钱");
        // The query must be saved in the local search history under the signed-in user's id, as
        // the first entry returned.
        assertEquals("借钱", SearchHistoryDb.getIntance().getHistoryList(me.get("user_id").getAsString(), 6, 3).get(0).getContent());

        String audio = "http://media.example/static/answer2.mp3";
        // The shadow media player needs info for this URL before it can prepare it. A 60 000 ms
        // duration makes the 30 % trial 18 s long, so idling 19 s passes its end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        HomeKit.tap(found, 0);
        HomeKit.page(home, SelectedConDetailFragment.class);
        HomeKit.await(home, R.id.recording_img).performClick();
        home.onBackPressed();  // left during the trial
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        // Leaving the detail mid-trial must cancel the pending reminder, so none appears when the
        // trial time runs out.
        assertEquals("no reminder once the detail is closed", 0, reminders(home));

        HomeKit.tap(found, 0);
        SelectedConDetailFragment detail = HomeKit.page(home, SelectedConDetailFragment.class);
        TextView listeners = HomeKit.await(home, R.id.listener_number_tv);
        // The listener count is kept to detect the reload after paying.
        String listenedBefore = listeners.getText().toString();
        listeners.performClick();
        LawyerEvaluationFragment who = HomeKit.page(home, LawyerEvaluationFragment.class);
        // The two users seeded at the start are the two listeners.
        HomeKit.rows(who.getView().findViewById(R.id.lawyer_evaluate_recycle), 2);
        home.onBackPressed();

        View recording = HomeKit.await(home, R.id.recording_img);
        recording.performClick();
        HomeKit.waitFor(() -> recording.getBackground() instanceof AnimationDrawable, "trial playing");
        // A second click restarts the trial, and 19 s later exactly one reminder must be showing,
        // not one per click.
        recording.performClick();  // starts the trial again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertEquals("one reminder for the one trial", 1, reminders(home));
        PayRemindDialog remind = dialog(home);
        // The reminder's pay button leads to the amount page.
        remind.getDialog().findViewById(R.id.btn_send_pay).performClick();

        ListenerConsultPayFragment pay = HomeKit.page(home, ListenerConsultPayFragment.class);
        RecyclerView prices = pay.getView().findViewById(R.id.recycler_consult_money_list);
        HomeKit.rows(prices, 7);
        // Paying without choosing an amount must only show a toast.
        pay.getView().findViewById(R.id.btn_doc_details_pay).performClick();
        assertEquals("请选择金额", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click only after the looper ran
        // Rows exist as children only after measure and layout, so getChildAt(1) can be clicked to
        // select the second amount.
        prices.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        prices.layout(0, 0, 720, prices.getMeasuredHeight());
        prices.getChildAt(1).findViewById(R.id.tv_consult_price).performClick();
        pay.getView().findViewById(R.id.btn_doc_details_pay).performClick();
        // With pays still false the order fails and the page stays open.
        HomeKit.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), "the stand-in leaves it unpaid");

        PaidTask.pays = true;
        pay.getView().findViewById(R.id.btn_doc_details_pay).performClick();
        // The same detail instance must be back on top, not a new one.
        HomeKit.waitFor(() -> HomeKit.top(home) == detail, "back on the detail after paying");
        HomeKit.waitFor(() -> !listenedBefore.contentEquals(listeners.getText()), "the detail reloaded with one more listener");
        View again = HomeKit.await(home, R.id.recording_img);
        again.performClick();
        HomeKit.waitFor(() -> again.getBackground() instanceof AnimationDrawable, "whole answer playing");
        // Idling 30 s runs well past the 18 s trial point, and no reminder may appear for a paid
        // answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue("no pay reminder once paid", dialog(home) == null);

        // Copying keeps consultation 1 unchanged in the Store. Removing consult_id lets insert
        // assign a new one, which the test then reads back from this object.
        JsonObject waiting = HomeKit.store().byId("consult", 1).deepCopy();  // the user's own, not answered yet
        waiting.remove("consult_id");
        waiting.addProperty("consult_user_id", me.get("user_id").getAsLong());
        waiting.addProperty("consult_status", 0);
        waiting.addProperty("consult_content", "还在等律师回答");
        HomeKit.store().insert("consult", waiting);
        detail.start(SelectedConDetailFragment.newIntance(waiting.get("consult_id").getAsString(), true));
        HomeKit.page(home, SelectedConDetailFragment.class);
        HomeKit.waitFor(() -> HomeKit.shown(home, R.id.content_tv) != null
                && "还在等律师回答".equals(((TextView) HomeKit.shown(home, R.id.content_tv)).getText().toString()), "the waiting consultation");
        // The arrow for expanding text must be absent once the details are filled, since the
        // content fits one line.
        HomeKit.waitFor(() -> HomeKit.shown(home, R.id.more_img) == null, "the rest of the details filled: no arrow for one line");
    }

    /**
     * Counts every added PayRemindDialog, so a duplicate reminder gives 2 instead of 1.
     */
    private static int reminders(HomeActivity home) {
        int n = 0;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof PayRemindDialog && f.isAdded()) {
                n++;
            }
        }
        return n;
    }

    /**
     * Returns the first added PayRemindDialog, or null when none is showing.
     */
    private static PayRemindDialog dialog(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof PayRemindDialog && f.isAdded()) {
                return (PayRemindDialog) f;
            }
        }
        return null;
    }
}
