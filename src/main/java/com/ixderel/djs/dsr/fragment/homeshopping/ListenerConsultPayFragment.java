/*
 * Lets the user pick an amount and a payment method for listening to a consultation, then starts
 * an Alipay or WeChat Pay payment. A four-column grid offers fixed amounts and a custom-amount
 * option. onClick and the text watcher keep mPrice in step with that choice, and the radio group
 * keeps mPayType at 1 for Alipay or 2 for WeChat. The pay button sends amount, case type id and
 * pay type to ListenerPayPresenter, whose payResult callback hands the order data to the chosen
 * SDK. When Alipay reports success, or when any WeChat result event arrives, the fragment posts an
 * event and goes back.
 */
package com.ixderel.djs.dsr.fragment.homeshopping;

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
import com.ixderel.djs.dsr.ui.consult.edit.pay.ConsulWeChatPayResultBean;
import com.ixderel.djs.dsr.ui.consult.edit.pay.PriceBean;
import com.ixderel.djs.dsr.ui.consult.edit.pay.PriceListAdapter;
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

public class ListenerConsultPayFragment extends BaseViewStateFragment<ListenerPayPresenter.ListenerPayView, ListenerPayPresenter> implements
        ListenerPayPresenter.ListenerPayView, OnItemClickListener<PriceBean> {
    private static final String CASE_TYPE_ID = "case_type_id";
    private static final String CONTENT_DESCRIPTION = "description";

    @BindView(R.id.recycler_consult_money_list)
    RecyclerView mRecyclerConsultMoneyList;
    @BindView(R.id.et_consult_custom_price)
    EditText mEtConsultCustomPrice;
    @BindView(R.id.ll_consult_custom_price)
    LinearLayout mLlConsultCustomPrice;
    @BindView(R.id.ll_entrusted_type)
    LinearLayout mLlEntrustedType;
    @BindView(R.id.rb_consult_details_alipay)
    RadioButton mRbConsultDetailsAlipay;
    @BindView(R.id.rb_consult_details_wechat_pay)
    RadioButton mRbConsultDetailsWechatPay;
    @BindView(R.id.rg_consult_details_content)
    RadioGroup mRgConsultDetailsContent;
    @BindView(R.id.btn_doc_details_pay)
    Button mBtnDocDetailsPay;
    private PriceListAdapter mPriceListAdapter;
    private List<PriceBean> mPriceList = new ArrayList<>();
    Unbinder unbinder;
    private String mDesc = null;
    private String mCaseTypeId = null;
    /**
     * 1 means Alipay and 2 means WeChat Pay. The value is sent as pay_type and also picks the SDK
     * in payResult; it starts at 1 to match the radio button checked in initView.
     */
    private int mPayType = 1;
    /**
     * Chosen amount as text. null means no fixed amount is selected, and in that case the pay
     * button falls back to the custom-amount field.
     */
    private String mPrice = null;
    /**
     * Message code that routes the Alipay result from the worker thread in aliPay to mHandler.
     */
    private static final int PAY_TYPE_ALI = 256;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_TYPE_ALI:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    @SuppressWarnings("unused")
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(_mActivity, "支付成功", Toast.LENGTH_SHORT).show();
                        // A new instance of this fragment class is posted as the event object, so
                        // subscribers to that type learn of the payment before the screen closes.
                        EventBus.getDefault().post(new ListenerConsultPayFragment());

                        _mActivity.onBackPressed();
                    } else {
                        Toast.makeText(_mActivity, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Description and case type id go into the arguments. onCreate reads them back, and the case
     * type id is what sendPay later receives as consultId.
     */
    public static ListenerConsultPayFragment newInstance(String desc, String typeId) {
        Bundle args = new Bundle();
        args.putString(CONTENT_DESCRIPTION, desc);
        args.putString(CASE_TYPE_ID, typeId);
        ListenerConsultPayFragment fragment = new ListenerConsultPayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments both stay null, and the null case type id is passed on to the
        // presenter.
        if (arguments != null) {
            mDesc = arguments.getString(CONTENT_DESCRIPTION);
            mCaseTypeId = arguments.getString(CASE_TYPE_ID);
        }
    }

    @Nullable
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_consult_pay;
    }

    @Override
    protected void initView() {
        super.initView();
        initNavigationIcon();
        mTvToolbarTitle.setText("支付");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 4);
        mRecyclerConsultMoneyList.setLayoutManager(gridLayoutManager);
        mRecyclerConsultMoneyList.addItemDecoration(new DividerGridItemDecoration(_mActivity, 4));

        // Checking Alipay agrees with the default mPayType of 1. The listener is attached after
        // this, so this check does not go through it.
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
                    default:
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
                // Each edit overwrites mPrice, so typing after picking a fixed amount replaces
                // that amount. Clearing the field leaves mPrice as an empty string rather than
                // null.
                mPrice = mEtConsultCustomPrice.getText().toString();
            }
        });

    }

    /**
     * Adds seven fixed amounts, from 5 to 100, to mPriceList and attaches the adapter. onClick
     * later edits the same list and then notifies the adapter.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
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

    @Override
    public ListenerPayPresenter createPresenter() {
        return new ListenerPayPresenter(_mActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated views once the base class has inflated the layout; the unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Registered with each view and unregistered in onDestroyView, so a view rebuilt from the
        // back stack still hears the payment result.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    /**
     * When no fixed amount was chosen, the custom field's current text is used. If the check
     * throws, its message is shown as a toast and the method returns before any request is sent.
     */
    @OnClick(R.id.btn_doc_details_pay)
    public void onViewClicked() {
        try {
            if (mPrice == null) {
                mPrice = mEtConsultCustomPrice.getText().toString();
            }
            CheckUtils.checkStringIsNull(mPrice, "请选择金额");
        } catch (Exception e) {
            Toast.makeText(_mActivity, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // The case type id is sent in the consultId slot, and mPayType is sent as the text "1" or
        // "2".
        mPresenter.sendPay(mPrice, mCaseTypeId, String.valueOf(mPayType));
    }

    /**
     * A click on the custom-price cell clears every selection and sets mPrice to null rather than
     * reading the field, so onViewClicked reads the field's text at payment time. A click on a
     * fixed price hides the input row, selects the matching bean and takes its price.
     */
    @Override
    public void onClick(View view, PriceBean object) {
        int resId = view.getId();
        int size = mPriceList.size();
        switch (resId) {
            case R.id.tv_consult_custom_price:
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
                for (int i = 0; i < size; i++) {
                    PriceBean bean = mPriceList.get(i);
                    // Matching is by price string, so every bean whose text equals the clicked
                    // price is selected; the list built in loadData holds seven distinct prices.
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
            default:
                break;
        }
    }

    /**
     * Runs for any non-null event without looking at its content. It then posts the same event and
     * closes the screen, as the Alipay success path does.
     */
    @Subscribe
    public void onWeChatPayResult(EventWeChatPayResult result) {
        if (result != null) {
            EventBus.getDefault().post(new ListenerConsultPayFragment());
            _mActivity.onBackPressed();
        }
    }

    /**
     * The SDK is chosen from mPayType as it is when the response arrives. Changing the radio
     * button after tapping pay therefore changes which SDK is used.
     */
    @Override
    public void payResult(ConsulWeChatPayResultBean result) throws Exception {
        if (mPayType == 1) {
            aliPay(result);
        } else {
            WechatPayResult(result);
        }
    }

    private void aliPay(ConsulWeChatPayResultBean result) {
        final String orderInfo = result.getAliContent();   // 订单信息

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(_mActivity);
                // The result map goes to mHandler under PAY_TYPE_ALI, so the outcome is handled on
                // the handler's looper rather than on this worker thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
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
     * Copies each field of the server's prepay response into a WeChat PayReq, registering the app
     * id before sending. The timestamp becomes text by concatenation, and the package value is a
     * fixed string.
     */
    private void WechatPayResult(ConsulWeChatPayResultBean result) throws Exception {
        //发起微信支付
        IWXAPI msgApi = WXAPIFactory.createWXAPI(_mActivity, null);
        msgApi.registerApp(result.getAppid());
        PayReq request = new PayReq();
        request.appId = result.getAppid();
        request.partnerId = result.getPartnerid();
        request.prepayId = result.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = result.getNoncestr();
        request.timeStamp = result.getTimestamp() + "";
        request.sign = result.getSign();
        msgApi.sendReq(request);
    }
}
