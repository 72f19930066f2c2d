/*
 * Binds and clears the fragment's RecyclerView field for ButterKnife: the constructor looks the
 * view up by id and fails if it is missing, and unbind nulls both that field and the stored
 * target.
 */
package com.ixderel.djs.dsr.ui.lawyer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixderel.djs.dsr.R;

public class SelectLawyerListFragment_ViewBinding implements Unbinder {
  private SelectLawyerListFragment target;

  @UiThread
  public SelectLawyerListFragment_ViewBinding(SelectLawyerListFragment target, View source) {
    this.target = target;

    target.mRecyclerLawyerList = Utils.findRequiredViewAsType(source, R.id.recycler_lawyer_list, "field 'mRecyclerLawyerList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLawyerListFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerLawyerList = null;
  }
}
