/*
 * Pays for a document order with Alipay or WeChat Pay, then opens the paid document's details. The
 * order bean comes in through the arguments. The radio group sets mPayType, the pay button writes
 * it into the bean and asks PayPresenter to create the order, and CreateOrderForResult starts the
 * chosen payment SDK. An Alipay result comes back through mHandler and a WeChat result through an
 * EventBus event; both replace this screen with DocumentDetailsFragment for mDocId.
 */
package com.ixderel.djs.dsr.ui.documents.pay;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseViewStateFragment;
import com.ixderel.djs.dsr.ui.documents.details.DocumentDetailsFragment;
import com.ixderel.djs.dsr.ui.pay.PayResult;
import com.ixderel.djs.dsr.ui.pay.mvp.PayPresenter;
import com.ixderel.djs.dsr.ui.pay.mvp.PayView;
import com.ixderel.djs.dsr.ui.pay.mvp.model.CreatePayOrderBean;
import com.ixderel.djs.dsr.ui.pay.mvp.model.RequestPayBean;
import com.ixderel.djs.dsr.wxapi.EventWeChatPayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DocDetailsPayFragment
        extends BaseViewStateFragment<PayView, PayPresenter>
        implements PayView {

      private static final String ORDER_DETAILS = "order_details";
      @BindView(R.id.tv_doc_details_content) TextView mTvDocDetailsContent;
      @BindView(R.id.tv_doc_details_pay_type) TextView mTvDocDetailsPayType;
      @BindView(R.id.tv_doc_details_pay_price) TextView mTvDocDetailsPayPrice;
      @BindView(R.id.ll_entrusted_type) LinearLayout mLlEntrustedType;
      @BindView(R.id.rb_doc_details_alipay) RadioButton mRbDocDetailsAlipay;
      @BindView(R.id.rb_doc_details_wechat_pay) RadioButton mRbDocDetailsWechatPay;
      @BindView(R.id.btn_doc_details_pay) Button mBtnDocDetailsPay;
      @BindView(R.id.rg_doc_details_content) RadioGroup mRgDocDetailsContent;
      /**
       * 1 selects Alipay and 2 WeChat Pay, matching the radio button preselected in initView; the
       * value reaches the order only when the pay button is pressed.
       */
      private int mPayType = 1;
      private CreatePayOrderBean mCreatePayOrderBean;
      /**
       * Message code that tags an Alipay result posted from the payment thread to mHandler.
       */
      private static final int PAY_TYPE_ALI = 256;

      public static DocDetailsPayFragment newInstance(CreatePayOrderBean details) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(ORDER_DETAILS, details);
            DocDetailsPayFragment fragment = new DocDetailsPayFragment();
            fragment.setArguments(bundle);
            return fragment;
      }

      /**
       * Set from the order result before payment starts, and read by both completion paths to open
       * the right document.
       */
      private String mDocId;

      @Override public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Bundle bundle = getArguments();
            if (bundle != null) {
                  mCreatePayOrderBean = bundle.getParcelable(ORDER_DETAILS);
            }
      }

      @Override public void CreateOrderForResult(RequestPayBean result) throws Exception {
            mDocId  =result.getDocument_id();
            // A result without Alipay content is treated as a WeChat order: the request is built
            // field by field from the server's prepay data and signature and sent to the WeChat
            // app.
            if (null == result.getAliContent()) {
                  //微信支付
                  IWXAPI msgApi = WXAPIFactory.createWXAPI(_mActivity, null);
                  msgApi.registerApp(result.getAppid());
                  PayReq request = new PayReq();
                  request.appId = result.getAppid();
                  request.partnerId = result.getPartnerid();
                  request.prepayId = result.getPrepayid();
                  request.packageValue = "Sign=WXPay";
                  request.nonceStr = result.getNoncestr();
                  // Concatenating with an empty string turns the timestamp into the String field
                  // that PayReq takes.
                  request.timeStamp = result.getTimestamp() + "";
                  request.sign = result.getSign();
                  msgApi.sendReq(request);// 请求微信扣款
            } else {
                  String orderInfo = result.getAliContent();
                  // Alipay starts only when the bean's pay_type is 1, which onViewClicked copied
                  // from mPayType before the order was created; with Alipay content and any other
                  // pay type, nothing is launched.
                  if (mCreatePayOrderBean.getPay_type() == 1) {
                        Runnable payRunnable = new Runnable() {
                              @Override
                              public void run() {
                                    // payV2 blocks until the user leaves the Alipay flow, so it
                                    // runs on its own thread and hands the result map to mHandler
                                    // instead of touching the UI here.
                                    PayTask alipay = new PayTask(_mActivity);
                                    Map<String, String> result = alipay.payV2(orderInfo, true);
                                    Message msg = new Message();
                                    msg.what = PAY_TYPE_ALI;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                              }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                  }
            }
      }

      @Nullable @Override protected int getLayoutResource() {
            return R.layout.fragment_doc_details_pay;
      }

      @Override protected void initView() {
            super.initView();
            initNavigationIcon();
            mTvToolbarTitle.setText("支付");
            // Preselects Alipay so the UI agrees with the default mPayType of 1 before any change
            // event fires.
            mRgDocDetailsContent.check(R.id.rb_doc_details_alipay);
            mRgDocDetailsContent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                  @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                              case R.id.rb_doc_details_alipay:
                                    mPayType = 1;
                                    break;
                              case R.id.rb_doc_details_wechat_pay:
                                    mPayType = 2;
                                    break;
                        }
                  }
            });
            mTvDocDetailsContent.setText(mCreatePayOrderBean.getDocument_content());
            // Shows the type name in square brackets; for example, a name X is shown as [X].
            mTvDocDetailsPayType.setText(String.format("[%s]", mCreatePayOrderBean.getDt_name()));
            mTvDocDetailsPayPrice.setText(mCreatePayOrderBean.getPrice());
      }

      /**
       * Nothing to load, because all content comes from the order bean in the arguments.
       */
      @Override public void loadData(boolean pullToRefresh) {

      }

      @Override public PayPresenter createPresenter() {
            return new PayPresenter(_mActivity);
      }

      Unbinder unbinder;

      @Override public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                                         Bundle savedInstanceState) {
            View rootView = super.onCreateView(inflater, container, savedInstanceState);
            unbinder = ButterKnife.bind(this, rootView);
            // Paired with the unregister in onDestroyView, so a rebuilt view still hears the result.
            EventBus.getDefault().register(this);
            return rootView;
      }

      @Override public void onDestroyView() {
            super.onDestroyView();
            unbinder.unbind();
            // Pairs with the register in onCreateView; without it, the fragment would stay
            // subscribed after its view is gone.
            EventBus.getDefault().unregister(this);
      }

  /**
   * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
   * results posted from the payment thread are handled there and not on that thread.
   */
  @SuppressLint("HandlerLeak") private Handler mHandler = new Handler() {
          @Override
          public void handleMessage(Message msg) {
                switch (msg.what) {
                      case PAY_TYPE_ALI:
                            @SuppressWarnings("unchecked")
                            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                            payResult.getResult();
                            String resultStatus = payResult.getResultStatus();
                            // 判断resultStatus 为9000则代表支付成功
                            if (TextUtils.equals(resultStatus, "9000")) {
                                  Toast.makeText(_mActivity, "支付成功", Toast.LENGTH_SHORT).show();

                                  // The third argument is the document type plus one; for example,
                                  // type 0 gives 1 and type 1 gives 2.
                                  startWithPop(DocumentDetailsFragment.newInstance(mDocId,true,mCreatePayOrderBean.getDocument_type()+1));
                            } else {
                                  Toast.makeText(_mActivity, "支付失败", Toast.LENGTH_SHORT).show();
                            }

                            break;
                      default:
                            break;
                }
          };
    };

      @OnClick({R.id.btn_doc_details_pay}) public void onViewClicked() {
            // Writes the current choice into the bean before sending it, so the pay_type check in
            // CreateOrderForResult sees the method the user picked.
            mCreatePayOrderBean.setPay_type(mPayType);
            mPresenter.createDoc(mCreatePayOrderBean);
      }

      @Subscribe
      public void onWeChatPayResult(EventWeChatPayResult result) {
            // Any non-null event opens the details; the event's content is not examined.
            if (result != null) {
                  startWithPop(DocumentDetailsFragment.newInstance(mDocId,true,mCreatePayOrderBean.getDocument_type()+1));
            }
      }
}
