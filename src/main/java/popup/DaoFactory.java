/*
 * A greenDAO master for the collect table. The constructor registers CollectDao at schema version
 * 1, and every session it opens is a ZeriDaoConfig that shares the master's database and DAO
 * configurations. The nested open helper creates that table on a fresh database.
 */
package popup;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velviria.almanac.db.zeri.dao.CollectDao;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import zeridb.ZeriDaoConfig;

/**
 * Master of zeri.db (schema version 1): knows the collect DAO.
 */
public class DaoFactory extends AbstractDaoMaster {

    public DaoFactory(SQLiteDatabase db) {
        super(db, 1);
        registerDaoClass(CollectDao.class);
    }

    public ZeriDaoConfig createSession() {
        // The no-argument newSession routes here, so default sessions use a session-scoped
        // identity cache: loading one key twice within a session returns the same entity object.
        return newSession(IdentityScopeType.Session);
    }

    @Override
    public ZeriDaoConfig newSession() {
        return createSession();
    }

    @Override
    public ZeriDaoConfig newSession(IdentityScopeType type) {
        return new ZeriDaoConfig(db, type, daoConfigMap);
    }

    /**
     * Creates the tables on a new database; upgrades are left to subclasses.
     */
    public static abstract class DbOpenHelper extends SQLiteOpenHelper {

        public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // false creates the table without IF NOT EXISTS, which works because onCreate runs
            // only on a database that has no tables yet.
            CollectDao.createTable(db, false);
        }
    }
}
