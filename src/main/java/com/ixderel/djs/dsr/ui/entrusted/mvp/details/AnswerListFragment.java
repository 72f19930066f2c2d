/*
 * Shows a vertical list of answers with dividers, using the list that newInstance stored in the
 * arguments. ButterKnife binds the RecyclerView in onCreateView, and the binding is undone in
 * onDestroyView.
 */
package com.ixderel.djs.dsr.ui.entrusted.mvp.details;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixderel.djs.dsr.R;

import java.util.ArrayList;

/**
 * Lists the questions of an entrusted case with the answers given, taken from the arguments.
 */
public class AnswerListFragment extends Fragment {
    private static final String ANSWER_LIST = "answer_list";
    @BindView(R.id.recyclerListView_id)
    RecyclerView mRecyclerListViewId;
    Unbinder unbinder;

    public static AnswerListFragment newInstance(ArrayList<AnswerBean> answers) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(ANSWER_LIST, answers);
        AnswerListFragment fragment = new AnswerListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        // Binding must happen before mRecyclerListViewId is used below; the returned Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Null when the fragment has no arguments; the value goes to the adapter unchanged.
        ArrayList<AnswerBean> answers = getArguments() == null ? null
                : getArguments().<AnswerBean>getParcelableArrayList(ANSWER_LIST);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerListViewId.setLayoutManager(layoutManager);
        // The divider takes the layout manager's orientation, so lines fall between the vertical
        // rows.
        mRecyclerListViewId.addItemDecoration(new DividerItemDecoration(getContext(), layoutManager.getOrientation()));
        mRecyclerListViewId.setAdapter(new AnswerListAdapter(answers));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view references once the view is gone, while the fragment itself may
        // live on.
        unbinder.unbind();
    }
}
