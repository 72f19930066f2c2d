/*
 * Hosts the case-progress screen. The static starter puts a litigation id into the intent extras,
 * and onCreate passes that id to a new CaseProgressFragment, which it loads into the content
 * container.
 */
package com.ixderel.djs.dsr.ui.progress;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseActivity;

public class CaseProgressActivity extends BaseActivity {
    public static final String CASEPROGRESS_ID = "CASEPROGRESS_ID";

    public static void startCaseProgressActivity(Activity activity, String Litigation) {
        Intent intent = new Intent(activity, CaseProgressActivity.class);
        intent.putExtra(CASEPROGRESS_ID, Litigation);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is missing, getStringExtra returns null and the fragment receives null as
        // its id.
        loadRootFragment(R.id.content_id, CaseProgressFragment.newInstance(getIntent().getStringExtra(CASEPROGRESS_ID)));
    }
}
