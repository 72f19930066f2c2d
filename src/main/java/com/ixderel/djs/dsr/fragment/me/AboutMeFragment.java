/*
 * Sets up an about screen with back navigation and a title, then fills one text view with the
 * app's version name from AppUtil, prefixed with a label and a "v".
 */
package com.ixderel.djs.dsr.fragment.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.like.longshaolib.base.BaseToolbarFragment;
import com.like.longshaolib.util.AppUtil;
import com.ixderel.djs.dsr.R;

public class AboutMeFragment extends BaseToolbarFragment {
    private TextView versioncode_tv;
    @Override
    public void onInitView(@Nullable Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        onBack();
        setToolbarTitle("关于独角兽");
        versioncode_tv = findViewById(R.id.versioncode_tv);
    }

    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {
        // Relies on onInitView having already looked up versioncode_tv.
        versioncode_tv.setText("版本号：v" + AppUtil.getVersionName(getContext()));
    }

    @Override
    public Object getResId() {
        return R.layout.fragment_about_me_layout;
    }
}
