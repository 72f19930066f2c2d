/*
 * Screen that only hosts the individual service form: after the base setup in onCreate, it loads a
 * new IndividualServiceFragment into the content_id container.
 */
package com.ixderel.djs.dsr.ui.service;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseActivity;
import com.ixderel.djs.dsr.ui.service.edit.IndividualServiceFragment;

public class IndividualServiceActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadRootFragment(R.id.content_id, new IndividualServiceFragment());
    }
}
