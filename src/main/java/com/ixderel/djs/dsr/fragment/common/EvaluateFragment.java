/*
 * Collects a star rating and a required text review, then hands them to
 * EvaluatePresenter.sendEvaluate together with the EvaluateParams that arrived in the fragment
 * arguments. The rating bar listener keeps the latest half-step value in mRatingCount. A text
 * watcher trims input beyond mMaxNum characters and refreshes the counter label, and onSubmit
 * refuses blank text. When the presenter reports back through EvaluateResult, the message is
 * toasted, a new EvaluateFragment is posted on the default EventBus and the host activity
 * finishes.
 */
package com.ixderel.djs.dsr.fragment.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseViewStateFragment;
import com.ixderel.djs.dsr.model.params.EvaluateParams;
import com.ixderel.djs.dsr.mvp.presenter.account.EvaluatePresenter;
import com.ixderel.djs.dsr.util.ToastUtil;
import com.ixderel.djs.dsr.widget.RatingBar;

import org.greenrobot.eventbus.EventBus;

/**
 * description：评价
 */
public class EvaluateFragment extends BaseViewStateFragment<EvaluatePresenter.EvaluateView, EvaluatePresenter>
        implements EvaluatePresenter.EvaluateView {

    private static final String PARAMS_MODEL = "PARAMS_MODEL";
    private Button opinion_send_btn;
    private EditText et_doc_description;
    private RatingBar evaluate_rb;
    private TextView tv_doc_edit_max_num;

    /**
     * Caps the count used by the watcher, the counter label and the LengthFilter in initView.
     */
    private final int mMaxNum = 200;
    /**
     * Stays 0 until the user touches the rating bar, so a review submitted without rating sends 0.
     */
    private float mRatingCount;
    private EvaluateParams mParams;


    /**
     * @param params 评分的业务内容
     * @return fragment
     */
    public static EvaluateFragment newIntance(EvaluateParams params) {
        EvaluateFragment fragment = new EvaluateFragment();
        Bundle args = new Bundle();
        args.putSerializable(PARAMS_MODEL, params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        initNavigationIcon();
        evaluate_rb = (RatingBar) findViewById(R.id.evaluate_rb);
        et_doc_description = (EditText) findViewById(R.id.et_doc_description);
        tv_doc_edit_max_num = (TextView) findViewById(R.id.tv_doc_edit_max_num);
        opinion_send_btn = (Button) findViewById(R.id.opinion_send_btn);
        mTvToolbarTitle.setText("评价");
        opinion_send_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
            }
        });
        //限制输入
        et_doc_description.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxNum)});
        // The watcher reads et_doc_description, so it is attached only after that view has been
        // looked up above.
        et_doc_description.addTextChangedListener(mTextWatcher);
        evaluate_rb.setClickable(true);//可以点击
        evaluate_rb.setStar(0f);//设置默认评分
        evaluate_rb.setStepSize(RatingBar.StepSize.Half);
        evaluate_rb.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {

            @Override
            public void onRatingChange(float RatingCount) {
                mRatingCount = RatingCount;
            }
        });
        showSoftInput(et_doc_description);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // mParams stays null when the fragment is created without arguments, and that null is
        // passed on to the presenter.
        if (arguments != null) {
            mParams = (EvaluateParams) arguments.getSerializable(PARAMS_MODEL);
        }
    }

    private void onSubmit() {
        // Trimming makes whitespace-only input count as empty, so it is rejected before any
        // request.
        String etDescription = et_doc_description.getText().toString().trim();
        if (TextUtils.isEmpty(etDescription)) {
            ToastUtil.showShort(_mActivity, "请输入内容");
            return;
        }
        getPresenter().sendEvaluate(mParams, mRatingCount, etDescription);
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        private int editStart;
        private int editEnd;

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Reads the selection first, then detaches this watcher so its own deletions don't
        // re-enter afterTextChanged, and reattaches it before updating the counter.
        public void afterTextChanged(Editable s) {
            /** 得到光标开始的位置 **/
            editStart = et_doc_description.getSelectionStart();
            /** 得到光标结束的位置 **/
            editEnd = et_doc_description.getSelectionEnd();
            // 删除对TextView监听事件
            et_doc_description.removeTextChangedListener(mTextWatcher);
            // 获取字符长度
            while (calculateLength(s.toString()) > mMaxNum) {
                // 当输入字符个数超过限制的大小时，进行截断操作
                s.delete(editStart - 1, editEnd);
                // Each pass deletes the character before the cursor and moves both indices back
                // one; with 203 characters and the cursor at the end, three passes remove the last
                // three and leave the cursor at 200.
                editStart--;
                editEnd--;
            }
            // 恢复监听事件
            et_doc_description.addTextChangedListener(mTextWatcher);
            // 显示输入字符数目
            setLeftCount();
        }
    };

    /**
     * 计算内容的字数，每个字符计为1
     *
     * @return 返回字符的长度
     */
    private long calculateLength(CharSequence c) {
        // Both branches add 1, so the result always equals c.length(); the double and Math.round
        // never change it.
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = c.charAt(i);
            if (tmp > 0 && tmp < 127) {
                len += 1;
            } else {
                len += 1;
            }
        }

        return Math.round(len);
    }

    private void setLeftCount() {
        // The expression reduces to the current input count, so 37 typed characters show "37/200",
        // meaning used rather than left.
        tv_doc_edit_max_num.setText(mMaxNum - (mMaxNum - getInputCount()) + "/" + mMaxNum);
    }

    private long getInputCount() {
        return calculateLength(et_doc_description.getText().toString());
    }

    @Nullable
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_evaluate_layout;
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public EvaluatePresenter createPresenter() {
        return new EvaluatePresenter(_mActivity);
    }

    @Override
    public void EvaluateResult(String result) throws Exception {
        ToastUtil.showShort(_mActivity, result);
        // Subscribers receive a fresh EvaluateFragment as the event object; only its type signals
        // that an evaluation was submitted.
        EventBus.getDefault().post(new EvaluateFragment());
        // Finishing closes the whole EvaluateActivity, not just this fragment.
        _mActivity.finish();
    }
}
