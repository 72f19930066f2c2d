/*
 * Connects ListenerConsultPayFragment's annotated fields to the views of its inflated layout and
 * wires the pay button to onViewClicked. The constructor looks up each view by id in source and
 * assigns it straight to the fragment's fields. It also keeps the button so that unbind can detach
 * its listener. unbind then nulls those fields, and it may run only once.
 */
package com.ixderel.djs.dsr.fragment.homeshopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixderel.djs.dsr.R;

public class ListenerConsultPayFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target is how a second unbind is detected and rejected.
   */
  private ListenerConsultPayFragment target;

  private View btnDocDetailsPayView;

  @UiThread
  public ListenerConsultPayFragment_ViewBinding(final ListenerConsultPayFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing from the layout or the
    // view has another type, so the layout and the fields must stay in sync.
    target.mRecyclerConsultMoneyList = Utils.findRequiredViewAsType(source, R.id.recycler_consult_money_list, "field 'mRecyclerConsultMoneyList'", RecyclerView.class);
    target.mEtConsultCustomPrice = Utils.findRequiredViewAsType(source, R.id.et_consult_custom_price, "field 'mEtConsultCustomPrice'", EditText.class);
    target.mLlConsultCustomPrice = Utils.findRequiredViewAsType(source, R.id.ll_consult_custom_price, "field 'mLlConsultCustomPrice'", LinearLayout.class);
    target.mLlEntrustedType = Utils.findRequiredViewAsType(source, R.id.ll_entrusted_type, "field 'mLlEntrustedType'", LinearLayout.class);
    target.mRbConsultDetailsAlipay = Utils.findRequiredViewAsType(source, R.id.rb_consult_details_alipay, "field 'mRbConsultDetailsAlipay'", RadioButton.class);
    target.mRbConsultDetailsWechatPay = Utils.findRequiredViewAsType(source, R.id.rb_consult_details_wechat_pay, "field 'mRbConsultDetailsWechatPay'", RadioButton.class);
    target.mRgConsultDetailsContent = Utils.findRequiredViewAsType(source, R.id.rg_consult_details_content, "field 'mRgConsultDetailsContent'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_doc_details_pay, "field 'mBtnDocDetailsPay' and method 'onViewClicked'");
    target.mBtnDocDetailsPay = Utils.castView(view, R.id.btn_doc_details_pay, "field 'mBtnDocDetailsPay'", Button.class);
    btnDocDetailsPayView = view;
    // Clicks go through ButterKnife's debouncing listener, so a rapid second tap is dropped
    // instead of starting another payment request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ListenerConsultPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerConsultMoneyList = null;
    target.mEtConsultCustomPrice = null;
    target.mLlConsultCustomPrice = null;
    target.mLlEntrustedType = null;
    target.mRbConsultDetailsAlipay = null;
    target.mRbConsultDetailsWechatPay = null;
    target.mRgConsultDetailsContent = null;
    target.mBtnDocDetailsPay = null;

    // Removing the listener releases the anonymous listener that holds target, so the button no
    // longer keeps the fragment reachable.
    btnDocDetailsPayView.setOnClickListener(null);
    btnDocDetailsPayView = null;
  }
}
