package com.ixderel.djs.dsr.mvp;

import com.ixderel.djs.dsr.api.AccountApi;
import com.ixderel.djs.dsr.api.ApiFactory;
import com.ixderel.djs.dsr.api.HomeCaseApi;
import com.ixderel.djs.dsr.api.HomeMainApi;
import com.ixderel.djs.dsr.api.NoTokenApi;
import com.ixderel.djs.dsr.api.YesTokenApi;
import com.ixderel.djs.dsr.dbdata.request.async.AsyncStringData;
import com.ixderel.djs.dsr.model.account.UserModel;
import com.ixderel.djs.dsr.util.AppPreference;
import com.like.longshaolib.base.BasePresenter;

import java.util.Map;
import java.util.TreeMap;

/**
 * Base of the RxJava presenters: the shared API services, a fresh key-sorted parameter map per
 * request, its signature, and the token and user id of the stored account.
 */
public abstract class APPresenter<V> extends BasePresenter<V> {

    protected AccountApi accountApi = ApiFactory.getAccountApiSingleton();
    protected NoTokenApi noTokenApi = ApiFactory.getNoTokenApiSingleton();
    protected YesTokenApi yesTokenApi = ApiFactory.getYesTokenApiSingleton();
    protected HomeMainApi homeMainApi = ApiFactory.getHomeMainApiSingleton();
    protected HomeCaseApi homeCaseApi = ApiFactory.getHomeCaseApiSingleton();

    protected Map<String, Object> getParams() {
        return new TreeMap<>();
    }

    /** Adds "sign", the same signature AsyncStringData gives its requests. */
    protected Map<String, Object> paramsMd5(Map<String, Object> params) {
        params.put("sign", AsyncStringData.sign(params));
        return params;
    }

    /** The stored account's user id, "" when nobody is signed in. */
    protected String getUserId() {
        UserModel account = AppPreference.getIntance().getAccountData();
        return account == null || account.getUser_id() == null ? "" : account.getUser_id();
    }

    /** The stored account's token, "" when nobody is signed in. */
    protected String getToken() {
        UserModel account = AppPreference.getIntance().getAccountData();
        return account == null || account.getToken() == null ? "" : account.getToken();
    }
}
