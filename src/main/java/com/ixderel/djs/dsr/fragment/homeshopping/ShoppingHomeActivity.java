/*
 * Loads ShoppingHomeFragment as the root fragment into the content_id container when the activity
 * is created.
 */
package com.ixderel.djs.dsr.fragment.homeshopping;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseActivity;

public class ShoppingHomeActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadRootFragment(R.id.content_id, new ShoppingHomeFragment());
    }
}
