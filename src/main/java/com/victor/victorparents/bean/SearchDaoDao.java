/*
 * A greenDAO data-access class that maps SearchDao entities to the single-column SEARCH_DAO table.
 * createTable and dropTable issue the DDL. The two bindValues overloads write an entity's name
 * into statement parameter 1, and the readEntity methods read column offset+0 back into a new or
 * existing entity. The table has no primary key, so the key type is Void and every key method
 * returns null or false. As a result, rows cannot be looked up, updated or deleted by key through
 * this class.
 */
package com.victor.victorparents.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_DAO".
*/
public class SearchDaoDao extends AbstractDao<SearchDao, Void> {

    public static final String TABLENAME = "SEARCH_DAO";

    /**
     * Properties of entity SearchDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches cursor offset+0 in readEntity; the false flag marks the column as not
         * a primary key.
         */
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
    }


    public SearchDaoDao(DaoConfig config) {
        super(config);
    }
    
    public SearchDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Creates one TEXT column with no key or constraints, so the same name can be stored any
        // number of times.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_DAO\" (" + //
                "\"NAME\" TEXT);"); // 0: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchDao entity) {
        // Clears earlier bindings because statements are reused; a null name then leaves parameter
        // 1 unbound, which SQLite treats as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            // Bind indexes start at 1, unlike cursor columns, which start at 0.
            stmt.bindString(1, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchDao entity) {
        // Same logic as the DatabaseStatement overload, for a raw Android SQLiteStatement.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so no key can be read.
        return null;
    }    

    @Override
    public SearchDao readEntity(Cursor cursor, int offset) {
        SearchDao entity = new SearchDao( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SearchDao entity, int offset) {
        // Overwrites the name of an existing entity in place, using the same null check as the
        // constructor path.
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(SearchDao entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(SearchDao entity) {
        return null;
    }

    @Override
    public boolean hasKey(SearchDao entity) {
        // Reporting no key tells greenDAO that this entity never has an identity to match rows by.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
