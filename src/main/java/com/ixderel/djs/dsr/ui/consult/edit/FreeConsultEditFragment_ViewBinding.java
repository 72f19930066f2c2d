/*
 * Connects `FreeConsultEditFragment` to its layout. The constructor looks up each required view by
 * id, casts it to the field's type and assigns it to the fragment. It routes clicks on the
 * case-type row and both buttons to `onViewClicked` through debouncing listeners. `unbind`
 * reverses this: it clears the fragment's view fields and removes the click listeners. It may run
 * only once per binding.
 */
package com.ixderel.djs.dsr.ui.consult.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixderel.djs.dsr.R;

public class FreeConsultEditFragment_ViewBinding implements Unbinder {
  private FreeConsultEditFragment target;

  /**
   * Clickable views are kept so `unbind` can remove their listeners after the fragment's fields
   * are cleared.
   */
  private View view2131231065;
  private View view2131230796;
  private View view2131230795;

  @UiThread
  public FreeConsultEditFragment_ViewBinding(final FreeConsultEditFragment target, View source) {
    this.target = target;

    View view;
    target.mRvConsultStatus = Utils.findRequiredViewAsType(source, R.id.rv_consult_status, "field 'mRvConsultStatus'", RecyclerView.class);
    target.mTvConsultType = Utils.findRequiredViewAsType(source, R.id.tv_consult_type, "field 'mTvConsultType'", TextView.class);
    // The view is fetched first as a plain `View` so the same reference can be cast into the field
    // and also given the click listener.
    view = Utils.findRequiredView(source, R.id.ll_consult_type, "field 'mLlConsultType' and method 'onViewClicked'");
    target.mLlConsultType = Utils.castView(view, R.id.ll_consult_type, "field 'mLlConsultType'", LinearLayout.class);
    view2131231065 = view;
    // `DebouncingOnClickListener` passes the click on through `doClick`, forwarding the view so
    // `onViewClicked` can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtConsultDescription = Utils.findRequiredViewAsType(source, R.id.et_consult_description, "field 'mEtConsultDescription'", EditText.class);
    target.mTvConsultEditMaxNum = Utils.findRequiredViewAsType(source, R.id.tv_consult_edit_max_num, "field 'mTvConsultEditMaxNum'", TextView.class);
    target.mTvConsultTips = Utils.findRequiredViewAsType(source, R.id.tv_consult_tips, "field 'mTvConsultTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_create_pay, "field 'mBtnCreatePay' and method 'onViewClicked'");
    target.mBtnCreatePay = Utils.castView(view, R.id.btn_create_pay, "field 'mBtnCreatePay'", Button.class);
    view2131230796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_free, "field 'mBtnCreateFree' and method 'onViewClicked'");
    target.mBtnCreateFree = Utils.castView(view, R.id.btn_create_free, "field 'mBtnCreateFree'", Button.class);
    view2131230795 = view;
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
    FreeConsultEditFragment target = this.target;
    // A second call finds `target` already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvConsultStatus = null;
    target.mTvConsultType = null;
    target.mLlConsultType = null;
    target.mEtConsultDescription = null;
    target.mTvConsultEditMaxNum = null;
    target.mTvConsultTips = null;
    target.mBtnCreatePay = null;
    target.mBtnCreateFree = null;

    // Removing the listeners stops the views' click handlers from holding a reference to the
    // fragment.
    view2131231065.setOnClickListener(null);
    view2131231065 = null;
    view2131230796.setOnClickListener(null);
    view2131230796 = null;
    view2131230795.setOnClickListener(null);
    view2131230795 = null;
  }
}
