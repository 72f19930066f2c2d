/*
 * Hosts the case-entrustment flow: on creation it loads a new CaseEntrustedFragment as the root
 * fragment into the R.id.content_id container.
 */
package com.ixderel.djs.dsr.ui.entrusted;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseActivity;

public class CaseEntrustedActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadRootFragment(R.id.content_id, new CaseEntrustedFragment());
    }
}
