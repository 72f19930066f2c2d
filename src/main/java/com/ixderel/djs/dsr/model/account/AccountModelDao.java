/*
 * Maps AccountModel to a table with one column. bindValues puts the id in statement slot 1,
 * readKey and readEntity read it from column offset+0, and updateKeyAfterInsert writes the new row
 * id back into the entity. DaoMaster creates and drops the table through the static methods and
 * registers this DAO for its sessions.
 */
package com.ixderel.djs.dsr.model.account;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ACCOUNT_MODEL", in the shape greenDAO generates for AccountModel.
 */
public class AccountModelDao extends AbstractDao<AccountModel, Long> {

    public static final String TABLENAME = "ACCOUNT_MODEL";

    /** Properties of entity AccountModel. */
    public static class Properties {
        /**
         * Ordinal 0 marks the primary key, stored in the column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public AccountModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists leaves it as it is and
        // raises no error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ACCOUNT_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCOUNT_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AccountModel entity) {
        // Clears the slot bound by an earlier use of the same statement, so a null id is not sent
        // with a stale value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 unbound, which is SQL NULL, so SQLite's AUTOINCREMENT picks the
        // key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AccountModel entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so the key is at
        // offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AccountModel readEntity(Cursor cursor, int offset) {
        return new AccountModel(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    public void readEntity(Cursor cursor, AccountModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(AccountModel entity, long rowId) {
        // For example, inserting an entity with a null id that lands as row 7 sets its id to 7 and
        // returns 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AccountModel entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AccountModel entity) {
        // Unlike getKey, this method needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
