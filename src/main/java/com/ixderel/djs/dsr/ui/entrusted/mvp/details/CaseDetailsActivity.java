/*
 * Activity that only hosts CaseEntrustedDetailsFragment, passing it the case id from the
 * DETAILS_ID extra.
 */
package com.ixderel.djs.dsr.ui.entrusted.mvp.details;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseActivity;

/**
 * 案件详情
 */
public class CaseDetailsActivity extends BaseActivity {

    public static final String DETAILS_ID = "details_id";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra passes null as the id.
        loadRootFragment(R.id.content_id, CaseEntrustedDetailsFragment.newInstance(getIntent().getStringExtra(DETAILS_ID), true));
    }
}
