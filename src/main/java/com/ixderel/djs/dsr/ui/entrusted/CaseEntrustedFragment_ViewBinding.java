/*
 * Binds CaseEntrustedFragment's annotated fields to views found in the inflated layout and routes
 * its three clickable views to onViewClicked. The fragment creates one instance in onCreateView
 * through ButterKnife.bind and calls unbind in onDestroyView. The constructor fills the fields and
 * attaches the listeners, and unbind reverses both. After unbind the instance cannot be used
 * again.
 */
package com.ixderel.djs.dsr.ui.entrusted;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixderel.djs.dsr.R;

public class CaseEntrustedFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is also what makes a second unbind throw.
   */
  private CaseEntrustedFragment target;

  /**
   * The three click targets are kept here so that unbind can remove their listeners after the
   * fragment's own fields have been nulled.
   */
  private View viewLlAuthenticationDistrict;

  private View viewLlEntrustedType;

  private View viewBtnEntrustedCommit;

  @UiThread
  public CaseEntrustedFragment_ViewBinding(final CaseEntrustedFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has the wrong type, so a layout mismatch shows up at bind time.
    target.mEtPartyName = Utils.findRequiredViewAsType(source, R.id.et_lawyer_name, "field 'mEtPartyName'", EditText.class);
    target.mTvAuthenticationDistrict = Utils.findRequiredViewAsType(source, R.id.tv_authentication_district, "field 'mTvAuthenticationDistrict'", TextView.class);
    // Found once and used twice: it is cast into the field and given the click listener, which is
    // why the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_authentication_district, "field 'mLlAuthenticationDistrict' and method 'onViewClicked'");
    target.mLlAuthenticationDistrict = Utils.castView(view, R.id.ll_authentication_district, "field 'mLlAuthenticationDistrict'", LinearLayout.class);
    viewLlAuthenticationDistrict = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // re-enabled on the main thread, so a rapid double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvEntrustedTypeContent = Utils.findRequiredViewAsType(source, R.id.tv_entrusted_type_content, "field 'mTvEntrustedTypeContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_entrusted_type, "field 'mLlEntrustedType' and method 'onViewClicked'");
    target.mLlEntrustedType = Utils.castView(view, R.id.ll_entrusted_type, "field 'mLlEntrustedType'", LinearLayout.class);
    viewLlEntrustedType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvEntrustedQuestionList = Utils.findRequiredViewAsType(source, R.id.rv_entrusted_question_list, "field 'mRvEntrustedQuestionList'", RecyclerView.class);
    target.mLlLoadQuestion = Utils.findRequiredViewAsType(source, R.id.ll_load_question, "field 'mLlLoadQuestion'", LinearLayout.class);
    target.mCbRegAgreement = Utils.findRequiredViewAsType(source, R.id.cb_reg_agreement, "field 'mCbRegAgreement'", CheckBox.class);
    target.mTvRegAgreementContent = Utils.findRequiredViewAsType(source, R.id.tv_reg_agreement_content, "field 'mTvRegAgreementContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_entrusted_commit, "field 'mBtnEntrustedCommit' and method 'onViewClicked'");
    target.mBtnEntrustedCommit = Utils.castView(view, R.id.btn_entrusted_commit, "field 'mBtnEntrustedCommit'", Button.class);
    viewBtnEntrustedCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvCaseEntrustedStatus = Utils.findRequiredViewAsType(source, R.id.rv_case_entrusted_status, "field 'mRvCaseEntrustedStatus'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseEntrustedFragment target = this.target;
    // Throwing on a second call stops a stale binding from nulling fields that a newer binding has
    // set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPartyName = null;
    target.mTvAuthenticationDistrict = null;
    target.mLlAuthenticationDistrict = null;
    target.mTvEntrustedTypeContent = null;
    target.mLlEntrustedType = null;
    target.mRvEntrustedQuestionList = null;
    target.mLlLoadQuestion = null;
    target.mCbRegAgreement = null;
    target.mTvRegAgreementContent = null;
    target.mBtnEntrustedCommit = null;
    target.mRvCaseEntrustedStatus = null;

    // Listeners are detached so the views no longer hold references back to the fragment.
    viewLlAuthenticationDistrict.setOnClickListener(null);
    viewLlAuthenticationDistrict = null;
    viewLlEntrustedType.setOnClickListener(null);
    viewLlEntrustedType = null;
    viewBtnEntrustedCommit.setOnClickListener(null);
    viewBtnEntrustedCommit = null;
  }
}
