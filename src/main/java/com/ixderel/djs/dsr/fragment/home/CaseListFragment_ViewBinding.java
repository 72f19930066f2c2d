/*
 * ButterKnife binding for CaseListFragment. The constructor looks up R.id.recycler_list_view in
 * the source view and assigns it to mRecyclerListView, failing if it is missing. unbind nulls that
 * field and the target.
 */
package com.ixderel.djs.dsr.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixderel.djs.dsr.R;

public class CaseListFragment_ViewBinding implements Unbinder {
  private CaseListFragment target;

  @UiThread
  public CaseListFragment_ViewBinding(CaseListFragment target, View source) {
    this.target = target;

    target.mRecyclerListView = Utils.findRequiredViewAsType(source, R.id.recycler_list_view, "field 'mRecyclerListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseListFragment target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerListView = null;
  }
}
