/*
 * Screen where a user signed in through WeChat binds a phone number and password. The token passed
 * to newInstance lets loadData ask the presenter for the WeChat profile, which is stored when
 * wechatInfoResult arrives. The send-code button requests an SMS code. The bind button checks the
 * code and password, then sends the profile and the inputs to bindPhone. bindForResult registers
 * the push alias, saves the account, opens HomeActivity and finishes the host activity.
 */
package com.ixderel.djs.dsr.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.activity.HomeActivity;
import com.ixderel.djs.dsr.base.BaseViewStateFragment;
import com.ixderel.djs.dsr.model.account.UserModel;
import com.ixderel.djs.dsr.push.TagAliasOperatorHelper;
import com.ixderel.djs.dsr.util.AppPreference;
import com.ixderel.djs.dsr.wxapi.TokenBean;

public class BindPhoneFragment extends BaseViewStateFragment<BindView, BindPresenter> implements BindView {

	/**
	 * Argument key shared by newInstance and onCreate.
	 */
	private static final String TOKEN_INFO = "token_info";

	@butterknife.BindView(R.id.et_bind_phone)
	EditText mEtBindPhone;
	@butterknife.BindView(R.id.btn_bind_send_code)
	Button mBtnBindSendCode;
	@butterknife.BindView(R.id.et_bind_code)
	EditText mEtBindCode;
	@butterknife.BindView(R.id.et_bind_password)
	EditText mEtBindPassword;
	@butterknife.BindView(R.id.agreement_cbox)
	CheckBox mAgreementCbox;
	@butterknife.BindView(R.id.agreement_content_tv)
	TextView mAgreementContentTv;
	@butterknife.BindView(R.id.btn_bind)
	Button mBtnBind;

	/**
	 * Set in onCreateView and released in onDestroyView.
	 */
	Unbinder unbinder;

	/**
	 * Null when the fragment has no arguments; loadData then does nothing.
	 */
	private TokenBean mTokenBean;

	/**
	 * Set only on a send-code tap, so binding uses the number from the most recent send, not what
	 * the field holds at bind time.
	 */
	private String mPhone;
	private String mCode;
	/**
	 * Kept so bindForResult can save it after a successful bind.
	 */
	private String mPwd;

	/**
	 * Null until the profile response arrives. checkEdit tests it, and bindForResult reads the
	 * nickname from it.
	 */
	private WechatResultInfoBean mWechatResultInfoBean;

	public BindPhoneFragment() {
	}

	public static BindPhoneFragment newInstance(TokenBean token) {
		Bundle args = new Bundle();
		args.putParcelable(TOKEN_INFO, token);
		BindPhoneFragment fragment = new BindPhoneFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mTokenBean = getArguments().getParcelable(TOKEN_INFO);
		}
	}

	@Nullable
	@Override
	protected int getLayoutResource() {
		return R.layout.fragment_bind_phone;
	}

	@Override
	protected void initView() {
		super.initView();
		initNavigationIcon();
		mTvToolbarTitle.setText("绑定手机号码");
	}


	@Override
	public void loadData(boolean pullToRefresh) {
		// Without a token, no profile is ever requested, so each bind tap only retries this call.
		if (mTokenBean != null)
			mPresenter.getWechatInfo(mTokenBean.getAccess_token(), mTokenBean.getOpenid());
	}

	@Override
	public BindPresenter createPresenter() {
		return new BindPresenter();
	}


	@Override
	public void wechatInfoResult(WechatResultInfoBean resultInfo) throws Exception {
		// May store null if the response had no body, which checkEdit treats as not yet loaded.
		mWechatResultInfoBean = resultInfo;
	}

	@Override
	public void bindForResult(UserModel userModel) throws Exception {
		// Registers the new user id as the push alias before the account data is saved.
		TagAliasOperatorHelper.TagAliasBean bean = new TagAliasOperatorHelper.TagAliasBean();
		bean.action = 2;
		bean.alias = String.valueOf(userModel.getUser_id());
		bean.isAliasAction = true;
		TagAliasOperatorHelper.getInstance().handleAction(_mActivity, TagAliasOperatorHelper.sequence, bean);

		AppPreference.getIntance().setAccountData(userModel);
		AppPreference.getIntance().setAccountPassword(mPwd);
		AppPreference.getIntance().setAccountName(mWechatResultInfoBean.getNickname());
		AppPreference.getIntance().setAccountLonginState(true);


		// Finishing the host activity keeps Back from returning to the bind screen.
		startActivity(new Intent(_mActivity, HomeActivity.class));
		_mActivity.finish();



	}

	@Override
	public void onCodeResult(String result) throws Exception {
		Toast.makeText(_mActivity, result, Toast.LENGTH_SHORT).show();
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		// Binding must follow super, which inflates the root view that the lookups search.
		unbinder = ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the view fields so the destroyed view is not held.
		unbinder.unbind();
	}

	@OnClick({R.id.btn_bind_send_code, R.id.btn_bind})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_bind_send_code:
				mPhone = mEtBindPhone.getText().toString();
				// Only emptiness is checked here; the number's format is not validated.
				if (mPhone.isEmpty()) {
					Toast.makeText(_mActivity, "手机号码格式错误", Toast.LENGTH_SHORT).show();
				} else {
					mPresenter.sendCode(mPhone);

				}
				break;
			case R.id.btn_bind:
				checkEdit();
				break;
		}
	}

	/**
	 * Checks the code first, then the password, and toasts for the first one that is empty.
	 */
	private void checkEdit() {
		mCode = mEtBindCode.getText().toString();
		mPwd = mEtBindPassword.getText().toString();
		if (mCode.isEmpty()) {
			Toast.makeText(_mActivity, "请输入验证码", Toast.LENGTH_SHORT).show();
		} else if (mPwd.isEmpty()) {
			Toast.makeText(_mActivity, "请输入密码", Toast.LENGTH_SHORT).show();
		} else {
			if (mWechatResultInfoBean == null) {
				// The WeChat profile has not arrived yet: ask again and bind on a later tap.
				loadData(true);
				return;
			}
			// The phone sent here is the one captured at the last send-code tap.
			mPresenter.bindPhone(mWechatResultInfoBean.getOpenid(), mWechatResultInfoBean.getNickname(), mWechatResultInfoBean.getHeadimgurl(), mPhone, mPwd, mCode);
		}
	}
}
