/*
 * A lazily created singleton wraps the greenDAO DAO for search-history records. Inserts go
 * straight to the DAO. Reads filter by account id and type and return the newest records first by
 * time.
 */
package com.ixderel.djs.dsr.dbdata;

import com.ixderel.djs.dsr.dbdata.manger.DataBaseManager;
import com.ixderel.djs.dsr.model.dbmodel.SearchHistoryModel;
import com.ixderel.djs.dsr.model.dbmodel.SearchHistoryModelDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SearchHistoryDb {
    private SearchHistoryModelDao dao = DataBaseManager.getIntance().getHistoryModelDao();
    private SearchHistoryDb() {
    }
    public static SearchHistoryDb getIntance(){
        return Holder.INSTANCE;
    }
    /**
     * The holder class is loaded only on the first getIntance call, so the DAO lookup runs once,
     * at that point, and the JVM's class initialisation makes that thread-safe.
     */
    private static final class Holder{
        private static final SearchHistoryDb INSTANCE = new SearchHistoryDb();
    }

    public void insertOrReplace(SearchHistoryModel model){
        dao.insertOrReplace(model);
    }

    public void insert(SearchHistoryModel model){
        dao.insert(model);
    }

    public List<SearchHistoryModel> getHistoryList(String accounId, int total, int type){
        QueryBuilder<SearchHistoryModel> builder = dao.queryBuilder().where(SearchHistoryModelDao.Properties.AccountId.eq(accounId)
                ,SearchHistoryModelDao.Properties.Type.eq(type)).orderDesc(SearchHistoryModelDao.Properties.Time);
        // A total of zero or less applies no limit and returns every matching row.
        if(total > 0){
            builder.limit(total);
        }
        return builder.list();
    }
}
