/*
 * A dialog with a title bar and back button that hosts a DocTypeContentFragment in
 * fl_dialog_content and passes it the type list from the newInstance arguments. The dialog makes
 * itself the content fragment's OnResult listener and forwards each picked DocTypeListBean to the
 * caller's OnSelectForResult. The back button pops the child fragment back stack, or dismisses the
 * dialog when that stack is empty. onCreateView runs before onActivityCreated in the fragment
 * lifecycle, so onInitFragment fetches the child fragment manager itself while the field is still
 * null.
 */
package com.ixderel.djs.dsr.ui.documents.edit;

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

import java.util.ArrayList;
import java.util.Random;

/**
 * 选择 文书类别弹窗
 */
public class DocCaseTypeDialogFragment extends BaseMyDialogFragment implements DocTypeContentFragment.OnResult {
    /**
     * Bundle key under which newInstance stores the list and onCreate reads it back.
     */
    private static final String DOC_TYPE_LIST = "doc_type_list";
    /**
     * Kept between onCreateView calls so that a previous view still attached to a parent can be
     * detached first.
     */
    private View view;
    private FragmentManager mFragmentManager;
    /**
     * Caller's callback; while it is null, selections are dropped in dataForResult.
     */
    private OnSelectForResult mOnSelect;
    /**
     * Null when there are no arguments or the caller passed null; the content fragment then
     * requests the list itself.
     */
    private ArrayList<DocTypeListBean> mDocTypeListBeanList;

    public void setOnSelect(OnSelectForResult mOnSelect) {
        this.mOnSelect = mOnSelect;
    }

    /**
     * The list is stored in the arguments so it survives recreation of the fragment, and it is
     * handed on unchanged to the content fragment.
     */
    public static DocCaseTypeDialogFragment newInstance(ArrayList<DocTypeListBean> mDocTypeListBean) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(DOC_TYPE_LIST, mDocTypeListBean);
        DocCaseTypeDialogFragment fragment = new DocCaseTypeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The child manager holds the content fragment and the back stack that the back button
        // works on.
        mFragmentManager = getChildFragmentManager();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mDocTypeListBeanList = arguments.getParcelableArrayList(DOC_TYPE_LIST);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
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
        TextView mTvTitle = view.findViewById(R.id.tv_dialog_title);
        ImageButton btnBack = view.findViewById(R.id.iv_case_type_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onInitFragment never calls addToBackStack, so with only that transaction the
                // count is 0 and the dialog closes; any later stacked child transaction is undone
                // one at a time instead.
                if (mFragmentManager.getBackStackEntryCount() == 0) {
                    dismiss();
                } else {
                    mFragmentManager.popBackStack();
                }
            }
        });
        mTvTitle.setText("案件类型");
        // Runs on every view creation, so the content fragment is attached or shown again each
        // time.
        onInitFragment();
        return view;
    }


    private void onInitFragment() {
        if (mFragmentManager == null) {
            mFragmentManager = getChildFragmentManager();
        }
        // A content fragment that the child fragment manager kept or restored is reused, and gets
        // this dialog as its listener again; only a first view makes a new one.
        DocTypeContentFragment mDocContentFragment = (DocTypeContentFragment) mFragmentManager.findFragmentById(R.id.fl_dialog_content);
        if (mDocContentFragment == null) {
            mDocContentFragment = DocTypeContentFragment.newInstance(mDocTypeListBeanList);
        }
        // The listener is set even on a found fragment, because a restored fragment is a new
        // object whose listener field starts out null.
        mDocContentFragment.setOnResult(this);
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        if (mDocContentFragment.isAdded()) {
            mFragmentTransaction.show(mDocContentFragment);
        } else {
            // The tag is a random number plus "=", for example "-42=". The fragment is looked up
            // by container id, not by this tag.
            mFragmentTransaction.add(R.id.fl_dialog_content, mDocContentFragment, new Random().nextInt() + "=");
        }
        // Unlike commit, this does not throw when the host's state is already saved; the
        // transaction may then be missing from a restored state.
        mFragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 选择结果
     */
    @Override
    public void dataForResult(DocTypeListBean record) {
        // With no caller callback set, the pick is ignored.
        if (mOnSelect != null) {
            mOnSelect.onSelect(record);
        }
    }

    /**
     * 选择结果
     */
    public interface OnSelectForResult {
        void onSelect(DocTypeListBean record);
    }

}
