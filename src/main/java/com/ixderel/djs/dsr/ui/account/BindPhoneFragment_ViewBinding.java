/*
 * Connects BindPhoneFragment to its inflated layout. The constructor finds each view by id,
 * assigns it to the fragment's fields and routes both buttons to onViewClicked. unbind nulls those
 * fields and removes the listeners. ButterKnife.bind creates it in onCreateView, and the fragment
 * calls unbind in onDestroyView.
 */
package com.ixderel.djs.dsr.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixderel.djs.dsr.R;

public class BindPhoneFragment_ViewBinding implements Unbinder {
  private BindPhoneFragment target;

  /**
   * Send-code button, kept so unbind can detach its listener.
   */
  private View view2131230790;

  /**
   * Bind button, kept for the same reason.
   */
  private View view2131230789;

  @UiThread
  public BindPhoneFragment_ViewBinding(final BindPhoneFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has a different type, so the layout must contain
    // every bound id.
    target.mEtBindPhone = Utils.findRequiredViewAsType(source, R.id.et_bind_phone, "field 'mEtBindPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind_send_code, "field 'mBtnBindSendCode' and method 'onViewClicked'");
    target.mBtnBindSendCode = Utils.castView(view, R.id.btn_bind_send_code, "field 'mBtnBindSendCode'", Button.class);
    view2131230790 = view;
    // The debouncing listener drops further clicks until the current one is handled, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtBindCode = Utils.findRequiredViewAsType(source, R.id.et_bind_code, "field 'mEtBindCode'", EditText.class);
    target.mEtBindPassword = Utils.findRequiredViewAsType(source, R.id.et_bind_password, "field 'mEtBindPassword'", EditText.class);
    target.mAgreementCbox = Utils.findRequiredViewAsType(source, R.id.agreement_cbox, "field 'mAgreementCbox'", CheckBox.class);
    target.mAgreementContentTv = Utils.findRequiredViewAsType(source, R.id.agreement_content_tv, "field 'mAgreementContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'mBtnBind' and method 'onViewClicked'");
    target.mBtnBind = Utils.castView(view, R.id.btn_bind, "field 'mBtnBind'", Button.class);
    view2131230789 = view;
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
    BindPhoneFragment target = this.target;
    // A second unbind fails here, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtBindPhone = null;
    target.mBtnBindSendCode = null;
    target.mEtBindCode = null;
    target.mEtBindPassword = null;
    target.mAgreementCbox = null;
    target.mAgreementContentTv = null;
    target.mBtnBind = null;

    view2131230790.setOnClickListener(null);
    view2131230790 = null;
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
  }
}
