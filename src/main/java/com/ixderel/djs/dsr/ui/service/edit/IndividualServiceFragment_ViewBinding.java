/*
 * Connects an IndividualServiceFragment to its inflated layout. The constructor finds each
 * required view by id in the given root, casts it to the field's type and stores it on the
 * fragment. It also wires the service-type row, the district row and the commit button to the
 * fragment's onViewClicked. unbind reverses this, clearing every field and detaching the three
 * listeners; it may run only once per binding, since a second call throws.
 */
package com.ixderel.djs.dsr.ui.service.edit;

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

public class IndividualServiceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to detect that it already ran.
   */
  private IndividualServiceFragment target;

  /**
   * Kept only so unbind can remove the click listeners after the fragment's own fields have been
   * nulled.
   */
  private View llServiceTypeView;
  private View llServiceDistrictView;
  private View btnServiceCommitView;

  @UiThread
  public IndividualServiceFragment_ViewBinding(final IndividualServiceFragment target,
      View source) {
    this.target = target;

    target.mRvServiceStatus = Utils.findRequiredViewAsType(source, R.id.rv_service_status, "field 'mRvServiceStatus'", RecyclerView.class);
    target.mTvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'mTvServiceType'", TextView.class);
    // One lookup serves both the field and the click listener, and the description string names
    // both, so a missing view reports which bindings needed it.
    View view = Utils.findRequiredView(source, R.id.ll_service_type, "field 'mLlServiceType' and method 'onViewClicked'");
    target.mLlServiceType = Utils.castView(view, R.id.ll_service_type, "field 'mLlServiceType'", LinearLayout.class);
    llServiceTypeView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // quick double tap calls onViewClicked once. All three clickable views share the one handler
    // and pass it the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'mTvServicePrice'", TextView.class);
    target.mEtServiceDescription = Utils.findRequiredViewAsType(source, R.id.et_service_description, "field 'mEtServiceDescription'", EditText.class);
    target.mTvServiceEditMaxNum = Utils.findRequiredViewAsType(source, R.id.tv_service_edit_max_num, "field 'mTvServiceEditMaxNum'", TextView.class);
    target.mEtServiceName = Utils.findRequiredViewAsType(source, R.id.et_service_name, "field 'mEtServiceName'", EditText.class);
    target.mEtServiceContacts = Utils.findRequiredViewAsType(source, R.id.et_service_contacts, "field 'mEtServiceContacts'", EditText.class);
    target.mTvServiceDistrict = Utils.findRequiredViewAsType(source, R.id.tv_service_district, "field 'mTvServiceDistrict'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_service_district, "field 'mLlServiceDistrict' and method 'onViewClicked'");
    target.mLlServiceDistrict = Utils.castView(view, R.id.ll_service_district, "field 'mLlServiceDistrict'", LinearLayout.class);
    llServiceDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtServiceAddressDetails = Utils.findRequiredViewAsType(source, R.id.et_service_address_details, "field 'mEtServiceAddressDetails'", EditText.class);
    target.mCbServiceAgreement = Utils.findRequiredViewAsType(source, R.id.cb_service_agreement, "field 'mCbServiceAgreement'", CheckBox.class);
    target.mTvServiceAgreementContent = Utils.findRequiredViewAsType(source, R.id.tv_service_agreement_content, "field 'mTvServiceAgreementContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_service_commit, "field 'mBtnServiceCommit' and method 'onViewClicked'");
    target.mBtnServiceCommit = Utils.castView(view, R.id.btn_service_commit, "field 'mBtnServiceCommit'", Button.class);
    btnServiceCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is set to null, which marks the
    // binding as cleared before any other work.
    IndividualServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvServiceStatus = null;
    target.mTvServiceType = null;
    target.mLlServiceType = null;
    target.mTvServicePrice = null;
    target.mEtServiceDescription = null;
    target.mTvServiceEditMaxNum = null;
    target.mEtServiceName = null;
    target.mEtServiceContacts = null;
    target.mTvServiceDistrict = null;
    target.mLlServiceDistrict = null;
    target.mEtServiceAddressDetails = null;
    target.mCbServiceAgreement = null;
    target.mTvServiceAgreementContent = null;
    target.mBtnServiceCommit = null;

    // Removing the listeners drops the anonymous callbacks that hold the fragment, so these views
    // no longer keep it reachable after unbinding.
    llServiceTypeView.setOnClickListener(null);
    llServiceTypeView = null;
    llServiceDistrictView.setOnClickListener(null);
    llServiceDistrictView = null;
    btnServiceCommitView.setOnClickListener(null);
    btnServiceCommitView = null;
  }
}
