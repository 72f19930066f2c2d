/*
 * Orders a free individual service through IndividualServiceActivity under Robolectric, against
 * the in-memory backend that store() exposes, then follows the new document through its details,
 * its rating screen and the reloaded details. The form is found on top of the activity's
 * FragmentManager. The picker dialogs sit in the form's child FragmentManager under a tag, which
 * is where the list helper looks for their rows. Every step that waits on an asynchronous answer
 * polls with waitFor until a view shows the expected text, so no assertion runs against a screen
 * that has not loaded.
 */
package com.ixderel.djs.dsr.ui.service;

import static com.ixderel.djs.dsr.fragment.home.HomeKit.store;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.tap;
import static com.ixderel.djs.dsr.fragment.home.HomeKit.waitFor;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.login;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.pick;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.shows;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.text;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.topOf;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.view;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ixderel.djs.dsr.AppTestRunner;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.fragment.common.EvaluateActivity;
import com.ixderel.djs.dsr.fragment.common.EvaluateFragment;
import com.ixderel.djs.dsr.model.params.EvaluateParams;
import com.ixderel.djs.dsr.ui.district.DistrictListDialogFragment;
import com.ixderel.djs.dsr.ui.documents.details.DocumentDetailsFragment;
import com.ixderel.djs.dsr.ui.service.edit.IndividualServiceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import backend.Store;

/** J42 ordering an individual service: the free one goes straight to its details, rated as a service. */
@RunWith(AppTestRunner.class)
public class IndividualServiceActivityTest {

    @Test
    public void freeServiceChecksThePhoneAndTakesTheDistrictPath() {
        login();
        FragmentManager fm = Robolectric.buildActivity(IndividualServiceActivity.class).setup().get().getSupportFragmentManager();
        waitFor(() -> topOf(fm, IndividualServiceFragment.class) != null, "the service form");
        IndividualServiceFragment form = topOf(fm, IndividualServiceFragment.class);
        // the picker gets the form's list as it stands at the tap, so the list must be there first
        waitFor(() -> ReflectionHelpers.getField(form, "mDocTypeListBeans") != null, "the form's service types");
        tap(view(fm, R.id.ll_service_type));
        // list gives null until the picker is added and its top page has a view, so it is checked
        // before shows is handed its result.
        waitFor(() -> list(form, "DocCaseTypeDialogFragment()") != null
                && shows(list(form, "DocCaseTypeDialogFragment()"), "免费体验服务"), "the service types");
        RecyclerView types = list(form, "DocCaseTypeDialogFragment()");
        types.getAdapter().notifyDataSetChanged();
        types.getChildAt(0).performClick();  // before the rows are laid out again: ignored
        pick(form, "DocCaseTypeDialogFragment()", "免费体验服务");
        // A price of ￥0/份 is the sign that the free type was taken; the server copies that type's
        // dt_type into document_type, checked as 1 further down.
        waitFor(() -> "￥0/份".equals(text(view(fm, R.id.tv_service_price))), "the free type");
        ((EditText) view(fm, R.id.et_service_description)).setText("帮我看看租房合同");
        ((EditText) view(fm, R.id.et_service_name)).setText("张三");
        ((EditText) view(fm, R.id.et_service_contacts)).setText("12345");
        // "12345" fails the phone check that CheckUtilsTest pins down, so the commit stops with
        // the contacts message before anything else is checked.
        tap(view(fm, R.id.btn_service_commit));
        assertEquals("请输入联系人号码", ShadowToast.getTextOfLatestToast());
        ((EditText) view(fm, R.id.et_service_contacts)).setText("13912345678");
        tap(view(fm, R.id.btn_service_commit));
        // Once the number is valid, the refusal moves on to the empty district, so the form checks
        // the phone before the district.
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());

        tap(view(fm, R.id.ll_service_district));
        pick(form, DistrictListDialogFragment.class.getName(), "广东省", "广州市");
        tap(form.getChildFragmentManager().findFragmentByTag(DistrictListDialogFragment.class.getName())
                .getView().findViewById(R.id.iv_case_type_back));  // back to the cities, then the same city again
        // Picking 广州市 again after going back must not add the city twice: the expected path holds
        // it once, as 广东省 广州市 天河区.
        pick(form, DistrictListDialogFragment.class.getName(), "广州市", "天河区");
        waitFor(() -> "广东省 广州市 天河区".equals(text(view(fm, R.id.tv_service_district))), "the district path");
        ((EditText) view(fm, R.id.et_service_address_details)).setText("体育西路1号");
        ((CheckBox) view(fm, R.id.cb_service_agreement)).setChecked(true);
        tap(view(fm, R.id.btn_service_commit));

        waitFor(() -> topOf(fm, DocumentDetailsFragment.class) != null
                && "免费体验服务".equals(text(view(fm, R.id.tv_doc_details_type))), "the free service's details");
        assertEquals("广东省 广州市 天河区 体育西路1号", text(view(fm, R.id.tv_address)));
        List<JsonObject> rows = store().table("document");
        JsonObject d = rows.get(rows.size() - 1);
        // With a price of 0 the server sets document_pay_status to 1 at once, so no order or pay
        // sheet is involved. The phone sits under document_ship_hpone, the key as the server
        // writes it.
        assertEquals(1, Store.lng(d, "document_type"));
        assertEquals(1, Store.lng(d, "document_pay_status"));
        assertEquals("13912345678", Store.str(d, "document_ship_hpone"));

        // once a lawyer serves it, the rating it opens is for an individual service (type 2)
        d.addProperty("document_status", 1);
        // The server's rating route accepts a type 1 or 2 document only in status 1 or 2, and
        // document_info adds lawyer_info from the waiter in assign_waiter_id, here waiter 1.
        d.addProperty("assign_waiter_id", 1);
        // The test takes the evaluate button turning visible as the sign that the details screen
        // has taken up the edited row.
        EventBus.getDefault().post(new EvaluateFragment());
        waitFor(() -> view(fm, R.id.btn_evaluate).getVisibility() == View.VISIBLE, "the evaluate button");
        tap(view(fm, R.id.btn_evaluate));
        // Robolectric only records the rating screen's start, so its intent is taken here and the
        // activity is built by hand below.
        Intent rate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(2, ((EvaluateParams) rate.getSerializableExtra(EvaluateActivity.EVALUETAE_CONTENT))
                .getEvaluate_services_type());

        // once rated, the reloaded details keep the lawyer and show the rating instead of the button
        EvaluateActivity evaluate = Robolectric.buildActivity(EvaluateActivity.class, rate).setup().get();
        FragmentManager efm = evaluate.getSupportFragmentManager();
        waitFor(() -> view(efm, R.id.evaluate_rb) != null, "the rating screen");
        View stars = view(efm, R.id.evaluate_rb);
        // The bar has no size until it is laid out. An ACTION_UP at x=380 of a 500-pixel-wide bar
        // sets a rating from the touch position, and that rating must not be zero, because the
        // server refuses scores outside 1 to 5.
        stars.layout(0, 0, 500, 100);
        long now = SystemClock.uptimeMillis();
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 380, 50, 0));
        ((EditText) view(efm, R.id.et_doc_description)).setText("服务周到");
        tap(view(efm, R.id.opinion_send_btn));
        // After the rating, the server stores evaluate_score and evaluate_content on the document
        // and sets document_status to 2; the reloaded details show these in place of the button.
        waitFor(() -> "服务周到".equals(text(view(fm, R.id.tv_evaluate_content))), "the rated service's details");
        assertEquals(View.VISIBLE, view(fm, R.id.card_evaluate_content).getVisibility());
        assertEquals(View.VISIBLE, view(fm, R.id.ll_lawyer_info).getVisibility());
        assertEquals(View.GONE, view(fm, R.id.btn_evaluate).getVisibility());
        // The tag count must equal the number of comma-separated wl_field_names entries, so tags
        // from the earlier load must not stay beside the reloaded ones.
        assertEquals("the lawyer's tags once each after the reload",
                Store.str(store().byId("waiter", "1"), "wl_field_names").split(",").length,
                ((ViewGroup) view(fm, R.id.ll_lawyer_tag)).getChildCount());
    }

    /** The list on top of the picker dialog that the host shows under the tag, or null. */
    private static RecyclerView list(Fragment host, String tag) {
        // Each missing stage gives null rather than throwing, so waitFor can poll until the
        // dialog, its page and its view all exist. The last fragment in the dialog's child list is
        // taken as the one on top.
        Fragment dialog = host.getChildFragmentManager().findFragmentByTag(tag);
        List<Fragment> shown = dialog == null ? null : dialog.getChildFragmentManager().getFragments();
        return shown == null || shown.isEmpty() || shown.get(shown.size() - 1).getView() == null ? null
                : (RecyclerView) shown.get(shown.size() - 1).getView().findViewById(R.id.recyclerListView_id);
    }
}
