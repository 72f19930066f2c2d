/*
 * Builds the home screen from two parts: a rotating image banner fed by the HomePresenter, and a
 * set of entry tiles that each open another screen. onInitView finds the views, sends every tile's
 * clicks to this fragment's onClick, and sizes the tiles from the screen width; onInitData sets
 * what a banner tap does. The banner request goes out only in onLazyInitView. Its result arrives
 * in getBannerListResult, which installs the image adapter and the data. onClick maps each tile's
 * view id to a fragment pushed with start(), to an activity, or to one of two in-app web pages.
 */
package com.ixderel.djs.dsr.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.like.longshaolib.base.bottom.BottomItemFragment;
import com.like.longshaolib.util.DensityUtil;
import com.like.longshaolib.util.LoadImageUtil;
import com.like.longshaolib.util.ScreenUtil;
import com.orhanobut.logger.Logger;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.activity.WebViewActivity;
import com.ixderel.djs.dsr.fragment.homemian.BannerDetailFragment;
import com.ixderel.djs.dsr.fragment.homemian.InterlocutionListFragment;
import com.ixderel.djs.dsr.fragment.homeshopping.ShoppingHomeFragment;
import com.ixderel.djs.dsr.fragment.platform.PlatformDetailFragment;
import com.ixderel.djs.dsr.model.home.HomeBannerModel;
import com.ixderel.djs.dsr.mvp.presenter.home.HomePresenter;
import com.ixderel.djs.dsr.mvp.view.home.IHomeView;
import com.ixderel.djs.dsr.ui.consult.ConsultActivity;
import com.ixderel.djs.dsr.ui.documents.DocumentsActivity;
import com.ixderel.djs.dsr.ui.entrusted.CaseEntrustedActivity;
import com.ixderel.djs.dsr.ui.service.IndividualServiceActivity;
import com.ixderel.djs.dsr.util.AppCommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment acts as its own click listener, so a single switch on view ids handles every tile.
 */
public class HomeFragment extends BottomItemFragment<HomePresenter> implements IHomeView, View.OnClickListener {
    private BGABanner home_banner;
    private LinearLayout answers_parent_layout;
    private ImageView home_advantage_img;
    private RelativeLayout home_consultation_selection_layout;
    private LinearLayout home_entrust_layout;
    private LinearLayout home_consultation_layout;
    private LinearLayout home_answers_layout;
    private LinearLayout home_document_layout;
    private LinearLayout home_service_layout;
    private LinearLayout home_lawyer_layout;
    private LinearLayout home_litigation_layout;
    @Override
    public void onInitView(@Nullable  Bundle savedInstanceState) {
        home_banner = findViewById(R.id.home_banner);
        home_entrust_layout = findViewById(R.id.home_entrust_layout);
        home_document_layout = findViewById(R.id.home_document_layout);
        home_service_layout = findViewById(R.id.home_service_layout);
        home_lawyer_layout = findViewById(R.id.home_lawyer_layout);
        home_litigation_layout = findViewById(R.id.home_litigation_layout);

        answers_parent_layout = findViewById(R.id.answers_parent_layout);
        home_consultation_layout = findViewById(R.id.home_consultation_layout);
        home_answers_layout = findViewById(R.id.home_answers_layout);
        home_consultation_selection_layout = findViewById(R.id.home_consultation_selection_layout);
        home_advantage_img = findViewById(R.id.home_advantage_img);

        home_entrust_layout.setOnClickListener(this);
        home_document_layout.setOnClickListener(this);
        home_service_layout.setOnClickListener(this);
        home_lawyer_layout.setOnClickListener(this);
        home_litigation_layout.setOnClickListener(this);

        home_consultation_layout.setOnClickListener(this);
        home_answers_layout.setOnClickListener(this);
        home_consultation_selection_layout.setOnClickListener(this);
        home_advantage_img.setOnClickListener(this);

        // The usable width is the screen width less 32 dp, split into three squares. On a 1080 px
        // screen where 32 dp is 96 px, width is 984 and the entrust tile becomes 328 by 328.
        int width = ScreenUtil.getScreenWidth(getContext()) - DensityUtil.dpTopx(getContext(), 32);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width / 3, width / 3);
        home_entrust_layout.setLayoutParams(params);

        // The answers row is half of a tile's height less 8 dp, with 8 dp margins on the left, top
        // and right and none at the bottom. Continuing the example with 8 dp as 24 px, the row is
        // (328 - 24) / 2 = 152 px tall.
        int answers_parent_height = width / 3 - DensityUtil.dpTopx(getContext(), 8);
        LinearLayout.LayoutParams answers_parent_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, answers_parent_height / 2);
        int marginwidth = DensityUtil.dpTopx(getContext(), 8);
        answers_parent_params.setMargins(marginwidth, marginwidth, marginwidth, 0);
        answers_parent_layout.setLayoutParams(answers_parent_params);
    }

    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {
        // The delegate is set once. It receives the model bound to the tapped page, so the
        // carousel id it passes comes from the list given to setData.
        home_banner.setDelegate(new BGABanner.Delegate<ImageView, HomeBannerModel>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, HomeBannerModel model, int position) {
                //跳转banner详情界面
                start(BannerDetailFragment.newIntance(model.getCarousel_id()));
            }
        });
    }

    @Override
    public Object getResId() {
        return R.layout.fragment_home_layout;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Banner data is requested only on the lazy first show, not while the views are being set
        // up.
        mPresenter.getBannerList();
    }

    @Override
    public void getBannerListResult(List<HomeBannerModel> list) {
        // A null or empty result leaves the banner untouched, with no adapter or data set.
        if(list ==null || list.size() ==0){
            return;
        }
        // The tips list gets one empty entry per model, so it matches the model list in size and
        // every caption is blank.
        List<String> tilps = new ArrayList<>();
        for (int i = 0;i<list.size();i++){
            tilps.add("");
        }
        for (HomeBannerModel b : list) {
            Logger.e(b.toString());
        }
        // The adapter is installed before setData. It loads each page's image from its model's
        // carousel image path, turned into a URL by the app helper.
        home_banner.setAdapter(new BGABanner.Adapter<ImageView, HomeBannerModel>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, HomeBannerModel model, int position) {
                LoadImageUtil.loadImage(getContext(), itemView, AppCommonUtil.getImageUrl(model.getCarousel_img()));
            }
        });
        home_banner.setData(list,tilps);
    }

    @Override
    public void onClick(View view) {
        // Ids not listed here do nothing. Each listed tile either pushes a fragment with start()
        // or launches a separate activity.
        switch (view.getId()){
            case R.id.home_advantage_img://平台优势
                start(new PlatformDetailFragment());
                break;
            case R.id.home_consultation_selection_layout://咨询套餐
                start(new ShoppingHomeFragment());
                break;
            case R.id.home_consultation_layout://电话咨询
                // The intent declared in this case stays in scope for the whole switch block, so
                // later cases assign it without declaring it again.
                Intent intent = new Intent(_mActivity, ConsultActivity.class);
                startActivity(intent);
                break;
            case R.id.home_answers_layout:  //法律问答
                start(new InterlocutionListFragment());
                break;
            case R.id.home_entrust_layout:
                intent = new Intent(_mActivity, CaseEntrustedActivity.class);
                startActivity(intent);
                break;
            case R.id.home_document_layout: //法律文书
                intent = new Intent(_mActivity, DocumentsActivity.class);
                startActivity(intent);
                break;
            case R.id.home_service_layout:
                intent = new Intent(_mActivity, IndividualServiceActivity.class);
                startActivity(intent);
                break;
            case R.id.home_lawyer_layout://律师费计算器
                // Both calculator tiles open fixed web addresses in WebViewActivity instead of
                // native screens.
                WebViewActivity.startWeb("http://www.lawsite.example/index/index/lawyer_calculator.html",_mActivity);
                break;
            case R.id.home_litigation_layout://诉讼费计算
                WebViewActivity.startWeb("http://www.cnado.com/",_mActivity);
                break;
        }
    }


}
