/*
 * Connects the fragment's annotated fields to the views found by id in its root view and routes
 * clicks on the three sort bars to onViewClicked. unbind undoes both steps and may run only once
 * per binding.
 */
package com.ixderel.djs.dsr.ui.template;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixderel.djs.dsr.R;

public class TemplateFragment_ViewBinding implements Unbinder {
  private TemplateFragment target;

  /**
   * The clickable sort bars are kept here so unbind can detach their listeners even after the
   * fragment's fields are nulled.
   */
  private View llSortPriceView;
  private View llSortTypeView;
  private View llSortSalesView;

  @UiThread
  public TemplateFragment_ViewBinding(final TemplateFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method if the id is
    // missing from the layout, so a renamed id fails at bind time.
    view = Utils.findRequiredView(source, R.id.ll_sort_price, "field 'mLlSortPrice' and method 'onViewClicked'");
    target.mLlSortPrice = Utils.castView(view, R.id.ll_sort_price, "field 'mLlSortPrice'", LinearLayout.class);
    llSortPriceView = view;
    // The debouncing listener drops rapid repeated clicks, so one tap opens at most one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSortContentType = Utils.findRequiredViewAsType(source, R.id.tv_sort_content_type, "field 'mTvSortContentType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sort_type, "field 'mLlSortType' and method 'onViewClicked'");
    target.mLlSortType = Utils.castView(view, R.id.ll_sort_type, "field 'mLlSortType'", LinearLayout.class);
    llSortTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSortContentSales = Utils.findRequiredViewAsType(source, R.id.tv_sort_content_sales, "field 'mTvSortContentSales'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sort_sales, "field 'mLlSortSales' and method 'onViewClicked'");
    target.mLlSortSales = Utils.castView(view, R.id.ll_sort_sales, "field 'mLlSortSales'", LinearLayout.class);
    llSortSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMyCaseRecycle = Utils.findRequiredViewAsType(source, R.id.my_case_recycle, "field 'mMyCaseRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplateFragment target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlSortPrice = null;
    target.mTvSortContentType = null;
    target.mLlSortType = null;
    target.mTvSortContentSales = null;
    target.mLlSortSales = null;
    target.mMyCaseRecycle = null;

    // Clearing the listeners stops the views from keeping a reference to the fragment through the
    // click callbacks.
    llSortPriceView.setOnClickListener(null);
    llSortPriceView = null;
    llSortTypeView.setOnClickListener(null);
    llSortTypeView = null;
    llSortSalesView.setOnClickListener(null);
    llSortSalesView = null;
  }
}
