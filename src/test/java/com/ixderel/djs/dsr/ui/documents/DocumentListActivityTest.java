/*
 * Seeds three paid orders for the signed-in user: a document order with no lawyer yet, a finished
 * document order with a result file, and a service order. It opens the document list through the
 * case tab and checks both document orders' details. The unassigned order shows the waiting note,
 * and its download fails for lack of an address. The finished order shows its lawyer and a rating
 * button. Its download hands the system download manager a request whose URI is built from the
 * stored relative file path.
 */
package com.ixderel.djs.dsr.ui.documents;

import static com.ixderel.djs.dsr.fragment.home.HomeKit.tap;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.waitFor;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.clickRow;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.document;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.login;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.text;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.topOf;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.view;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.ixderel.djs.dsr.AppTestRunner;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.activity.HomeActivity;
import com.ixderel.djs.dsr.fragment.home.HomeKit;
import com.ixderel.djs.dsr.ui.documents.details.DocumentDetailsFragment;
import com.ixderel.djs.dsr.ui.documents.list.DocumentListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J44 my document orders, J45 an order's details and J52 downloading its result file. */
@RunWith(AppTestRunner.class)
public class DocumentListActivityTest {

    /** The 案件 tab's 代写文书 entry. */
    private static FragmentManager openList() {
        // The click only records the list activity's intent, so the activity is built from it
        // here.
        HomeActivity a = HomeKit.home(3);
        a.findViewById(R.id.case_document_tv).performClick();
        return Robolectric.buildActivity(DocumentListActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get().getSupportFragmentManager();
    }

    @Test
    public void ordersAreListedAndAFinishedOneDownloadsItsFile() {
        JsonObject user = login();
        // Status 0 leaves `assign_waiter_id` at 0 and stores no file, while status 1 assigns
        // waiter 1 and the given path.
        document(user, 0, 0, "起诉状", null);
        document(user, 0, 1, "答辩状", "/static/answer.doc");
        document(user, 1, 0, "合同审查", null);
        FragmentManager fm = openList();
        RecyclerView list = view(fm, R.id.recycler_list_view);
        // At least two rows, the two document orders opened below; the check does not depend on
        // whether the service order is listed.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2, "the document orders");

        // Rows are matched by their content text, which `document` builds from the type name plus
        // a fixed suffix.
        clickRow(list, "起诉状的需求");
        waitFor(() -> topOf(fm, DocumentDetailsFragment.class) != null
                && "起诉状".equals(text(view(fm, R.id.tv_doc_details_type))), "the first order's details");
        assertEquals(View.VISIBLE, view(fm, R.id.tv_lawyer_waiting).getVisibility());
        tap(view(fm, R.id.rl_doc_details_download));
        // An order with no `sl_file` gets the wrong-address toast instead of a download.
        assertEquals("下载地址错误", ShadowToast.getTextOfLatestToast());
        // Popping synchronously puts the list back on top at once, so the same `list` reference
        // can be clicked again.
        fm.popBackStackImmediate();

        clickRow(list, "答辩状的需求");
        waitFor(() -> topOf(fm, DocumentDetailsFragment.class) != null
                && "王明".equals(text(view(fm, R.id.tv_doc_details_lawyer_name))), "the second order's lawyer");
        assertEquals(View.VISIBLE, view(fm, R.id.btn_evaluate).getVisibility());
        tap(view(fm, R.id.rl_doc_details_download));
        // Request 0 is the first and only download queued in this test.
        assertEquals("文档开始下载", ShadowToast.getTextOfLatestToast());
        DownloadManager dm = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals("http://docs.example/static/answer.doc",
                shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
    }
}
