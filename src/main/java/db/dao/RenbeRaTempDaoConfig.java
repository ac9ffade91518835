package db.dao;

import android.database.sqlite.SQLiteDatabase;

import com.velviria.almanac.db.jishi.dao.RenbeRaTempDao;

import config.DaoSession;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import entity.RiChengTemp;

import java.util.Map;

/**
 * Session
 */
public class RenbeRaTempDaoConfig extends AbstractDaoSession {

    private final DaoSession config;

    private final RenbeRaTempDao tempDao;

    public RenbeRaTempDaoConfig(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoSession> daoConfigs) {
        super(db);
        // Cloned so the identity scope set below stays local to this session. Throws
        // NullPointerException if RenbeRaTempDao was never registered.
        config = daoConfigs.get(RenbeRaTempDao.class).clone();
        config.setIdentityScope(type);
        tempDao = new RenbeRaTempDao(config, this);
        registerDao(RiChengTemp.class, tempDao);
    }

    public RenbeRaTempDao getTempDao() {
        return tempDao;
    }
}
