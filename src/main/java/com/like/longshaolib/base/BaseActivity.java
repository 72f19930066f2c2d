/*
 * Activity of the longshaolib screens: a single container that holds the fragment stack, starting
 * with the subclass's setRootFragment().
 */
package com.like.longshaolib.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.ixderel.djs.dsr.R;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class BaseActivity extends SupportActivity {

    public abstract BaseFragment setRootFragment();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity);
        if (savedInstanceState == null) {
            loadRootFragment(R.id.base_container, setRootFragment());
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
