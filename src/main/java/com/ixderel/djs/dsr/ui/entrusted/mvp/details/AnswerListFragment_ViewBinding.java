/*
 * Connects AnswerListFragment's list field to the RecyclerView in a given root view, and clears it
 * again on unbind.
 */
package com.ixderel.djs.dsr.ui.entrusted.mvp.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixderel.djs.dsr.R;

public class AnswerListFragment_ViewBinding implements Unbinder {
  private AnswerListFragment target;

  @UiThread
  public AnswerListFragment_ViewBinding(AnswerListFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView.
    target.mRecyclerListViewId = Utils.findRequiredViewAsType(source, R.id.recyclerListView_id, "field 'mRecyclerListViewId'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerListFragment target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerListViewId = null;
  }
}
