/*
 * Stand-in for the Fragmentation library's SupportActivity (me.yokeyword.fragmentation), which no
 * reachable registry serves; written from this app's callers. It keeps one fragment stack: the
 * root fragment and every fragment opened with SupportFragment.start go into the activity's root
 * container and onto the FragmentManager back stack, so getBackStackEntryCount() counts the pages.
 * The back key asks the top fragment (its shown children first) through onBackPressedSupport,
 * then pops the stack if it holds more than one page, else finishes the activity.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

public class SupportActivity extends AppCompatActivity {

    private static final String STATE_ROOT_CONTAINER = "fragmentation.root_container";

    /** The container the root fragment was loaded into; started fragments go there too. */
    private int mRootContainerId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mRootContainerId = savedInstanceState.getInt(STATE_ROOT_CONTAINER);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_ROOT_CONTAINER, mRootContainerId);
    }

    /** Puts the first page of the stack into containerId. */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        mRootContainerId = containerId;
        String tag = toFragment.getClass().getName();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction()
                .add(containerId, toFragment, tag)
                .addToBackStack(tag);
        commit(getSupportFragmentManager(), ft);
    }

    /** Closes the top page; with only the root page left, finishes the activity. */
    public void pop() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            if (!fm.isStateSaved()) {
                fm.popBackStack();
                execute(fm);
            }
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /** The back key: the top fragment may consume it, else the stack pops or the activity ends. */
    public void onBackPressedSupport() {
        SupportFragment top = getTopFragment();
        if (top != null && dispatchBackPressed(top)) {
            return;
        }
        pop();
    }

    private static boolean dispatchBackPressed(SupportFragment fragment) {
        if (fragment.isAdded()) {
            List<Fragment> children = fragment.getChildFragmentManager().getFragments();
            for (int i = children.size() - 1; i >= 0; i--) {
                Fragment child = children.get(i);
                if (child instanceof SupportFragment && child.isAdded() && !child.isHidden()
                        && dispatchBackPressed((SupportFragment) child)) {
                    return true;
                }
            }
        }
        return fragment.onBackPressedSupport();
    }

    /** The page on top of the stack: the last SupportFragment added to the root container. */
    @Nullable
    SupportFragment getTopFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && f.isAdded() && !f.isRemoving()
                    && (mRootContainerId == 0 || f.getId() == mRootContainerId)) {
                return (SupportFragment) f;
            }
        }
        return null;
    }

    int getRootContainerId() {
        return mRootContainerId;
    }

    /** Commits without the saved-state check, then runs the transaction at once when it may. */
    static void commit(FragmentManager fm, FragmentTransaction ft) {
        ft.commitAllowingStateLoss();
        execute(fm);
    }

    private static void execute(FragmentManager fm) {
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException alreadyExecuting) {
            // Called from inside another transaction: the queued one runs right after it.
        }
    }
}
