/*
 * Opens the home screen on the 案例 tab and waits for three case rows, then opens the search screen
 * from the toolbar's search action. It waits for that screen's own initial three-row load,
 * searches for 欠薪 and expects one hit, then opens that case and waits for its title. Each started
 * activity is built by hand from the intent Robolectric recorded.
 */
package com.ixderel.djs.dsr.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import com.ixderel.djs.dsr.AppTestRunner;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The 案例 tab: success cases (J22), searching them (J23) and reading one (J24). */
@RunWith(AppTestRunner.class)
public class CaseListFragmentTest {

    @Test
    public void browseSearchAndReadCases() {
        HomeActivity home = HomeKit.home(2);
        RecyclerView list = HomeKit.await(home, R.id.recycler_list_view);
        HomeKit.rows(list, 3);

        Toolbar bar = HomeKit.shown(home, R.id.toolbar);
        // performIdentifierAction runs the menu item's handler, which should start
        // CaseListSearchActivity.
        bar.getMenu().performIdentifierAction(R.id.show_pop_search, 0);
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CaseListSearchActivity s = Robolectric.buildActivity(CaseListSearchActivity.class, search).setup().get();
        EditText key = HomeKit.await(s, R.id.et_search);
        RecyclerView found = s.findViewById(R.id.recycler_list_view);
        // The screen first loads every case; a search sent before that reply could be overwritten by it.
        HomeKit.rows(found, 3);
        key.setText("欠薪");
        s.findViewById(R.id.iv_search).performClick();
        // Going from three rows to one shows that the search result replaced the full list.
        HomeKit.waitFor(() -> HomeKit.count(found) == 1, "one case about 欠薪");

        HomeKit.tap(found, 0);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CaseDetailsActivity d = Robolectric.buildActivity(CaseDetailsActivity.class, open).setup().get();
        TextView title = HomeKit.await(d, R.id.tv_info_detail_title);
        // contentEquals compares the title's CharSequence directly on each poll.
        HomeKit.waitFor(() -> "讨回三个月欠薪".contentEquals(title.getText()), "case title");
    }
}
