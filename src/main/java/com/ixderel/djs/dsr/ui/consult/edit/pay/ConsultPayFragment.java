/*
 * Lets the user choose a consultation fee and a payment method, then starts an Alipay or WeChat
 * payment. Seven preset amounts fill a four-column grid through PriceListAdapter, and its last
 * cell reveals a custom amount field. Tile taps come back through onClick and set mPrice. The pay
 * button sends the description, case type, pay type and price to ConsultPayPresenter, which
 * answers through AliPayResult or WechatPayResult with the consultation id and the provider's
 * order data. An Alipay status of 9000, or any WeChat result event, opens the consultation details
 * for the stored mConsultId.
 */
package com.ixderel.djs.dsr.ui.consult.edit.pay;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseViewStateFragment;
import com.ixderel.djs.dsr.listener.OnItemClickListener;
import com.ixderel.djs.dsr.ui.consult.details.ConsultDetailsFragment;
import com.ixderel.djs.dsr.ui.pay.PayResult;
import com.ixderel.djs.dsr.util.CheckUtils;
import com.ixderel.djs.dsr.widget.DividerGridItemDecoration;
import com.ixderel.djs.dsr.wxapi.EventWeChatPayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 咨询支付页
 */
public class ConsultPayFragment extends BaseViewStateFragment<ConsultPayView, ConsultPayPresenter> implements ConsultPayView, OnItemClickListener<PriceBean> {
    /**
     * Argument keys that newInstance writes and onCreate reads back.
     */
    private static final String CONTENT_DESCRIPTION = "description";
    private static final String CASE_TYPE_ID        = "case_type_id";
    /**
     * Message code that tags the Alipay result posted to mHandler; handleMessage ignores any other
     * code.
     */
    private static final int    PAY_TYPE_ALI        = 0x100;
    @BindView(R.id.recycler_consult_money_list)
    RecyclerView mRecyclerConsultMoneyList;
    @BindView(R.id.et_consult_custom_price)
    EditText     mEtConsultCustomPrice;
    @BindView(R.id.ll_consult_custom_price)
    LinearLayout mLlConsultCustomPrice;
    @BindView(R.id.ll_entrusted_type)
    LinearLayout mLlEntrustedType;
    @BindView(R.id.rb_consult_details_alipay)
    RadioButton  mRbConsultDetailsAlipay;
    @BindView(R.id.rb_consult_details_wechat_pay)
    RadioButton  mRbConsultDetailsWechatPay;
    @BindView(R.id.rg_consult_details_content)
    RadioGroup   mRgConsultDetailsContent;
    @BindView(R.id.btn_doc_details_pay)
    Button       mBtnDocDetailsPay;
    Unbinder unbinder;

    /**
     * The adapter gets this same list object, so selection flags changed in onClick appear after
     * notifyDataSetChanged.
     */
    private List<PriceBean> mPriceList        = new ArrayList<>();
    private PriceListAdapter mPriceListAdapter;
    private String           mDesc            = null;
    private String           mCaseTypeId      = null;
    /**
     * 1 means Alipay and 2 means WeChat, as the presenter's constants define; the default of 1
     * matches the Alipay button checked in initView.
     */
    private int              mPayType         = 1;
    /**
     * Chosen amount as text; null means no preset is picked, and then the pay click falls back to
     * the custom field's text.
     */
    private String           mPrice           = null;
    /**
     * Set from the server's reply before a payment starts, and read when a payment result arrives
     * to open the details page.
     */
    private String           mConsultId       = null;

    /**
     * 获取实例
     *
     * @param desc       咨询文本描述
     * @param caseTypeId 咨询案件类型Id(案件类型必选)
     * @return 咨询支付页实例
     */
    public static ConsultPayFragment newInstance(String desc, String caseTypeId) {

        // The values travel in the arguments bundle and are read again in onCreate; a null desc or
        // id is stored as is and later sent unchanged to the presenter.
        Bundle args = new Bundle();
        args.putString(CONTENT_DESCRIPTION, desc);
        args.putString(CASE_TYPE_ID, caseTypeId);
        ConsultPayFragment fragment = new ConsultPayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets onWeChatPayResult receive events; onDestroyView undoes it.
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mDesc = arguments.getString(CONTENT_DESCRIPTION);
            mCaseTypeId = arguments.getString(CASE_TYPE_ID);
        }
    }

    /**
     * 微信支付接口返回数据
     *
     * @param result 返回数据
     */
    @Override
    public void WechatPayResult(ConsulWeChatPayResultBean result) throws Exception {
        // Stored first so that onWeChatPayResult can later open the details for this consultation.
        mConsultId = result.getConsult_id();

        IWXAPI msgApi = WXAPIFactory.createWXAPI(_mActivity, null);

        // 将该app注册到微信
        msgApi.registerApp(result.getAppid());


        // Every field comes from the server's reply except packageValue, which is fixed, and the
        // timestamp is turned into text by concatenation; sendReq hands the request to WeChat, and
        // the outcome returns later as an EventWeChatPayResult.
        PayReq request = new PayReq();
        //应用ID
        request.appId            = result.getAppid();
        //商户号
        request.partnerId        = result.getPartnerid();
        //预支付交易会话标识
        request.prepayId         = result.getPrepayid();
        //扩展字段
        request.packageValue     = "Sign=WXPay";
        //随机数
        request.nonceStr         = result.getNoncestr();
        //时间戳
        request.timeStamp        = "" + result.getTimestamp();
        // 签名
        request.sign             = result.getSign();
        //发起支付请求
        msgApi.sendReq(request);
    }

    /**
     * 支付宝支付接口返回数据
     *
     * @param result 返回数据
     */
    @Override
    public void AliPayResult(ConsulAliPayResultBean result) throws Exception {
        // Made final so the worker thread's Runnable can read it.
        final String orderInfo = result.getAliContent();
        mConsultId = result.getConsult_id();
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(_mActivity);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);

                // payV2 returns only when the payment ends, so its result map is posted to
                // mHandler instead of being used on this worker thread.
                Message msg = new Message();
                msg.what = PAY_TYPE_ALI;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Built with the no-argument constructor, so handleMessage runs on the looper of the thread
     * that constructed the fragment, where the toast and page change happen.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_TYPE_ALI:
                    // The unchecked cast holds because only the Alipay Runnable posts
                    // PAY_TYPE_ALI, and it always attaches the Map returned by payV2.
                    @SuppressWarnings("unchecked") PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(_mActivity, "支付成功", Toast.LENGTH_SHORT).show();
                        // Example: status 9000 opens the details for the id saved in AliPayResult;
                        // any other status, null included, only shows the failure toast.
                        start(ConsultDetailsFragment.newInstance(mConsultId, true));
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(_mActivity, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /*需要添加的布局 添加View类型*/
    @Nullable
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_consult_pay;
    }

    /*初始化布局 并且做基本的View事件监听等 在这里实现*/
    @Override
    protected void initView() {
        super.initView();
        initNavigationIcon();
        mTvToolbarTitle.setText("支付");
        // Four columns: seven presets plus the custom cell make eight cells, which fill two rows.
        mRecyclerConsultMoneyList.setLayoutManager(new GridLayoutManager(_mActivity, 4));
        mRecyclerConsultMoneyList.addItemDecoration(new DividerGridItemDecoration(_mActivity, 4));
        // Checked before the listener is attached, so it does not fire onCheckedChanged; mPayType
        // already starts at 1 to match.
        mRgConsultDetailsContent.check(R.id.rb_consult_details_alipay);
        mRgConsultDetailsContent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_consult_details_alipay:
                        mPayType = 1;
                        break;
                    case R.id.rb_consult_details_wechat_pay:
                        mPayType = 2;
                        break;
                }
            }
        });
        mEtConsultCustomPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit replaces mPrice with the field's whole text; an emptied field gives an
                // empty string, not null.
                mPrice = mEtConsultCustomPrice.getText().toString();
            }
        });
    }

    /*刷新数据时调用 也就是MVP中presenter的作用 当然可以单独写方法来做*/
    @Override
    public void loadData(boolean pullToRefresh) {
        // Fills mPriceList with the fixed options 5, 10, 20, 30, 40, 50 and 100 before the adapter
        // is created over that list.
        PriceBean priceBean = new PriceBean();
        priceBean.setPrice("5");
        mPriceList.add(priceBean);

        PriceBean priceBean1 = new PriceBean();
        priceBean1.setPrice("10");
        mPriceList.add(priceBean1);

        PriceBean priceBean2 = new PriceBean();
        priceBean2.setPrice("20");
        mPriceList.add(priceBean2);

        PriceBean priceBean3 = new PriceBean();
        priceBean3.setPrice("30");
        mPriceList.add(priceBean3);

        PriceBean priceBean4 = new PriceBean();
        priceBean4.setPrice("40");
        mPriceList.add(priceBean4);

        PriceBean priceBean5 = new PriceBean();
        priceBean5.setPrice("50");
        mPriceList.add(priceBean5);

        PriceBean priceBean6 = new PriceBean();
        priceBean6.setPrice("100");
        mPriceList.add(priceBean6);
        mPriceListAdapter = new PriceListAdapter(mPriceList);
        mPriceListAdapter.setOnItemClickListener(this);
        mRecyclerConsultMoneyList.setAdapter(mPriceListAdapter);
    }

    /*获取MVP中的Presenter 默认当前页面只支持获取一个*/
    @Override
    public ConsultPayPresenter createPresenter() {
        return new ConsultPayPresenter(_mActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Bound after super has built the root view; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields bound in onCreateView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.btn_doc_details_pay)
    public void onViewClicked() {
        try {
            // mPrice is null after the custom tile is tapped or when nothing was chosen, so the
            // custom field's text is used, which may be empty.
            if (mPrice == null) {
                mPrice = mEtConsultCustomPrice.getText().toString();
            }
            // Any exception from this check shows its message as a toast and stops the request.
            CheckUtils.checkStringIsNull(mPrice, "请选择金额");
        } catch (Exception e) {
            Toast.makeText(_mActivity, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // mPayType becomes "1" or "2", which the presenter uses to choose Alipay or WeChat.
        mPresenter.createConsult(mDesc, mCaseTypeId, String.valueOf(mPayType), mPrice);
    }

    @Override
    public void onClick(View view, PriceBean object) {
        // Branches on which tile view was tapped, not on object, because the custom tile passes
        // null.
        final int ResId = view.getId();
        int size = mPriceList.size();
        switch (ResId) {
            case R.id.tv_consult_custom_price:
                // Clearing mPrice makes the pay click read the custom field instead.
                mPrice = null;
                for (int i = 0; i < size; i++) {
                    PriceBean bean = mPriceList.get(i);
                    bean.setSelect(false);
                    mPriceList.set(i, bean);
                }
                mPriceListAdapter.notifyDataSetChanged();
                mLlConsultCustomPrice.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_consult_price:
                mLlConsultCustomPrice.setVisibility(View.GONE);
                // Example: tapping 20 hides the custom field, marks only beans whose price equals
                // "20" and clears the rest.
                for (int i = 0; i < size; i++) {
                    PriceBean bean = mPriceList.get(i);
                    if (object.getPrice().equals(bean.getPrice())) {
                        bean.setSelect(true);
                    } else {
                        bean.setSelect(false);
                    }
                    mPriceList.set(i, bean);
                }
                mPrice = object.getPrice();
                mPriceListAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 微信支付回调
     *
     * @param result 支付结果
     */
    @Subscribe
    public void onWeChatPayResult(EventWeChatPayResult result) {
        // Any non-null event opens the details page for mConsultId, which WechatPayResult set
        // before the request was sent.
        if (result != null) {
            start(ConsultDetailsFragment.newInstance(mConsultId, true));
        }
    }
}
