/*
 * Builds a greenDAO session that holds one DyCacheDao, bound to the CacheEntity2 entity type. The
 * constructor copies the shared DAO config and applies the requested identity scope, so sessions
 * don't share one identity cache.
 */
package app.dingyue.dao;

import android.database.sqlite.SQLiteDatabase;

import com.velviria.almanac.db.dingyue.dao.DyCacheDao;

import de.greenrobot.dao.internal.DaoConfig;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import entity.CacheEntity2;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DyCacheDao dyCacheDao;

    private final DaoConfig daoConfig;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        daoConfig = daoConfigMap.get(DyCacheDao.class).clone();
        daoConfig.initIdentityScope(type);

        dyCacheDao = new DyCacheDao(daoConfig, this);

        // Registering lets the session's generic entity methods find this DAO for CacheEntity2
        // objects.
        registerDao(CacheEntity2.class, dyCacheDao);
    }

    public DyCacheDao getDyCacheDao() {
        return dyCacheDao;
    }
}
