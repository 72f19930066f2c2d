/*
 * Account screen whose root fragment is always a new LoginFragment, handed to BaseActivity through
 * setRootFragment.
 */
package com.ixderel.djs.dsr.activity;

import com.like.longshaolib.base.BaseActivity;
import com.like.longshaolib.base.BaseFragment;
import com.ixderel.djs.dsr.fragment.account.LoginFragment;

public class AccountActivty extends BaseActivity {

    @Override
    public BaseFragment setRootFragment() {
        return new LoginFragment();
    }
}
