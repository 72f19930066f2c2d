/*
 * Walks the case-entrust flow for a seed account, from the form's validation toasts to the new
 * case's details. The toasts come in order: name, district, unanswered questions, then the
 * agreement. Along the way it uses the district and case-type pickers, the question list loaded
 * for the chosen type, and the lawyer picker. Midway it removes the shared store's problem rows
 * with `relation_ct_id` 3 to reach a type with no questions. It restores them in a finally block,
 * so a failure there cannot leave the table short for later tests. The created case is checked on
 * screen and in the stored litigation row, and then the answers dialog is opened from the details.
 */
package com.ixderel.djs.dsr.ui.entrusted;

import static com.ixderel.djs.dsr.fragment.home.HomeKit.waitFor;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.clickRow;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.pick;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.text;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.topOf;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.view;
import static com.ixderel.djs.dsr.ui.consult.ConsultTestKit.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ixderel.djs.dsr.AppTestRunner;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.fragment.home.HomeKit;
import com.ixderel.djs.dsr.ui.district.DistrictListDialogFragment;
import com.ixderel.djs.dsr.ui.entrusted.mvp.details.CaseEntrustedDetailsFragment;
import com.ixderel.djs.dsr.ui.lawyer.SelectLawyerListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Store;

/** J47 entrust a case, J48 pick lawyers for it, J50 the new case's details and its answers. */
@RunWith(AppTestRunner.class)
public class CaseEntrustedActivityTest {

    /** Taps once ButterKnife's click debounce has reset (it re-enables on the next looper turn). */
    private static void tap(FragmentManager fm, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        // `performClick` is used directly after the idle, so each click passes the debounce.
        view(fm, id).performClick();
    }

    private static void commit(FragmentManager fm, String toast) {
        // Each call expects the toast for the first field still missing, so calls must follow the
        // form's check order.
        tap(fm, R.id.btn_entrusted_commit);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void caseIsEntrustedToChosenLawyersAndItsDetailsOpen() {
        HomeKit.login("13800000047");
        FragmentManager fm = Robolectric.buildActivity(CaseEntrustedActivity.class).setup().get().getSupportFragmentManager();
        waitFor(() -> topOf(fm, CaseEntrustedFragment.class) != null, "the entrust form");
        CaseEntrustedFragment form = topOf(fm, CaseEntrustedFragment.class);
        commit(fm, "请输入你的真实姓名");
        ((EditText) view(fm, R.id.et_lawyer_name)).setText("张三");
        commit(fm, "请选择案件所在地");
        tap(fm, R.id.ll_authentication_district);
        // The district dialog's tag is its class name, and the city chosen at the second level is
        // what the details show later.
        pick(form, DistrictListDialogFragment.class.getName(), "广东省", "广州市");
        tap(fm, R.id.ll_entrusted_type);
        pick(form, "CaseTypeDialogFragment", "婚姻家庭", "离婚纠纷", "财产分割");
        RecyclerView questions = view(fm, R.id.rv_entrusted_question_list);
        // Two question rows and the "next" label on the button show that the type's questions and
        // lawyers have both loaded.
        waitFor(() -> HomeKit.count(questions) == 2 && "下一步".equals(text(view(fm, R.id.btn_entrusted_commit))),
                "the type's two questions and its lawyers");
        // With questions loaded but unanswered, the commit stops at the question check.
        commit(fm, "请回答所有问题");

        List<JsonObject> contract = new ArrayList<>();  // for a while 合同纠纷 asks no questions
        for (JsonObject p : HomeKit.store().table("problem")) {
            if (Store.lng(p, "relation_ct_id") == 3) {
                contract.add(p);
            }
        }
        // The rows are removed from the list that `store().table` returns, and the test relies on
        // that list being what the backend serves.
        HomeKit.store().table("problem").removeAll(contract);
        try {
            tap(fm, R.id.ll_entrusted_type);
            pick(form, "CaseTypeDialogFragment", "合同纠纷", "借款合同");
            // A hidden question panel means the type has none, so the next commit skips the
            // question check and reaches the agreement toast.
            waitFor(() -> view(fm, R.id.ll_load_question).getVisibility() == View.GONE, "a type without questions");
            commit(fm, "勾选《独角兽平台声明》");
        } finally {
            HomeKit.store().table("problem").addAll(contract);
        }
        tap(fm, R.id.ll_entrusted_type);
        // Choosing the original type again brings its two questions back, now that the rows are
        // restored.
        pick(form, "CaseTypeDialogFragment", "婚姻家庭", "离婚纠纷", "财产分割");
        waitFor(() -> view(fm, R.id.ll_load_question).getVisibility() == View.VISIBLE && HomeKit.count(questions) == 2
                && "下一步".equals(text(view(fm, R.id.btn_entrusted_commit))), "its questions again");

        waitFor(() -> withText(questions, "否") != null, "the radio answers");
        // The "no" choice answers the first question, whose answers are radio options.
        withText(questions, "否").performClick();
        ((EditText) questions.findViewById(R.id.et_question_edit)).setText("对方不同意分割房产");
        questions.getAdapter().notifyDataSetChanged();
        withText(questions, "否");  // the rows bound again keep the answers
        // All questions are answered now, so only the unchecked agreement remains.
        commit(fm, "勾选《独角兽平台声明》");
        ((CheckBox) view(fm, R.id.cb_reg_agreement)).setChecked(true);
        tap(fm, R.id.btn_entrusted_commit);

        waitFor(() -> topOf(fm, SelectLawyerListFragment.class) != null, "the lawyers to pick");
        RecyclerView lawyers = view(fm, R.id.recycler_lawyer_list);
        // Four rows: a header, the type's two lawyers, and a submit button row.
        waitFor(() -> HomeKit.count(lawyers) == 4, "two lawyers between header and button");
        clickRow(lawyers, "王明");
        // Submit is itself a row of the list, tapped after one lawyer is chosen.
        clickRow(lawyers, "提交");

        waitFor(() -> topOf(fm, CaseEntrustedDetailsFragment.class) != null
                && "张三".equals(text(view(fm, R.id.tv_entrusted_details_weituo_name))), "the new case's details");
        assertEquals("广州市", text(view(fm, R.id.tv_entrusted_details_district)));
        assertEquals("财产分割", text(view(fm, R.id.tv_entrusted_details_type)));
        assertEquals(View.VISIBLE, view(fm, R.id.detail_tv_entrusted_callback).getVisibility());
        List<JsonObject> cases = HomeKit.store().table("litigation");
        JsonObject created = cases.get(cases.size() - 1);
        // Only the one chosen lawyer's id is stored, as a string inside a JSON array.
        assertEquals("[\"1\"]", created.get("lawyer_ids").toString());
        // The answers keep the question order, each pairing the question's text with its answer.
        assertEquals("[{\"answer_problem\":\"是否已经协商过？\",\"answer_content\":\"否\"},"
                        + "{\"answer_problem\":\"请简述争议经过\",\"answer_content\":\"对方不同意分割房产\"}]",
                created.get("answer").toString());

        // On the details page, the type row opens the answers dialog rather than a picker.
        view(fm, R.id.ll_entrusted_type).performClick();
        Fragment details = topOf(fm, CaseEntrustedDetailsFragment.class);
        // The dialog shows its list in a single child fragment, which must have a view before the
        // list can be read.
        waitFor(() -> {
            Fragment dialog = details.getChildFragmentManager().findFragmentByTag("answerDialogFragment");
            return dialog != null && dialog.getChildFragmentManager().getFragments().size() == 1
                    && dialog.getChildFragmentManager().getFragments().get(0).getView() != null;
        }, "the answers dialog");
        Fragment answers = details.getChildFragmentManager().findFragmentByTag("answerDialogFragment")
                .getChildFragmentManager().getFragments().get(0);
        RecyclerView answerList = answers.getView().findViewById(R.id.recyclerListView_id);
        // Tapping a numbered question must leave the list at its two rows.
        clickRow(answerList, "2.请简述争议经过");
        assertEquals(2, HomeKit.count(answerList));
    }
}
