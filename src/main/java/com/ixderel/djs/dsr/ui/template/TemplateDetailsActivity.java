/*
 * Hosts the template details screen. startTemplateDetailsActivity puts the goods id into the
 * intent, and onCreate reads it back and loads a TemplateDetailsFragment built from it as the root
 * fragment in content_id.
 */
package com.ixderel.djs.dsr.ui.template;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseActivity;

/**
 * 文档模版详情Activity
 */
public class TemplateDetailsActivity extends BaseActivity {

    public static final String GOODS_ID = "goods_id";

    /**
     * 跳转到文档模版详情界面
     */
    public static void startTemplateDetailsActivity(Activity activity, String goods_id) {
        Intent intent = new Intent(activity, TemplateDetailsActivity.class);
        intent.putExtra(GOODS_ID, goods_id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //添加根fragment
        loadRootFragment(R.id.content_id, TemplateDetailsFragment.newInstance(getIntent().getStringExtra(GOODS_ID)));
    }
}
