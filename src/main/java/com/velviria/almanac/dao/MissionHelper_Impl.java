/*
 * Room database for a single MissionBean table at schema version 1. Its open-helper delegate
 * creates the table and writes the identity hash, validates an existing table against the expected
 * columns, and passes create, open and destructive-migration events on to the registered
 * callbacks. The database reference set in onOpen is shared with the invalidation tracker, which
 * watches only MissionBean. clearAllTables empties the table, and missionDao lazily creates one
 * DAO bound to this database.
 */
package com.velviria.almanac.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MissionHelper_Impl extends MissionHelper {
    // The field is volatile so the unsynchronized first read in missionDao sees a fully built DAO
    // once another thread has published it.
    private volatile MissionDao _missionDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is built with version 1, and the two hash strings passed at the end let
        // RoomOpenHelper detect a schema mismatch when it opens the file.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id auto-increments, user_id defaults to an empty string, and the five NOT NULL
                // columns must be given on every insert.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MissionBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT DEFAULT '', `mission_type` TEXT, `sign` TEXT, `mission_id` INTEGER NOT NULL, `is_has_vip` INTEGER NOT NULL, `forever` INTEGER NOT NULL, `finish_time` INTEGER NOT NULL, `extend_sign` TEXT)");
                // Room stores the identity hash as a single fixed row in its master table; later
                // opens compare that row against the expected hash.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '910f7bf0469c82bf23a45b5d4803f3ac')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Room calls this during destructive migration: it drops the table first, then
                // notifies each callback so callbacks see the emptied schema.
                _db.execSQL("DROP TABLE IF EXISTS `MissionBean`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // This runs only when the file is first created, after createAllTables, and it
                // forwards the event to each callback in registration order.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database reference is stored and the invalidation tracker is set up before
                // any callback runs, so queries made from onOpen callbacks already go through a
                // ready database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // FTS sync triggers are dropped before any migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The expected schema holds nine columns; each TableInfo.Column lists the name,
                // affinity, not-null flag, primary-key position (1 for id, 0 for others) and
                // default value.
                final HashMap<String, TableInfo.Column> _columnsMissionBean = new HashMap<String, TableInfo.Column>(9);
                _columnsMissionBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // The default is compared as the literal SQL text '', so a column whose default
                // was written differently fails validation.
                _columnsMissionBean.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                _columnsMissionBean.put("mission_type", new TableInfo.Column("mission_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMissionBean.put("sign", new TableInfo.Column("sign", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMissionBean.put("mission_id", new TableInfo.Column("mission_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMissionBean.put("is_has_vip", new TableInfo.Column("is_has_vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMissionBean.put("forever", new TableInfo.Column("forever", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMissionBean.put("finish_time", new TableInfo.Column("finish_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMissionBean.put("extend_sign", new TableInfo.Column("extend_sign", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMissionBean = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMissionBean = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMissionBean = new TableInfo("MissionBean", _columnsMissionBean, _foreignKeysMissionBean, _indicesMissionBean);
                // The live table's definition is read and compared in full; any difference in
                // columns, foreign keys or indices fails validation with an expected-versus-found
                // message.
                final TableInfo _existingMissionBean = TableInfo.read(_db, "MissionBean");
                if (! _infoMissionBean.equals(_existingMissionBean)) {
                    return new RoomOpenHelper.ValidationResult(false, "MissionBean(com.velviria.almanac.base.bean.MissionBean).\n"
                            + " Expected:\n" + _infoMissionBean + "\n"
                            + " Found:\n" + _existingMissionBean);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "910f7bf0469c82bf23a45b5d4803f3ac", "3cfb36d2222697f34fbdf5e6d1d6cc03");
        // The file name comes from the Room configuration, and the actual open helper is built by
        // the configured factory, so the storage backend can be swapped there.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // With no shadow tables and no views, the tracker reports changes only for MissionBean.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MissionBean");
    }

    @Override
    public void clearAllTables() {
        // Room's check throws when this runs on the main thread unless the database was configured
        // to allow main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The DELETE runs in a transaction; if it throws, endTransaction rolls it back and the
            // cleanup below still runs.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `MissionBean`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint flushes the deletion into the main file, and VACUUM runs only
            // outside a transaction because SQLite refuses VACUUM inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public MissionDao missionDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the check
        // inside the lock keeps two threads from each creating a MissionDaoImpl.
        if (_missionDao != null) {
            return _missionDao;
        } else {
            synchronized(this) {
                if(_missionDao == null) {
                    _missionDao = new MissionDaoImpl(this);
                }
                return _missionDao;
            }
        }
    }
}
