/*
 * Builds a DAO session around one DAO. The shared configuration is cloned, given its own identity
 * scope and used to create the RenbeRaTempDao, which is then registered against the entity class.
 */
package db.dao;

import android.database.sqlite.SQLiteDatabase;

import com.velviria.almanac.db.jishi.dao.RenbeRaTempDao;

import de.greenrobot.dao.internal.DaoConfig;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import db.entity.RenbeRaTemp;

import java.util.Map;

/**
 * Session
 */
public class RenbeRaTempDaoConfig extends AbstractDaoSession {

    private final DaoConfig config;

    private final RenbeRaTempDao tempDao;

    public RenbeRaTempDaoConfig(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigs) {
        super(db);
        // Cloned so the identity scope set below stays local to this session. Throws
        // NullPointerException if RenbeRaTempDao was never registered.
        config = daoConfigs.get(RenbeRaTempDao.class).clone();
        // With IdentityScopeType.Session, entities loaded in this session are cached by key within
        // it.
        config.initIdentityScope(type);
        tempDao = new RenbeRaTempDao(config, this);
        // Registering against the entity class lets the base session's generic entity calls find
        // this DAO.
        registerDao(RenbeRaTemp.class, tempDao);
    }

    /**
     * The same DAO instance is returned on every call for the life of the session.
     */
    public RenbeRaTempDao getTempDao() {
        return tempDao;
    }
}
