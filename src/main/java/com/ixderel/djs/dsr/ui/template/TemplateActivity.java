/*
 * Hosts the template list screen. startTemplateActivity puts a parent id into the intent, and
 * onCreate reads it back and loads a TemplateFragment built from it as the root fragment in
 * content_id.
 */
package com.ixderel.djs.dsr.ui.template;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseActivity;

/**
 * 文档模版Activity布局
 */
public class TemplateActivity extends BaseActivity {

    /**
     * Intent extra key used both when starting the screen and in onCreate, so the id reaches the
     * fragment.
     */
    public static final String PARENT_ID = "parent_id";

    /**
     * 跳转到文档模版界面
     */
    public static void startTemplateActivity(Activity activity, String parentId) {
        Intent intent = new Intent(activity, TemplateActivity.class);
        intent.putExtra(PARENT_ID, parentId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //添加根fragment
        loadRootFragment(R.id.content_id, TemplateFragment.newInstance(getIntent().getStringExtra(PARENT_ID)));
    }
}
