/*
 * Drives the news flow against the replacement server. It logs in, opens the home screen, selects
 * the second news category and opens the first article, checking that the detail title matches the
 * tapped row. It then toggles collect through the toolbar menu, waiting each time for the item id
 * to flip between menu_collect and menu_collected. Finally it taps the share dialog's button and
 * expects a chooser that wraps an ACTION_SEND intent carrying the share link.
 */
package com.ixderel.djs.dsr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.TextView;

import com.ixderel.djs.dsr.AppTestRunner;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.fragment.home.HomeKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The 资讯 tab: news by category (J18), an article (J19), collect / uncollect (J20) and share (J21). */
@RunWith(AppTestRunner.class)
public class InformationDetailActivityTest {

    @Test
    public void browseReadCollectAndShare() {
        HomeKit.login("13800000001");
        HomeActivity home = HomeKit.home(1);
        TabLayout tabs = home.findViewById(R.id.information_tab);
        // The category tabs are filled asynchronously, and getTabAt(1) would return null before
        // they exist.
        HomeKit.waitFor(() -> tabs.getTabCount() == 3, "three news types");
        tabs.getTabAt(1).select();
        RecyclerView list = HomeKit.await(home, R.id.child_info_recycler);
        HomeKit.rows(list, 2);
        assertEquals(2, HomeKit.count(list));
        // The first row's title is kept to compare with the detail screen; the tap should start
        // InformationDetailActivity.
        String picked = ((TextView) HomeKit.tap(list, 0).findViewById(R.id.collection_title_tv)).getText().toString();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InformationDetailActivity.class.getName(), open.getComponent().getClassName());

        // Robolectric only records started activities, so the detail screen is built by hand from
        // the captured intent.
        InformationDetailActivity a = Robolectric.buildActivity(InformationDetailActivity.class, open).setup().get();
        TextView title = a.findViewById(R.id.tv_info_detail_title);
        HomeKit.waitFor(() -> title.getText().length() > 0, "article");
        assertEquals(picked, title.getText().toString());
        Toolbar bar = a.findViewById(R.id.toolbar);
        Menu menu = bar.getMenu();
        HomeKit.waitFor(() -> menu.findItem(R.id.menu_collect) != null, "collect menu");

        // onMenuItemClick is called directly rather than clicking the toolbar; collecting is
        // expected to swap the item to menu_collected and show a toast.
        a.onMenuItemClick(menu.findItem(R.id.menu_collect));
        HomeKit.waitFor(() -> bar.getMenu().findItem(R.id.menu_collected) != null, "collected menu");
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // The menu is read from the toolbar again on each step because the item ids change between
        // calls.
        a.onMenuItemClick(bar.getMenu().findItem(R.id.menu_collected));
        HomeKit.waitFor(() -> bar.getMenu().findItem(R.id.menu_collect) != null, "collect menu again");

        a.onMenuItemClick(bar.getMenu().findItem(R.id.menu_share_to));
        // Drains the looper so the share DialogFragment is committed before it is looked up by
        // tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.support.v4.app.DialogFragment share = (android.support.v4.app.DialogFragment)
                a.getSupportFragmentManager().findFragmentByTag("DialogShare");
        share.getDialog().findViewById(R.id.btn_share).performClick();
        // The share button should start a chooser; the ACTION_SEND intent itself sits in its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://share.example/"));
    }
}
