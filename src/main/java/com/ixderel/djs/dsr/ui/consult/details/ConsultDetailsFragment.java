/*
 * Shows one consultation's details. loadData asks the presenter to fetch the record by id, and the
 * presenter hands it back to detailsForResult. That method fills the user, lawyer, recording,
 * listener and evaluation sections, and starts an async builder whose list comes back through
 * onAsyncServiceForResult into the four-column status grid. Tapping the recording either toggles a
 * Player built on first use, or opens the paid-listening screen when listening is not allowed.
 * Tapping evaluate registers on EventBus and opens the evaluation screen, and an EvaluateFragment
 * event then schedules a reload; the finish argument decides whether leaving closes the activity
 * or pops this fragment.
 */
package com.ixderel.djs.dsr.ui.consult.details;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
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
import com.ixderel.djs.dsr.fragment.homeshopping.ListenerConsultPayFragment;
import com.ixderel.djs.dsr.model.params.EvaluateParams;
import com.ixderel.djs.dsr.play.Player;
import com.ixderel.djs.dsr.ui.common.ServiceStatusAdapter;
import com.ixderel.djs.dsr.ui.common.ServiceStatusBean;
import com.ixderel.djs.dsr.ui.documents.async.AsyncDocServiceStatus;
import com.ixderel.djs.dsr.ui.documents.async.OnAsyncServiceStatusResult;
import com.ixderel.djs.dsr.ui.lawyer.LawyerInfoBean;
import com.ixderel.djs.dsr.util.CheckUtils;
import com.ixderel.djs.dsr.util.ToastUtil;
import com.ixderel.djs.dsr.widget.ExpandableTextView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConsultDetailsFragment extends BaseViewStateFragment<ConsultDetailsView, ConsultDetailsPresenter> implements ConsultDetailsView, OnAsyncServiceStatusResult {

    /**
     * Argument keys shared by newInstance and onCreate, so both must use the same strings.
     */
    private static final String CONSULT_ID = "consult_id";
    private static final String FINISH = "finish";
    @BindView(R.id.rv_doc_status)
    RecyclerView mRvDocStatus;
    @BindView(R.id.header_img)
    ImageView mHeaderImg;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.type_tv)
    TextView mTypeTv;
    @BindView(R.id.expandable_text)
    TextView mExpandableText;
    @BindView(R.id.expand_collapse)
    ImageButton mExpandCollapse;
    @BindView(R.id.etv_consult_details_description)
    ExpandableTextView mEtvConsultDetailsDescription;
    @BindView(R.id.lawyer_header_img)
    ImageView mLawyerHeaderImg;
    @BindView(R.id.lawyer_name_tv)
    TextView mLawyerNameTv;
    @BindView(R.id.recording_img)
    ImageView mRecordingImg;
    @BindView(R.id.recording_time_tv)
    TextView mRecordingTimeTv;
    @BindView(R.id.listener_recycle)
    RecyclerView mListenerRecycle;
    @BindView(R.id.listener_number_tv)
    TextView mListenerNumberTv;
    @BindView(R.id.ratingBar_evaluate_score)
    RatingBar mRatingBarEvaluateScore;
    @BindView(R.id.tv_evaluate_content)
    TextView mTvEvaluateContent;
    @BindView(R.id.card_evaluate_content)
    CardView mCardEvaluateContent;
    @BindView(R.id.btn_evaluate)
    Button mBtnEvaluate;
    Unbinder unbinder;
    private ServiceStatusAdapter mStatusAdapter;
    private String mConsultId = null;
    /**
     * When true, the back key and the toolbar arrow finish the host activity instead of popping
     * this fragment.
     */
    private boolean isFinish = false;
    /**
     * Set from can_listen on each load; decides whether a recording tap plays audio or opens the
     * paid-listening screen.
     */
    private boolean isListen = false;

    /**
     * Created on the first recording tap and kept afterwards, so its source is the audio path
     * known at that moment.
     */
    private Player mPlayer;
    private AnimationDrawable mAnimationDrawable;
    /**
     * Relative path; the fixed host prefix is added only when the Player is built.
     */
    private String mAudioPath;
    /**
     * Kept for the evaluate tap, which reads the assigned waiter id from it.
     */
    private ConsultDetailsBean mConsultDetailsBean;
    @BindView(R.id.ll_lawyer_info)
    LinearLayout mLawyerInfo;
    private ListenerAvatarAdapter memberAdapter;
    @BindView(R.id.ll_lawyer_tag)
    LinearLayout mLlLawyerTag;

    /**
     * Packs the id and the finish flag into the arguments so they survive the fragment being
     * recreated; onCreate reads them back.
     */
    public static ConsultDetailsFragment newInstance(String consultId, boolean finish) {
        Bundle args = new Bundle();
        args.putString(CONSULT_ID, consultId);
        args.putBoolean(FINISH, finish);
        ConsultDetailsFragment fragment = new ConsultDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the id stays null and isFinish stays false, so the fragment pops
        // normally.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mConsultId = bundle.getString(CONSULT_ID);
            isFinish = bundle.getBoolean(FINISH);
        }
    }

    @Nullable
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_consult_details;
    }

    @Override
    protected void initView() {
        super.initView();
        initNavigationIcon();
        mTvToolbarTitle.setText("咨询详情");
        // Mirrors onBackPressedSupport so the arrow and the back key leave the same way.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFinish) {
                    _mActivity.finish();
                } else {
                    pop();
                }
            }
        });
        // Four columns, one per status title passed to AsyncDocServiceStatus.
        mRvDocStatus.setLayoutManager(new GridLayoutManager(_mActivity, 4));
        mRvDocStatus.setFocusable(false);
    }


    @Override
    public void loadData(boolean isRefresh) {
        // isRefresh is ignored: every load, including the reload after an evaluation, refetches
        // the whole record by id.
        getPresenter().getDetails(mConsultId);
    }

    @Override
    public ConsultDetailsPresenter createPresenter() {
        return new ConsultDetailsPresenter(_mActivity);
    }


    @Override
    public void detailsForResult(ConsultDetailsBean result) throws Exception {
        mConsultDetailsBean = result;
        //获取状态进度
        int status = result.getConsult_status() + 1;
        String[] titles = {"发布咨询", "律师回答", "待评价", "完成"};
        // The builder reports back through onAsyncServiceForResult because this fragment is passed
        // as its listener.
        new AsyncDocServiceStatus(1, this).setTitles(titles).execute(status);

        //咨询用户信息
        String u_icon = result.getUser_icon();
        // Icons that already carry a scheme load as they are; others get the fixed host prefix, so
        // "/u/1.png" becomes the prefix followed by "/u/1.png".
        if (u_icon.contains("http://") || u_icon.contains("https://")) {
            GlideApp.with(_mActivity).load(u_icon).placeholder(R.drawable.me_nologin)
                    .circleCrop()
                    .into(mHeaderImg);
        } else {
            GlideApp.with(_mActivity).load("http://files.example" + u_icon).placeholder(R.drawable.me_nologin)
                    .circleCrop()
                    .into(mHeaderImg);
        }


        mNameTv.setText(result.getUser_nickname());
        mTimeTv.setText(result.getTime());
        mTypeTv.setText(result.getConsult_ct_name());
        mEtvConsultDetailsDescription.setText(result.getConsult_content());

        //律师
        LawyerInfoBean lawyer_info = result.getLawyer_info();
        // A null lawyer_info (as a NullPointerException) or a null waiter name both end in the
        // catch, which hides the whole lawyer block.
        try {
            if (lawyer_info.getWaiter_name() == null) {
                throw new Exception();
            }
            //律师头像
            GlideApp.with(_mActivity).load("http://files.example" + lawyer_info.getWaiter_icon()).placeholder(R.drawable.me_nologin)
                    .circleCrop()
                    .into(mLawyerHeaderImg);
            //律师姓名
            mLawyerNameTv.setText(lawyer_info.getWaiter_name());

            //律师标签
            String wl_field_names = lawyer_info.getWl_field_names();
            // The tags are cleared first, so details loaded again show each field once.
            mLlLawyerTag.removeAllViews();
            if (wl_field_names != null) {
                // One tag view is made per comma-separated field.
                String[] tags = wl_field_names.split(",");
                for (int i = 0; i < tags.length; i++) {
                    // Inflated without a parent, so the tag root's layout_ attributes are not
                    // applied and addView gives it the LinearLayout's default params.
                    TextView tagTv = (TextView) LayoutInflater.from(_mActivity).inflate(R.layout.item_lawyer_textview_tag, null, false);
                    tagTv.setText(tags[i]);
                    mLlLawyerTag.addView(tagTv);
                }
            }
            mLawyerInfo.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            //未匹配到律师
            mLawyerInfo.setVisibility(View.GONE);
        }
        //是否可以收听
        int can_listen = result.getCan_listen();
        // Any non-zero can_listen allows direct playback; 0 sends a tap to the paid screen.
        isListen = can_listen != 0;

        //录音地址及时长
        mAudioPath = result.getSl_file();
        // The length is shown with a trailing apostrophe, so 45 becomes "45'".
        mRecordingTimeTv.setText(result.getSl_time_long() + "'");

        //列表收听
        memberAdapter = new ListenerAvatarAdapter(_mActivity, result.getListener_list());
        memberAdapter.setGridLayoutManager(mListenerRecycle, 5);
        mListenerRecycle.setAdapter(memberAdapter);

        // The count is coloured through HTML, so 12 renders as a coloured "12" followed by the
        // suffix text.
        mListenerNumberTv.setText(Html.fromHtml("<font color=\"#BD9D64\">" + result.getListener_count() + "</font>人收听"));
        //评价状态
        if (result.getConsult_status()==1) {
            mBtnEvaluate.setVisibility(View.VISIBLE);
        }else {
            mBtnEvaluate.setVisibility(View.GONE);
        }
        //评价内容
        String evaluate_content = result.getEvaluate_content();
        try {
            // An empty or null evaluation goes to the catch and hides the card; otherwise the
            // score fills that many of the bar's stars.
            CheckUtils.checkStringIsNull(evaluate_content, "");
            mCardEvaluateContent.setVisibility(View.VISIBLE);
            mTvEvaluateContent.setText(evaluate_content);
            mRatingBarEvaluateScore.setRating(result.getEvaluate_score());
        } catch (Exception e) {
            mCardEvaluateContent.setVisibility(View.GONE);
        }
        // Resets the recording icon to its idle image after each load.
        changeRes(false);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Bound after the base class inflates the view; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaving the screen ends the recording; stop runs while the views are still bound.
        if (mPlayer != null) mPlayer.stop();
        unbinder.unbind();
    }

    @OnClick({R.id.recording_img, R.id.btn_evaluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recording_img:
                // Built only once, so later taps pause and resume the same stream.
                if (mPlayer == null) {
                    mPlayer = new Player("http://files.example" + mAudioPath, _mActivity);
                    // The Player callbacks drive the icon: the animation on start, the idle image
                    // on completion or error, plus a toast on error.
                    mPlayer.setOnCompletionListener(new Player.onCompletionListener() {
                        @Override
                        public void onStartAnim() {
                            changeRes(true);
                        }

                        @Override
                        public void onCompletion() {
                            changeRes(false);
                        }

                        @Override
                        public void onPlayError() {
                            ToastUtil.showShort(_mActivity, "播放失败");
                            changeRes(false);
                        }
                    });
                }
                //可收听则播放或暂停，否则进入付费收听
                if (isListen) {
                    if (mPlayer.isPlay()) {
                        mPlayer.pause();
                    } else {
                        mPlayer.play();
                    }
                } else {
                    // Passes the visible description and the id; String.valueOf turns a null id
                    // into the text "null".
                    start(ListenerConsultPayFragment.newInstance(mEtvConsultDetailsDescription.getText().toString(), String.valueOf(mConsultId)));
                }
                break;
            case R.id.btn_evaluate:
                // Registering only when absent keeps repeated taps from registering twice, which
                // EventBus rejects.
                if (!EventBus.getDefault().isRegistered(this))
                    EventBus.getDefault().register(this);
                EvaluateParams evaluateParams = new EvaluateParams();
                // Service type 0 with the consult id and the assigned waiter id; this relies on
                // mConsultDetailsBean having been set by a completed load.
                evaluateParams.setEvaluate_services_type(0);
                evaluateParams.setEvaluate_services_id(mConsultId);
                evaluateParams.setEvaluate_waiter_id(""+mConsultDetailsBean .getAssign_waiter_id());
                EvaluateActivity.sendToEvaluate(_mActivity, evaluateParams);
                break;
        }
    }

    /**
     * true swaps in the play drawable and starts it, so that drawable must be an AnimationDrawable
     * or the cast fails; false stops the last started animation and shows the paused image.
     */
    private void changeRes(boolean isStart) {
        if (isStart) {
            mRecordingImg.setBackgroundResource(R.drawable.play);
            mAnimationDrawable = (AnimationDrawable) mRecordingImg.getBackground();
            if (mAnimationDrawable != null && !mAnimationDrawable.isRunning()) {
                mAnimationDrawable.start();
            }
        } else {
            if (mAnimationDrawable != null)
                mAnimationDrawable.stop();
            mRecordingImg.setBackgroundResource(R.drawable.ic_recorded_pause);
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        if (isFinish) {
            _mActivity.finish();
            return false;
        } else {
            return super.onBackPressedSupport();
        }
    }

    /**
     * 服务进行状态
     *
     * @param result
     * @throws Exception
     */
    @Override
    public void onAsyncServiceForResult(ArrayList<ServiceStatusBean> result, int status) throws Exception {
        // Each callback installs a fresh adapter in place of the old one.
        mStatusAdapter = new ServiceStatusAdapter(result);
        mRvDocStatus.setAdapter(mStatusAdapter);
        mStatusAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters even when evaluate was never tapped.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The event type is EvaluateFragment itself; posting one triggers the delayed reload below.
     */
    @Subscribe
    public void evaluteResult(EvaluateFragment fragment) {
        if (fragment != null) {
            // A non-null result posts MSG_INIT_LOAD after 300 ms to the base handler.
            getBaseHandler().sendEmptyMessageDelayed(MSG_INIT_LOAD, 300);
        }
    }
}
