/*
 * Screen for posting a consultation. It shows a four-step progress strip, a description box
 * limited to `mMaxNum` characters with a live counter, and a case-type picker dialog. Both submit
 * buttons run the same checks. The paid button then opens `ConsultPayFragment` with the
 * description and case type. The free button asks the presenter to create the consultation and, on
 * its result, opens `ConsultDetailsFragment`. Views come from `ButterKnife.bind` in
 * `onCreateView`, and the binding is released in `onDestroyView`.
 */
package com.ixderel.djs.dsr.ui.consult.edit;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseViewStateFragment;
import com.ixderel.djs.dsr.model.common.DataBeanResultForListObject;
import com.ixderel.djs.dsr.ui.common.ServiceStatusAdapter;
import com.ixderel.djs.dsr.ui.common.ServiceStatusBean;
import com.ixderel.djs.dsr.ui.consult.details.ConsultDetailsFragment;
import com.ixderel.djs.dsr.ui.consult.edit.pay.ConsultPayFragment;
import com.ixderel.djs.dsr.ui.documents.async.AsyncDocServiceStatus;
import com.ixderel.djs.dsr.ui.documents.async.OnAsyncServiceStatusResult;
import com.ixderel.djs.dsr.ui.documents.edit.DocTypeListBean;
import com.ixderel.djs.dsr.ui.entrusted.dialog.CaseTypeDialogFragment;
import com.ixderel.djs.dsr.ui.entrusted.mvp.model.ConsultCaseTypeBean;
import com.ixderel.djs.dsr.util.CheckUtils;

import java.util.ArrayList;

/**
 * 免费咨询
 *
 */
public class FreeConsultEditFragment extends BaseViewStateFragment<ConsultEditView,ConsultEditPresenter>
implements ConsultEditView,OnAsyncServiceStatusResult,CaseTypeDialogFragment.onDialogForResult{

    @BindView(R.id.rv_consult_status)
    RecyclerView mRvConsultStatus;
    @BindView(R.id.tv_consult_type)
    TextView mTvConsultType;
    @BindView(R.id.ll_consult_type)
    LinearLayout mLlConsultType;
    @BindView(R.id.et_consult_description)
    EditText mEtConsultDescription;
    @BindView(R.id.tv_consult_edit_max_num)
    TextView mTvConsultEditMaxNum;
    @BindView(R.id.tv_consult_tips)
    TextView mTvConsultTips;
    @BindView(R.id.btn_create_pay)
    Button mBtnCreatePay;
    @BindView(R.id.btn_create_free)
    Button mBtnCreateFree;
    Unbinder unbinder;

    private ServiceStatusAdapter mStatusAdapter;

    /**
     * Cap on the description, enforced both by the `InputFilter` and by the trimming loop in the
     * text watcher.
     */
    private final int mMaxNum=200;

    private String strDesc;					//用户描述
    /**
     * Stays null until the dialog returns a selection; the submit checks reject a null value.
     */
    private String mCaseTypeId=null;	//案件类型

    CaseTypeDialogFragment dialogFragment;

    @Override
    @Nullable
    protected int getLayoutResource() {
        return R.layout.fragment_consult_edit;
    }

    @Override
    protected void initView() {
        super.initView();

        initNavigationIcon();

        mTvToolbarTitle.setText("发布咨询");

        // Builds HTML so `Html.fromHtml` renders the two highlighted phrases in the `#e8ba07`
        // colour inside a single `TextView`.
        StringBuilder	strTips=new 	StringBuilder();

        strTips.append("温馨提示：付费咨询更高效！");
        strTips.append("<font color=\"#e8ba07\">费用越高</font>");
        strTips.append(",");
        strTips.append("回复");
        strTips.append("<font color=\"#e8ba07\">效率和质量越高</font>");
        strTips.append("!");

        mTvConsultTips.setText(Html.fromHtml(strTips.toString()));

        mEtConsultDescription.setHint(R.string.document_hint);

        mEtConsultDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxNum)});

        mEtConsultDescription.addTextChangedListener(mTextWatcher);

        // Called once here so the counter shows "0/200" before any typing.
        setLeftCount();



    }


    /**
     * `mMaxNum-(mMaxNum-n)` reduces to n, so 35 characters entered displays "35/200".
     */
    private void setLeftCount() {
        mTvConsultEditMaxNum.setText(mMaxNum-(mMaxNum-getInputCount()) + "/" + mMaxNum);
    }

    /**
     * 获取输入框中的字符数
     */
    private long getInputCount() {
        return calculateLength(mEtConsultDescription.getText().toString());
    }


    /**
     * After each edit, trims the text back to `mMaxNum` and refreshes the counter.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        private int editStart;
        private int editEnd;


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }


        @Override
        public void afterTextChanged(Editable s) {
            editStart = mEtConsultDescription.getSelectionStart();
            editEnd = mEtConsultDescription.getSelectionEnd();

            // Deleting from the `Editable` below would fire this watcher again; detaching it first
            // prevents re-entry while trimming.
            mEtConsultDescription.removeTextChangedListener(mTextWatcher);

            // Removes the character just before the cursor and moves the cursor back one place,
            // repeating until the length is within the cap.
            while (calculateLength(s.toString()) > mMaxNum) {
                s.delete(editStart - 1, editEnd);
                editStart--;
                editEnd--;
            }

            mEtConsultDescription.addTextChangedListener(mTextWatcher);


            setLeftCount();
        }
    };
    /**
     * Both branches add 1, so every character counts as one; "ab中" gives 3.
     */
    private long calculateLength(CharSequence c) {
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = c.charAt(i);
            if (tmp > 0 && tmp < 127) {
                len += 1;
            } else {
                len++;
            }
        }
        return Math.round(len);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Four columns, one for each title in the status strip.
        mRvConsultStatus.setLayoutManager(new GridLayoutManager(_mActivity, 4));
        mRvConsultStatus.setFocusable(false);

        String[]	titles=new String[]{"发布需求","律师回答","待评价","完成"};

        // `AsyncDocServiceStatus` answers through `onAsyncServiceForResult`, which builds the
        // adapter.
        new AsyncDocServiceStatus(1,this)
                .setTitles(titles)
                .execute(0);

    }

    @Override
    public ConsultEditPresenter createPresenter() {
        return new ConsultEditPresenter(_mActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView= super.onCreateView(inflater, container, savedInstanceState);
        // The returned `Unbinder` must be kept; `onDestroyView` calls `unbind` on it.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ll_consult_type, R.id.btn_create_pay, R.id.btn_create_free})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            // A fresh dialog is shown on each tap; `onSelectForResult` dismisses it once a case
            // type is chosen.
            case R.id.ll_consult_type:

                //案件类型

                if (dialogFragment != null) {
                    dialogFragment = null;
                }

                dialogFragment = new CaseTypeDialogFragment();
                dialogFragment.setOnDialogForResult(this);
                dialogFragment.show(getChildFragmentManager(), "CaseTypeDialogFragment");
                break;

            case R.id.btn_create_pay:

                // Case type is checked before the description, so the toast names the first
                // missing field.
                try {
                    CheckUtils.checkObjectIsNull(mCaseTypeId, "请选择案件类型");
                    strDesc = mEtConsultDescription.getText().toString();

                    CheckUtils.checkStringIsNull(strDesc, "请详描述问题");
                } catch (Exception e) {

                    Toast.makeText(_mActivity, e.getMessage(), Toast.LENGTH_SHORT).show();
                    // This break leaves the switch, so no screen opens and no request is sent
                    // after a failed check.
                    break;
                }

                start(ConsultPayFragment.newInstance(strDesc, mCaseTypeId));

                break;
            case R.id.btn_create_free:


                try {
                    CheckUtils.checkObjectIsNull(mCaseTypeId, "请选择案件类型");
                    strDesc = mEtConsultDescription.getText().toString();

                    CheckUtils.checkStringIsNull(strDesc, "请详描述问题");
                } catch (Exception e) {

                    Toast.makeText(_mActivity, e.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
                }

                // Arguments are description, case type id, `pay_type` "1" and `consult_money` "0";
                // the result comes back in `createForResult`.
                mPresenter.createConsult(strDesc,mCaseTypeId,"1","0");

                break;
        }
    }

    @Override
    public void onAsyncServiceForResult(ArrayList<ServiceStatusBean> result,int requestCode) throws Exception {
        // A new adapter is created on each result, replacing any earlier one.
        mStatusAdapter = new ServiceStatusAdapter(result);
        mRvConsultStatus.setAdapter(mStatusAdapter);
        mStatusAdapter.notifyDataSetChanged();
    }

    @Override
    public void docTypeForResult(DataBeanResultForListObject<DocTypeListBean> result) throws Exception {

    }

    @Override
    public void createForResult(String result) throws Exception {

        // Opens the details screen for the returned result string, with the flag set to `true`.
        start(ConsultDetailsFragment.newInstance(result,true));
    }

    @Override
    public void onSelectForResult(ConsultCaseTypeBean result) {
        // A null selection is ignored, leaving the dialog open and the earlier choice unchanged.
        if (result != null) {

            if (dialogFragment != null) {
                dialogFragment.dismiss();
            }
            // The id is stored as a string because `createConsult` and
            // `ConsultPayFragment.newInstance` take strings.
            mCaseTypeId = String.valueOf(result.getCt_id());
            mTvConsultType.setText(result.getCt_name());
        }
    }
}
