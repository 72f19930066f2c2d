/*
 * Collects a case-entrustment request: the user enters a name, picks a city and a case type from
 * dialogs, answers the questions fetched for that type, and ticks an agreement box before
 * committing. Picking a case type asks the presenter for its questions now and, 1500 ms later
 * through InternalHandler, for a lawyer list. Picking a city asks for the lawyer list at once, so
 * a fetch only goes out once both ids are set. Whether the returned lawyer list is empty decides
 * whether commit submits JSON through the presenter or opens SelectLawyerListFragment with the
 * gathered input. A row of four status steps is built by AsyncDocServiceStatus and delivered to
 * onAsyncServiceForResult.
 */
package com.ixderel.djs.dsr.ui.entrusted;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseViewStateFragment;
import com.ixderel.djs.dsr.listener.OnItemClickListener;
import com.ixderel.djs.dsr.ui.common.ServiceStatusAdapter;
import com.ixderel.djs.dsr.ui.common.ServiceStatusBean;
import com.ixderel.djs.dsr.ui.district.DistrictBean;
import com.ixderel.djs.dsr.ui.district.DistrictListDialogFragment;
import com.ixderel.djs.dsr.ui.documents.async.AsyncDocServiceStatus;
import com.ixderel.djs.dsr.ui.documents.async.OnAsyncServiceStatusResult;
import com.ixderel.djs.dsr.ui.entrusted.adapter.QuestionListAdapter;
import com.ixderel.djs.dsr.ui.entrusted.dialog.CaseTypeDialogFragment;
import com.ixderel.djs.dsr.ui.entrusted.mvp.details.CaseEntrustedDetailsFragment;
import com.ixderel.djs.dsr.ui.entrusted.mvp.entrusted.CaseEntrustedPresenter;
import com.ixderel.djs.dsr.ui.entrusted.mvp.entrusted.CaseEntrustedView;
import com.ixderel.djs.dsr.ui.entrusted.mvp.model.CaseEntrustedInputInfo;
import com.ixderel.djs.dsr.ui.entrusted.mvp.model.ConsultCaseTypeBean;
import com.ixderel.djs.dsr.ui.entrusted.mvp.model.IssueBean;
import com.ixderel.djs.dsr.ui.lawyer.LawyerInfoBean;
import com.ixderel.djs.dsr.ui.lawyer.SelectLawyerListFragment;
import com.ixderel.djs.dsr.util.CheckUtils;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class CaseEntrustedFragment extends BaseViewStateFragment<CaseEntrustedView, CaseEntrustedPresenter>
        implements CaseEntrustedView,
        CaseTypeDialogFragment.onDialogForResult,
        DistrictListDialogFragment.onDialogSelect, OnAsyncServiceStatusResult, OnItemClickListener<IssueBean> {
    @BindView(R.id.et_lawyer_name)
    EditText mEtPartyName;
    @BindView(R.id.tv_authentication_district)
    TextView mTvAuthenticationDistrict;
    @BindView(R.id.ll_authentication_district)
    LinearLayout mLlAuthenticationDistrict;
    @BindView(R.id.tv_entrusted_type_content)
    TextView mTvEntrustedTypeContent;
    @BindView(R.id.ll_entrusted_type)
    LinearLayout mLlEntrustedType;
    @BindView(R.id.rv_entrusted_question_list)
    RecyclerView mRvEntrustedQuestionList;
    private QuestionListAdapter mQuestionListAdapter;
    @BindView(R.id.ll_load_question)
    LinearLayout mLlLoadQuestion;
    @BindView(R.id.cb_reg_agreement)
    CheckBox mCbRegAgreement;
    @BindView(R.id.tv_reg_agreement_content)
    TextView mTvRegAgreementContent;
    @BindView(R.id.btn_entrusted_commit)
    Button mBtnEntrustedCommit;
    @BindView(R.id.rv_case_entrusted_status)
    RecyclerView mRvCaseEntrustedStatus;
    Unbinder unbinder;

    private DistrictListDialogFragment mDistrictListDialogFragment;
    CaseTypeDialogFragment dialogFragment;
    private CaseEntrustedInputInfo mInputInfo;
    /**
     * Questions returned for the chosen case type. onClick swaps in answered copies, and the
     * commit reads each entry's reply from here. Null until the first non-empty question list
     * arrives.
     */
    private List<IssueBean> mReplyResults;
    private ServiceStatusAdapter mStatusAdapter;

    /**
     * Set by the district and case-type dialog callbacks. Both must be non-null before
     * getLawyerList reaches the presenter or a commit is built.
     */
    private String mCityId = null;
    private String mCaseTypeId = null;
    /**
     * True when the last lawyer list for the chosen city and type was non-empty. It switches the
     * commit button between submitting directly and opening lawyer selection.
     */
    private boolean isLawyerList = false;
    /**
     * Mirrors the agreement checkbox through the listener set in initView. The commit stops at its
     * check while this is false.
     */
    private boolean isArgreement = false;

    /**
     * Created lazily by getHandler and used only to schedule the delayed lawyer-list fetch after a
     * case type is chosen.
     */
    private InternalHandler mHandler;

    @Nullable
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_entrusted_edit;
    }

    @Override
    protected void initView() {
        super.initView();
        initNavigationIcon();
        mTvToolbarTitle.setText("案件委托");
        // Four columns, one per step title below, so the status steps sit in a single row.
        mRvCaseEntrustedStatus.setLayoutManager(new GridLayoutManager(_mActivity, 4));
        mRvCaseEntrustedStatus.setFocusable(false);
        String[] titles = {"发布委托", "待回访", "线下签约", "等待方案"};
        // Uses request code 0. The built step list comes back through onAsyncServiceForResult,
        // which installs a new ServiceStatusAdapter.
        new AsyncDocServiceStatus(0, this).setTitles(titles).execute(0);


        mRvEntrustedQuestionList.setLayoutManager(new LinearLayoutManager(_mActivity,
                LinearLayoutManager.VERTICAL, false));
        mRvEntrustedQuestionList.setNestedScrollingEnabled(false);
        mRvEntrustedQuestionList.setFocusable(false);

        mQuestionListAdapter = new QuestionListAdapter(_mActivity);
        mRvEntrustedQuestionList.setAdapter(mQuestionListAdapter);
        // Item clicks report an IssueBean carrying the user's reply, which onClick below stores
        // into mReplyResults.
        mQuestionListAdapter.setOnItemClickListener(this);
        mCbRegAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isArgreement = true;
                } else {
                    isArgreement = false;
                }
            }
        });
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public CaseEntrustedPresenter createPresenter() {
        return new CaseEntrustedPresenter(_mActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has inflated the root view. The returned Unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field and removes the click listeners, so any view access after
        // this finds null fields.
        unbinder.unbind();
    }


    @OnClick({R.id.ll_authentication_district, R.id.ll_entrusted_type, R.id.btn_entrusted_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_authentication_district:
                if (mDistrictListDialogFragment != null) {
                    mDistrictListDialogFragment = null;
                }
                // A fresh dialog is made on every click. The field is kept so that
                // onDistrictSelectForResult can dismiss it.
                mDistrictListDialogFragment = DistrictListDialogFragment.newInstance(2);
                mDistrictListDialogFragment.setOnDialogSelect(this);
                mDistrictListDialogFragment.show(getChildFragmentManager(),
                        mDistrictListDialogFragment.getClass().getName());
                break;
            case R.id.ll_entrusted_type:
                if (dialogFragment != null) {
                    dialogFragment = null;
                }
                // A fresh dialog is made each time, and onSelectForResult dismisses it through
                // this field.
                dialogFragment = new CaseTypeDialogFragment();
                dialogFragment.setOnDialogForResult(this);
                dialogFragment.show(getChildFragmentManager(), "CaseTypeDialogFragment");
                break;
            case R.id.btn_entrusted_commit:
                // Checks run in this order: name, city, case type, each answer, then agreement.
                // Any exception a check throws ends the commit, so the user sees only the first
                // failing message.
                mInputInfo = new CaseEntrustedInputInfo();
                try {
                    String name = mEtPartyName.getText().toString();
                    CheckUtils.checkStringIsNull(name, "请输入你的真实姓名");
                    CheckUtils.checkStringIsNull(mCityId, "请选择案件所在地");
                    CheckUtils.checkStringIsNull(mCaseTypeId, "请选择案件类型");
                    // Answers are copied in the order of mReplyResults. With no questions loaded
                    // the list stays empty and the commit still goes ahead.
                    List<CaseEntrustedInputInfo.QuestionBean> questionTitle = new ArrayList<>();
                    if (mReplyResults != null) {
                        for (IssueBean issue : mReplyResults) {
                            CaseEntrustedInputInfo.QuestionBean question = new CaseEntrustedInputInfo.QuestionBean();
                            question.setTitle(issue.getProblem_title());
                            CheckUtils.checkStringIsNull(issue.getUserReply(), "请回答所有问题");
                            question.setContent(issue.getUserReply());
                            questionTitle.add(question);
                        }
                    }
                    CheckUtils.checkBooleanIsFalse(isArgreement, "勾选《独角兽平台声明》");

                    mInputInfo.setCt_id(mCaseTypeId);
                    mInputInfo.setCity_id(mCityId);
                    mInputInfo.setLitigation_party_name(name);
                    mInputInfo.setAnswer_problem(questionTitle);
                    mInputInfo.setAnswer_problem(questionTitle);


                } catch (Exception e) {
                    // The break leaves the switch here, so neither navigation nor submission
                    // happens after a failed check.
                    Toast.makeText(_mActivity, e.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
                }
                // With a non-empty lawyer list, the gathered input is handed to
                // SelectLawyerListFragment instead of being submitted here.
                if (isLawyerList) {
                    start(SelectLawyerListFragment.newInstance(mInputInfo));
                } else {
                    // With no lawyers, the input is serialized to JSON by Gson and submitted. The
                    // reply arrives in onCommitForResult.
                    mPresenter.commitContent(new Gson().toJson(mInputInfo).toString());
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void IssueForResult(List<IssueBean> result) throws Exception {
        // The answers asked for follow the case type picked last; a null or empty list hides the
        // question section.
        mReplyResults = result;
        if (result == null || (result != null && result.isEmpty())) {
            mLlLoadQuestion.setVisibility(View.GONE);
        } else {
            mLlLoadQuestion.setVisibility(View.VISIBLE);

            mQuestionListAdapter.setIssueBeans(mReplyResults);
            mQuestionListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLawyerListForResult(List<LawyerInfoBean> lawyerInfoList) throws Exception {
        // The button label and isLawyerList change together, so the label matches what the next
        // commit click will do.
        if (lawyerInfoList.isEmpty()) {
            mBtnEntrustedCommit.setText("提交");
            isLawyerList = false;
        } else {
            mBtnEntrustedCommit.setText("下一步");
            isLawyerList = true;
        }
    }

    @Override
    public void onCommitForResult(String result) throws Exception {
        // startWithPop removes this form from the back stack while opening the details screen, so
        // going back does not return to the filled form.
        startWithPop(CaseEntrustedDetailsFragment.newInstance(result, true));
    }

    @Override
    public void onSelectForResult(ConsultCaseTypeBean result) {
        // A null result leaves the dialog open and the earlier selection untouched.
        if (result != null) {
            dialogFragment.dismiss();
            mCaseTypeId = String.valueOf(result.getCt_id());
            mTvEntrustedTypeContent.setText(result.getCt_name());

            // Questions are requested now. The lawyer list follows 1500 ms later, when
            // InternalHandler handles message 1 by calling getLawyerList.
            mPresenter.getQuestion(String.valueOf(result.getCt_id()));
            getHandler().sendEmptyMessageDelayed(1, 1500);

        }
    }

    @Override
    public void onDistrictSelectForResult(DistrictBean result) throws Exception {
        if (mDistrictListDialogFragment != null) {
            mDistrictListDialogFragment.dismiss();
        }
        mTvAuthenticationDistrict.setText(result.getName());
        // Fetches lawyers immediately. If no case type has been chosen yet, getLawyerList does
        // nothing, and the fetch waits for the delayed message sent after the type selection.
        mCityId = String.valueOf(result.getId());
        getLawyerList();
    }

    @Override
    public void onAsyncServiceForResult(ArrayList<ServiceStatusBean> result, int requestCode) throws Exception {
        mStatusAdapter = new ServiceStatusAdapter(result);
        mRvCaseEntrustedStatus.setAdapter(mStatusAdapter);
        mStatusAdapter.notifyDataSetChanged();
    }

    /**
     * Asks the presenter for lawyers only when both city and case type are set. A failed check is
     * swallowed silently because either selection callback may run first.
     */
    private void getLawyerList() {
        try {
            CheckUtils.checkStringIsNull(mCityId, "请选择案件所在地");
            CheckUtils.checkStringIsNull(mCaseTypeId, "请选择案件类型");
            mPresenter.getLawyerList(mCityId, mCaseTypeId);
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View view, IssueBean object) {

        if (mReplyResults != null) {
            int size = mReplyResults.size();
            int objectProblem_id = object.getRelation_problem_id();
            for (int i = 0; i < size; i++) {
                IssueBean issueBean = mReplyResults.get(i);
                int problemId = issueBean.getRelation_problem_id();
                if (objectProblem_id == problemId) {
                    mReplyResults.set(i, object);
                }
            }
        }

    }

    /**
     * Creates the handler on first use; later calls reuse it, so every delayed message goes to the
     * same handler.
     */
    private InternalHandler getHandler() {
        synchronized (InternalHandler.class) {
            if (mHandler == null) {
                mHandler = new InternalHandler(this);
            }
        }
        return mHandler;
    }

    /**
     * Holds the fragment through a SoftReference. For any message it calls getLawyerList if the
     * fragment is still reachable, and drops the message once the reference is cleared.
     */
    protected static class InternalHandler extends Handler {
        SoftReference<CaseEntrustedFragment> mCaseEntrustedFragment;

        public InternalHandler(CaseEntrustedFragment fragment) {
            this.mCaseEntrustedFragment = new SoftReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CaseEntrustedFragment caseEntrustedFragment = mCaseEntrustedFragment.get();
            if (caseEntrustedFragment != null) {
                caseEntrustedFragment.getLawyerList();
            }
        }
    }
}
