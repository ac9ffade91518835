/*
 * Opens one SQLite database for cached daily almanac entries and exposes a single DAO over it.
 * getInstance creates the helper once from the application context. getDao builds the
 * HuangLiDailyDao on its first call against the writable database and wraps it in an anonymous
 * BaseEntityDao subclass.
 */
package popup;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velviria.almanac.modelnterface.module.daily.data.HuangLiDailyBean;

import app.dao.BaseEntityDao;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;
import oms.mmc.app.almanac.home.huangli.daily.dao.HuangLiDailyDao;

/**
 * 黄历日签的缓存数据库
 */
public class DbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "alc_huangli_daily.db";
    private static final int DATABASE_VERSION = 1;

    private static DbHelper instance;

    private BaseEntityDao<HuangLiDailyBean, Long> dao;

    private DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized DbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DbHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Synchronized together with the lazy null check, so two threads cannot build two DAOs.
     */
    public synchronized BaseEntityDao<HuangLiDailyBean, Long> getDao() {
        if (dao == null) {
            DaoConfig config = new DaoConfig(getWritableDatabase(), HuangLiDailyDao.class);
            // No identity scope, so every load builds a new entity object and no cache is shared
            // between callers.
            config.initIdentityScope(IdentityScopeType.None);
            // The empty braces create an anonymous subclass of BaseEntityDao around the generated
            // DAO.
            dao = new BaseEntityDao<HuangLiDailyBean, Long>(new HuangLiDailyDao(config)) {
            };
        }
        return dao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        HuangLiDailyDao.createTable(db, false);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
