/*
 * Shows one question-and-answer entry. The factory stores the entry id in the arguments, and
 * onInitData reads it back and wires the consult button. The lazy-init hook then asks the
 * presenter for the entry. getInterlocutionDetailResult fills the question, category name, time
 * text and HTML answer, and a null model changes nothing.
 */
package com.ixderel.djs.dsr.fragment.homemian;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.like.longshaolib.base.BaseToolbarFragment;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.model.homemian.InterlocutionDetailModel;
import com.ixderel.djs.dsr.mvp.presenter.homemain.InterlocutionDetailPresenter;
import com.ixderel.djs.dsr.mvp.view.homemain.InterlocutionDetailView;
import com.ixderel.djs.dsr.ui.consult.ConsultActivity;

public class InterlocutionDetailFragment extends BaseToolbarFragment<InterlocutionDetailPresenter> implements InterlocutionDetailView {

    private static final String PARAMS_ID = "PARAMS_ID";
    /**
     * Starts empty. If an argument Bundle is present it overwrites this value, with null when the
     * key is missing.
     */
    private String mId = "";
    private TextView interlocution_detail_title_tv;
    private TextView interlocution_detail_type_tv;
    private TextView interlocution_detail_time_tv;
    private TextView interlocution_detail_content_tv;
    private Button interlocution_detail_btn;

    public static InterlocutionDetailFragment newIntance(String id) {
        InterlocutionDetailFragment fragment = new InterlocutionDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_ID, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onInitView(@Nullable Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        // The back action and title are set up after super.onInitView, so the base class finishes
        // its own set-up first.
        onBack();
        setToolbarTitle("问答详情");

        interlocution_detail_title_tv = findViewById(R.id.interlocution_detail_title_tv);
        interlocution_detail_type_tv = findViewById(R.id.interlocution_detail_type_tv);
        interlocution_detail_time_tv = findViewById(R.id.interlocution_detail_time_tv);
        interlocution_detail_content_tv = findViewById(R.id.interlocution_detail_content_tv);
        interlocution_detail_btn = findViewById(R.id.interlocution_detail_btn);
    }

    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mId = bundle.getString(PARAMS_ID);
        }

        // This relies on onInitView having already found interlocution_detail_btn.
        interlocution_detail_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ConsultActivity is opened with no extras, so the entry id is not passed to it.
                Intent intent = new Intent(_mActivity, ConsultActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Sends mId to the presenter. The answer comes back through getInterlocutionDetailResult.
        mPresenter.getInterlocutionDetail(mId);
    }

    @Override
    public Object getResId() {
        return R.layout.fragment_interlocution_detail_layout;
    }


    @Override
    public void getInterlocutionDetailResult(InterlocutionDetailModel model) {
        // A null model leaves every view as it was.
        if (model != null) {
            interlocution_detail_title_tv.setText(model.getLaw_qa_question());
            interlocution_detail_type_tv.setText(model.getLaw_ct_name());
            // The model's time text is shown as it is, with no date formatting in this class.
            interlocution_detail_time_tv.setText("发布时间：" + model.getLaw_qa_time_text());
            // The answer is HTML markup rendered with Html.fromHtml, while the question and
            // category are set as plain text.
            interlocution_detail_content_tv.setText(Html.fromHtml(model.getLaw_qa_answer()));
        }
    }
}
