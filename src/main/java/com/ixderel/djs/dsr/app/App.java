package com.ixderel.djs.dsr.app;

import android.app.Application;

import com.like.longshaolib.app.LongshaoAPP;
import com.ixderel.djs.dsr.dbdata.manger.DataBaseManager;
import com.ixderel.djs.dsr.util.Constance;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application: sets the API host (system property api.host, else the release server), opens
 * the database, and registers the log output and the WeChat app id.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LongshaoAPP.init(this)
                .withApiHost(System.getProperty("api.host", Constance.RELEASE_URL))
                .configure();
        DataBaseManager.getIntance().init(this);
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
        WXAPIFactory.createWXAPI(this, Constance.APP_ID, true).registerApp(Constance.APP_ID);
    }
}
