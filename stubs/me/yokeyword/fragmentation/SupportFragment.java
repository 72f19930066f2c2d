/*
 * Stand-in for the Fragmentation library's SupportFragment (me.yokeyword.fragmentation), which no
 * reachable registry serves; written from this app's callers. A support-library Fragment that
 * runs in a SupportActivity:
 * - start/startForResult/startWithPop put the new page over the whole screen: it is added to the
 *   activity's root container on top (the page below is hidden) and onto the back stack, also when
 *   called from a child fragment such as a tab; pop() or the back key closes it again.
 * - loadMultipleRootFragment/showHideFragment keep several children (tabs), one of them shown.
 * - onLazyInitView runs once per view, the first time the fragment is shown to the user with it,
 *   just before that view's first onSupportVisible; onSupportVisible/onSupportInvisible follow resume/pause, hide/show, a
 *   ViewPager page becoming the current one (setUserVisibleHint) and the parent's visibility.
 * - A page started with startForResult calls the starter's onFragmentResult when it is popped.
 */
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

public class SupportFragment extends Fragment {

    protected SupportActivity _mActivity;

    private boolean mResumed;
    private boolean mSupportVisible;
    private boolean mLazyInitDone;
    private Bundle mSavedInstanceState;

    /** Set on a page opened by startForResult: who gets onFragmentResult when it is popped. */
    private SupportFragment mResultTarget;
    private int mRequestCode;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (SupportActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;
        updateSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    /** A ViewPager page becomes (or stops being) the one shown. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateSupportVisible();
    }

    /** A view made again later (a ViewPager page coming back) gets its own onLazyInitView. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLazyInitDone = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRemoving() && mResultTarget != null) {
            SupportFragment target = mResultTarget;
            mResultTarget = null;
            target.onFragmentResult(mRequestCode, Activity.RESULT_CANCELED, null);
        }
    }

    /** Called once per view, when the fragment is first shown to the user with it. */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    /** Called each time the fragment becomes visible to the user. */
    public void onSupportVisible() {
    }

    /** Called each time the fragment stops being visible to the user. */
    public void onSupportInvisible() {
    }

    /** Called on the starter of a startForResult page when that page is popped. */
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** The back key: return true to consume it; false lets the activity pop or finish. */
    public boolean onBackPressedSupport() {
        return false;
    }

    boolean isSupportVisible() {
        return mSupportVisible;
    }

    private void updateSupportVisible() {
        Fragment parent = getParentFragment();
        boolean parentVisible = parent == null
                || !(parent instanceof SupportFragment) || ((SupportFragment) parent).isSupportVisible();
        boolean visible = mResumed && isAdded() && !isHidden() && getUserVisibleHint() && parentVisible;
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedInstanceState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).updateSupportVisible();
                }
            }
        }
    }

    /** Opens toFragment over the whole screen, on top of the activity's stack. */
    public void start(SupportFragment toFragment) {
        startOnTop(toFragment, false);
    }

    /** Like start; when toFragment is popped, this fragment's onFragmentResult gets requestCode. */
    public void startForResult(SupportFragment toFragment, int requestCode) {
        toFragment.mResultTarget = this;
        toFragment.mRequestCode = requestCode;
        startOnTop(toFragment, false);
    }

    /** Closes this page and opens toFragment in its place. */
    public void startWithPop(SupportFragment toFragment) {
        startOnTop(toFragment, true);
    }

    private void startOnTop(SupportFragment toFragment, boolean popThis) {
        FragmentManager fm = _mActivity.getSupportFragmentManager();
        Fragment page = this;
        while (page.getParentFragment() != null) {
            page = page.getParentFragment();
        }
        int containerId = _mActivity.getRootContainerId() != 0 ? _mActivity.getRootContainerId() : page.getId();
        SupportFragment below = _mActivity.getTopFragment();
        if (popThis && below == page) {
            if (fm.isStateSaved()) {
                return;
            }
            fm.popBackStack();
            below = fragmentUnder(fm, page, containerId);
        }
        String tag = toFragment.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction().add(containerId, toFragment, tag);
        if (below != null) {
            ft.hide(below);
        }
        ft.addToBackStack(tag);
        SupportActivity.commit(fm, ft);
    }

    /** The SupportFragment added to containerId just before page, if any. */
    @Nullable
    private static SupportFragment fragmentUnder(FragmentManager fm, Fragment page, int containerId) {
        List<Fragment> fragments = fm.getFragments();
        SupportFragment under = null;
        for (Fragment f : fragments) {
            if (f == page) {
                return under;
            }
            if (f instanceof SupportFragment && f.getId() == containerId) {
                under = (SupportFragment) f;
            }
        }
        return under;
    }

    /** Closes the top page of the activity's stack. */
    public void pop() {
        _mActivity.pop();
    }

    /** Loads toFragment as this fragment's child in containerId. */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction()
                .add(containerId, toFragment, toFragment.getClass().getName());
        SupportActivity.commit(getChildFragmentManager(), ft);
    }

    /** Adds all fragments as children in containerId; only fragments[showPosition] is shown. */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... fragments) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            ft.add(containerId, fragments[i], fragments[i].getClass().getName() + "#" + i);
            if (i != showPosition) {
                ft.hide(fragments[i]);
            }
        }
        SupportActivity.commit(fm, ft);
    }

    /** Shows one child fragment and hides another (switching tabs). */
    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        if (showFragment == hideFragment) {
            return;
        }
        FragmentManager fm = showFragment.getFragmentManager() != null
                ? showFragment.getFragmentManager() : getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction().show(showFragment);
        if (hideFragment != null) {
            ft.hide(hideFragment);
        }
        SupportActivity.commit(fm, ft);
    }

    /** Focuses view and opens the soft keyboard for it. */
    public void showSoftInput(final View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        view.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    /** Closes the soft keyboard. */
    public void hideSoftInput() {
        if (_mActivity == null) {
            return;
        }
        View focus = _mActivity.getCurrentFocus();
        View target = focus != null ? focus : getView();
        InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && target != null) {
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }
}
