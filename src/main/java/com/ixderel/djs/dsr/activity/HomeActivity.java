/*
 * Home screen with HomeRootFragment as its root. It handles the back key in two ways: while the
 * fragment back stack has more than one entry it pops, and otherwise it asks for a second press
 * within two seconds before finishing.
 */
package com.ixderel.djs.dsr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.like.longshaolib.base.BaseActivity;
import com.like.longshaolib.base.BaseFragment;
import com.like.longshaolib.base.BasePresenter;
import com.ixderel.djs.dsr.fragment.home.HomeRootFragment;

public class HomeActivity extends BaseActivity {

    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";

    /**
     * Time in milliseconds of the last back press that showed the prompt; 0 means none yet, so the
     * first press always prompts.
     */
    private long exitTime = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public BaseFragment<BasePresenter> setRootFragment() {
        return new HomeRootFragment();
    }

    @Override
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1
                ) {
            pop();
        } else {
            long nowTime = System.currentTimeMillis();
            // Example: a press at t=10000 shows the toast; a press at 11500 is 1500 ms later, so
            // it finishes; a press at 12500 instead would prompt again.
            if (nowTime - exitTime > 2000) {
                showToast("再点击一次退出登录");
                exitTime = nowTime;
            } else {
                finish();
            }
        }
    }
}
