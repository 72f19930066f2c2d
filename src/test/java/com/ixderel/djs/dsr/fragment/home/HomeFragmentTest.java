/*
 * Drives the home tab of HomeActivity under Robolectric. Each test opens the activity on its first
 * tab through HomeKit and clicks a view. It then checks either the fragment HomeKit.page finds on
 * top of the fragment stack, or the Intent the shadow application recorded as the next started
 * activity. Banners and detail text come from the backend, so the tests advance the main looper
 * with HomeKit.waitFor until a condition holds instead of asserting at once.
 */
package com.ixderel.djs.dsr.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ixderel.djs.dsr.AppTestRunner;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.activity.HomeActivity;
import com.ixderel.djs.dsr.activity.WebViewActivity;
import com.ixderel.djs.dsr.fragment.homemian.BannerDetailFragment;
import com.ixderel.djs.dsr.fragment.homemian.InterlocutionListFragment;
import com.ixderel.djs.dsr.fragment.homeshopping.ShoppingHomeFragment;
import com.ixderel.djs.dsr.fragment.platform.PlatformDetailFragment;
import com.ixderel.djs.dsr.ui.consult.ConsultActivity;
import com.ixderel.djs.dsr.ui.documents.DocumentsActivity;
import com.ixderel.djs.dsr.ui.entrusted.CaseEntrustedActivity;
import com.ixderel.djs.dsr.ui.service.IndividualServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.bingoogolapple.bgabanner.BGABanner;

/** The home tab: banners and a banner's detail (J15), the tiles and platform page (J16), the calculators (J17). */
@RunWith(AppTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void bannerOpensItsDetail() {
        HomeActivity a = HomeKit.home(0);
        BGABanner banner = a.findViewById(R.id.home_banner);
        // Clicking before the banner holds its two items would ask for an image view that does not
        // exist yet.
        HomeKit.waitFor(() -> banner.getItemCount() == 2, "two type-2 banners");
        banner.getItemImageView(0).performClick();
        BannerDetailFragment detail = HomeKit.page(a, BannerDetailFragment.class);
        TextView title = detail.getView().findViewById(R.id.detail_title_tv);
        // The detail page fills its fields after its own load, so the title is waited for. The
        // content and time are read only once the title shows the loaded item.
        HomeKit.waitFor(() -> "免费法律咨询".contentEquals(title.getText()), "banner title");
        assertEquals("注册即可发布一次免费咨询。",
                ((TextView) detail.getView().findViewById(R.id.detail_content_tv)).getText().toString().trim());
        String time = ((TextView) detail.getView().findViewById(R.id.detail_time_tv)).getText().toString();
        assertTrue(time, time.startsWith("发布时间：2023-11-1"));  // carousel_time 1700000000 s
    }

    @Test
    public void tilesOpenTheirScreens() {
        HomeActivity a = HomeKit.home(0);
        a.findViewById(R.id.home_advantage_img).performClick();
        PlatformDetailFragment platform = HomeKit.page(a, PlatformDetailFragment.class);
        TextView intro = platform.getView().findViewById(R.id.platfrom_introduction_tv);
        // The introduction starts collapsed at five lines, and the more arrow raises the limit to
        // 500. The test treats that change as the expanded state.
        assertEquals(5, intro.getMaxLines());
        platform.getView().findViewById(R.id.lawyer_introduce_more_img).performClick();
        assertEquals(500, intro.getMaxLines());
        // Each back press returns to the home root, so the next tile is found in the home layout
        // again.
        a.onBackPressed();

        a.findViewById(R.id.home_answers_layout).performClick();
        HomeKit.page(a, InterlocutionListFragment.class);
        a.onBackPressed();
        a.findViewById(R.id.home_consultation_selection_layout).performClick();
        HomeKit.page(a, ShoppingHomeFragment.class);
        a.onBackPressed();

        // The two arrays are paired by index, so a tile and the activity it should start must keep
        // the same position.
        int[] tiles = {R.id.home_consultation_layout, R.id.home_entrust_layout, R.id.home_document_layout, R.id.home_service_layout};
        Class<?>[] screens = {ConsultActivity.class, CaseEntrustedActivity.class, DocumentsActivity.class, IndividualServiceActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            // Waiting for HomeRootFragment on top before each click makes sure the previous
            // iteration left the home root showing.
            HomeKit.page(a, HomeRootFragment.class);
            a.findViewById(tiles[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each iteration sees only
            // the one its own click started.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void calculatorsOpenAsWebPages() {
        HomeActivity a = HomeKit.home(0);
        a.findViewById(R.id.home_litigation_layout).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The recorded intent is fed to a real WebViewActivity, so the check covers the URL the
        // page loads from those extras and that JavaScript is on.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        android.webkit.WebView page = web.findViewById(R.id.web_view);
        assertEquals("http://www.cnado.com/", shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
    }
}
