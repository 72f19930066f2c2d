/*
 * Hands out one lazily created instance of each API interface. All five getters share one lock.
 * The first call for an interface builds it through BaseHttpUtil, and later calls return that same
 * object.
 */
package com.ixderel.djs.dsr.api;

import com.like.longshaolib.net.BaseHttpUtil;

public class ApiFactory {
    /**
     * A single lock guards all five fields, so creating one API briefly blocks callers that want
     * another.
     */
    private static final Object monitor = new Object();
    private static AccountApi accountApi = null;
    private static NoTokenApi noTokenApi = null;
    private static YesTokenApi yesTokenApi = null;
    private static HomeMainApi homeMainApi = null;
    private static HomeCaseApi homeCaseApi = null;
    /**
     * The null check sits inside the lock, so two threads arriving together cannot both create an
     * instance. Each call takes the lock even after the field is set.
     */
    public static AccountApi getAccountApiSingleton(){
        synchronized (monitor) {
            if (accountApi==null) {
                accountApi = BaseHttpUtil.getIntance().createApi(AccountApi.class);
            }
            return accountApi;
        }
    }

    /**
     * The same lazy, locked creation pattern is used for every interface below.
     */
    public static NoTokenApi getNoTokenApiSingleton(){
        synchronized (monitor) {
            if (noTokenApi==null) {
                noTokenApi = BaseHttpUtil.getIntance().createApi(NoTokenApi.class);
            }
            return noTokenApi;
        }

    }

    public static YesTokenApi getYesTokenApiSingleton(){
        synchronized (monitor) {
            if (yesTokenApi==null) {
                yesTokenApi = BaseHttpUtil.getIntance().createApi(YesTokenApi.class);
            }
            return yesTokenApi;
        }
    }

    public static HomeMainApi getHomeMainApiSingleton(){
        synchronized (monitor) {
            if (homeMainApi==null) {
                homeMainApi = BaseHttpUtil.getIntance().createApi(HomeMainApi.class);
            }
            return homeMainApi;
        }
    }

    public static HomeCaseApi getHomeCaseApiSingleton(){
        synchronized (monitor) {
            if (homeCaseApi==null) {
                homeCaseApi = BaseHttpUtil.getIntance().createApi(HomeCaseApi.class);
            }
            return homeCaseApi;
        }
    }
}
