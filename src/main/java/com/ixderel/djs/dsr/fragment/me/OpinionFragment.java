/*
 * Feedback screen: the send button calls submitFeedBack, which passes the trimmed text and the
 * stored account's user id to the presenter. On success the presenter calls
 * onFeedBackResultSuccess, which shows a thank-you toast and goes back. The account data is read
 * once in onInitData and kept in model for use at send time.
 */
package com.ixderel.djs.dsr.fragment.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.like.longshaolib.base.BaseToolbarFragment;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.model.account.UserModel;
import com.ixderel.djs.dsr.mvp.presenter.me.OpinionPresenter;
import com.ixderel.djs.dsr.mvp.view.me.IOpinionView;
import com.ixderel.djs.dsr.util.AppPreference;

public class OpinionFragment extends BaseToolbarFragment<OpinionPresenter> implements IOpinionView {
    private EditText opinion_content_et;
    private Button opinion_send_btn;
    private UserModel model;

    @Override
    public void onInitView(@Nullable Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        setToolbarTitle("意见反馈");
        onBack();
        opinion_content_et = findViewById(R.id.opinion_content_et);
        opinion_send_btn = findViewById(R.id.opinion_send_btn);
        opinion_send_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFeedBack();
            }
        });
    }

    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {
        model = AppPreference.getIntance().getAccountData();
    }

    @Override
    public Object getResId() {
        return R.layout.fragment_opinion_layout;
    }

    @Override
    public void onFeedBackResultSuccess() {
        showToast("感谢您的反馈，我们会及时回复您");
        // Returns to the previous screen through the host activity's back handling, right after
        // the toast is shown.
        getBaseActivity().onBackPressedSupport();
    }

    private void submitFeedBack() {
        String content = opinion_content_et.getText().toString().trim();
        // Text that is empty or only whitespace is dropped silently: nothing is sent and no
        // message is shown.
        if (!TextUtils.isEmpty(content)) {
            mPresenter.onFeedBack(content, model.getUser_id());
        }
    }
}
