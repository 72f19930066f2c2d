/*
 * Binds CaseListSearchFragment's search box, search icon and result list from the given root view,
 * and routes taps on the icon to the fragment's onViewClicked. The constructor fills the
 * fragment's fields, and unbind later clears them. Each lookup fails straight away if its id is
 * absent from the layout.
 */
package com.ixderel.djs.dsr.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixderel.djs.dsr.R;

public class CaseListSearchFragment_ViewBinding implements Unbinder {
  private CaseListSearchFragment target;

  /**
   * Keeps the clicked view so unbind can remove its listener after the fragment's own field has
   * been cleared.
   */
  private View ivSearchView;

  @UiThread
  public CaseListSearchFragment_ViewBinding(final CaseListSearchFragment target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    ivSearchView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so onViewClicked runs once for a burst of
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRecyclerListView = Utils.findRequiredViewAsType(source, R.id.recycler_list_view, "field 'mRecyclerListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseListSearchFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mIvSearch = null;
    target.mRecyclerListView = null;

    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
