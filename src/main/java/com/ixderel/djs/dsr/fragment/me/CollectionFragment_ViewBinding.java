/*
 * Binds views for CollectionFragment. The constructor looks up recycler_list_view in the given
 * root view and assigns it to the fragment's field. unbind clears that field and drops its own
 * reference to the fragment.
 */
package com.ixderel.djs.dsr.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixderel.djs.dsr.R;

public class CollectionFragment_ViewBinding implements Unbinder {
  private CollectionFragment target;

  @UiThread
  public CollectionFragment_ViewBinding(CollectionFragment target, View source) {
    this.target = target;

    target.mRecyclerListView = Utils.findRequiredViewAsType(source, R.id.recycler_list_view, "field 'mRecyclerListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionFragment target = this.target;
    // A second call to unbind finds target already null and throws, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerListView = null;
  }
}
