/*
 * Hosts the case detail screen. startCaseDetailsActivity passes the case id as a String extra
 * under CASE_ID, and onCreate loads a CaseDetailsFragment made from that id into R.id.content_id.
 * The fragment reuses CASE_ID as its own argument key.
 */
package com.ixderel.djs.dsr.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseActivity;

/**
 * 案例详情
 */
public class CaseDetailsActivity extends BaseActivity {

    public final static String CASE_ID = "CASE_ID";

    public static void startCaseDetailsActivity(Activity activity, String id) {
        Intent intent = new Intent(activity, CaseDetailsActivity.class);
        intent.putExtra(CASE_ID, id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadRootFragment(R.id.content_id, CaseDetailsFragment.newInstance(getIntent().getStringExtra(CASE_ID)));
    }
}
