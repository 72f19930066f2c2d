/*
 * Walks the legal Q&A pages from the home tile. It covers the list with a 全部 tab plus one tab per
 * case type, opening an answer by tapping a row, and searching from the toolbar menu. The second
 * visit to search checks that the first query was kept as history and that tapping it runs the
 * search again, so the two visits must happen in this order.
 */
package com.ixderel.djs.dsr.fragment.homemian;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import com.ixderel.djs.dsr.AppTestRunner;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.activity.HomeActivity;
import com.ixderel.djs.dsr.fragment.home.HomeKit;

import org.junit.Test;
import org.junit.runner.RunWith;

/** 法律问答: by case type (J25), an answer (J26), search with history (J27). */
@RunWith(AppTestRunner.class)
public class InterlocutionListFragmentTest {

    @Test
    public void browseReadAndSearchWithHistory() {
        // A signed-in user is in place before searching, whose history the test reads back later.
        HomeKit.login("13800000001");
        HomeActivity home = HomeKit.home(0);
        home.findViewById(R.id.home_answers_layout).performClick();
        InterlocutionListFragment qa = HomeKit.page(home, InterlocutionListFragment.class);
        TabLayout tabs = qa.getView().findViewById(R.id.interlocution_tab);
        HomeKit.waitFor(() -> tabs.getTabCount() == 4, "全部 and three case types");
        assertEquals("全部", tabs.getTabAt(0).getText());
        // 全部 lists at least six answers, while the labour tab at index 2 must list exactly two.
        HomeKit.rows(HomeKit.await(home, R.id.child_info_recycler), 6);
        tabs.getTabAt(2).select();
        RecyclerView labour = HomeKit.await(home, R.id.child_info_recycler);
        HomeKit.rows(labour, 2);
        assertEquals(2, HomeKit.count(labour));

        // HomeKit.tap sends a real touch because these rows react to touch events. The row's title
        // is kept so it can be matched on the answer page.
        String question = ((TextView) HomeKit.tap(labour, 1).findViewById(R.id.interlocution_item_title_tv)).getText().toString();
        InterlocutionDetailFragment detail = HomeKit.page(home, InterlocutionDetailFragment.class);
        TextView title = detail.getView().findViewById(R.id.interlocution_detail_title_tv);
        HomeKit.waitFor(() -> question.contentEquals(title.getText()), "answer page");
        home.onBackPressed();

        ((Toolbar) qa.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.show_pop_search, 0);
        InterlocutionSearchFragment search = HomeKit.page(home, InterlocutionSearchFragment.class);
        ((EditText) search.getView().findViewById(R.id.key_edtext)).setText("工资");
        search.getView().findViewById(R.id.search_img).performClick();
        RecyclerView result = search.getView().findViewById(R.id.search_result_recycle);
        // An exact count of one checks that the keyword filters the answers rather than listing
        // them all.
        HomeKit.waitFor(() -> HomeKit.count(result) == 1, "one answer about 工资");
        home.onBackPressed();

        ((Toolbar) qa.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.show_pop_search, 0);
        InterlocutionSearchFragment again = HomeKit.page(home, InterlocutionSearchFragment.class);
        RecyclerView history = again.getView().findViewById(R.id.search_history_recycle);
        // The history holds one entry: the single query made above.
        assertEquals(1, HomeKit.count(history));
        HomeKit.tap(history, 0);
        RecyclerView reRun = again.getView().findViewById(R.id.search_result_recycle);
        // Tapping that entry must repeat the search and give the same single result.
        HomeKit.waitFor(() -> HomeKit.count(reRun) == 1, "history re-run");
    }
}
