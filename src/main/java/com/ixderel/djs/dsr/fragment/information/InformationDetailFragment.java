/*
 * Displays one news article fetched by id and offers share and add-to-favourites actions from a
 * toolbar popup. The id arrives through newIntance's arguments, is read in onInitData, and is sent
 * to the presenter in onLazyInitView. The presenter's reply fills the cover image, title, author,
 * time and HTML body, and the model is kept for later use. The toolbar's more item opens a popup.
 * Its collect button sends the stored news id back to the presenter, which reports through
 * onCollectionResult. Its share button builds a share dialog from the text already shown on
 * screen.
 */
package com.ixderel.djs.dsr.fragment.information;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.like.longshaolib.base.BaseToolbarFragment;
import com.like.longshaolib.util.DateUtil;
import com.like.longshaolib.util.DensityUtil;
import com.like.longshaolib.util.LoadImageUtil;
import com.like.longshaolib.util.ScreenUtil;
import com.like.longshaolib.util.helper.DateStyle;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.model.information.InformationListModel;
import com.ixderel.djs.dsr.mvp.presenter.information.InformationDetailPresenter;
import com.ixderel.djs.dsr.mvp.view.information.InformationDetailView;
import com.ixderel.djs.dsr.ui.dialog.DialogShare;
import com.ixderel.djs.dsr.util.AppCommonUtil;

import java.util.Date;

public class InformationDetailFragment extends BaseToolbarFragment<InformationDetailPresenter> implements InformationDetailView,
        Toolbar.OnMenuItemClickListener {

    private static final String PARAMS_ID = "PARAMS_ID";
    /**
     * Null when the fragment has no arguments; it is passed to the presenter as is.
     */
    private String mId;
    private ImageView detail_conver_img;
    private TextView detail_title_tv;
    private TextView detail_antor_tv;
    private TextView detail_time_tv;
    private TextView detail_content_tv;

    public static InformationDetailFragment newIntance(String id) {
        InformationDetailFragment instance = new InformationDetailFragment();
        Bundle args = new Bundle();
        args.putString(PARAMS_ID, id);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onInitView(@Nullable Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        onBack();
        setToolbarTitle("资讯详情");
        // The menu supplies the show_pop_more item, and the listener routes toolbar item clicks to
        // onMenuItemClick.
        mToolbar.inflateMenu(R.menu.more);
        mToolbar.setOnMenuItemClickListener(this);
        detail_conver_img = findViewById(R.id.detail_conver_img);
        detail_title_tv = findViewById(R.id.detail_title_tv);
        detail_antor_tv = findViewById(R.id.detail_antor_tv);
        detail_time_tv = findViewById(R.id.detail_time_tv);
        detail_content_tv = findViewById(R.id.detail_content_tv);
    }

    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            mId = args.getString(PARAMS_ID);
        }
    }

    @Override
    public Object getResId() {
        return R.layout.fragment_inform_detail_layout;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mPresenter.getInformDetail(mId);
    }

    /**
     * Kept from the last non-null result so the popup's collect action can read the news id; it
     * stays null until a detail has arrived.
     */
    private InformationListModel mModel;
    @Override
    public void getInfromDetailResult(InformationListModel model) {
        // A null reply leaves both the views and mModel unchanged.
        if (model != null) {
            mModel = model;
            // AppCommonUtil.getImageUrl turns the stored cover path into the address that is
            // loaded.
            LoadImageUtil.loadImage(getContext(),detail_conver_img, AppCommonUtil.getImageUrl(model.getNews_cover()));
            detail_title_tv.setText(model.getNews_title());
            detail_antor_tv.setText("作者：" + model.getNews_author());
            // getNews_time is in seconds and Date takes milliseconds; the value is
            // formatted down to the minute.
            detail_time_tv.setText("发布时间：" + DateUtil.DateToString(new Date(model.getNews_time() * 1000L), DateStyle.YYYY_MM_DD_HH_MM));
            // The body arrives as HTML and is shown as styled text, so the share action later
            // reads the rendered plain text, not the markup.
            detail_content_tv.setText(Html.fromHtml(model.getNews_content()));
        }
    }

    @Override
    public void onCollectionResult(boolean isCollection) {
        // Only a successful add shows a toast; a false result is silent.
        if (isCollection) {
            showToast("添加收藏成功");
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.show_pop_more:
                showPopWindow();
                break;

            default:
                break;
        }
        // Returns true for every item, including unhandled ones, so each click is reported as
        // consumed.
        return true;
    }

    /**
     * 显示分享 收藏 POP
     */
    private void showPopWindow() {

        View popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_share_collection_layout, null);
        // The width wraps the content and the height is fixed at 92 dp, converted to pixels.
        final PopupWindow window = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dpTopx(getContext(), 92));
        // Setting a background drawable along with focusable and outside-touchable lets a tap
        // outside the popup, or the back key, dismiss it.
        window.setBackgroundDrawable(new ColorDrawable());
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
        window.showAsDropDown(mToolbar, ScreenUtil.getScreenHeight(getContext()), 0);
        TextView collection_menu_id = popView.findViewById(R.id.collection_menu_id);
        // The collect entry is drawn with the normal icon every time the popup opens.
        Drawable  drawableLeft = getResources().getDrawable(R.drawable.pub_collection_normal);
        collection_menu_id.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        collection_menu_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
                // Uses the news id of the model saved in getInfromDetailResult; before a detail
                // has arrived there is nothing to collect.
                if (mModel != null) mPresenter.onAddCollection(mModel.getNews_id());
            }
        });
        TextView share_menu_id = popView.findViewById(R.id.share_menu_id);
        share_menu_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = detail_content_tv.getText().toString();
                // Shares the title and at most the first 45 characters of the shown body; Math.min
                // keeps short bodies whole, so a 30-character body is sent entirely and a
                // 200-character one is cut to 45.
                DialogShare.showDialog(getBaseActivity(), "http://www.share.example/",
                        detail_title_tv.getText().toString(), content.substring(0, Math.min(45, content.length())));
                window.dismiss();
            }
        });
    }
}
