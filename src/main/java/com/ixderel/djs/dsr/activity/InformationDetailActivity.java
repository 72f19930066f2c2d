/*
 * Shows one news item whose id comes from the launching intent; loadData asks the presenter for
 * its details, and the result fills the image, title, author, date and HTML body. The collect
 * state kept in mIsCollect decides which toolbar menu is inflated. Its items ask the presenter to
 * add or cancel a collect, or open a share dialog. After a collect change the state is flipped
 * locally and details are loaded again only to refresh the collect record id.
 */
package com.ixderel.djs.dsr.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.like.longshaolib.loader.GlideApp;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.activity.model.InformationDetailsBean;
import com.ixderel.djs.dsr.api.ResultStatus;
import com.ixderel.djs.dsr.base.BaseViewStateActivity;
import com.ixderel.djs.dsr.model.account.UserModel;
import com.ixderel.djs.dsr.model.common.DataBeanResultForObject;
import com.ixderel.djs.dsr.ui.dialog.DialogShare;
import com.ixderel.djs.dsr.util.AppPreference;
import com.ixderel.djs.dsr.util.ToastUtil;

public class InformationDetailActivity extends BaseViewStateActivity<InformationDetailPresenter.IInformationDetailView,
        InformationDetailPresenter> implements InformationDetailPresenter.IInformationDetailView, Toolbar.OnMenuItemClickListener {
    /**
     * Intent extra key carrying the news id as a string; if the caller leaves it out, mNewsId is
     * null.
     */
    public static final String DETAILS_ID = "details_id";
    private ImageView mIvInfoImg;
    private TextView mTvTitle;
    private TextView mTvAuth;
    private TextView mTvDate;
    private TextView mTvContent;

    private String mNewsId;
    /**
     * Collect state from the server: 0 means not collected; any other value, including the initial
     * -1, shows the collected menu.
     */
    private int mIsCollect = -1;
    /**
     * Id of the collect record that is sent when cancelling; stays -1 until details arrive.
     */
    private int mCollectId = -1;
    /**
     * Set after the first collect change, so later detail results only update mCollectId instead
     * of redrawing the page.
     */
    private boolean mIsChangeData = false;
    /**
     * Logged-in user, read the first time the menu is built; its user id is sent when a collect is
     * cancelled.
     */
    private UserModel mUserInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_detail);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        mIvInfoImg = findViewById(R.id.iv_info_detail_img);
        mTvTitle = findViewById(R.id.tv_info_detail_title);
        mTvAuth = findViewById(R.id.tv_info_detail_auth);
        mTvDate = findViewById(R.id.tv_info_detail_date);
        mTvContent = findViewById(R.id.tv_info_detail_content);

        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back));
        mTvToolbarTitle.setText("资讯详情");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        mNewsId = getIntent().getStringExtra(DETAILS_ID);
        // Posts MSG_INIT_LOAD to the base handler with a 300 ms delay, after mNewsId has been read,
        // so that a later load can use it.
        getBaseHandler().sendEmptyMessageDelayed(MSG_INIT_LOAD, 300);
        mToolbar.setOnMenuItemClickListener(this);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // This runs again after each invalidateOptionsMenu call, so the menu follows mIsCollect;
        // before details arrive the value is -1 and the collected menu shows.
        if (mIsCollect == 0) {// 未收藏显示收藏
            getMenuInflater().inflate(R.menu.menu_share, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_shared, menu);
        }
        // The account is read only once; if reading fails, the stack trace is printed and
        // mUserInfo stays null.
        if (mUserInfo == null) {
            try {
                mUserInfo = AppPreference.getIntance().getAccountData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The pullToRefresh flag is ignored; every call requests the same news id.
        getPresenter().getDetails(mNewsId);
    }

    @NonNull
    @Override
    public InformationDetailPresenter createPresenter() {
        return new InformationDetailPresenter(this);
    }

    @Override
    public void detailsForResult(DataBeanResultForObject<InformationDetailsBean> result) throws Exception {
        InformationDetailsBean data = result.getData();
        if (data != null) {
            // Only the first result fills the views and mIsCollect; reloads after a collect change
            // skip this block.
            if (!mIsChangeData) {
                // The cover path from the bean is appended to a fixed host; the placeholder shows
                // while loading and on error.
                GlideApp.with(this)
                        .load("http://media.example" + data.getNews_cover())
                        .placeholder(R.drawable.ic_placeholder)
                        .error(R.drawable.ic_placeholder)
                        .into(mIvInfoImg);
                mTvTitle.setText(data.getNews_title());
                mTvAuth.setText("作者：" + data.getNews_author());
                mTvDate.setText("发布时间：" + data.getDate());
                // The body arrives as HTML and is rendered as styled text.
                mTvContent.setText(Html.fromHtml(data.getNews_content()));
                mIsCollect = data.getIs_collect();
                invalidateOptionsMenu();
            }
            // Always refreshed, so a cancel request uses the id of the newest collect record.
            mCollectId = data.getCollect_id();
        }
    }

    @Override
    public void collectForResult(ResultStatus result) throws Exception {
        ToastUtil.showShort(this, result.getMessage());
        // The state flips on any non-null response: 0 becomes 1, while 1 or -1 becomes 0.
        if (mIsCollect == 0) {
            mIsCollect = 1;
        } else {
            mIsCollect = 0;
        }
        invalidateOptionsMenu();
        // Marks the page as changed before reloading, so the reload only updates mCollectId.
        mIsChangeData = true;
        loadData(true);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_collect:// 点击收藏
                getPresenter().addCollect(mNewsId);
                break;
            case R.id.menu_collected:// 取消收藏
                // Sends the last known collect record id together with the user id read in
                // onCreateOptionsMenu.
                getPresenter().cancelCollect(String.valueOf(mCollectId), mUserInfo.getUser_id());
                break;
            case R.id.menu_share_to:
                // Shares a fixed link with the title and the plain text of the rendered body.
                DialogShare.showDialog(this, "http://share.example/", mTvTitle.getText().toString(),
                        mTvContent.getText().toString());
                break;
        }
        // Returns false, so the click is reported as not consumed.
        return false;
    }
}
