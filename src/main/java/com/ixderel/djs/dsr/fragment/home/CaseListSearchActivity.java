/*
 * Hosts the case search screen by loading a new CaseListSearchFragment into R.id.content_id;
 * CaseListFragment opens it from its toolbar search menu.
 */
package com.ixderel.djs.dsr.fragment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseActivity;

/**
 * 案例搜索
 */
public class CaseListSearchActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadRootFragment(R.id.content_id, new CaseListSearchFragment());
    }
}
