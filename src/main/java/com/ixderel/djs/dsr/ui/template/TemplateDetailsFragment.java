/*
 * Shows one document template and drives its purchase and download. loadData asks the presenter
 * for the user's points and the template details. onDetailsResult fills the banner and text views
 * and keeps the bean, and the buy button only acts once that bean is set. Buying opens DialogPay
 * and sends a pay order through the presenter. The returned order goes to WeChat Pay or to Alipay,
 * depending on whether it carries Alipay content. After a successful payment, reported by the
 * Alipay handler or by a WeChat result event on EventBus, the order number is used to fetch a
 * download URL, which is queued in the system DownloadManager.
 */
package com.ixderel.djs.dsr.ui.template;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alipay.sdk.app.PayTask;
import com.like.longshaolib.util.LoadImageUtil;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseActivity;
import com.ixderel.djs.dsr.base.BaseViewStateFragment;
import com.ixderel.djs.dsr.ui.dialog.DialogPay;
import com.ixderel.djs.dsr.ui.pay.PayResult;
import com.ixderel.djs.dsr.ui.pay.mvp.model.RequestPayBean;
import com.ixderel.djs.dsr.ui.template.model.TemplateDownloadBean;
import com.ixderel.djs.dsr.ui.template.model.TemplateListDetailsBean;
import com.ixderel.djs.dsr.util.AppCommonUtil;
import com.ixderel.djs.dsr.util.ToastUtil;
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
 * 文档模版详情Fragment
 */
public class TemplateDetailsFragment extends BaseViewStateFragment<TemplateDetailsPresenter.TemplateDetailsView, TemplateDetailsPresenter> implements TemplateDetailsPresenter.TemplateDetailsView {

    /**
     * Image carousel filled in onDetailsResult; the click delegate set in initView does nothing.
     */
    @BindView(R.id.bg_template_img)
    BGABanner mBgTemplateImg;
    @BindView(R.id.tv_template_title)
    TextView mTvTemplateTitle;
    @BindView(R.id.tv_template_content)
    TextView mTvTemplateContent;
    @BindView(R.id.tv_template_price)
    TextView mTvTemplatePrice;
    @BindView(R.id.tv_template_sales_num)
    TextView mTvTemplateSalesNum;
    @BindView(R.id.btn_buy)
    Button mBtnBuy;

    /**
     * Order returned by the pay request; getDownloadUrl reads its order number, so a download is
     * only requested after CreateOrderForResult has stored a non-null order.
     */
    private RequestPayBean mRequestPayBean;
    /**
     * Set in onCreateView and released in onDestroyView; unbinding a second time throws
     * IllegalStateException.
     */
    Unbinder unbinder;

    private String mGoodsId = null;
    /**
     * User points from onIntegralResult, passed on to DialogPay; stays null until that request
     * answers.
     */
    private String mIntegral = null;
    /**
     * Null until the details arrive; while it is null the buy button does nothing.
     */
    private TemplateListDetailsBean mTemplateListDetailsBean;

    public static TemplateDetailsFragment newInstance(String key) {
        Bundle args = new Bundle();
        // Stored under goods_id, the same key onCreate reads back.
        args.putString("goods_id", key);
        TemplateDetailsFragment fragment = new TemplateDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mGoodsId = getArguments().getString("goods_id");
        }
        // Registration lasts from onCreate to onDestroy, so EventWeChatPayResult events reach
        // onWeChatPayResult while the fragment exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_template_details;
    }

    @Override
    protected void initView() {
        super.initView();
        initNavigationIcon();

        mBgTemplateImg.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
            }
        });
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Both requests go out together with the same goods id and may answer in either order. The
        // points only matter once the buy dialog opens.
        getPresenter().getScore(mGoodsId);
        getPresenter().getDetails(mGoodsId);
    }

    @Override
    public TemplateDetailsPresenter createPresenter() {
        return new TemplateDetailsPresenter(_mActivity);
    }

    @Override
    public void onDetailsResult(TemplateListDetailsBean detailsBean) throws Exception {
        // A null bean leaves the screen unchanged and keeps the buy button inactive.
        if (detailsBean != null) {
            mTemplateListDetailsBean = detailsBean;
            mTvToolbarTitle.setText(detailsBean.getGoods_name());
            // The banner takes a tips list alongside the image list. One empty string per image
            // keeps the two lists the same length, e.g. three images give three blank tips.
            List<String> tilps = new ArrayList<>();
            for (int i = 0; i < detailsBean.getGoods_image().size(); i++) {
                tilps.add("");
            }
            mBgTemplateImg.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                @Override
                public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                    // Each banner model is an image path, which AppCommonUtil turns into a full
                    // URL before loading.
                    LoadImageUtil.loadImage(getContext(),
                            itemView, AppCommonUtil.getImageUrl(model));
                }

            });
            mBgTemplateImg.setData(detailsBean.getGoods_image(), tilps);

            mTvTemplateTitle.setText(detailsBean.getGoods_name());
            mTvTemplateContent.setText(detailsBean.getGoods_introduce());
            mTvTemplatePrice.setText("￥" + detailsBean.getGoods_price());
            mTvTemplateSalesNum.setText("销量：" + detailsBean.getGoods_sales());
            mBtnBuy.setText("购买");
        }
    }

    /**
     * Message code that tags Alipay results posted from the payment thread.
     */
    private static final int PAY_TYPE_ALI = 0x100;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_TYPE_ALI: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(_mActivity, "支付成功", Toast.LENGTH_SHORT).show();
                        getDownloadUrl();
                    } else {
                        Toast.makeText(_mActivity, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onIntegralResult(String result) throws Exception {
        mIntegral = result;
    }

    @Override
    public void CreateOrderForResult(RequestPayBean result) throws Exception {
        // Stored before branching, so getDownloadUrl can read the order number whichever payment
        // route is taken.
        mRequestPayBean = result;
        if (mRequestPayBean != null) {
            // An order without Alipay content is sent to WeChat as a PayReq. Its outcome comes
            // back later as an EventWeChatPayResult event.
            if (result.getAliContent() == null) {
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
            } else {
                final String orderInfo = result.getAliContent();
                //支付宝
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(_mActivity);
                        // payV2 blocks until the payment ends, which is why it runs on its own
                        // thread. Its result map is posted to mHandler to get back to the UI
                        // thread.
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
        }
    }

    @Override
    public void onDownload(TemplateDownloadBean download) throws Exception {
        // download handles a null URL itself. A null bean throws here instead, and the presenter's
        // callback catches that.
        download(download.getGoods_url());
    }

    private void download(String fileUrl) {
        if (fileUrl == null) {
            ToastUtil.showShort(_mActivity, "下载地址错误");
            return;
        }
        ToastUtil.showShort(_mActivity, "文档开始下载");
        String url;
        // A URL with neither scheme anywhere in it is treated as a path on a fixed download host,
        // e.g. /doc/a.docx gets that host put in front. Anything containing http: or https: is
        // used unchanged.
        if (!fileUrl.contains("http:") && !fileUrl.contains("https:")) {
            url = "http://download.example" + fileUrl;
        } else {
            url = fileUrl;
        }
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);

        //设置文件存放的位置
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                "我的案件dujiaoshou" + uri.getLastPathSegment());
        //漫游时不允许下载
        request.setAllowedOverRoaming(false);
        //在通知栏显示下载
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle("正在下载");
        request.setVisibleInDownloadsUi(true);

        //将下载请求放入队列
        DownloadManager downloadManager = (DownloadManager) _mActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The system service performs the transfer and shows the notification; this method returns
        // at once.
        downloadManager.enqueue(request);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow the base class inflating the root, because the BindView fields stay
        // null until then.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btn_buy)
    public void onViewClicked() {
        // The dialog needs the price and introduction from the loaded details, so taps before the
        // details arrive are ignored.
        if (mTemplateListDetailsBean != null) {
            DialogPay.showDialog((BaseActivity) _mActivity, mTemplateListDetailsBean.getGoods_price(), mTemplateListDetailsBean.getGoods_introduce(), mIntegral).setOnClickPayListener(new DialogPay.onClickPayListener() {
                @Override
                public void onPay(boolean isChecked, String payType) {
                    // Ticking the points option sends is_integral as 1. Leaving it unticked passes
                    // null, which the presenter leaves out of the request.
                    getPresenter().sendPay(mGoodsId, payType, isChecked ? "1" : null);
                }
            });
        }
    }

    @Subscribe
    public void onWeChatPayResult(EventWeChatPayResult result) {
        // Any non-null event leads to the download request, the same step that a 9000 Alipay
        // status takes.
        if (result != null) {
            getDownloadUrl();
        }
    }

    private void getDownloadUrl() {
        // Without a stored order there is no order number to send, so nothing happens.
        if (mRequestPayBean != null) {
            getPresenter().getDownloadUrl(mRequestPayBean.getOut_trade_no());
        }
    }
}
