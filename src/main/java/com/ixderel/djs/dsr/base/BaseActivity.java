package com.ixderel.djs.dsr.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ixderel.djs.dsr.R;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Activity that hosts fragment pages: its layout (by default one FrameLayout, R.id.content_id,
 * where subclasses load their root fragment) is set in onCreate.
 */
public class BaseActivity extends SupportActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
    }

    protected int getLayoutRes() {
        return R.layout.activity_base;
    }
}
