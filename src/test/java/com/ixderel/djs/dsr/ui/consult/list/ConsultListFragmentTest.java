package com.ixderel.djs.dsr.ui.consult.list;

import static com.ixderel.djs.dsr.fragment.home.HomeKit.store;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.tap;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.waitFor;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.clickRow;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.login;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.shows;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.text;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.topOf;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.view;

import static org.junit.Assert.assertFalse;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;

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
        login();
        JsonObject other = store().createUser("13800000077", "123456");
        JsonObject q = store().byId("consult", 1).deepCopy();
        q.remove("consult_id");
        q.addProperty("consult_user_id", Store.lng(other, "user_id"));
        q.addProperty("consult_content", "别人的咨询");
        q.addProperty("consult_time", Store.now());
        store().insert("consult", q);

        HomeActivity a = HomeKit.home(3);
        a.findViewById(R.id.case_legal_tv).performClick();
        FragmentManager fm = a.getSupportFragmentManager();
        waitFor(() -> topOf(fm, ConsultListFragment.class) != null, "the consultation list");
        RecyclerView list = view(fm, R.id.legal_recycle);
        clickRow(list, "别人的咨询");
        waitFor(() -> topOf(fm, ConsultDetailsFragment.class) != null
                && "子女抚养".equals(text(view(fm, R.id.type_tv))), "the other user's consultation");
        a.onBackPressed();

        tap(view(fm, R.id.legal_right_rad));
        waitFor(() -> list.getAdapter().getItemCount() > 1 && shows(list, "朋友借钱不还，没有借条怎么办？"),
                "my consultations");
        assertFalse(shows(list, "别人的咨询"));
    }
}
