/*
 * Defines the bottom-navigation root with five tabs. Each tab pairs a label and its unselected and
 * selected icons with the fragment it shows. The builder returns a LinkedHashMap, so tab order
 * follows the addItem calls. Index 0 opens the first tab, HomeFragment, and two colors tint the
 * selected and normal labels.
 */
package com.ixderel.djs.dsr.fragment.home;

import com.like.longshaolib.base.bottom.BaseBottomFragment;
import com.like.longshaolib.base.bottom.BottomTabBean;
import com.like.longshaolib.base.bottom.ItemBuilder;
import com.ixderel.djs.dsr.R;

import java.util.LinkedHashMap;

import me.yokeyword.fragmentation.SupportFragment;

public class HomeRootFragment extends BaseBottomFragment {

    @Override
    protected LinkedHashMap<BottomTabBean, SupportFragment> setItems(ItemBuilder builder) {
        // The order of these calls is the on-screen tab order and sets the positions that
        // setIndexFragment counts from.
        builder.addItem(new BottomTabBean("首页", R.drawable.home_home_unchecked, R.drawable.home_home_checked), new HomeFragment());
        builder.addItem(new BottomTabBean("资讯", R.drawable.home_information_unchecked, R.drawable.home_information_checked), new InformationFragment());
        builder.addItem(new BottomTabBean("案例", R.drawable.ic_case_list_normal, R.drawable.ic_case_list_selector), new CaseListFragment());
        builder.addItem(new BottomTabBean("案件", R.drawable.home_case_unchecked, R.drawable.home_case_checked), new CaseFragment());
        builder.addItem(new BottomTabBean("我的", R.drawable.home_me_unchecked, R.drawable.home_me_checked), new MeFragment());
        return builder.build();
    }

    @Override
    protected int setIndexFragment() {
        return 0;
    }

    @Override
    protected int setClickColor() {
        // This is the tint for the selected tab; setNormalColor supplies the one for unselected
        // tabs.
        return getResources().getColor(R.color.app_pub_yellow);
    }

    @Override
    protected int setNormalColor() {
        return getResources().getColor(R.color.color3);
    }
}
