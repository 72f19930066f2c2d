/*
 * Hosts the free-consult edit screen: after the base activity's setup, it loads a new
 * FreeConsultEditFragment as the root fragment into the content_id container.
 */
package com.ixderel.djs.dsr.ui.consult;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseActivity;
import com.ixderel.djs.dsr.ui.consult.edit.FreeConsultEditFragment;

public class ConsultActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadRootFragment(R.id.content_id , new FreeConsultEditFragment());
    }
}
