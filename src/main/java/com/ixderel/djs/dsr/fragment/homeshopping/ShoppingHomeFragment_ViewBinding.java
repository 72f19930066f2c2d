/*
 * Binds and clears ShoppingHomeFragment's RecyclerView field. The constructor looks up
 * rv_recyclerList in the source view and assigns it, and unbind sets the field back to null.
 */
package com.ixderel.djs.dsr.fragment.homeshopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixderel.djs.dsr.R;

public class ShoppingHomeFragment_ViewBinding implements Unbinder {
    private ShoppingHomeFragment target;

    @UiThread
    public ShoppingHomeFragment_ViewBinding(ShoppingHomeFragment target, View source) {
        this.target = target;

        // Throws if the layout has no rv_recyclerList view of type RecyclerView; the quoted field
        // name is used in the error message.
        target.mRvRecyclerList = Utils.findRequiredViewAsType(source, R.id.rv_recyclerList, "field 'mRvRecyclerList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingHomeFragment target = this.target;
        // Because target is nulled below, a second unbind fails here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvRecyclerList = null;
    }
}
