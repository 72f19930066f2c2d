/*
 * Binds DocumentListFragment's RecyclerView field: the constructor looks up recycler_list_view in
 * the given root view and assigns it to the target, and unbind nulls that field again.
 */
package com.ixderel.djs.dsr.ui.documents.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixderel.djs.dsr.R;

public class DocumentListFragment_ViewBinding implements Unbinder {
      private DocumentListFragment target;

      @UiThread
      public DocumentListFragment_ViewBinding(DocumentListFragment target, View source) {
            this.target = target;

            target.mRecyclerListView = Utils.findRequiredViewAsType(source, R.id.recycler_list_view, "field 'mRecyclerListView'", RecyclerView.class);
      }

      @Override
      @CallSuper
      public void unbind() {
            DocumentListFragment target = this.target;
            // A second unbind throws, because the first call has already cleared target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.mRecyclerListView = null;
      }
}
