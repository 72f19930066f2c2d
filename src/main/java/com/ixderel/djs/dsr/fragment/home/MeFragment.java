/*
 * Shows the stored user's points, nickname and round avatar, and sends taps on its rows to the
 * account, profile edit, bill, collection, download, message, opinion and setting screens. User
 * data is read from AppPreference on init and replaced by UserModel events from EventBus; an event
 * only sets a flag, and the views are redrawn the next time the fragment becomes visible. The
 * service-phone button first asks for CALL_PHONE, then dials a number that is fetched once through
 * the presenter and then cached.
 */
package com.ixderel.djs.dsr.fragment.home;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.like.longshaolib.app.LongshaoAPP;
import com.like.longshaolib.app.config.ConfigType;
import com.like.longshaolib.base.bottom.BottomItemFragment;
import com.like.longshaolib.loader.GlideApp;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.activity.AccountActivty;
import com.ixderel.djs.dsr.fragment.me.BillFragment;
import com.ixderel.djs.dsr.fragment.me.CollectionActivity;
import com.ixderel.djs.dsr.fragment.me.DownloadFrgment;
import com.ixderel.djs.dsr.fragment.me.MessageFragment;
import com.ixderel.djs.dsr.fragment.me.OpinionFragment;
import com.ixderel.djs.dsr.fragment.me.SettingFragment;
import com.ixderel.djs.dsr.fragment.me.UserInfoEditFragment;
import com.ixderel.djs.dsr.model.account.UserModel;
import com.ixderel.djs.dsr.mvp.presenter.home.CasePresenter;
import com.ixderel.djs.dsr.mvp.view.home.ICaseView;
import com.ixderel.djs.dsr.util.AppPreference;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import qiu.niorgai.StatusBarCompat;

/**
 * 功能：我的
 */

public class MeFragment extends BottomItemFragment<CasePresenter> implements View.OnClickListener ,ICaseView{
   private ImageView me_header_img;
   private FrameLayout login_state_frame;
   private TextView me_login_state_tv;
   private LinearLayout me_down_layout;
   private LinearLayout me_bill_layout;
   private  LinearLayout me_collection_layout;
   private LinearLayout me_message_layout;
   private LinearLayout me_setting_layout;
   private LinearLayout me_opinion_layout;
   /**
    * Null when AppPreference holds no account; onClick then opens sign-in, and paramsToSet throws
    * on its first getter, leaving the layout's default texts.
    */
   private UserModel userModel;
   private TextView mTvIntegral;
   private ImageView custom_img;
   /**
    * Request code 0x0100 (256), passed with UserInfoEditFragment to startForResult.
    */
   private final int REQUEST_UPDATE=0x0100;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onUpdateUserInfo receives events for
        // the fragment's whole life, also while other fragments cover it.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        me_header_img  = findViewById(R.id.me_header_img);
        login_state_frame  = findViewById(R.id.login_state_frame);
        me_login_state_tv  = findViewById(R.id.me_login_state_tv);
        me_down_layout  = findViewById(R.id.me_down_layout);
        me_bill_layout  = findViewById(R.id.me_bill_layout);
        me_collection_layout = findViewById(R.id.me_collection_layout);
        me_message_layout = findViewById(R.id.me_message_layout);
        me_setting_layout = findViewById(R.id.me_setting_layout);
        me_opinion_layout  = findViewById(R.id.me_opinion_layout);
        mTvIntegral  = findViewById(R.id.tv_my_integral);
        custom_img= findViewById(R.id.custom_img);
        login_state_frame.setOnClickListener(this);
        me_down_layout.setOnClickListener(this);
        me_bill_layout.setOnClickListener(this);
        me_collection_layout.setOnClickListener(this);
        me_message_layout.setOnClickListener(this);
        me_setting_layout.setOnClickListener(this);
        me_opinion_layout.setOnClickListener(this);
       custom_img.setOnClickListener(this);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
         userModel = AppPreference.getIntance().getAccountData();
         paramsToSet();
    }
    private void paramsToSet() {
        // One try covers every step, so a null user, a null avatar or a failing image call stops
        // the update at that point and the exception is only printed.
        try {
            mTvIntegral.setText(String.valueOf(userModel.getUser_integral()));
            me_login_state_tv.setText(userModel.getUser_nickname());
            String avatar = userModel.getUser_icon();
            // Values holding a full http or https URL load as they are; any other value is
            // appended to the API host with no separator, e.g. host H and avatar "img/a.png" load
            // H + "img/a.png".
            if(avatar.contains("http://") || avatar.contains("https://")){
                GlideApp.with(_mActivity).load(avatar).circleCrop().placeholder(R.drawable.me_nologin).into(me_header_img);
            }
            else {
                String headerUrl = (String) LongshaoAPP.getConfiguration(ConfigType.API_HOST);
                GlideApp.with(_mActivity).load(headerUrl+avatar).circleCrop().placeholder(R.drawable.me_nologin).into(me_header_img);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public Object getResId() {
        return R.layout.fragment_me_layout;
    }
  /**
   * Set by onUpdateUserInfo and cleared below after redrawing, so several events while hidden cost
   * one redraw with the latest UserModel.
   */
  private boolean isUpdate=false;
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        StatusBarCompat.translucentStatusBar(_mActivity, true);
        if (isUpdate){
            isUpdate=false;
            paramsToSet();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.login_state_frame:
                // A null userModel means no stored account, so sign-in opens; otherwise the
                // profile editor is started and a result is awaited under REQUEST_UPDATE.
                if (userModel==null){
                    startActivity(new Intent(getBaseActivity(), AccountActivty.class));
                }else{
                        startForResult(new UserInfoEditFragment(),REQUEST_UPDATE);
                }
                break;
            case R.id.me_bill_layout:
                start(new BillFragment());
                break;
            case R.id.me_collection_layout:
                // Collection is an Activity, started through the host activity instead of being
                // pushed with start like the other rows.
                Intent intent = new Intent(_mActivity,CollectionActivity.class);
                _mActivity.startActivity(intent);
                break;
            case R.id.me_down_layout:
                start(new DownloadFrgment());
                break;
            case R.id.me_message_layout:
                start(new MessageFragment());
                break;
            case R.id.me_opinion_layout:
                start(new OpinionFragment());
                break;
            case R.id.me_setting_layout:
                start(new SettingFragment());
                break;
            case R.id.custom_img:
                // Request code 100 links this request to callPHoneSuccess and failCallPhone
                // through the PermissionGen annotations.
                PermissionGen.with(this)
                        .addRequestCode(100)
                        .permissions(
                                Manifest.permission.CALL_PHONE)
                        .request();
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only stores the new user and marks the views stale; they are redrawn in onSupportVisible.
     */
    @Subscribe
    public void onUpdateUserInfo(UserModel userModel){
        this.isUpdate=true;
        this.userModel=userModel;
    }
    /**
     * Cached service number; null until PhoneResult delivers one, after which later taps dial
     * without asking the presenter.
     */
    private String mServicePhone = null;
    /**
     * ACTION_DIAL opens the dialer with the number filled in, so the user still places the call
     * there.
     */
    private void callPhone(){
        if (mServicePhone!= null) {
            Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + mServicePhone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityForResult(intent, 0);
        } else{
           // No number yet: ask the presenter, whose answer comes back through PhoneResult.
           mPresenter .getServicePhone();
        }
    }

    /**
     * Stores the fetched number and runs callPhone again, which takes the dial branch once the
     * number is non-null.
     */
    @Override
    public void PhoneResult(String mServicePhone) throws Exception {
        this.mServicePhone=mServicePhone;
        callPhone();
    }
    @PermissionSuccess(requestCode = 100)
    public void callPHoneSuccess() {
        callPhone();
    }

    /**
     * Runs when CALL_PHONE is refused for request code 100; no number is fetched or dialed.
     */
    @PermissionFail(requestCode = 100)
    public void failCallPhone(){
        Toast.makeText(getActivity(), "您已取消拨打电话请求", Toast.LENGTH_SHORT).show();
    }
}
