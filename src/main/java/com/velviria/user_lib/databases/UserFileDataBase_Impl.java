/*
 * Supplies Room with the open helper, the invalidation tracker and the DAO for a database holding
 * the single user_file table. On first open the helper creates the table and records the schema's
 * identity hash. On every open it checks the stored hash and the live columns against the expected
 * ones before handing out the connection. The DAO is created lazily, once per database object, and
 * clearAllTables empties the table and then compacts the file.
 */
package com.velviria.user_lib.databases;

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

import user.dao.UserFileDao;
import user.dao.UserFileDaoImpl;

/**
 * Room database for UserFile at schema version 1, in the form Room generates; the relatives are
 * TEXT columns written by StringConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserFileDataBase_Impl extends UserFileDataBase {
    // volatile lets the unlocked first check in userDataBase see a fully built DAO published by
    // another thread.
    private volatile UserFileDao _userFileDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 1 is the schema version. When the file holds another version, Room runs the configured
        // migrations or, if allowed, drops and recreates the tables.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // This column list, the entity and the checks in onValidateSchema must all agree.
                // file_user_id is the only NOT NULL column and the primary key; every other column
                // accepts null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user_file` (`file_user_id` TEXT NOT NULL, `username` TEXT, `birthday` TEXT, `gender` INTEGER, `address` TEXT, `birth_city` TEXT, `birth_province` TEXT, `blood` TEXT, `career` TEXT, `career_state` INTEGER, `child` TEXT, `child_num` INTEGER, `clear_hour` INTEGER, `couple` TEXT, `device` TEXT, `edu` TEXT, `emotion_state` TEXT, `father` TEXT, `income` TEXT, `is_solar` INTEGER, `mother` TEXT, `nickname` TEXT, `paid_status` INTEGER, `product_id` TEXT, `region` TEXT, `status` INTEGER, `user_id` TEXT, `wed_day` TEXT, `is_example` INTEGER, PRIMARY KEY(`file_user_id`))");
                // Room compares the identity_hash row with the hash passed to RoomOpenHelper on
                // every open. A mismatch means the schema changed without a version change, and
                // Room throws.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c1e0d2f5a9b4e7c8d3f2a1b0c9e8d7f')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Called only on destructive migration; once the table is gone, the registered
                // callbacks are told that its data was lost.
                _db.execSQL("DROP TABLE IF EXISTS `user_file`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Runs after createAllTables, so callbacks see the created table.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored before the tracker is set up and before the callbacks
                // run, since both work through it.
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
                // Room calls this before any migration; this schema has no FTS tables, so there
                // are no sync triggers to drop.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // 29 is the number of columns. Each entry gives the name, SQL type, NOT NULL flag,
                // position in the primary key (0 for none), default value and origin.
                final HashMap<String, TableInfo.Column> _columnsUserFile = new HashMap<String, TableInfo.Column>(29);
                _columnsUserFile.put("file_user_id", new TableInfo.Column("file_user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFile.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFile.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFile.put("gender", new TableInfo.Column("gender", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFile.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFile.put("birth_city", new TableInfo.Column("birth_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFile.put("birth_province", new TableInfo.Column("birth_province", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFile.put("blood", new TableInfo.Column("blood", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFile.put("career", new TableInfo.Column("career", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFile.put("career_state", new TableInfo.Column("career_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFile.put("child", new TableInfo.Column("child", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFile.put("child_num", new TableInfo.Column("child_num", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFile.put("clear_hour", new TableInfo.Column("clear_hour", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFile.put("couple", new TableInfo.Column("couple", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFile.put("device", new TableInfo.Column("device", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFile.put("edu", new TableInfo.Column("edu", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFile.put("emotion_state", new TableInfo.Column("emotion_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFile.put("father", new TableInfo.Column("father", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFile.put("income", new TableInfo.Column("income", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFile.put("is_solar", new TableInfo.Column("is_solar", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFile.put("mother", new TableInfo.Column("mother", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFile.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFile.put("paid_status", new TableInfo.Column("paid_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFile.put("product_id", new TableInfo.Column("product_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFile.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFile.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFile.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFile.put("wed_day", new TableInfo.Column("wed_day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserFile.put("is_example", new TableInfo.Column("is_example", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Both sets are empty: the table must have no foreign keys and no indices, or the
                // comparison below fails.
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserFile = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserFile = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserFile = new TableInfo("user_file", _columnsUserFile, _foreignKeysUserFile, _indicesUserFile);
                // Reads the live table's layout from the file and compares it with the expected
                // one. A difference is reported with both layouts, and Room then refuses to open
                // the database by throwing with that message.
                final TableInfo _existingUserFile = TableInfo.read(_db, "user_file");
                if (! _infoUserFile.equals(_existingUserFile)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_file(com.velviria.user_lib.entity.UserFile).\n"
                            + " Expected:\n" + _infoUserFile + "\n"
                            + " Found:\n" + _existingUserFile);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "6c1e0d2f5a9b4e7c8d3f2a1b0c9e8d7f", "6c1e0d2f5a9b4e7c8d3f2a1b0c9e8d7f");
        // The file name comes from the configuration; a null name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory from the configuration opens the file, so this callback runs on creation,
        // migration and open.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so the tracker watches user_file alone;
        // observed queries re-run after writes to that table.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_file");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries are allowed.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction; endTransaction in finally rolls it back if the
            // delete throws.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `user_file`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction, a full checkpoint moves the write-ahead log into the main
            // file. The cursor is closed at once, since only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, so it runs only when the caller holds none open;
            // it rebuilds the file to give back the freed space.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public UserFileDao userDataBase() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the check
        // inside the lock keeps two threads from creating two DAOs.
        if (_userFileDao != null) {
            return _userFileDao;
        } else {
            synchronized(this) {
                if(_userFileDao == null) {
                    _userFileDao = new UserFileDaoImpl(this);
                }
                return _userFileDao;
            }
        }
    }
}
