package com.ixderel.djs.dsr.dbdata.manger;

import android.content.Context;

import com.ixderel.djs.dsr.model.account.DaoMaster;
import com.ixderel.djs.dsr.model.account.DaoSession;
import com.ixderel.djs.dsr.model.dbmodel.SearchHistoryModelDao;

/**
 * Holds the app's greenDAO session. The Application calls init once at start, before any DAO is
 * asked for.
 */
public class DataBaseManager {

    private static final String DB_NAME = "dsr.db";
    private static final DataBaseManager INSTANCE = new DataBaseManager();

    private DaoSession mDaoSession;

    private DataBaseManager() {
    }

    public static DataBaseManager getIntance() {
        return INSTANCE;
    }

    /** Opens (creating or upgrading it as needed) the database of this application. */
    public void init(Context context) {
        mDaoSession = new DaoMaster(new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME).getWritableDb()).newSession();
    }

    public SearchHistoryModelDao getHistoryModelDao() {
        return mDaoSession.getSearchHistoryModelDao();
    }
}
