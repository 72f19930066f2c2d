/*
 * Sets DocTypeContentFragment's RecyclerView field from the given root view and clears it on
 * unbind. unbind works once; a second call throws IllegalStateException.
 */
package com.ixderel.djs.dsr.ui.documents.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixderel.djs.dsr.R;

public class DocTypeContentFragment_ViewBinding implements Unbinder {
  private DocTypeContentFragment target;

  @UiThread
  public DocTypeContentFragment_ViewBinding(DocTypeContentFragment target, View source) {
    this.target = target;

    // Throws when no view with that id exists in source or it is not a RecyclerView.
    target.mRecyclerListViewId = Utils.findRequiredViewAsType(source, R.id.recyclerListView_id, "field 'mRecyclerListViewId'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DocTypeContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that a repeated unbind hits the check above.
    this.target = null;

    target.mRecyclerListViewId = null;
  }
}
