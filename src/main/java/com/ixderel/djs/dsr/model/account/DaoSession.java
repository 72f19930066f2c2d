/*
 * Holds one data access object each for AccountModel and SearchHistoryModel over a single greenDAO
 * Database. The constructor copies each DAO's config from the shared map and gives the copy its
 * own identity scope of the requested type. It then builds the DAO on that copy and registers it
 * under its entity class, so the session's generic methods can find it. clear empties both
 * identity caches.
 */
package com.ixderel.djs.dsr.model.account;

import com.ixderel.djs.dsr.model.dbmodel.SearchHistoryModel;
import com.ixderel.djs.dsr.model.dbmodel.SearchHistoryModelDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig accountModelDaoConfig;
    private final DaoConfig searchHistoryModelDaoConfig;

    private final AccountModelDao accountModelDao;
    private final SearchHistoryModelDao searchHistoryModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>daoConfigMap) {
        super(db);

        // The config is cloned before initIdentityScope so this session's cache is not shared with
        // other sessions built from the same map. A missing map entry makes get return null and
        // the clone call throw.
        accountModelDaoConfig = daoConfigMap.get(AccountModelDao.class).clone();
        accountModelDaoConfig.initIdentityScope(type);

        searchHistoryModelDaoConfig = daoConfigMap.get(SearchHistoryModelDao.class).clone();
        searchHistoryModelDaoConfig.initIdentityScope(type);

        accountModelDao = new AccountModelDao(accountModelDaoConfig, this);
        searchHistoryModelDao = new SearchHistoryModelDao(searchHistoryModelDaoConfig, this);

        // Registration ties each entity class to its DAO, which the inherited generic insert, load
        // and delete methods look up.
        registerDao(AccountModel.class, accountModelDao);
        registerDao(SearchHistoryModel.class, searchHistoryModelDao);
    }
    
    public void clear() {
        // Only drops cached entity objects; rows in the database are untouched.
        accountModelDaoConfig.clearIdentityScope();
        searchHistoryModelDaoConfig.clearIdentityScope();
    }

    public AccountModelDao getAccountModelDao() {
        return accountModelDao;
    }

    public SearchHistoryModelDao getSearchHistoryModelDao() {
        return searchHistoryModelDao;
    }

}
