/*
 * Builds and opens the two-table history database for Room and hands out its DAOs.
 * createOpenHelper wraps a RoomOpenHelper delegate at schema version 1 in the configured SQLite
 * helper factory. On create, the delegate makes both tables. On open, it stores the connection and
 * starts invalidation tracking, then runs the registered callbacks. The tracker watches the same
 * two table names. clearAllTables empties both tables in one transaction. Each DAO is built once,
 * lazily, under this object's lock.
 */
package com.ixtevo.shownow.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.dao.CityDao;
import app.db.dao.CityDaoImpl;
import app.db.dao.KeywordDao;
import app.db.dao.KeywordDaoImpl;

/**
 * The database that Room's builder loads for ShowNowDb: the keyword and city history tables
 * (version 1), their invalidation tracking, and the app's own DAO implementations.
 */
public final class ShowNowDb_Impl extends ShowNowDb {
    /**
     * Written into Room's master table on create. It is passed as both hashes that RoomOpenHelper
     * compares with the stored one when it opens an existing file.
     */
    private static final String IDENTITY = "showNow-db-1";
    private volatile CityDao cityDao;
    private volatile KeywordDao keywordDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                // The keyword and the city name are each a primary key, so a table holds one row
                // per value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `KeywordEntity` (`keyword` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`keyword`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `CityEntity` (`cityName` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`cityName`))");
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY));
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `KeywordEntity`");
                db.execSQL("DROP TABLE IF EXISTS `CityEntity`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (Callback roomCallback : mCallbacks) {
                        roomCallback.onCreate(db);
                    }
                }
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                // Tracking is set up on this connection before any registered callback sees it.
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (Callback roomCallback : mCallbacks) {
                        roomCallback.onOpen(db);
                    }
                }
            }
        }, IDENTITY, IDENTITY);
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context).name(configuration.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "KeywordEntity", "CityEntity");
    }

    @Override
    public void clearAllTables() {
        // Both deletes commit together, or endTransaction rolls them back if either fails.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `KeywordEntity`");
            db.execSQL("DELETE FROM `CityEntity`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public CityDao cityDao() {
        // The volatile field, checked again inside the lock, keeps two threads from each building
        // a CityDaoImpl.
        if (cityDao == null) {
            synchronized (this) {
                if (cityDao == null) {
                    cityDao = new CityDaoImpl(this);
                }
            }
        }
        return cityDao;
    }

    @Override
    public KeywordDao keywordDao() {
        if (keywordDao == null) {
            synchronized (this) {
                if (keywordDao == null) {
                    keywordDao = new KeywordDaoImpl(this);
                }
            }
        }
        return keywordDao;
    }
}
