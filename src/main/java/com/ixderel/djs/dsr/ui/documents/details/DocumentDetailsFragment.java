/*
 * Shows the details of one document request and lets the user download its file or evaluate the
 * lawyer. The fragment reads a document id, a finish flag and a service type from its arguments,
 * then asks its presenter for the details on each load. docDetailsForResult fills the views, keeps
 * the bean for the two click handlers, and starts AsyncDocServiceStatus with this fragment as its
 * listener to build the status grid. While the view exists, the fragment is registered on
 * EventBus, and an evaluation event schedules a reload through the base handler.
 */
package com.ixderel.djs.dsr.ui.documents.details;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.like.longshaolib.loader.GlideApp;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseViewStateFragment;
import com.ixderel.djs.dsr.fragment.common.EvaluateActivity;
import com.ixderel.djs.dsr.fragment.common.EvaluateFragment;
import com.ixderel.djs.dsr.model.params.EvaluateParams;
import com.ixderel.djs.dsr.ui.common.ServiceStatusAdapter;
import com.ixderel.djs.dsr.ui.common.ServiceStatusBean;
import com.ixderel.djs.dsr.ui.documents.async.AsyncDocServiceStatus;
import com.ixderel.djs.dsr.ui.documents.async.OnAsyncServiceStatusResult;
import com.ixderel.djs.dsr.util.CheckUtils;
import com.ixderel.djs.dsr.util.ToastUtil;
import com.ixderel.djs.dsr.widget.ExpandableTextView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DocumentDetailsFragment extends BaseViewStateFragment<DocDetailsView, DocDetailsPresenter>
        implements DocDetailsView, OnAsyncServiceStatusResult {

    /**
     * Argument keys written by newInstance and read back in onCreate; the finish flag is stored
     * under the key FRAGE_TAG as it stands.
     */
    private static final String DOC_ID = "doc_id";
    private static final String IS_FINISH = "FRAGE_TAG";
    private static final String SERVICE_TYPE = "service_type";

    @BindView(R.id.rv_doc_details_status)
    RecyclerView mRvDocDetailsStatus;
    @BindView(R.id.iv_doc_details_avatar)
    ImageView mIvDocDetailsAvatar;
    @BindView(R.id.tv_doc_details_name)
    TextView mTvDocDetailsName;
    @BindView(R.id.tv_doc_details_type)
    TextView mTvDocDetailsType;
    @BindView(R.id.tv_doc_details_time)
    TextView mTvDocDetailsTime;
    @BindView(R.id.tv_doc_details_price)
    TextView mTvDocDetailsPrice;
    @BindView(R.id.expandable_text)
    TextView mExpandableText;
    @BindView(R.id.expand_collapse)
    ImageButton mExpandCollapse;
    @BindView(R.id.etv_doc_details_description)
    ExpandableTextView mEtvDocDetailsDescription;
    @BindView(R.id.ll_entrusted_type)
    LinearLayout mLlEntrustedType;
    @BindView(R.id.tv_shoujianren_name)
    TextView mTvShoujianrenName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_lawyer_waiting)
    TextView mTvLawyerWaiting;
    @BindView(R.id.iv_doc_details_lawyer_avatar)
    ImageView mIvDocDetailsLawyerAvatar;
    @BindView(R.id.tv_doc_details_lawyer_name)
    TextView mTvDocDetailsLawyerName;
    @BindView(R.id.ratingBar_evaluate_score)
    RatingBar mRatingBarEvaluateScore;
    @BindView(R.id.tv_evaluate_content)
    TextView mTvEvaluateContent;
    @BindView(R.id.ll_lawyer_info)
    LinearLayout mLlLawyerInfo;
    @BindView(R.id.card_evaluate_content)
    CardView mCardEvaluateContent;
    @BindView(R.id.rl_doc_details_download)
    RelativeLayout mRlDocDetailsDownload;
    @BindView(R.id.ll_lawyer_tag)
    LinearLayout mLlLawyerTag;
    @BindView(R.id.ll_show_address)
    LinearLayout mLlShowAddress;
    @BindView(R.id.btn_evaluate)
    Button mBtnEvaluate;
    /**
     * Last details received, or null until docDetailsForResult runs; the download click checks for
     * null, and the evaluate click reads ids from it.
     */
    private DocDetailsBean mDocDetailsBean;

    private String mDocId = null;
    /**
     * When true, both the toolbar arrow and the back key finish the whole host activity instead of
     * popping this fragment.
     */
    boolean mIsFinish;
    Unbinder unbinder;
    /**
     * Service type copied into EvaluateParams on the evaluate click; it stays 0 when the fragment
     * has no arguments.
     */
    private int mType = 0;

    /**
     * Puts all three values in the argument bundle rather than fields, so they survive re-creation
     * and onCreate can read them back.
     */
    public static DocumentDetailsFragment newInstance(String docid, boolean isFinish, int serType) {
        Bundle args = new Bundle();
        args.putString(DOC_ID, docid);
        args.putBoolean(IS_FINISH, isFinish);
        args.putInt(SERVICE_TYPE, serType);
        DocumentDetailsFragment fragment = new DocumentDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments the defaults stay: a null id, a false finish flag and type 0.
        if (arguments != null) {
            mDocId = arguments.getString(DOC_ID);
            mIsFinish = arguments.getBoolean(IS_FINISH);
            mType = arguments.getInt(SERVICE_TYPE);
        }
    }

    @Nullable
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_document_details;
    }

    @Override
    protected void initView() {
        super.initView();
        initNavigationIcon();
        mTvToolbarTitle.setText("文书详情");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as onBackPressedSupport, so the arrow and the back key behave alike.
                if (mIsFinish) {
                    _mActivity.finish();
                } else {
                    pop();
                }
            }
        });
        // Four columns, one for each of the four status titles used in docDetailsForResult.
        mRvDocDetailsStatus.setLayoutManager(new GridLayoutManager(_mActivity, 4));
        mRvDocDetailsStatus.setFocusable(false);
    }


    @Override
    public void loadData(boolean pullToRefresh) {
        // pullToRefresh is not used; every load fetches the details for mDocId again.
        mPresenter.getDetails(mDocId);
    }

    @Override
    public DocDetailsPresenter createPresenter() {
        return new DocDetailsPresenter(_mActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the root that the base class has just inflated; the unbinder is kept so
        // onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, rootView);
        // Registered with each view, so evaluation results still arrive after the view is rebuilt.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
        // After this every bound view field is null, so no view code may run until the next
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Finishes the activity directly and skips the base back handling.
        if (mIsFinish) {
            _mActivity.finish();
            return false;
        } else {
            return super.onBackPressedSupport();
        }
    }

    @Override
    public void onAsyncServiceForResult(ArrayList<ServiceStatusBean> result, int requestCode) throws Exception {
        // A new adapter is built for each result, so the grid shows only the latest status list.
        ServiceStatusAdapter mStatusAdapter = new ServiceStatusAdapter(result);
        mRvDocDetailsStatus.setAdapter(mStatusAdapter);
        mStatusAdapter.notifyDataSetChanged();
    }

    @Override
    public void docDetailsForResult(DocDetailsBean result) throws Exception {
        mDocDetailsBean = result;
        // The bean's icon path is appended to the fixed base address, and the default avatar shows
        // while the image loads.
        GlideApp.with(_mActivity).load("http://docs.example" + result.getUser_icon()).circleCrop().placeholder(R.drawable.me_nologin).into(mIvDocDetailsAvatar);
        String[] titles = new String[]{"发布需求", "律师服务", "待评价", "完成"};
        // The server status plus one gives the step used for both the status grid and the switch
        // below: status 0 gives step 1, status 1 gives 2, status 2 gives 3.
        int resultDocument_status = result.getDocument_status() + 1;
        new AsyncDocServiceStatus(0, this).setTitles(titles).execute(resultDocument_status);

        mTvDocDetailsName.setText(result.getUser_nickname());
        mTvDocDetailsTime.setText(result.getTime());
        mTvDocDetailsType.setText(result.getDocument_dt_name());
        mTvDocDetailsPrice.setText("¥" + result.getDocument_money() + "/份");
        mEtvDocDetailsDescription.setText(result.getDocument_content());
        // The evaluation card is hidden on every load; only the step 3 branch can show it again.
        mCardEvaluateContent.setVisibility(View.GONE);
        DocDetailsBean.LawyerInfoBean lawyer_info = result.getLawyer_info();
        if (null != lawyer_info) {
            GlideApp.with(_mActivity).load("http://docs.example" + lawyer_info.getWaiter_icon()).
                    circleCrop().placeholder(R.drawable.me_nologin).into(mIvDocDetailsLawyerAvatar);
            mTvDocDetailsLawyerName.setText(lawyer_info.getWaiter_name());
            String fieldNames = lawyer_info.getWl_field_names();
            // The tags are cleared first, so details loaded again show each field once.
            mLlLawyerTag.removeAllViews();
            // A null field list leaves the tag row empty after the clear above.
            if (fieldNames != null) {
                // Each comma-separated field becomes one tag view. "a,b" adds two tags, and a
                // trailing comma adds no empty tag because split drops trailing empty strings.
                String[] tags = fieldNames.split(",");
                for (int i = 0; i < tags.length; i++) {
                    TextView textView = (TextView) LayoutInflater.from(_mActivity).inflate(R.layout.item_lawyer_textview_tag, null, false);
                    textView.setText(tags[i]);
                    mLlLawyerTag.addView(textView);
                }
            }
        }
        // If CheckUtils throws on the ship address, the catch hides the whole recipient block;
        // otherwise the name, phone and address are shown.
        try {
            CheckUtils.checkStringIsNull(result.getDocument_ship_address(), "");
            mTvShoujianrenName.setText(result.getDocument_ship_name());
            mTvPhone.setText(result.getDocument_ship_hpone());
            mTvAddress.setText(result.getDocument_ship_address());
            mLlShowAddress.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            mLlShowAddress.setVisibility(View.GONE);


        }


        // A step outside 1 to 3 matches no case, so the visibilities set above stay as they are.
        switch (resultDocument_status) {
            case 1:
                // Step 1 has no lawyer yet, so the waiting text replaces the lawyer block.
                mLlLawyerInfo.setVisibility(View.GONE);
                mTvLawyerWaiting.setVisibility(View.VISIBLE);
                break;
            case 2:
                //已分配律师
                mTvLawyerWaiting.setVisibility(View.GONE);
                mLlLawyerInfo.setVisibility(View.VISIBLE);
                // Loads the lawyer avatar again, this time without a placeholder.
                GlideApp.with(_mActivity).load("http://docs.example" + result.getLawyer_info().getWaiter_icon()).circleCrop().into(mIvDocDetailsLawyerAvatar);
                // Step 2 hides the recipient block even if the address check above showed it.
                mLlShowAddress.setVisibility(View.GONE);
                mBtnEvaluate.setVisibility(View.VISIBLE);
                break;
            case 3:
                //待评价：已有评价则显示评价内容，否则显示评价按钮
                mTvLawyerWaiting.setVisibility(View.GONE);
                mLlLawyerInfo.setVisibility(View.VISIBLE);
                try {
                String evaluate_content = result.getEvaluate_content();
                CheckUtils.checkStringIsNull(evaluate_content, "");
                // The score fills that many of the bar's stars.
                mRatingBarEvaluateScore.setRating(result.getEvaluate_score());
                mTvEvaluateContent.setText(evaluate_content);
                mBtnEvaluate.setVisibility(View.GONE);
                mCardEvaluateContent.setVisibility(View.VISIBLE);
                } catch (Exception e){
                    // If CheckUtils throws on the evaluation text, the card stays hidden and the
                    // button is offered instead.
                    mCardEvaluateContent.setVisibility(View.GONE);
                    mBtnEvaluate.setVisibility(View.VISIBLE);
                }

                break;
        }

    }

    @OnClick({R.id.rl_doc_details_download, R.id.btn_evaluate})
    public void onViewClicked(View view) {
        // Both bound views share this handler, so the view id decides which action runs.
        switch (view.getId()) {
            case R.id.rl_doc_details_download:
                // Before docDetailsForResult has run there is no file to download yet.
                if (mDocDetailsBean == null) break;
                String mFileUrl = mDocDetailsBean.getSl_file();
                if (mFileUrl == null) {
                    ToastUtil.showShort(_mActivity, "下载地址错误");
                    break;
                }
                ToastUtil.showShort(_mActivity, "文档开始下载");
                // contains looks anywhere in the path, not only at its start; a path such as
                // "/files/a.pdf" has neither scheme and gets the base address in front.
                if (!mFileUrl.contains("http:") && !mFileUrl.contains("https:")) {
                    mFileUrl = "http://docs.example" + mFileUrl;
                }
                Uri url = Uri.parse(mFileUrl);
                DownloadManager.Request request = new DownloadManager.Request(url);
                // Excludes roaming connections, so the download does not run while the device is
                // roaming.
                request.setAllowedOverRoaming(false);
                // The system notification stays visible during the download and after it
                // completes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setTitle("正在下载文档");
                request.setVisibleInDownloadsUi(true);
                // Saved in the public Downloads folder under the marked name that the download list
                // looks for, followed by the file's own name, so each file keeps its name and type.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "我的案件dujiaoshou" + url.getLastPathSegment());
                DownloadManager downloadManager = (DownloadManager) _mActivity.getSystemService(Context.DOWNLOAD_SERVICE);
                // enqueue hands the request to the system download service and returns at once, so
                // the toast above appears before any data arrives.
                downloadManager.enqueue(request);
                break;

            // The default case sits before the evaluate case, but each case ends in break, so the
            // order does not change which branch runs.
            default:
                break;
            case R.id.btn_evaluate:
                EvaluateParams params = new EvaluateParams();
                params.setEvaluate_services_type(mType);
                // Appending "" turns the numeric ids into the strings EvaluateParams takes;
                // sendToEvaluate then opens the evaluation screen with them.
                params.setEvaluate_services_id(mDocDetailsBean.getDocument_id()+"");
                params.setEvaluate_waiter_id(mDocDetailsBean.getAssign_waiter_id()+"");
                EvaluateActivity.sendToEvaluate(_mActivity,params);
                break;
        }

    }

    /**
     * With the default EventBus thread mode this runs on the thread that posts the event, and only
     * between register in onCreateView and unregister in onDestroyView.
     */
    @Subscribe
    public void evaluteResult(EvaluateFragment result) {
        if (null != result) {
            // When an evaluation result arrives, this posts MSG_INIT_LOAD to the base handler after
            // a 300 ms delay.
            getBaseHandler().sendEmptyMessageDelayed(MSG_INIT_LOAD, 300);
        }
    }
}
