/*
 * Screen with a bottom tab bar: the subclass gives the tabs (setItems), the first one shown
 * (setIndexFragment) and the title colours of the selected and other tabs. Each tab shows its
 * icon and title; tapping a tab shows its fragment and hides the current one.
 */
package com.like.longshaolib.base.bottom;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixderel.djs.dsr.R;
import com.like.longshaolib.base.BaseFragment;
import com.like.longshaolib.base.BasePresenter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Its type argument is the raw BasePresenter, so createPresenter skips it and no presenter is
 * created.
 */
public abstract class BaseBottomFragment extends BaseFragment<BasePresenter> {

    /**
     * Bundle key that keeps the selected tab index across a state save.
     */
    private static final String STATE_CURRENT = "base_bottom.current";

    /**
     * tabs, tabViews and fragments are parallel: index i in each is the i-th entry of setItems, in
     * map order.
     */
    private final List<BottomTabBean> tabs = new ArrayList<>();
    private final List<View> tabViews = new ArrayList<>();
    private SupportFragment[] fragments;
    /**
     * Index of the tab shown now; selectTab and updateTabs both read it.
     */
    private int current;

    /**
     * The map's iteration order is the tab order. BottomTabBean does not override equals, so each
     * bean instance is its own key and adding the same bean twice replaces its fragment.
     */
    protected abstract LinkedHashMap<BottomTabBean, SupportFragment> setItems(ItemBuilder builder);

    /**
     * Must be a valid index into the setItems order, because it indexes fragments directly.
     */
    protected abstract int setIndexFragment();

    protected abstract int setClickColor();

    protected abstract int setNormalColor();

    @Override
    public Object getResId() {
        return R.layout.base_bottom_fragment;
    }

    @Override
    public void onInitView(@Nullable Bundle savedInstanceState) {
        LinkedHashMap<BottomTabBean, SupportFragment> items = setItems(new ItemBuilder());
        // Sized from the map so that every tab index has a fragment slot.
        fragments = new SupportFragment[items.size()];
        LinearLayout bar = findViewById(R.id.base_bottom_bar);
        int i = 0;
        for (Map.Entry<BottomTabBean, SupportFragment> entry : items.entrySet()) {
            // Copied into a final local so each click listener keeps its own index: the third
            // entry always selects 2.
            final int index = i++;
            tabs.add(entry.getKey());
            fragments[index] = entry.getValue();
            // Inflated with bar as the parent so it gets the bar's layout params, but attached
            // later by addView.
            View tab = LayoutInflater.from(getContext()).inflate(R.layout.base_bottom_item, bar, false);
            ((TextView) tab.findViewById(R.id.base_bottom_item_title)).setText(entry.getKey().getTitle());
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            bar.addView(tab);
            tabViews.add(tab);
        }
        // After a restore the saved index wins, and setIndexFragment is the fallback when the key
        // is missing.
        current = savedInstanceState == null ? setIndexFragment()
                : savedInstanceState.getInt(STATE_CURRENT, setIndexFragment());
        // Colours the tabs before any fragment is loaded.
        updateTabs();
    }

    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // First start: all tab fragments are added to the container and only current is shown.
            loadMultipleRootFragment(R.id.base_bottom_container, current, fragments);
        } else {
            // After a restore the tab fragments already exist as children, in tab order.
            List<Fragment> children = getChildFragmentManager().getFragments();
            // Both bounds are checked so a different child count can't run past either list; slots
            // with no child keep the new fragments from setItems.
            for (int i = 0; i < fragments.length && i < children.size(); i++) {
                fragments[i] = (SupportFragment) children.get(i);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onInitView to restore the selected tab.
        outState.putInt(STATE_CURRENT, current);
    }

    private void selectTab(int index) {
        // Tapping the tab that is already selected does nothing.
        if (index == current) {
            return;
        }
        // Runs before current changes, because fragments[current] is still the page to hide.
        showHideFragment(fragments[index], fragments[current]);
        current = index;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabViews.size(); i++) {
            // For example, with current = 1, tab 1 gets its selected icon and the click colour,
            // and every other tab gets its normal icon and colour.
            boolean selected = i == current;
            View tab = tabViews.get(i);
            ((ImageView) tab.findViewById(R.id.base_bottom_item_icon)).setImageResource(
                    selected ? tabs.get(i).getSelectedIcon() : tabs.get(i).getNormalIcon());
            ((TextView) tab.findViewById(R.id.base_bottom_item_title)).setTextColor(
                    selected ? setClickColor() : setNormalColor());
            // Lets state-list drawables in the tab layout follow the selection.
            tab.setSelected(selected);
        }
    }
}
