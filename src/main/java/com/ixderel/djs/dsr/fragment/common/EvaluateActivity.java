/*
 * Opens the rating screen. sendToEvaluate stores the Serializable EvaluateParams in the launching
 * Intent under EVALUETAE_CONTENT. onCreate reads it back and hosts an EvaluateFragment built from
 * it in R.id.content_id.
 */
package com.ixderel.djs.dsr.fragment.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseActivity;
import com.ixderel.djs.dsr.model.params.EvaluateParams;

/**
 * 评价
 */

public class EvaluateActivity extends BaseActivity {

    public static final String EVALUETAE_CONTENT = "EVALUETAE_CONTENT";

    public static void sendToEvaluate(Activity activity, EvaluateParams params) {
        Intent intent = new Intent(activity, EvaluateActivity.class);
        intent.putExtra(EVALUETAE_CONTENT, params);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is absent, the cast yields null and the fragment receives null params.
        loadRootFragment(R.id.content_id, EvaluateFragment.newIntance(
                (EvaluateParams) getIntent().getSerializableExtra(EVALUETAE_CONTENT)));
    }

}
