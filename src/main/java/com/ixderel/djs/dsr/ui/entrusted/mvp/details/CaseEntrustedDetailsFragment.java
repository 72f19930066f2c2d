/*
 * Shows one entrusted case. The case id and a finish flag come from the arguments, loadData asks
 * the presenter for the details, and detailsForResult fills the header views from the returned
 * bean. The integer litigation status then drives two things: a horizontal step row that
 * AsyncDocServiceStatus builds and hands back through onAsyncServiceForResult, and status(), which
 * reveals the panel for that step. In the waiting step a stub holding accept and refuse buttons is
 * inflated. A click sends the choice to the presenter, and acceptForResult then hides the buttons,
 * switching to the lawyer-started view after an accept. mAction carries the choice from the click
 * to that result.
 */
package com.ixderel.djs.dsr.ui.entrusted.mvp.details;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.like.longshaolib.util.LoadImageUtil;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseViewStateFragment;
import com.ixderel.djs.dsr.fragment.common.EvaluateActivity;
import com.ixderel.djs.dsr.model.params.EvaluateParams;
import com.ixderel.djs.dsr.ui.common.ServiceStatusBean;
import com.ixderel.djs.dsr.ui.common.ServiceStatusHorizAdapter;
import com.ixderel.djs.dsr.ui.documents.async.AsyncDocServiceStatus;
import com.ixderel.djs.dsr.ui.documents.async.OnAsyncServiceStatusResult;
import com.ixderel.djs.dsr.ui.entrusted.mvp.model.CaseEntrustedDetailsBean;
import com.ixderel.djs.dsr.ui.progress.CaseProgressActivity;
import com.ixderel.djs.dsr.util.AppCommonUtil;
import com.ixderel.djs.dsr.util.ToastUtil;

import java.util.ArrayList;

/**
 * <p>文件描述：案件详情类<p>
 */
public class CaseEntrustedDetailsFragment extends BaseViewStateFragment<EntrustedDetailsView, EntrustedDetailsPresenter>
        implements EntrustedDetailsView, OnAsyncServiceStatusResult, View.OnClickListener {
    /**
     * Argument keys, written by newInstance and read back in onCreate.
     */
    private static final String ENTRUSTED_ID = "entrusted_id";
    private static final String ISFINISH = "finish";

    @BindView(R.id.rv_doc_details_status)
    RecyclerView mRvDocDetailsStatus;
    @BindView(R.id.iv_entrusted_details_avatar)
    ImageView mIvEntrustedDetailsAvatar;
    @BindView(R.id.tv_entrusted_details_name)
    TextView mTvEntrustedDetailsName;
    @BindView(R.id.tv_entrusted_details_time)
    TextView mTvEntrustedDetailsTime;
    @BindView(R.id.tv_entrusted_details_money)
    TextView mTvEntrustedDetailsMoney;
    @BindView(R.id.tv_entrusted_details_type)
    TextView mTvEntrustedDetailsType;
    @BindView(R.id.ll_entrusted_type)
    LinearLayout mLlEntrustedType;
    @BindView(R.id.tv_entrusted_details_weituo_name)
    TextView mTvEntrustedDetailsWeituoName;
    @BindView(R.id.tv_entrusted_details_district)
    TextView mTvEntrustedDetailsDistrict;
    @BindView(R.id.rl_entrusted_details_download)
    RelativeLayout mRlEntrustedDetailsDownload;
    @BindView(R.id.iv_entrusted_details_status)
    ImageView mIvEntrustedDetailsStatus;
    @BindView(R.id.iv_lawyer_info_avatar)
    ImageView mIvLawyerInfoAvatar;
    @BindView(R.id.tv_lawyer_info_lawyer_name)
    TextView mTvLawyerInfoLawyerName;
    @BindView(R.id.tv_lawyer_info_lawyer_district)
    TextView mTvLawyerInfoLawyerDistrict;
    @BindView(R.id.ll_lawyer_info_parent)
    LinearLayout mLlLawyerInfoParent;
    @BindView(R.id.ratingBar_evaluate_score)
    RatingBar mRatingBarEvaluateScore;
    @BindView(R.id.tv_evaluate_content)
    TextView mTvEvaluateContent;
    @BindView(R.id.vs_layout_consult_details_btn)
    ViewStub mVsLayoutConsultDetailsBtn;
    @BindView(R.id.detail_tv_entrusted_callback)
    TextView mTvEntrustedCallback;
    @BindView(R.id.detail_tv_entrusted_sign)
    TextView mTvEntrustedSign;
    @BindView(R.id.ll_detail_entrusted_wait)
    LinearLayout mEntrustedWait;
    @BindView(R.id.detail_cv_entrusted_action)
    CardView mCvAction;
    @BindView(R.id.rv_detail_entrusted_action)
    RelativeLayout mRvEntrustedAction;
    @BindView(R.id.btn_case_progress)
    Button mBtnCaseProgress;
    @BindView(R.id.card_evaluate_content)
    CardView mCardEvaluateContent;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Answers from the details bean, passed to the answer dialog when the type row is clicked;
     * null until details arrive.
     */
    private ArrayList<AnswerBean> mAnswerBeans;
    private ServiceStatusHorizAdapter mStatusAdapter;
    /**
     * Set by detailsForResult and read by the click handlers; status() does nothing while it is
     * null.
     */
    private CaseEntrustedDetailsBean mDetails;
    /**
     * Sent to the presenter both when loading and with each accept or refuse.
     */
    private String mEntrustedId = null;
    /**
     * When true, back and toolbar navigation finish the host activity instead of going back one
     * step.
     */
    private boolean mIsFinish;
    private AnswerDialogFragment mAnswerDialogFragment;
    /**
     * "1" for accept, "2" for refuse; set on each click and read by acceptForResult to choose what
     * follows.
     */
    private String mAction = "1";
    /**
     * Root of the inflated button stub, null until statusWaiting inflates it; a ViewStub can only
     * be inflated once, so the null check there keeps a repeat call from inflating it again.
     */
    private View mActionView;

    /**
     * The id (which may be null) and the flag go into the arguments bundle, which the framework
     * restores when it recreates the fragment.
     */
    public static CaseEntrustedDetailsFragment newInstance(@Nullable String caseId, boolean isFinish) {
        Bundle args = new Bundle();
        args.putString(ENTRUSTED_ID, caseId);
        args.putBoolean(ISFINISH, isFinish);
        CaseEntrustedDetailsFragment fragment = new CaseEntrustedDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: a null id and false for the finish
        // flag.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mEntrustedId = arguments.getString(ENTRUSTED_ID);
            mIsFinish = arguments.getBoolean(ISFINISH);
        }
    }

    @Override
    public void detailsForResult(CaseEntrustedDetailsBean details) throws Exception {
        this.mDetails = details;
        if (mDetails != null) {
            LoadImageUtil.loadRoundImage(_mActivity, mIvEntrustedDetailsAvatar, AppCommonUtil.getImgUrl(mDetails.getUser_icon()));
            String money = details.getLitigation_money();
            mTvEntrustedDetailsName.setText(details.getUser_nickname());
            mTvEntrustedDetailsTime.setText(details.getTime());
            mTvEntrustedDetailsMoney.setText("¥" + money);
            // The text is set before the check, so a null amount would read "¥null", but the view
            // is then hidden.
            mTvEntrustedDetailsMoney.setVisibility(money == null ? View.GONE : View.VISIBLE);
            mTvEntrustedDetailsType.setText(details.getLitigation_ct_name());
            mTvEntrustedDetailsWeituoName.setText(details.getLitigation_party_name());
            mTvEntrustedDetailsDistrict.setText(details.getLitigation_city_name());
            int status = details.getLitigation_status();
            String titles[] = {"发布委托", "待回访", "待签约", "等待方案", "律师执行", "已完成", "已评价"};
            // Seven titles, and the count passed is status + 1: status 2 passes 3. The result
            // comes back to onAsyncServiceForResult with request code 0.
            new AsyncDocServiceStatus(0, this).setTitles(titles).execute(status + 1);
            mAnswerBeans = details.getAnswer();
            status(status);
        }
    }

    @Override
    public void acceptForResult(String s) throws Exception {
        if (mAction.equals("1")) {
            if (mActionView != null) mActionView.setVisibility(View.GONE);
            statusLawyerStart();
        } else {
            // A refused plan takes the accept/refuse buttons away, as an accepted one does.
            if (mActionView != null) mActionView.setVisibility(View.GONE);
        }
    }

    /**
     * Maps status 0 to 6 onto one reveal method each, and any other value shows nothing. The
     * methods only make views visible, never hide them, so a later call adds panels to those
     * already shown.
     */
    private void status(int status) {
        if (mDetails != null) {
            switch (status) {
                case 0:
                    //发布委托，待回访
                    statusCallback();
                    break;
                case 1:
                    //待签约
                    statusSign();
                    break;
                case 2:
                    //等待方案
                    statusWaiting();
                    break;
                case 3:
                    //律师执行中
                    statusDone();
                    break;
                case 4:
                    //finish
                    statusLawyerStart();
                    break;
                case 5:
                    //已评价
                    statusComment();
                    break;
                case 6:
                    //cancel
                    statusCancel();
                    break;
                default:
                    break;
            }
        }
    }

    private void statusCallback() {
        mTvEntrustedCallback.setVisibility(View.VISIBLE);
    }

    private void statusSign() {
        mTvEntrustedSign.setVisibility(View.VISIBLE);
    }

    private void statusWaiting() {
        // The action card shows in both branches; sl_check 0 shows only the waiting row, and any
        // other value shows the action row and the buttons.
        mCvAction.setVisibility(View.VISIBLE);
        if (mDetails.getSl_check() == 0) {
            mEntrustedWait.setVisibility(View.VISIBLE);
        } else {
            mRvEntrustedAction.setVisibility(View.VISIBLE);
            if (mActionView == null) {
                mActionView = mVsLayoutConsultDetailsBtn.inflate();
                mActionView.findViewById(R.id.btn_accept).setOnClickListener(this);
                mActionView.findViewById(R.id.btn_refuse).setOnClickListener(this);
            }
        }
    }

    /**
     * Also reached after a successful accept, so it can run more than once per view; the menu is
     * cleared before it is inflated, so its items show once.
     */
    private void statusLawyerStart() {
        mCvAction.setVisibility(View.VISIBLE);
        mIvEntrustedDetailsStatus.setVisibility(View.VISIBLE);
        mToolbar.getMenu().clear();
        mToolbar.inflateMenu(R.menu.comment);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Builds the evaluation request with service type 3 and with the case id and
                // assigned waiter id turned into strings, then opens the evaluation screen.
                EvaluateParams params = new EvaluateParams();
                params.setEvaluate_services_type(3);
                params.setEvaluate_services_id(mDetails.getLitigation_id() + "");
                params.setEvaluate_waiter_id(mDetails.getAssign_waiter_id() + "");
                EvaluateActivity.sendToEvaluate(_mActivity, params);
                return true;
            }
        });
    }

    private void statusDone() {
        mCardEvaluateContent.setVisibility(View.VISIBLE);
    }

    private void statusComment() {
        mCardEvaluateContent.setVisibility(View.VISIBLE);
        // The score fills that many of the bar's stars; a missing or non-numeric score leaves them
        // empty and the evaluation text still shows.
        try {
            mRatingBarEvaluateScore.setRating(Float.valueOf(mDetails.getEvaluate_score()));
        } catch (RuntimeException e) {
            mRatingBarEvaluateScore.setRating(0);
        }
        mTvEvaluateContent.setText(mDetails.getEvaluate_content());
    }

    private void statusCancel() {
    }

    @Nullable
    @Override
    protected int getLayoutResource() {
        // Inflated by the base class inside super.onCreateView.
        return R.layout.fragment_entrusted_details;
    }

    @Override
    protected void initView() {
        super.initView();
        initNavigationIcon();
        mTvToolbarTitle.setText("案件详情");
        // Horizontal list for the step row. Nested scrolling is turned off so it does not join an
        // enclosing scroll parent, and focus is turned off so it cannot take focus.
        mRvDocDetailsStatus.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));
        mRvDocDetailsStatus.setNestedScrollingEnabled(false);
        mRvDocDetailsStatus.setFocusable(false);


        // Uses the same finish-or-back rule as onBackPressedSupport.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsFinish) {
                    _mActivity.finish();
                } else {
                    _mActivity.onBackPressed();
                }
            }
        });
    }

    @Override
    public void loadData(boolean isFirst) {
        // Fetches the details on every call; isFirst is not read.
        mPresenter.getDetails(mEntrustedId);
    }

    @Override
    public EntrustedDetailsPresenter createPresenter() {
        return new EntrustedDetailsPresenter(_mActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow the base inflation, so the @BindView fields are only valid from here
        // until onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field after the base teardown.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_entrusted_type, R.id.rv_detail_entrusted_action, R.id.btn_case_progress})
    public void onViewClicked(View view) {
        // The three bound views share this handler and are told apart by id; ButterKnife's
        // listener filters rapid repeat clicks.
        switch (view.getId()) {
            case R.id.btn_case_progress:
                //案件进度
                CaseProgressActivity.startCaseProgressActivity(_mActivity, mDetails.getLitigation_id() + "");
                break;
            case R.id.ll_entrusted_type:
                //答案
                if (mAnswerDialogFragment != null) mAnswerDialogFragment = null;
                // A new dialog is built on each click from the current answers, which are null
                // before details arrive.
                mAnswerDialogFragment = AnswerDialogFragment.newInstance(mAnswerBeans);
                mAnswerDialogFragment.show(getChildFragmentManager(), "answerDialogFragment");
                break;
            case R.id.rv_detail_entrusted_action:
                if (mDetails != null) {
                    // Nothing happens while the bean or its file path is null.
                    String url = mDetails.getSl_file();
                    if (url != null) {
                        ToastUtil.showShort(_mActivity, "文档开始下载");
                        // Relative paths from the server get the host prefixed; an http or https
                        // address is used as it is.
                        if (!url.contains("http:") && !url.contains("https:")) url = "http://docs.example" + url;
                        Uri uri = Uri.parse(url);
                        DownloadManager.Request request = new DownloadManager.Request(uri);
                        //设置在什么网络情况下进行下载
                        request.setAllowedOverRoaming(false);
                        //设置通知栏可见
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                        request.setTitle("正在下载文档");
                        request.setVisibleInDownloadsUi(true);
                        // Saved in the public Downloads directory under the marked name that the
                        // download list looks for, followed by the file's own name.
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "我的案件dujiaoshou" + uri.getLastPathSegment());
                        DownloadManager manager = (DownloadManager) _mActivity.getSystemService(_mActivity.DOWNLOAD_SERVICE);
                        // The id returned by enqueue is not kept, so the download is not tracked
                        // here.
                        manager.enqueue(request);
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Handles the two stub buttons; statusWaiting attaches this listener to them.
        switch (view.getId()) {
            case R.id.btn_accept:
                mAction = "1";
                // Accept hides the buttons at once, before the presenter answers.
                if (mActionView != null) mActionView.setVisibility(View.GONE);
                getPresenter().setAcceptOrRefuse(mDetails.getSl_id(), mEntrustedId, mAction);
                break;
            case R.id.btn_refuse:
                mAction = "2";
                // Unlike accept, the buttons stay visible until acceptForResult hides them.
                getPresenter().setAcceptOrRefuse(mDetails.getSl_id(), mEntrustedId, mAction);
                break;
        }
    }

    @Override
    public void onAsyncServiceForResult(ArrayList<ServiceStatusBean> result, int requestCode) throws
            Exception {
        // Each result replaces the whole adapter instead of updating the old one.
        mStatusAdapter = new ServiceStatusHorizAdapter(result);
        mRvDocDetailsStatus.setAdapter(mStatusAdapter);
        mStatusAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onBackPressedSupport() {
        // With the finish flag set, the activity is finished and false is returned, skipping the
        // base handling.
        if (mIsFinish) {
            _mActivity.finish();
            return false;
        }
        return super.onBackPressedSupport();
    }
}
