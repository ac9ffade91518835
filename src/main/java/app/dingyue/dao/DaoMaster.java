/*
 * Sets up a greenDAO database at schema version 1 that holds one table, managed by DyCacheDao. The
 * open helper creates that table when SQLite first builds the file. DaoMaster registers the DAO so
 * that each new DaoSession can clone its config.
 */
package app.dingyue.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velviria.almanac.db.dingyue.dao.DyCacheDao;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        DyCacheDao.createTable(db, ifNotExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Schema version 1 here must match the version that DaoOpenHelper passes to
        // SQLiteOpenHelper.
        super(db, 1);
        registerDaoClass(DyCacheDao.class);
    }

    public DaoSession newSession() {
        // Defaults to a session-scoped identity cache, so entities loaded within one session are
        // reused.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class DaoOpenHelper extends SQLiteOpenHelper {

        public DaoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createAllTables(db, false);
        }
    }
}
