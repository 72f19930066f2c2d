/*
 * Goes from the home tab to the lawyer list and narrows it with the region and case-type dropdowns
 * until one lawyer remains. It opens that lawyer's profile and evaluation list and comes back to
 * the list. Then it searches from the toolbar, checking the result and the saved search history.
 * choose() picks an entry from either column of an open filter by its text.
 */
package com.ixderel.djs.dsr.fragment.platform;

import static com.ixderel.djs.dsr.fragment.home.HomeKit.await;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.count;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.page;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.rows;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.shown;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.tap;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.waitFor;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.text;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ixderel.djs.dsr.AppTestRunner;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.activity.HomeActivity;
import com.ixderel.djs.dsr.dbdata.SearchHistoryDb;
import com.ixderel.djs.dsr.fragment.home.HomeKit;
import com.ixderel.djs.dsr.util.AppCommonUtil;
import com.ixderel.djs.dsr.util.AppPreference;

import org.junit.Test;
import org.junit.runner.RunWith;

/** J54 lawyers filtered by region and case type, J56 a profile, J57 its evaluations, J55 search with history. */
@RunWith(AppTestRunner.class)
public class LawyerListFragmentTest {

    /** Taps the entry with this text in the left (0) or right (1) column of the open filter. */
    private static void choose(HomeActivity a, int column, String name) {
        RecyclerView list = await(a, column == 0 ? R.id.lawyer_left_recycle : R.id.lawyer_right_recycle);
        // The dropdown lists are measured and laid out to 720x600 on every poll, so their children
        // exist before withText searches them.
        waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 720, 600);
            return withText(list, name) != null;
        }, name);
        // Taps by the child's adapter position, which can differ from its child index. waitFor
        // above has already ensured a matching child exists.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), name) != null) {
                tap(list, list.getChildAdapterPosition(list.getChildAt(i)));
                return;
            }
        }
    }

    @Test
    public void lawyersAreFilteredOpenedAndSearched() {
        HomeKit.login("13800000054");
        HomeActivity a = HomeKit.home(0);
        // The list is reached from home tab 0 through two image taps.
        a.findViewById(R.id.home_advantage_img).performClick();
        await(a, R.id.advantage_img).performClick();
        LawyerListFragment lawyers = page(a, LawyerListFragment.class);
        RecyclerView list = await(a, R.id.lawyer_content_recycle);
        rows(list, 3);

        // The first child of the region menu holds the tab views: index 0 opens the region filter
        // and index 1 the case-type filter.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) lawyers.getView().findViewById(R.id.lawyer_region_menu)).getChildAt(0);
        tabs.getChildAt(0).performClick();
        choose(a, 0, "广东省");
        choose(a, 1, "广州市");
        tabs.getChildAt(1).performClick();
        choose(a, 0, "劳动纠纷");
        choose(a, 1, "工资拖欠");
        // After both filters are applied, exactly one row must remain, and it must be 李芳.
        waitFor(() -> count(list) == 1 && withText(list, "李芳") != null, "the one lawyer in Guangzhou for wages");

        tap(list, 0);
        page(a, LawyerDetailFragment.class);
        waitFor(() -> "李芳".equals(text(shown(a, R.id.lawyer_name_tv))), "the lawyer's profile");
        assertNotNull(withText(a.findViewById(R.id.lawyer_occupation_code_tv), "执业证号：14401200000002"));
        // getImgUrl must return a full https address unchanged.
        assertEquals("a full https address is loaded as it is", "https://img.example/w2.png",
                AppCommonUtil.getImgUrl("https://img.example/w2.png"));
        rows(await(a, R.id.lawyer_evaluate_recycle), 2);
        shown(a, R.id.lawyer_evaluate_more_img).performClick();
        page(a, LawyerEvaluateListFragment.class);
        RecyclerView evaluations = await(a, R.id.lawyer_evaluate_recycle);
        rows(evaluations, 2);
        assertNotNull(withText(evaluations, "很专业。"));
        // The first back closes the evaluation list and the second closes the profile, so
        // LawyerListFragment is on top again.
        a.onBackPressed();
        a.onBackPressed();

        page(a, LawyerListFragment.class);
        ((Toolbar) shown(a, R.id.toolbar)).getMenu().performIdentifierAction(R.id.show_pop_search, 0);
        // The search page opens through the toolbar's show_pop_search menu action.
        page(a, LawyerSearchFragment.class);
        EditText key = await(a, R.id.key_edtext);
        key.setText("赵");
        // The search runs from the keyboard's search action, not from a button.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = await(a, R.id.search_result_recycle);
        waitFor(() -> withText(found, "赵强") != null, "the lawyer found");
        String account = AppPreference.getIntance().getAccountData().getUser_id();
        // History is stored per user_id, and its first entry must be the term just searched.
        assertEquals("赵", SearchHistoryDb.getIntance().getHistoryList(account, 6, 2).get(0).getContent());
    }
}
