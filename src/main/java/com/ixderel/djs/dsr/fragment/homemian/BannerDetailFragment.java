/*
 * Shows the detail page of one banner item. A factory stores the item id in the fragment
 * arguments, onInitData reads it back into mId, and the lazy-init hook asks the presenter to fetch
 * that item. The presenter answers through onGetBannerDetailResult, which fills the cover image,
 * title, author, publish time and HTML content views that onInitView found.
 */
package com.ixderel.djs.dsr.fragment.homemian;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.like.longshaolib.base.BaseToolbarFragment;
import com.like.longshaolib.util.DateUtil;
import com.like.longshaolib.util.LoadImageUtil;
import com.like.longshaolib.util.helper.DateStyle;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.model.homemian.BannerDetailModel;
import com.ixderel.djs.dsr.mvp.presenter.homemain.BannerDetailPresenter;
import com.ixderel.djs.dsr.mvp.view.homemain.IBannerDetailView;
import com.ixderel.djs.dsr.util.AppCommonUtil;

import java.util.Date;

public class BannerDetailFragment extends BaseToolbarFragment<BannerDetailPresenter> implements IBannerDetailView {

    private static final String PARAMS_ID = "PARAMS_ID";

    private ImageView detail_conver_img;
    private TextView detail_title_tv;
    private TextView detail_antor_tv;
    private TextView detail_time_tv;
    private TextView detail_content_tv;

    private String mId;

    private BannerDetailModel mModel;

    /**
     * Use this factory instead of a constructor argument so the id lives in the arguments Bundle
     * under PARAMS_ID, where onInitData reads it back.
     */
    public static BannerDetailFragment newIntance(String id) {
        BannerDetailFragment fragment = new BannerDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_ID, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onInitView(@Nullable Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        // Toolbar set-up runs after super.onInitView, so the base class does its own view set-up
        // first.
        onBack();
        setToolbarTitle("详情");

        detail_conver_img = findViewById(R.id.detail_conver_img);
        detail_title_tv = findViewById(R.id.detail_title_tv);
        detail_antor_tv = findViewById(R.id.detail_antor_tv);
        detail_time_tv = findViewById(R.id.detail_time_tv);
        detail_content_tv = findViewById(R.id.detail_content_tv);
    }

    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If no arguments were set, mId stays null. If the Bundle lacks the key, getString
            // also yields null.
            mId = bundle.getString(PARAMS_ID);
        }
    }

    @Override
    public Object getResId() {
        return R.layout.fragment_banner_detail_layout;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Sends mId, as read from the arguments, to the presenter. The answer arrives in
        // onGetBannerDetailResult.
        mPresenter.getBannerDetail(mId);
    }

    @Override
    public void onGetBannerDetailResult(BannerDetailModel model) {
        // A null model is ignored, so no view changes and mModel keeps its earlier value.
        if (model != null) {
            mModel = model;

            // The model's image value goes through AppCommonUtil.getImageUrl before loading,
            // rather than being used as the address directly.
            LoadImageUtil.loadImage(getContext(), detail_conver_img, AppCommonUtil.getImageUrl(model.getCarousel_img()));
            detail_title_tv.setText(model.getCarousel_title());
            detail_antor_tv.setText("作者：" + model.getCarousel_show());
            // getCarousel_time is in seconds, as the server sends it, and Date takes milliseconds.
            detail_time_tv.setText("发布时间：" + DateUtil.DateToString(new Date(model.getCarousel_time() * 1000L), DateStyle.YYYY_MM_DD_HH_MM));
            // The content arrives as HTML markup, and Html.fromHtml turns it into styled text
            // instead of showing raw tags.
            detail_content_tv.setText(Html.fromHtml(model.getCarousel_content()));
        }
    }


}
