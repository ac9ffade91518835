/*
 * Gives the process one DyCacheManager, a BaseEntityDao over DyCacheDao backed by dycache.db; the
 * first getInstance call opens the database writable and later calls return that instance.
 */
package data.dycache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.dao.BaseEntityDao;
import com.velviria.almanac.db.dingyue.dao.DyCacheDao;
import entity.CacheEntity2;
import app.dingyue.dao.DaoMaster;
import app.dingyue.dao.DaoSession;

public class DyCacheManager extends BaseEntityDao<CacheEntity2, Long> {
    private static DyCacheManager instance;
    private static final int[] lock = new int[0];

    protected DyCacheManager(DyCacheDao dao) {
        super(dao);
    }

    public static DyCacheManager getInstance(Context context) {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // opening the database.
            synchronized (lock) {
                if (instance == null) {
                    // The empty onUpgrade keeps existing rows when the schema version changes, and
                    // the application context keeps the singleton from holding the caller's
                    // context.
                    SQLiteDatabase db = new DaoMaster.DaoOpenHelper(context.getApplicationContext(), "dycache.db", null) {
                        @Override
                        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                            //不要做删除数据的动作
                        }
                    }.getWritableDatabase();
                    DaoMaster daoMaster = new DaoMaster(db);
                    DaoSession session = daoMaster.newSession();
                    instance = new DyCacheManager(session.getDyCacheDao());
                }
            }
        }
        return instance;
    }
}
