package com.ixderel.djs.dsr.api;

import com.like.longshaolib.net.BaseHttpUtil;

/**
 * Lazily creates one Retrofit service per API interface and reuses it.
 */
public class ApiFrotacy {
    /**
     * One shared lock guards all five fields, so creating one service blocks lookups of the
     * others.
     */
    private static final Object monitor = new Object();
    private static AccountApi accountApi = null;
    private static NoTokenApi noTokenApi = null;
    private static YesTokenApi yesTokenApi = null;
    private static HomeMainApi homeMainApi = null;
    private static HomeCaseApi homeCaseApi = null;
    public static AccountApi getAccountApiSingleton(){
        AccountApi result;
        // Check and creation happen under the lock, so concurrent first callers get the same
        // instance.
        synchronized (monitor) {
            if (accountApi==null) {
                accountApi = BaseHttpUtil.getIntance().createApi(AccountApi.class);
            }
            // The instance is read while still holding the lock and returned afterwards.
            result=accountApi;
        }
        return result;
    }

    public static NoTokenApi getNoTokenApiSingleton(){
        NoTokenApi result;
        synchronized (monitor) {
            if (noTokenApi==null) {
                noTokenApi = BaseHttpUtil.getIntance().createApi(NoTokenApi.class);
            }
            result=noTokenApi;
        }
        return result;

    }

    public static YesTokenApi getYesTokenApiSingleton(){
        YesTokenApi result;
        synchronized (monitor) {
            if (yesTokenApi==null) {
                yesTokenApi = BaseHttpUtil.getIntance().createApi(YesTokenApi.class);
            }
            result=yesTokenApi;
        }
        return result;
    }

    public static HomeMainApi getHomeMainApiSingleton(){
        HomeMainApi result;
        synchronized (monitor) {
            if (homeMainApi==null) {
                homeMainApi = BaseHttpUtil.getIntance().createApi(HomeMainApi.class);
            }
            result=homeMainApi;
        }
        return result;
    }

    public static HomeCaseApi getHomeCaseApiSingleton(){
        HomeCaseApi result;
        synchronized (monitor) {
            if (homeCaseApi==null) {
                homeCaseApi = BaseHttpUtil.getIntance().createApi(HomeCaseApi.class);
            }
            result=homeCaseApi;
        }
        return result;
    }
}
