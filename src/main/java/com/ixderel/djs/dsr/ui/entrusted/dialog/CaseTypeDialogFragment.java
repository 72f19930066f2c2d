/*
 * Shows a dialog for picking a case type by walking down a tree of levels, each level being a
 * TypeContentFragment placed in the child fragment manager. onCreateView inflates the frame, wires
 * the back button and calls onInitFragment, which adds the root level built from a null bean. A
 * tap on a level comes back through onSelect, which stacks a new level for the tapped bean on the
 * back stack. When a level finds it has no children, it calls onSelectForResult, and this is
 * forwarded to the listener given to setOnDialogForResult.
 */
package com.ixderel.djs.dsr.ui.entrusted.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseMyDialogFragment;
import com.ixderel.djs.dsr.ui.entrusted.mvp.model.ConsultCaseTypeBean;

import java.util.Random;

/**
 * dialog 父容器
 */
public class CaseTypeDialogFragment extends BaseMyDialogFragment implements TypeContentFragment.onSelectForResult {

    private static final String TAG = "CaseTypeDialogFragment";
    /**
     * Kept across onCreateView calls, so an earlier instance is detached from its old parent
     * before a new one replaces it.
     */
    private View view;

    private TypeContentFragment mTypeContentFragment;
    private onDialogForResult mOnDialogForResult;
    /**
     * Only set in onInitFragment, so the back button and onSelect rely on onCreateView having run
     * first.
     */
    private FragmentManager mFragmentManager;


    public CaseTypeDialogFragment() {

    }

    public void setOnDialogForResult(onDialogForResult onDialogForResult) {
        mOnDialogForResult = onDialogForResult;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view can have only one parent, so a previous view still attached somewhere is removed
        // here.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        try {
            view = inflater.inflate(R.layout.fragment_case_type, container, false);
        } catch (InflateException e) {

        }
        ImageButton btnBack = view.findViewById(R.id.iv_case_type_back);
        TextView tvTitle = view.findViewById(R.id.tv_dialog_title);
        tvTitle.setText("案件类型");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The root level is never on the back stack, so a count of zero means only the
                // root is showing. Example: root, then tap A, then tap B gives a count of 2; two
                // presses of back return to the root and a third dismisses the dialog.
                if (mFragmentManager.getBackStackEntryCount() == 0) {
                    CaseTypeDialogFragment.this.dismiss();
                } else {
                    mFragmentManager.popBackStack();
                }
            }
        });
        onInitFragment();
        return view;
    }

    /**
     * The root level and the manager are created only once, so a second onCreateView reuses the
     * same root fragment.
     */
    private void onInitFragment() {
        if (mTypeContentFragment == null) {
            mTypeContentFragment = TypeContentFragment.newInstance(null);
            mTypeContentFragment.setSelectForResult(this);

        }
        if (mFragmentManager == null) {
            mFragmentManager = getChildFragmentManager();
        }
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        // Shows the root level again if it survived in the manager, rather than adding it a second
        // time to the same container.
        if (mTypeContentFragment.isAdded()) {
            mFragmentTransaction.show(mTypeContentFragment);
        } else {
            mFragmentTransaction.add(R.id.fl_dialog_content, mTypeContentFragment, (new Random().nextInt() + "="));
        }
        // Allowing state loss stops the commit from throwing if it runs after the host has saved
        // its state.
        mFragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 列表item点击接口
     *
     * @param _consultCaseTypeBean
     */
    @Override
    public void onSelect(ConsultCaseTypeBean _consultCaseTypeBean) {
        //获取点击内容显示
        String tag = _consultCaseTypeBean.getCt_id() + _consultCaseTypeBean.getCt_name() + _consultCaseTypeBean.getCt_pid();
        // The tag joins id, name and parent id, so ct_id 3, ct_name "X" and ct_pid 0 give "3X0";
        // it names both the fragment and its back stack entry.
        TypeContentFragment typeContentFragment = TypeContentFragment.newInstance(_consultCaseTypeBean);
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        typeContentFragment.setSelectForResult(this);
        fragmentTransaction.add(R.id.fl_dialog_content, typeContentFragment, tag);
        //添加返回栈
        fragmentTransaction.addToBackStack(tag);
        // Each tapped level sits on top of the previous one in the same container, so popping
        // reveals the level below.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 数据回调
     *
     * @param consult
     */
    @Override
    public void onSelectForResult(ConsultCaseTypeBean consult) {
        // A result that is null, or one that arrives before a listener is set, is dropped.
        if (mOnDialogForResult != null && consult != null) {
            mOnDialogForResult.onSelectForResult(consult);
        }
    }

    public interface onDialogForResult {
        void onSelectForResult(ConsultCaseTypeBean consult);
    }


}
