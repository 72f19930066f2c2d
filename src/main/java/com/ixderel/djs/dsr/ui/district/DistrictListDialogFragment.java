/*
 * Dialog that hosts a stack of DistrictListFragment levels inside its content container so the
 * user can drill down through districts and pick one. The first level is added once with no parent
 * district. Each drill-down request from a child fragment adds a new level on the child fragment
 * manager's back stack. The back button pops a level, or dismisses the dialog when none is left. A
 * final pick is passed to the onDialogSelect listener.
 */
package com.ixderel.djs.dsr.ui.district;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixderel.djs.dsr.R;

import java.util.Random;

public class DistrictListDialogFragment extends AppCompatDialogFragment implements DistrictListFragment.OnDistrict {

    private static final String LOAD_LEVEL = "load_level";

    private DistrictListFragment mDistrictListFragment;
    private FragmentManager mFragmentManager;
    private onDialogSelect mOnDialogSelect;

    private View view;

    /**
     * Depth at which a pick ends, passed unchanged to every level; defaults to 3 unless the
     * arguments supply another value.
     */
    private int mLevel = 3;

    public void setOnDialogSelect(onDialogSelect onDialogSelect) {
        mOnDialogSelect = onDialogSelect;
    }

    public interface onDialogSelect {
        void onDistrictSelectForResult(DistrictBean districtBean) throws Exception;
    }

    public static DistrictListDialogFragment newInstance(int level) {
        Bundle args = new Bundle();
        args.putInt(LOAD_LEVEL, level);
        DistrictListDialogFragment fragment = new DistrictListDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle argument = getArguments();
        if (null != argument) {
            mLevel = argument.getInt(LOAD_LEVEL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (null != view) {
            /**缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。*/
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        try {
            view = inflater.inflate(R.layout.fragment_district_list, container, false);
        } catch (InflateException e) {
        }

        ImageButton btnBack = view.findViewById(R.id.iv_case_type_back);
        TextView tvTitle = view.findViewById(R.id.tv_dialog_title);
        tvTitle.setText("地区选择");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The root level is never added to the back stack, so a count of zero means the
                // user is at the first level.
                if (mFragmentManager.getBackStackEntryCount() == 0) {
                    DistrictListDialogFragment.this.dismiss();
                } else {
                    mFragmentManager.popBackStack();
                }
            }
        });

        onInitFragment();
        return view;
    }

    private void onInitFragment() {
        // The root fragment and manager are created once and reused, so re-creating the view shows
        // the existing root level instead of adding a second one.
        if (mDistrictListFragment == null) {
            mDistrictListFragment = DistrictListFragment.newInstance(null, mLevel);
            mDistrictListFragment.setOnDistrict(this);
        }
        if (mFragmentManager == null) {
            mFragmentManager = getChildFragmentManager();
        }
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        if (mDistrictListFragment.isAdded()) {
            mFragmentTransaction.show(mDistrictListFragment);
        } else {
            mFragmentTransaction.add(R.id.fl_dialog_content, mDistrictListFragment, new Random().nextInt() + "=");
        }
        // Allowing state loss lets the commit run after the host state was saved, at the cost of
        // the change being dropped on restore.
        mFragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onDistrictForResult(DistrictBean districtBean) {
        // The tag names both the fragment and the back stack entry for this level; adding to the
        // back stack is what lets the back button pop it.
        String tag = districtBean.getId() + districtBean.getLevel() + districtBean.getName();

        DistrictListFragment districtListFragment = DistrictListFragment.newInstance(districtBean, mLevel);
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        districtListFragment.setOnDistrict(this);
        fragmentTransaction.add(R.id.fl_dialog_content, districtListFragment, tag);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onSelectForResult(DistrictBean districtBean) {
        // Without a listener the pick is dropped; exceptions from the listener are printed and not
        // rethrown.
        if (null != mOnDialogSelect) {
            try {
                mOnDialogSelect.onDistrictSelectForResult(districtBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
