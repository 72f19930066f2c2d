/*
 * Settings screen: one click listener dispatches on view id to open the password screen, open the
 * about screen, or ask for confirmation before clearing the cache or logging out. Both
 * confirmations run the same steps. They save the account name, wipe the preferences and write the
 * name back. Then they set first login to false, open AccountActivty and finish the host activity.
 * mModel is read from AppPreference in onInitData and is used only for the password case.
 */
package com.ixderel.djs.dsr.fragment.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.like.longshaolib.base.BaseToolbarFragment;
import com.like.longshaolib.util.PreferenceUtil;
import com.like.longshaolib.widget.dialog.AlertDialog;
import com.ixderel.djs.dsr.R;
import com.ixderel.djs.dsr.activity.AccountActivty;
import com.ixderel.djs.dsr.fragment.account.ForgetFragment;
import com.ixderel.djs.dsr.model.account.UserModel;
import com.ixderel.djs.dsr.util.AppPreference;

public class SettingFragment extends BaseToolbarFragment implements View.OnClickListener {
    private RelativeLayout change_password_relayout, about_me_relayout, cache_relayout;
    private Button exit_login_btn;
    private UserModel mModel;

    @Override
    public void onInitView(@Nullable Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        setToolbarTitle("系统设置");
        onBack();
        change_password_relayout = findViewById(R.id.change_password_relayout);
        about_me_relayout = findViewById(R.id.about_me_relayout);
        cache_relayout = findViewById(R.id.cache_relayout);
        exit_login_btn = findViewById(R.id.exit_login_btn);
        change_password_relayout.setOnClickListener(this);
        about_me_relayout.setOnClickListener(this);
        findViewById(R.id.help_relayout).setOnClickListener(this);
        cache_relayout.setOnClickListener(this);
        exit_login_btn.setOnClickListener(this);

    }

    @Override
    public void onInitData(@Nullable Bundle savedInstanceState) {
        mModel = AppPreference.getIntance().getAccountData();
    }

    @Override
    public Object getResId() {
        return R.layout.fragment_setting_layout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_password_relayout:
                // ForgetFragment receives the phone number of the logged-in account, read from
                // mModel.
                start(ForgetFragment.newIntance(mModel.getUser_phone()));
                break;
            case R.id.about_me_relayout:
                start(new AboutMeFragment());
                break;
            case R.id.help_relayout:
                start(new HelpFragment());
                break;
            case R.id.cache_relayout:
                // The confirm text is on the negative button and the cancel text on the positive
                // one. Only the negative button has a listener; the positive one gets null and
                // just closes the dialog.
                new AlertDialog(getContext())
                        .builder()
                        .setMsg("清理缓存将退出当前登录，确定退出？")
                        .setNegativeButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The account name is read before removePreference wipes the
                                // stored preferences and is written back afterwards. That way it
                                // is the one value kept through the wipe.
                                String name = AppPreference.getIntance().getAccountName();
                                PreferenceUtil.getIntance().removePreference();
                                AppPreference.getIntance().setAccountName(name);
                                // Order matters: the name and the first-login flag are written
                                // only after removePreference has run.
                                AppPreference.getIntance().setFirstLogin(false);
                                // Opening the account activity and finishing the host activity
                                // leaves the user on the account screen, and back does not return
                                // into settings.
                                startActivity(new Intent(getBaseActivity(), AccountActivty.class));
                                getBaseActivity().finish();
                            }
                        }).setPositiveButton("取消", null).show();
                break;
            case R.id.exit_login_btn:
                new AlertDialog(getContext())
                        .builder()
                        .setMsg("确定退出")
                        .setNegativeButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Same sequence as the cache-clearing confirmation; the two
                                // branches differ only in the dialog message, so a change to these
                                // steps must be made in both places.
                                String name = AppPreference.getIntance().getAccountName();
                                PreferenceUtil.getIntance().removePreference();
                                AppPreference.getIntance().setAccountName(name);
                                AppPreference.getIntance().setFirstLogin(false);
                                startActivity(new Intent(getBaseActivity(), AccountActivty.class));
                                getBaseActivity().finish();
                            }
                        }).setPositiveButton("取消", null).show();
                break;
            default:
                break;
        }
    }
}
