/*
 * Binds the fragment's RecyclerView field to its view id and clears it on unbind; a second unbind
 * throws IllegalStateException because the target has already been cleared.
 */
package com.ixderel.djs.dsr.ui.district;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixderel.djs.dsr.R;

public class DistrictListFragment_ViewBinding implements Unbinder {
  private DistrictListFragment target;

  @UiThread
  public DistrictListFragment_ViewBinding(DistrictListFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not a RecyclerView.
    target.mRecyclerListViewId = Utils.findRequiredViewAsType(source, R.id.recyclerListView_id, "field 'mRecyclerListViewId'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistrictListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerListViewId = null;
  }
}
