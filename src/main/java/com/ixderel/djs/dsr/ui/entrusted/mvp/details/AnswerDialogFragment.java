/*
 * Opens a dialog that holds an AnswerListFragment for a list of answers. newInstance puts the list
 * in the arguments, and onCreateView reads it back and passes it on to the child list fragment.
 */
package com.ixderel.djs.dsr.ui.entrusted.mvp.details;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseMyDialogFragment;

import java.util.ArrayList;

/**
 * Dialog showing the answers given when the case was entrusted.
 */
public class AnswerDialogFragment extends BaseMyDialogFragment {
    private static final String ANSWER_LIST = "answer_list";

    public static AnswerDialogFragment newInstance(ArrayList<AnswerBean> answers) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(ANSWER_LIST, answers);
        AnswerDialogFragment fragment = new AnswerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the fragment_case_type layout, whose title view, back icon and fl_dialog_content
        // container host the answers.
        View view = inflater.inflate(R.layout.fragment_case_type, container, false);
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText("问题回答");
        view.findViewById(R.id.iv_case_type_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Added only on first creation; after recreation the child fragment manager restores the
        // child itself, and adding it again would stack a second list.
        if (savedInstanceState == null) {
            // With no arguments, a null list is passed on to the child.
            ArrayList<AnswerBean> answers = getArguments() == null ? null
                    : getArguments().<AnswerBean>getParcelableArrayList(ANSWER_LIST);
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_dialog_content, AnswerListFragment.newInstance(answers))
                    .commitAllowingStateLoss();
        }
        return view;
    }
}
