/*
 * Orders a letter document and pays for it. The shared setup walks the form's validation in order:
 * type, then description, then the agreement checkbox, checking each toast. It then confirms the
 * pay screen shows the bracketed type and its price, and taps pay. With no shadow the payment
 * fails, so the order row stays unpaid and the pay screen stays on top. The second test installs
 * `PaidPayTask`, which marks the order paid in the backend and returns success. That makes the
 * details page open with the waiting note and a pay status of 1.
 */
package com.ixderel.djs.dsr.ui.documents;

import static com.ixderel.djs.dsr.fragment.home.HomeKit.store;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.tap;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.waitFor;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.login;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.pick;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.text;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.topOf;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.view;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ixderel.djs.dsr.AppTestRunner;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.ui.documents.details.DocumentDetailsFragment;
import com.ixderel.djs.dsr.ui.documents.edit.DocumentsEditFragment;
import com.ixderel.djs.dsr.ui.documents.pay.DocDetailsPayFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Store;

/** J41 ordering a written document and J43 paying for it. */
@RunWith(AppTestRunner.class)
public class DocumentsActivityTest {
    /**
     * Set fresh before each test; both tests begin with the pay tap already made.
     */
    private FragmentManager fm;

    @Before
    public void orderUpToPayment() {
        login();
        fm = Robolectric.buildActivity(DocumentsActivity.class).setup().get().getSupportFragmentManager();
        waitFor(() -> topOf(fm, DocumentsEditFragment.class) != null, "the document form");
        DocumentsEditFragment form = topOf(fm, DocumentsEditFragment.class);
        tap(view(fm, R.id.btn_doc_commit));
        assertEquals("请选择文书类型", ShadowToast.getTextOfLatestToast());
        tap(view(fm, R.id.ll_doc_type));
        // This picker's tag includes the parentheses as written and has a single level.
        pick(form, "DocCaseTypeDialogFragment()", "律师函");
        // The form's price label uses the full-width yen sign; the details page checked later uses
        // the narrow one.
        waitFor(() -> "￥100.00/份".equals(text(view(fm, R.id.tv_doc_price))), "the chosen type's price");
        tap(view(fm, R.id.btn_doc_commit));
        // The description prompt comes from a string resource, so it is compared through the
        // application's resources.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.document_hint), ShadowToast.getTextOfLatestToast());
        ((EditText) view(fm, R.id.et_doc_description)).setText("催告对方还款");
        tap(view(fm, R.id.btn_doc_commit));
        assertEquals("勾选独角兽平台申明", ShadowToast.getTextOfLatestToast());
        ((CheckBox) view(fm, R.id.cb_doc_agreement)).setChecked(true);
        tap(view(fm, R.id.btn_doc_commit));
        waitFor(() -> topOf(fm, DocDetailsPayFragment.class) != null, "the pay screen");
        assertEquals("[律师函]", text(view(fm, R.id.tv_doc_details_pay_type)));
        assertEquals("100.00", text(view(fm, R.id.tv_doc_details_pay_price)));
        // The outcome of this tap depends on which payment shadow the running test installs.
        tap(view(fm, R.id.btn_doc_details_pay));
    }

    /**
     * Newest row, assuming inserts append; an empty table throws.
     */
    private static JsonObject lastDocument() {
        List<JsonObject> rows = store().table("document");
        return rows.get(rows.size() - 1);
    }

    @Test
    public void unpaidOrderShowsTheFailureAndStaysOnThePayScreen() {
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), "the failed payment");
        assertEquals("催告对方还款", Store.str(lastDocument(), "document_content"));
        assertEquals(0, Store.lng(lastDocument(), "document_pay_status"));
        assertEquals(DocDetailsPayFragment.class, topOf(fm, DocDetailsPayFragment.class).getClass());
    }

    @Test
    @Config(shadows = PaidPayTask.class)
    public void paidOrderOpensItsDetailsWaitingForALawyer() {
        waitFor(() -> topOf(fm, DocumentDetailsFragment.class) != null
                && "律师函".equals(text(view(fm, R.id.tv_doc_details_type))), "the order's details");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("¥100.00/份", text(view(fm, R.id.tv_doc_details_price)));
        assertEquals(View.VISIBLE, view(fm, R.id.tv_lawyer_waiting).getVisibility());
        // The order's pay status reaches 1 only after the shadow marks it paid.
        assertEquals(1, Store.lng(lastDocument(), "document_pay_status"));
    }
}
