package com.ixderel.djs.dsr.util;

import com.ixderel.djs.dsr.model.account.UserModel;
import com.ixderel.djs.dsr.model.cenum.APPTag;
import com.like.longshaolib.util.PreferenceUtil;

/**
 * The app's stored account state, kept in PreferenceUtil's store under the APPTag keys, so that
 * PreferenceUtil.removePreference() (logout, clear cache) wipes it too.
 */
public class AppPreference {

    private static final AppPreference INSTANCE = new AppPreference();

    private AppPreference() {
    }

    public static AppPreference getIntance() {
        return INSTANCE;
    }

    private PreferenceUtil store() {
        return PreferenceUtil.getIntance();
    }

    /** The signed-in user (stored as JSON), or null when nobody is signed in. */
    public UserModel getAccountData() {
        return store().getObject(APPTag.ACCOUNT_DATA.name(), UserModel.class);
    }

    public void setAccountData(UserModel model) {
        store().putObject(APPTag.ACCOUNT_DATA.name(), model);
    }

    public boolean isAccountLonginState() {
        return store().getBoolean(APPTag.LOGIN_STATE.name(), false);
    }

    public void setAccountLonginState(boolean login) {
        store().putBoolean(APPTag.LOGIN_STATE.name(), login);
    }

    public String getAccountName() {
        return store().getString(APPTag.ACCOUNT_NAME.name(), null);
    }

    public void setAccountName(String name) {
        store().putString(APPTag.ACCOUNT_NAME.name(), name);
    }

    public String getAccountPassword() {
        return store().getString(APPTag.ACCOUNT_PASSWORD.name(), null);
    }

    public void setAccountPassword(String password) {
        store().putString(APPTag.ACCOUNT_PASSWORD.name(), password);
    }

    /** True until the app records that the user has been through it once. */
    public boolean isFirstLogin() {
        return store().getBoolean(APPTag.IS_FRIST_ENTER.name(), true);
    }

    public void setFirstLogin(boolean first) {
        store().putBoolean(APPTag.IS_FRIST_ENTER.name(), first);
    }
}
