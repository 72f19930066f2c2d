/*
 * Connects DocDetailsPayFragment's fields to views in its inflated layout and routes the pay
 * button to onViewClicked. The constructor looks up each required view by id and assigns it to the
 * target, keeping the button in view2131230798. unbind clears every field and the button's
 * listener, and it may run only once.
 */
package com.ixderel.djs.dsr.ui.documents.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixderel.djs.dsr.R;

public class DocDetailsPayFragment_ViewBinding implements Unbinder {
      private DocDetailsPayFragment target;

      /**
       * Holds the pay button so that unbind can detach its click listener after the target fields
       * are cleared.
       */
      private View view2131230798;

      @UiThread
      public DocDetailsPayFragment_ViewBinding(final DocDetailsPayFragment target, View source) {
            this.target = target;

            View view;
            target.mTvDocDetailsContent = Utils.findRequiredViewAsType(source, R.id.tv_doc_details_content, "field 'mTvDocDetailsContent'", TextView.class);
            target.mTvDocDetailsPayType = Utils.findRequiredViewAsType(source, R.id.tv_doc_details_pay_type, "field 'mTvDocDetailsPayType'", TextView.class);
            target.mTvDocDetailsPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_doc_details_pay_price, "field 'mTvDocDetailsPayPrice'", TextView.class);
            target.mLlEntrustedType = Utils.findRequiredViewAsType(source, R.id.ll_entrusted_type, "field 'mLlEntrustedType'", LinearLayout.class);
            target.mRbDocDetailsAlipay = Utils.findRequiredViewAsType(source, R.id.rb_doc_details_alipay, "field 'mRbDocDetailsAlipay'", RadioButton.class);
            target.mRbDocDetailsWechatPay = Utils.findRequiredViewAsType(source, R.id.rb_doc_details_wechat_pay, "field 'mRbDocDetailsWechatPay'", RadioButton.class);
            // The button is fetched as a plain View first because it serves both the field and the
            // click listener, then cast for the field.
            view = Utils.findRequiredView(source, R.id.btn_doc_details_pay, "field 'mBtnDocDetailsPay' and method 'onViewClicked'");
            target.mBtnDocDetailsPay = Utils.castView(view, R.id.btn_doc_details_pay, "field 'mBtnDocDetailsPay'", Button.class);
            view2131230798 = view;
            // DebouncingOnClickListener filters out rapid repeat taps, so a fast double tap does
            // not reach onViewClicked twice and ask for two orders.
            view.setOnClickListener(new DebouncingOnClickListener() {
                  @Override
                  public void doClick(View p0) {
                        target.onViewClicked();
                  }
            });
            target.mRgDocDetailsContent = Utils.findRequiredViewAsType(source, R.id.rg_doc_details_content, "field 'mRgDocDetailsContent'", RadioGroup.class);
      }

      @Override
      @CallSuper
      public void unbind() {
            DocDetailsPayFragment target = this.target;
            // Calling unbind twice throws, because the first call nulls target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.mTvDocDetailsContent = null;
            target.mTvDocDetailsPayType = null;
            target.mTvDocDetailsPayPrice = null;
            target.mLlEntrustedType = null;
            target.mRbDocDetailsAlipay = null;
            target.mRbDocDetailsWechatPay = null;
            target.mBtnDocDetailsPay = null;
            target.mRgDocDetailsContent = null;

            // Detaching the listener drops its captured reference to the fragment, so the button
            // no longer keeps the fragment reachable.
            view2131230798.setOnClickListener(null);
            view2131230798 = null;
      }
}
