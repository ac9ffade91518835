/*
 * Builds the session's single DAO once, in the constructor; buildDao returns that same object on
 * every call. The constructor sets the identity scope on a clone of CollectDao's DaoConfig rather
 * than on the map's entry, and a map without that entry fails with a NullPointerException at
 * clone().
 */
package zeridb;

import android.database.sqlite.SQLiteDatabase;

import com.velviria.almanac.db.zeri.dao.CollectDao;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;
import zeribean.AlmanacRecord;

/**
 * Session of zeri.db: holds the collect table's DAO.
 */
public class ZeriDaoConfig extends AbstractDaoSession {

    private final CollectDao collectDao;

    public ZeriDaoConfig(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigs) {
        super(db);
        DaoConfig config = daoConfigs.get(CollectDao.class).clone();
        config.initIdentityScope(type);
        collectDao = new CollectDao(config, this);
        registerDao(AlmanacRecord.class, collectDao);
    }

    public CollectDao buildDao() {
        return collectDao;
    }
}
