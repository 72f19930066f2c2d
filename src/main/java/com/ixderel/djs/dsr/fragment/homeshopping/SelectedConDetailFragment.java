/*
 * Shows one selected consultation: the asker's header, the question text with a collapse toggle,
 * an optional service-step grid, and one of three stubbed sections picked by the consultation
 * status. loadData asks ConsultDetailsPresenter for details by id, and detailsForResult rebuilds
 * the screen from the returned bean, which later click handlers read through mDetailModel. The
 * recording plays in full when can_listen is 1; otherwise a trial plays until a countdown stops it
 * and offers payment. Pay and evaluate results arrive over EventBus and schedule a reload, and any
 * fragment result also reloads.
 */
package com.ixderel.djs.dsr.fragment.homeshopping;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.like.longshaolib.util.LoadImageUtil;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.adapter.homeshopping.ConltationMemberAdapter;
import com.ixderel.djs.dsr.base.BaseViewStateFragment;
import com.ixderel.djs.dsr.fragment.common.EvaluateActivity;
import com.ixderel.djs.dsr.fragment.common.EvaluateFragment;
import com.ixderel.djs.dsr.model.params.EvaluateParams;
import com.ixderel.djs.dsr.play.Player;
import com.ixderel.djs.dsr.ui.common.ServiceStatusAdapter;
import com.ixderel.djs.dsr.ui.common.ServiceStatusBean;
import com.ixderel.djs.dsr.ui.consult.details.ConsultDetailsBean;
import com.ixderel.djs.dsr.ui.consult.details.ConsultDetailsPresenter;
import com.ixderel.djs.dsr.ui.consult.details.ConsultDetailsView;
import com.ixderel.djs.dsr.ui.dialog.PayRemindDialog;
import com.ixderel.djs.dsr.ui.documents.async.AsyncDocServiceStatus;
import com.ixderel.djs.dsr.ui.documents.async.OnAsyncServiceStatusResult;
import com.ixderel.djs.dsr.ui.lawyer.LawyerInfoBean;
import com.ixderel.djs.dsr.util.AppCommonUtil;
import com.ixderel.djs.dsr.util.TimeUtil;
import com.ixderel.djs.dsr.util.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 精选咨询详情
 */

public class SelectedConDetailFragment extends BaseViewStateFragment<ConsultDetailsView, ConsultDetailsPresenter> implements ConsultDetailsView, View.OnClickListener, OnAsyncServiceStatusResult {
    private static final String PARAMS_ID = "PARAMS_ID";
    private static final String PARAMS_ISSHOWDOC = "PARAMS_ISSHOWDOC";

    /**
     * Short form for callers that never show the service-step grid; the flag defaults to false.
     */
    public static SelectedConDetailFragment newIntance(String id) {
        return newIntance(id, false);
    }

    public static SelectedConDetailFragment newIntance(String id, boolean isShow) {
        SelectedConDetailFragment fragment = new SelectedConDetailFragment();
        Bundle args = new Bundle();
        args.putString(PARAMS_ID, id);
        args.putBoolean(PARAMS_ISSHOWDOC, isShow);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hidden unless PARAMS_ISSHOWDOC was true; filled only after the async status task reports
     * back.
     */
    private RecyclerView rv_doc_status;//服务状态
    private ServiceStatusAdapter mStatusAdapter;  //服务状态的适配器
    private String mId;
    //头像
    private ImageView header_img;
    //姓名
    private TextView name_tv;
    //时间
    private TextView time_tv;
    //标签
    private TextView type_tv;
    //内容
    private TextView content_tv;
    //收起展开
    private ImageView more_img;


    /**
     * Read in onCreate, which runs before the view is built, so initView already sees the caller's
     * value.
     */
    private boolean ishowDoc = false;
    private TextView lawyer_name_tv;
    private ImageView lawyer_header_img;
    private TagFlowLayout tag_type_tv;
    private ImageView recording_img;
    private TextView recording_time_tv;
    private TextView listener_number_tv;
    private RecyclerView listener_recycle;

    @Override
    protected void initView() {
        super.initView();
        initNavigationIcon();
        mTvToolbarTitle.setText("咨询详情");
        rv_doc_status = (RecyclerView) findViewById(R.id.rv_doc_status);
        header_img = (ImageView) findViewById(R.id.header_img);
        name_tv = (TextView) findViewById(R.id.name_tv);
        time_tv = (TextView) findViewById(R.id.time_tv);
        type_tv = (TextView) findViewById(R.id.type_tv);
        content_tv = (TextView) findViewById(R.id.content_tv);
        more_img = (ImageView) findViewById(R.id.more_img);
        evaluate_stub = (ViewStub) findViewById(R.id.evaluate_stub);
        answer_stub = (ViewStub) findViewById(R.id.answer_stub);
        finsh_stub = (ViewStub) findViewById(R.id.finsh_stub);

        more_img.setOnClickListener(this);
        rv_doc_status.setVisibility(ishowDoc ? View.VISIBLE : View.GONE);
        // Four columns, one per step title passed to AsyncDocServiceStatus in detailsForResult.
        rv_doc_status.setLayoutManager(new GridLayoutManager(_mActivity, 4));
        rv_doc_status.setFocusable(false);
    }

    private ViewStub evaluate_stub;
    private ViewStub answer_stub;//已回答

    /**
     * Set only when status 1 was shown; case 2 in detailsForResult hides it if the screen moved on
     * from that state.
     */
    private View evaluate_frame;//待评价
    private Button evaluate_btn;
    /**
     * Holds the last loaded consultation; every click handler, the player URL and the pay dialog
     * read it, so they assume details have loaded once.
     */
    private ConsultDetailsBean mDetailModel;
    private ViewStub finsh_stub;
    //完成
    private View finsh_layout;
    private ConltationMemberAdapter memberAdapter;
    //评星
    private RatingBar lawyer_rating;
    //律师评价
    private TextView lawyer_evaluate_tv;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (null != args) {
            mId = args.getString(PARAMS_ID);
            ishowDoc = args.getBoolean(PARAMS_ISSHOWDOC);
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Registration pairs with the unregister in onDestroy and lets payResult and evaluteResult
        // receive posted fragments.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The trial countdown and the player end with the screen.
        if (null != mCountDownTimer) mCountDownTimer.cancel();
        if (null != mPlayer) mPlayer.stop();
    }

    @Override
    public ConsultDetailsPresenter createPresenter() {
        return new ConsultDetailsPresenter(_mActivity);
    }

    /* 是否展开 */
    private boolean isOpen = false;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more_img:
                isOpen = !isOpen;
                more_img.setImageResource(isOpen ? R.drawable.pub_drop_up_more : R.drawable.pub_drop_down_more);
                // 500 acts as "no limit" when expanded; 4 is the collapsed height, matching the
                // post block in detailsForResult.
                content_tv.setMaxLines(isOpen ? 500 : 4);
                break;
            case R.id.evaluate_btn://评价
                // Service type 0 with the consultation and assigned lawyer ids, both turned into
                // strings by concatenation.
                EvaluateParams params = new EvaluateParams();
                params.setEvaluate_services_type(0);
                params.setEvaluate_services_id("" + mDetailModel.getConsult_id());
                params.setEvaluate_waiter_id("" + mDetailModel.getAssign_waiter_id());
                EvaluateActivity.sendToEvaluate(_mActivity, params);
                break;
            case R.id.recording_img://录音播放
                playAudio();
                break;
            case R.id.listener_number_tv:
                // Passes the listener count along so the next screen has it before loading its own
                // data.
                start(LawyerEvaluationFragment.newIntance("" + mDetailModel.getConsult_id(), mDetailModel.getListener_count()));
                break;
        }
    }

    /**
     * Created lazily on the first tap and reused afterwards, so the media URL is fixed by the
     * sl_file of the details loaded at that moment.
     */
    private Player mPlayer;
    /* 是否可收听录音 */
    private boolean mIsListen = false;

    /**
     * Routes a tap on the recording: with listen rights it toggles pause and play; without them
     * each tap restarts the paid trial through dealAudioPlay.
     */
    private void playAudio() {
        if (null == mPlayer) {
            mPlayer = new Player("http://media.example" + mDetailModel.getSl_file(), _mActivity);
            // The callbacks only switch the icon between the running animation and the pause
            // image; a failure also shows a toast.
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

        if (mIsListen) {
            if (mPlayer.isPlay()) {
                mPlayer.pause();
            } else {
                mPlayer.play();
            }
        } else {
            dealAudioPlay();
        }
    }

    private AnimationDrawable mAnimationDrawable;

    /**
     * @param b true 显示可以播放动画资源 false 显示播放暂停 资源
     */
    private void changeRes(boolean b) {
        // The animation is read back from the view background after setting it, so it must be an
        // AnimationDrawable resource; it starts only if not already running.
        if (b) {
            recording_img.setBackgroundResource(R.drawable.play);
            mAnimationDrawable = (AnimationDrawable) recording_img.getBackground();
            if (null != mAnimationDrawable && !mAnimationDrawable.isRunning()) {
                mAnimationDrawable.start();
            }
        } else {
            // Stopping before swapping the background stops the animation object still held in
            // mAnimationDrawable.
            if (null != mAnimationDrawable)
                mAnimationDrawable.stop();
            recording_img.setBackgroundResource(R.drawable.ic_recorded_pause);
        }
    }


    /**
     * 处理录音 播放
     */
    private void dealAudioPlay() {
        // The locale's number format, rounded half up to a whole number, turns 30% of the
        // recording length into trial milliseconds.
        DecimalFormat df = (DecimalFormat) NumberFormat.getInstance();
        df.setMaximumFractionDigits(0);
        df.setRoundingMode(RoundingMode.HALF_UP);
        // The length is treated as seconds, as the "'" label and the later times 1000 show; for a
        // length of 25, 25 * 0.3 = 7.5, formatted as "8", giving 8000 ms.
        float playTime = mDetailModel.getSl_time_long() * 0.3f;
        int time = Integer.valueOf(df.format(playTime)) * 1000;

        // A tap during playback restarts from the start, so each trial plays from the beginning.
        if (mPlayer.isPlay()) {
            mPlayer.replay();
        } else {
            mPlayer.play();
        }

        // One trial countdown at a time: a tap that restarts the trial restarts its countdown.
        if (null != mCountDownTimer) mCountDownTimer.cancel();
        // A one-second tick with an empty onTick; only onFinish matters, stopping playback if it
        // is still running and then offering payment.
        mCountDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (null != mPlayer) {
                    if (mPlayer.isPlay()) {
                        mPlayer.stop();
                    }
                }
                payTip();
            }
        };
        mCountDownTimer.start();
    }

    private CountDownTimer mCountDownTimer;

    PayRemindDialog mDialog;

    /**
     * Builds a fresh payment reminder each time; choosing to pay opens the listener payment page
     * with the consultation text and id.
     */
    private void payTip() {
        if (null != mDialog) {
            mDialog = null;
        }
        mDialog = new PayRemindDialog();
        mDialog.setClickPay(new PayRemindDialog.ClickPay() {
            @Override
            public void onClickPay() {
                //去支付
                start(ListenerConsultPayFragment.newInstance(mDetailModel.getConsult_content(), "" + mDetailModel.getConsult_id()));
            }
        });
        mDialog.show(getFragmentManager(), mDialog.getTag());
    }

    /**
     * Any result from a started fragment triggers a full reload of the details.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        mPresenter.getDetails(mId);
    }


    //加载服务状态的请求码
    private static final int MSG_LOAD_STATUS = 257;
    //请求返回评价的类型
    private static final int MSG_SEND_EVALUATE = 258;


    /**
     * Callback of the status task started in detailsForResult; each result replaces the grid's
     * adapter rather than updating the old one.
     */
    @Override
    public void onAsyncServiceForResult(ArrayList<ServiceStatusBean> result, int requestCode) throws Exception {
        mStatusAdapter = new ServiceStatusAdapter(result);
        rv_doc_status.setAdapter(mStatusAdapter);
    }

    /**
     * Binds the lawyer block and the evaluate button for an answered consultation; the button's
     * visibility is set later in detailsForResult from can_listen.
     */
    private void onLawyerAnswered() {
        evaluate_frame = findViewById(R.id.evaluate_frame);
        commonLaywerinit(evaluate_frame);
        evaluate_btn = evaluate_frame.findViewById(R.id.evaluate_btn);
        evaluate_btn.setOnClickListener(this);
    }

    /*
   * 完成
   * */
    private void onFinshed() {
        finsh_layout = findViewById(R.id.finsh_layout);
        commonLaywerinit(finsh_layout);
        // These views exist only after finsh_stub has been inflated, which detailsForResult does
        // just before calling here.
        listener_recycle = finsh_layout.findViewById(R.id.listener_recycle);
        listener_number_tv = finsh_layout.findViewById(R.id.listener_number_tv);
        lawyer_rating = finsh_layout.findViewById(R.id.lawyer_rating);
        lawyer_evaluate_tv = finsh_layout.findViewById(R.id.lawyer_evaluate_tv);

        listener_number_tv.setOnClickListener(this);
        memberAdapter = new ConltationMemberAdapter(getContext(), mDetailModel.getListener_list());
        memberAdapter.setGridLayoutManager(listener_recycle, 5);
        listener_recycle.setAdapter(memberAdapter);

        // The count is wrapped in a coloured font tag and rendered as HTML, followed by the fixed
        // suffix text.
        listener_number_tv.setText(Html.fromHtml("<font color=\"#BD9D64\">" + mDetailModel.getListener_count() + "</font>人收听"));
        lawyer_rating.setRating(mDetailModel.getEvaluate_score());
        lawyer_evaluate_tv.setText(mDetailModel.getEvaluate_content());
    }

    /**
     * Shared by the answered and finished sections: binds the lawyer views inside the given root
     * and wires the recording tap. If lawyer_info is null, the views stay unfilled but the
     * recording is still clickable.
     */
    private void commonLaywerinit(View view) {
        lawyer_header_img = view.findViewById(R.id.lawyer_header_img);
        lawyer_name_tv = view.findViewById(R.id.lawyer_name_tv);
        tag_type_tv = view.findViewById(R.id.tag_type_tv);
        recording_img = view.findViewById(R.id.recording_img);
        recording_time_tv = view.findViewById(R.id.recording_time_tv);
        recording_img.setOnClickListener(this);

        LawyerInfoBean lawyerDetailModel = mDetailModel.getLawyer_info();
        if (null != lawyerDetailModel) {
            //头像
            LoadImageUtil.loadRoundImage(_mActivity, lawyer_header_img, AppCommonUtil.getImgUrl(lawyerDetailModel.getWaiter_icon()));
            lawyer_name_tv.setText(lawyerDetailModel.getWaiter_name());
            if (!TextUtils.isEmpty(lawyerDetailModel.getWl_field_names())) {
                tag_type_tv.setVisibility(View.VISIBLE);
                // The comma-separated field names become one tag per entry, each inflated from
                // tag_layout.
                String[] strings = lawyerDetailModel.getWl_field_names().split(",");
                List<String> tagStrings = Arrays.asList(strings);
                tag_type_tv.setAdapter(new TagAdapter<String>(tagStrings) {

                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        TextView textview = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tag_layout, parent, false);
                        textview.setText(o);
                        return textview;
                    }
                });
            } else {
                tag_type_tv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called when a ListenerConsultPayFragment instance is posted on EventBus; sends MSG_INIT_LOAD
     * through the base handler after 1000 ms.
     */
    @Subscribe
    public void payResult(ListenerConsultPayFragment payFragment) {
        if (null != payFragment) {
            getBaseHandler().sendEmptyMessageDelayed(MSG_INIT_LOAD, 1000);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_selected_con_detail_layout;
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        mPresenter.getDetails(mId);
    }

    /**
     * Runs after each details request; it must cope with repeated calls because reloads after
     * paying, evaluating or returning all land here.
     */
    @Override
    public void detailsForResult(ConsultDetailsBean detailModel) throws Exception {
        if (null != detailModel) {
            mDetailModel = detailModel;
            // The status shifted up by one goes to the async status task with the four step
            // titles; the grid is filled in onAsyncServiceForResult under MSG_LOAD_STATUS.
            int status = detailModel.getConsult_status() + 1;
            String[] titles = {"发布咨询", "律师回答", "待评价", "完成"};
            new AsyncDocServiceStatus(MSG_LOAD_STATUS, this).setTitles(titles).execute(status);
            switch (detailModel.getConsult_status()) {
                case 0:
                    // An inflated ViewStub is removed from its parent, so a null parent means it
                    // was inflated already; inflating again would throw on a reload.
                    if (evaluate_stub.getParent() != null) {
                        evaluate_stub.inflate();//加载此布局
                    }
                    break;
                case 1:
                    if (answer_stub.getParent() != null) {
                        answer_stub.inflate();
                    }
                    onLawyerAnswered();
                    break;
                case 2:
                    if (null != evaluate_frame) {
                        evaluate_frame.setVisibility(View.GONE);
                    }
                    if (finsh_stub.getParent() != null) {
                        finsh_stub.inflate();
                    }
                    onFinshed();
                    break;
            }

            //加载头像图片
            LoadImageUtil.loadRoundImage(_mActivity, header_img, AppCommonUtil.getImgUrl(detailModel.getUser_icon()));
            name_tv.setText(mDetailModel.getUser_nickname());
            time_tv.setText(TimeUtil.getYearMonthDayMin(detailModel.getConsult_time()));
            type_tv.setText(mDetailModel.getConsult_ct_name());
            content_tv.setText(Html.fromHtml(mDetailModel.getConsult_content()));

            // 1 grants full playback in playAudio; any other value keeps taps on the trial path.
            mIsListen = mDetailModel.getCan_listen() == 1 ? true : false;

            // The evaluate button exists only once status 1 was shown; without listen rights it is
            // hidden.
            if (mIsListen && null != evaluate_btn) {
                evaluate_btn.setVisibility(View.VISIBLE);
            } else if (null != evaluate_btn) {
                evaluate_btn.setVisibility(View.GONE);
            }
            // A consultation still waiting for its answer (status 0) has no recording views.
            if (null != recording_time_tv) recording_time_tv.setText(mDetailModel.getSl_time_long() + "'");

            //计算行数来确定是否显示 更多
            content_tv.post(new Runnable() {
                @Override
                public void run() {
                    int count = content_tv.getLineCount();
                    // Two or more lines get the toggle arrow; shorter text hides it and caps the
                    // view at 2 lines.
                    if (count >= 2) {
                        more_img.setVisibility(View.VISIBLE);
                        // Follows isOpen, so the text and the arrow's next tap stay in step.
                        content_tv.setMaxLines(isOpen ? 500 : 4);
                    } else {
                        more_img.setVisibility(View.GONE);
                        content_tv.setMaxLines(2);
                    }
                }
            });

            // Resets the recording icon to the paused image after each load, but only when a
            // section with a recording was bound.
            if (null != recording_img) changeRes(false);
        }
    }

    /**
     * Called when an EvaluateFragment is posted on EventBus; sends MSG_INIT_LOAD through the base
     * handler after 300 ms.
     */
    @Subscribe
    public void evaluteResult(EvaluateFragment result) {
        if (null != result) {
            getBaseHandler().sendEmptyMessageDelayed(MSG_INIT_LOAD, 300);
        }
    }
}
