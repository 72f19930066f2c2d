/*
 * Shows one case in detail. The id given to newInstance travels through the fragment arguments
 * into mId, and loadData asks CaseDetailsPresenter for that id. onDetailsResult then fills the
 * image, title, date and HTML body views found in initView. The views come from a shared
 * information-detail layout, so the author line is hidden.
 */
package com.ixderel.djs.dsr.fragment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.like.longshaolib.loader.GlideApp;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseViewStateFragment;
import com.ixderel.djs.dsr.fragment.home.mvp.CaseDetailsPresenter;
import com.ixderel.djs.dsr.fragment.home.mvp.CaseListDetailsBean;

public class CaseDetailsFragment extends BaseViewStateFragment<CaseDetailsPresenter.CaseDetailsView, CaseDetailsPresenter> implements CaseDetailsPresenter.CaseDetailsView {
    private ImageView mIvInfoImg;
    private TextView mTvTitle;
    private TextView mTvAuth;
    private TextView mTvDate;
    private TextView mTvContent;
    /**
     * Null when no arguments were supplied; loadData still passes it to getDetails.
     */
    private String mId = null;

    public static CaseDetailsFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString(CaseDetailsActivity.CASE_ID, id);
        CaseDetailsFragment fragment = new CaseDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mId = arguments.getString(CaseDetailsActivity.CASE_ID);
        }
    }

    @Nullable
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_information_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        initNavigationIcon();
        mTvToolbarTitle.setText("案例详情");
        mIvInfoImg = (ImageView) findViewById(R.id.iv_info_detail_img);
        mTvTitle = (TextView) findViewById(R.id.tv_info_detail_title);
        mTvAuth = (TextView) findViewById(R.id.tv_info_detail_auth);
        mTvDate = (TextView) findViewById(R.id.tv_info_detail_date);
        mTvContent = (TextView) findViewById(R.id.tv_info_detail_content);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Relies on mId having been read from the arguments in onCreate.
        getPresenter().getDetails(mId);
    }

    @Override
    public void onDetailsResult(CaseListDetailsBean detailsBean) throws Exception {

        // The cover is loaded by prefixing a fixed host to the relative path from the bean, with
        // ic_placeholder shown while loading and on failure; a null bean leaves every view as laid
        // out.
        if (detailsBean != null) {
            //设置图片
            GlideApp.with(this).load("http://lawyer.example" + detailsBean.getClassic_cover())
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into(mIvInfoImg);
            //设置标题
            mTvTitle.setText(detailsBean.getClassic_title());
            //隐藏作者标题
            mTvAuth.setVisibility(View.GONE);
            //设置时间
            mTvDate.setText("发布时间："+detailsBean.getClassic_time_text());

            // The body is rendered as styled text, so tags in the stored content become formatting
            // instead of appearing literally.
            mTvContent.setText(Html.fromHtml(detailsBean.getClassic_content()));
        }

    }

    @Override
    public CaseDetailsPresenter createPresenter() {
        return new CaseDetailsPresenter();
    }
}
