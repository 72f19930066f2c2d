/*
 * Opens the consult details screen by loading a ConsultDetailsFragment for the intent's CONSULT_ID
 * extra.
 */
package com.ixderel.djs.dsr.ui.consult.details;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseActivity;

public class ConsultDetailsActivity extends BaseActivity {

    public static final String CONSULT_ID = "CONSULT_ID";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the extra is absent, and that null is passed to
        // newInstance unchanged.
        loadRootFragment(R.id.content_id,
                ConsultDetailsFragment.newInstance(getIntent().getStringExtra(CONSULT_ID) , true));
    }
}
