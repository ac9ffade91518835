/*
 * Registers the single RenbeRaTempDao for a schema at version 1, creates its table and opens
 * sessions that share the registered DAO configuration. DevOpenHelper creates the tables when a
 * new database file is built.
 */
package db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velviria.almanac.db.jishi.dao.RenbeRaTempDao;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // The only table in this schema, so its creation is the whole of schema creation.
        RenbeRaTempDao.createTable(db, ifNotExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Version 1 has to match the version that DevOpenHelper passes to SQLiteOpenHelper.
        super(db, 1);
        // Must run before newSession, because the session constructor looks this class up in
        // daoConfigMap.
        registerDaoClass(RenbeRaTempDao.class);
    }

    public RenbeRaTempDaoConfig newSession() {
        return new RenbeRaTempDaoConfig(db, de.greenrobot.dao.identityscope.IdentityScopeType.Session, daoConfigMap);
    }

    public RenbeRaTempDaoConfig newSession(IdentityScopeType type) {
        return new RenbeRaTempDaoConfig(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(SQLiteDatabase, boolean)} in {@link #onCreate(SQLiteDatabase)} -
     * convenience method.
     */
    public static abstract class DevOpenHelper extends SQLiteOpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Version 1 again; raising it here without raising DaoMaster's would leave the two out
            // of step.
            super(context, name, factory, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // False is used because onCreate only runs on a freshly created database, where the
            // table cannot exist yet.
            createAllTables(db, false);
        }
    }

}
