/*
 * Maps SearchHistoryModel to a table with five columns. bindValues writes the fields into
 * statement slots 1 to 5, readEntity reads them back from columns offset+0 to offset+4, and
 * updateKeyAfterInsert copies the new row id into the entity. The Properties ordinals, the CREATE
 * TABLE column order, the binding slots and the cursor offsets must all agree, so adding or
 * reordering a field means changing each of them together. DaoMaster calls createTable and
 * dropTable and registers this DAO.
 */
package com.ixderel.djs.dsr.model.dbmodel;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixderel.djs.dsr.model.account.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_HISTORY_MODEL", in the shape greenDAO generates for SearchHistoryModel.
 */
public class SearchHistoryModelDao extends AbstractDao<SearchHistoryModel, Long> {

    public static final String TABLENAME = "SEARCH_HISTORY_MODEL";

    /**
     * Properties of entity SearchHistoryModel; can be used for QueryBuilder and for referencing
     * column names.
     */
    public static class Properties {
        /**
         * Ordinal n is cursor column offset+n and statement slot n+1; for example, Content is
         * ordinal 2, column offset+2 and slot 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AccountId = new Property(1, String.class, "accountId", false, "ACCOUNT_ID");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
    }

    public SearchHistoryModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ACCOUNT_ID and CONTENT may hold NULL, while TIME and TYPE are NOT NULL, matching the
        // primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACCOUNT_ID\" TEXT," + // 1: accountId
                "\"CONTENT\" TEXT," + // 2: content
                "\"TIME\" INTEGER NOT NULL ," + // 3: time
                "\"TYPE\" INTEGER NOT NULL );"); // 4: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistoryModel entity) {
        // Clears values left from an earlier entity, so a null string below stays NULL instead of
        // keeping the last value bound.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String accountId = entity.getAccountId();
        // A null accountId or content leaves its slot unbound, which stores SQL NULL.
        if (accountId != null) {
            stmt.bindString(2, accountId);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        // time and type are bound every time, so the NOT NULL columns always get a value; the int
        // type is widened to long for binding.
        stmt.bindLong(4, entity.getTime());
        stmt.bindLong(5, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistoryModel entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(2, accountId);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        stmt.bindLong(4, entity.getTime());
        stmt.bindLong(5, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SearchHistoryModel readEntity(Cursor cursor, int offset) {
        // The nullable columns are checked with isNull; TIME and TYPE are read directly because
        // the table never holds NULL there.
        return new SearchHistoryModel(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // accountId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
                cursor.getLong(offset + 3), // time
                cursor.getInt(offset + 4) // type
        );
    }

    @Override
    public void readEntity(Cursor cursor, SearchHistoryModel entity, int offset) {
        // Overwrites every field of an existing object in place, using the same column order as
        // the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccountId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.getLong(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(SearchHistoryModel entity, long rowId) {
        // For example, a record inserted with a null id that becomes row 12 gets id 12, which is
        // also returned as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchHistoryModel entity) {
        // Returns null for a null entity, while hasKey below needs a non-null one.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SearchHistoryModel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
