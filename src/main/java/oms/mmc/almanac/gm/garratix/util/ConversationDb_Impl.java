/*
 * Builds the SQLite open helper for the Conversation database. A RoomOpenHelper delegate at schema
 * version 2 creates, drops and validates the Conversation table, and forwards create, open and
 * destructive-migration events to the registered callbacks. On open, the database is recorded and
 * the invalidation tracker, which watches Conversation, is started. The DAO is created lazily and
 * shared by all callers.
 */
package oms.mmc.almanac.gm.garratix.util;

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

/**
 * Room database for Conversation at schema version 2, as Room's compiler would generate it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationDb_Impl extends ConversationDb {
    // The field is volatile so a DAO published by one thread inside the synchronized block is seen
    // fully built by threads that read it without the lock.
    private volatile ConversationDao _conversationDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Conversation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `qian_detail` TEXT, `qian_index` INTEGER NOT NULL, `from` TEXT NOT NULL DEFAULT '', `content` TEXT, `type` INTEGER NOT NULL, `create_time` INTEGER NOT NULL)");
                // room_master_table holds a single row, id 42, whose identity hash is the same
                // value passed to RoomOpenHelper below, which compares the two when the database
                // opens.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd97f8311b3722bbdc965fa2e084dec07')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `Conversation`");
                // Registered callbacks are told of the destructive migration only after the table
                // has been dropped.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set and the invalidation tracker is initialised before the user
                // callbacks run, so those callbacks already see a ready database.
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
                // Removes Room's FTS sync triggers before any migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each expected column gives its name, type, NOT NULL flag, primary-key position
                // (1 for id, 0 for the rest) and default value; only from has a default, matching
                // the CREATE statement above.
                final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(7);
                _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("qian_detail", new TableInfo.Column("qian_detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("qian_index", new TableInfo.Column("qian_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("from", new TableInfo.Column("from", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                _columns.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _info = new TableInfo("Conversation", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existing = TableInfo.read(_db, "Conversation");
                // Any difference from the table actually on disk fails validation, and the message
                // prints the expected and found tables side by side so the difference can be read
                // off.
                if (!_info.equals(_existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "Conversation(oms.mmc.almanac.gm.garratix.bean.Conversation).\n"
                            + " Expected:\n" + _info + "\n"
                            + " Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d97f8311b3722bbdc965fa2e084dec07", "d97f8311b3722bbdc965fa2e084dec07");
        // The open helper comes from the configured factory, carrying the configured database name
        // and driven by the callback built above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables or views exist, so both maps are empty and only the Conversation
        // table is tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Conversation");
    }

    @Override
    public void clearAllTables() {
        // The call is refused on the main thread because it blocks.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Conversation`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the deletions into the main
            // database file. VACUUM runs only when no outer transaction is open, since SQLite
            // cannot vacuum inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ConversationDao conversationDao() {
        // Double-checked locking: the unlocked read serves every call after the first, and the
        // re-check under the lock makes sure two racing threads get the same DAO.
        if (_conversationDao != null) {
            return _conversationDao;
        } else {
            synchronized (this) {
                if (_conversationDao == null) {
                    _conversationDao = new ConversationDao_Impl(this);
                }
                return _conversationDao;
            }
        }
    }
}
