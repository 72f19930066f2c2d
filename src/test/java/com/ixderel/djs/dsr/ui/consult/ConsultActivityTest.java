/*
 * Drives the consultation form end to end for the signed-in seed user, with each test following a
 * different submit button after the shared `fill` steps. `fill` walks the form's validation in
 * order, case type first and then description, and checks each toast on the way. The free path
 * expects the details page to open, and the stored row to carry the chosen type and a pay status
 * of 1. The paid path expects a prompt for an amount, then exactly one new row at 20.00 whose
 * payment fails, so it stays unpaid with the pay screen still on top.
 */
package com.ixderel.djs.dsr.ui.consult;

import static com.ixderel.djs.dsr.fragment.home.HomeKit.store;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.tap;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.waitFor;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.clickRow;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.login;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.pick;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.text;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.topOf;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.view;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentManager;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ixderel.djs.dsr.AppTestRunner;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.ui.consult.details.ConsultDetailsFragment;
import com.ixderel.djs.dsr.ui.consult.edit.FreeConsultEditFragment;
import com.ixderel.djs.dsr.ui.consult.edit.pay.ConsultPayFragment;
import com.ixderel.djs.dsr.widget.ExpandableTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Store;

/** J37 free consultation and J39 paid consultation, from the consultation form. */
@RunWith(AppTestRunner.class)
public class ConsultActivityTest {
    /**
     * `view`, `topOf` and `text` all read from this manager's topmost visible fragment, so the
     * same field follows the flow from page to page.
     */
    private FragmentManager fm;
    /**
     * Kept as the host for `pick`, because the case-type picker is looked up in this fragment's
     * child manager under its tag.
     */
    private FreeConsultEditFragment form;

    @Before
    public void openForm() {
        // The account is stored before the activity is built, so it is in place when the form
        // starts.
        login();
        fm = Robolectric.buildActivity(ConsultActivity.class).setup().get().getSupportFragmentManager();
        // The form can be added only after `setup` returns, so the test waits for it before
        // keeping a reference.
        waitFor(() -> topOf(fm, FreeConsultEditFragment.class) != null, "the consultation form");
        form = topOf(fm, FreeConsultEditFragment.class);
    }

    /**
     * Each tap before the last expects the toast for the next missing field, so the steps must
     * stay in this order: no type gives the type prompt, and a type without a description gives
     * the description prompt. The final tap's outcome is left to the caller, which waits for
     * whichever page the button leads to.
     */
    private void fill(int button, String description) {
        tap(view(fm, button));
        assertEquals("请选择案件类型", ShadowToast.getTextOfLatestToast());
        tap(view(fm, R.id.ll_consult_type));
        // Three levels are chosen, family then divorce then property division, and only the leaf
        // should end up on the form.
        pick(form, "CaseTypeDialogFragment", "婚姻家庭", "离婚纠纷", "财产分割");
        // Waiting for the leaf name proves the dialog closed and wrote the last level, not an
        // intermediate one, into the label.
        waitFor(() -> text(view(fm, R.id.tv_consult_type)).equals("财产分割"), "the chosen leaf type");
        tap(view(fm, button));
        assertEquals("请详描述问题", ShadowToast.getTextOfLatestToast());
        ((EditText) view(fm, R.id.et_consult_description)).setText(description);
        tap(view(fm, button));
    }

    /**
     * Takes the newest row on the assumption that inserts append. An empty table would throw here,
     * not return null.
     */
    private static JsonObject lastConsult() {
        List<JsonObject> rows = store().table("consult");
        return rows.get(rows.size() - 1);
    }

    @Test
    public void freeConsultationIsPostedAndItsDetailsOpen() {
        fill(R.id.btn_create_free, "离婚时房子怎么分？");
        waitFor(() -> topOf(fm, ConsultDetailsFragment.class) != null
                && "财产分割".equals(text(view(fm, R.id.type_tv))), "the new consultation's details");
        assertEquals("离婚时房子怎么分？",
                ((ExpandableTextView) view(fm, R.id.etv_consult_details_description)).getText().toString());
        JsonObject q = lastConsult();
        assertEquals(111, Store.lng(q, "consult_ct_id"));
        // A free consultation counts as paid (status 1) without any payment step.
        assertEquals(1, Store.lng(q, "consult_pay_status"));
    }

    @Test
    public void paidConsultationNeedsAnAmountAndStaysUnpaidWhenAlipayAnswersUnpaid() {
        fill(R.id.btn_create_pay, "工资被拖欠三个月");
        waitFor(() -> topOf(fm, ConsultPayFragment.class) != null, "the pay screen");
        tap(view(fm, R.id.btn_doc_details_pay));
        assertEquals("请选择金额", ShadowToast.getTextOfLatestToast());
        // The count is taken after the amount prompt and before the real pay tap, so the +1 below
        // shows that only the pay tap inserts a row, exactly one.
        int before = store().table("consult").size();
        clickRow(view(fm, R.id.recycler_consult_money_list), "20元");
        tap(view(fm, R.id.btn_doc_details_pay));
        // No payment shadow is installed here, unlike `PaidPayTask` in the document tests, so the
        // flow ends in the failure toast.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), "the failed payment");
        assertEquals(before + 1, store().table("consult").size());
        JsonObject q = lastConsult();
        // The "20元" row is stored as the two-decimal string "20.00".
        assertEquals("20.00", Store.str(q, "consult_money"));
        assertEquals(0, Store.lng(q, "consult_pay_status"));
        // `topOf` returns null when another page is on top, so this line fails if the failed
        // payment navigated away.
        assertEquals(ConsultPayFragment.class, topOf(fm, ConsultPayFragment.class).getClass());
    }
}
