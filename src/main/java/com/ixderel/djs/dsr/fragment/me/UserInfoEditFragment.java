/*
 * Profile editing screen: it shows the stored phone, gender, nickname and avatar, and lets the
 * user pick a new avatar from the gallery or the camera. Submitting sends the nickname, gender
 * code and avatar path to the presenter. onCreate loads the account into model before initView
 * reads it, and views are bound in onCreateView and unbound in onDestroyView. After the presenter
 * reports the update through updateForReuslt, the user info is fetched again. userInfoForResult
 * then stores it and posts it on EventBus.
 */
package com.ixderel.djs.dsr.fragment.me;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import charlie.djs.com.takephoto.compress.CompressConfig;
import charlie.djs.com.takephoto.model.CropOptions;
import charlie.djs.com.takephoto.model.LubanOptions;
import charlie.djs.com.takephoto.model.TResult;
import charlie.djs.com.takephoto.model.TakePhotoOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.like.longshaolib.app.LongshaoAPP;
import com.like.longshaolib.app.config.ConfigType;
import com.like.longshaolib.loader.GlideApp;
import com.like.longshaolib.widget.dialog.ActionSheetDialog;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.base.BaseTakePhotoViewStateFragment;
import com.ixderel.djs.dsr.model.account.UserModel;
import com.ixderel.djs.dsr.util.AppPreference;
import com.ixderel.djs.dsr.util.CheckUtils;
import com.ixderel.djs.dsr.util.ToastUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import qiu.niorgai.StatusBarCompat;

public class UserInfoEditFragment extends BaseTakePhotoViewStateFragment<UserInfoEditPresenter.UserInfoEditView, UserInfoEditPresenter> implements UserInfoEditPresenter.UserInfoEditView {


    /**
     * Holds the binding created in onCreateView; onDestroyView calls unbind on it to release the
     * view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.header_img)
    ImageView mHeaderImg;
    @BindView(R.id.header_layout)
    LinearLayout mHeaderLayout;
    @BindView(R.id.account_name_et)
    EditText mAccountNameEt;
    @BindView(R.id.sex_body_rad)
    RadioButton mSexBodyRad;
    @BindView(R.id.sex_gril_rad)
    RadioButton mSexGrilRad;
    @BindView(R.id.sex_rag)
    RadioGroup mSexRag;
    @BindView(R.id.phoneNumber_tv)
    TextView mPhoneNumberTv;
    @BindView(R.id.send_bt)
    Button mSendBt;
    /**
     * Local path of the compressed new avatar, set only in takeSuccess. It stays null, and is sent
     * as null, when no new image was chosen.
     */
    private String mAvatar = null;
    /**
     * Gender code sent on submit: "0" for the sex_gril_rad button and "1" for sex_body_rad.
     * initView sets it from the stored sex before the listener can change it.
     */
    private String mGender = "0";

    private UserModel model;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The account is loaded here because initView reads the phone, sex, nickname and icon from
        // model.
        model = AppPreference.getIntance().getAccountData();
        StatusBarCompat.setStatusBarColor(_mActivity, ContextCompat.getColor(getContext(), R.color.black));
    }

    @Nullable
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_account_info_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        initNavigationIcon();
        mTvToolbarTitle.setText("个人信息");
        mPhoneNumberTv.setText(model.getUser_phone());
        int gender = model.getUser_sex();
        // Any stored sex other than 0 selects sex_body_rad and maps to "1"; for example, a stored
        // 2 shows and is sent as "1".
        mSexRag.check(gender == 0 ? R.id.sex_gril_rad : R.id.sex_body_rad);
        mGender = gender == 0 ? "0" : "1";
        // The listener is attached after check, so the initial selection does not pass through it;
        // that is why mGender is assigned directly above.
        mSexRag.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                    case R.id.sex_gril_rad:
                        mGender = "0";
                        break;
                    case R.id.sex_body_rad:
                        mGender = "1";
                        break;

                }
            }
        });
        if (!TextUtils.isEmpty(model.getUser_nickname())) {
            mAccountNameEt.setText(model.getUser_nickname());
            // Puts the cursor after the prefilled nickname.
            mAccountNameEt.setSelection(model.getUser_nickname().length());
        }

        String headerUrl = (String) LongshaoAPP.getConfiguration(ConfigType.API_HOST);
        String avatar = model.getUser_icon();
        // A full address is loaded as it is; Glide shows the error picture for a missing icon.
        if (avatar == null || avatar.contains("http://") || avatar.contains("https://")) {
            GlideApp.with(_mActivity).load(avatar).circleCrop().placeholder(R.drawable.pub_loading)
                    .error(R.drawable.account_header_defualt)
                    .placeholder(R.drawable.me_nologin)
                    .into(mHeaderImg);
        } else {
            GlideApp.with(_mActivity).load(headerUrl + avatar).circleCrop().placeholder(R.drawable.pub_loading)
                    .error(R.drawable.account_header_defualt)
                    .placeholder(R.drawable.me_nologin)
                    .into(mHeaderImg);
        }

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public UserInfoEditPresenter createPresenter() {
        return new UserInfoEditPresenter(_mActivity);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void configCompress() {
        // Luban compression caps images at 800 by 800 pixels and at 2048 * 1024 = 2,097,152 bytes.
        LubanOptions option = new LubanOptions.Builder()
                .setMaxHeight(800)
                .setMaxWidth(800)
                .setMaxSize(2048 * 1024).create();

        CompressConfig config = CompressConfig.ofLuban(option);
        this.getTakePhoto().onEnableCompress(config, true);
    }

    private void configTakePhotoOption() {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);//纠正旋转问题
        this.getTakePhoto().setTakePhotoOptions(builder.create());


    }

    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        // Crop output is fixed at 800 by 800, the same as the compression size caps.
        builder.setOutputX(800).setOutputY(800);
        builder.setWithOwnCrop(true);//自带裁剪工具
        return builder.create();
    }

    @OnClick({R.id.header_layout, R.id.send_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_layout:
                new ActionSheetDialog(getContext())
                        .builder()
                        .setTitle("选择头像")
                        .addSheetItem("从相册选取", new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The gallery path only enables compression; unlike the camera
                                // path, it sets no crop and no take-photo options.
                                configCompress();
                                getTakePhoto().onPickFromGallery();
                            }
                        }).addSheetItem("拍照", new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // The capture goes to a new file under ixderel/header on external storage,
                        // named by the current time in milliseconds. Missing parent folders are
                        // created first.
                        File file = new File(Environment.getExternalStorageDirectory(), "/ixderel/header/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists())
                            file.getParentFile().mkdirs();
                        Uri imageUri = Uri.fromFile(file);
                        configCompress();
                        configTakePhotoOption();
                        getTakePhoto().onPickFromCaptureWithCrop(imageUri, getCropOptions());
                    }
                }).show();
                break;
            case R.id.send_bt:

                // An exception from the check is shown as a toast with its message, and submitting
                // stops there.
                String nickName = mAccountNameEt.getText().toString().trim();
                try {
                    CheckUtils.checkStringIsNull(nickName, "用户名不能为空");

                } catch (Exception e) {
                    ToastUtil.showShort(_mActivity, e.getMessage());
                    return;
                }
                // Gender and avatar come from fields updated earlier by the radio listener and by
                // takeSuccess.
                mPresenter.editUserInfo(mAvatar, model.getUser_id(), mGender, nickName);
                break;


        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Both pick paths call configCompress before picking, and this compressed path depends on
        // that.
        mAvatar = result.getImage().getCompressPath();
        // The image load goes through runOnUiThread so the ImageView is touched on the main thread
        // whatever thread delivers the result.
        _mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GlideApp.with(_mActivity)
                        .load(mAvatar)
                        .circleCrop()
                        .placeholder(R.drawable.pub_loading)
                        .error(R.drawable.account_header_defualt)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(mHeaderImg);
            }
        });


    }

    @Override
    public void updateForReuslt(String result) throws Exception {
        // The string the update returns is not used; the user info is fetched again by user id,
        // and userInfoForResult receives it.
        mPresenter.getUserInfo(model.getUser_id());

    }

    @Override
    public void userInfoForResult(UserModel userModel) throws Exception {
        ToastUtil.showShort(_mActivity, "更新成功！");
        // Stored account data is replaced before the event is posted, so subscribers that read
        // AppPreference see the new values.
        AppPreference.getIntance().setAccountData(userModel);
        EventBus.getDefault().post(userModel);
    }

}
