/*
 * Provides one lazily created store for AlmanacRecord entities with Long keys, backed by the
 * "zeri.db" database. The first getInstance call opens that database for writing, builds a
 * CollectDao from a DaoFactory session and wraps it, and later calls return that same instance.
 */
package almanac.collect;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.dao.BaseEntityDao;
import popup.DaoFactory;
import zeribean.AlmanacRecord;

import com.velviria.almanac.db.zeri.dao.CollectDao;

public class UserRecordStore extends BaseEntityDao<AlmanacRecord, Long> {

    private static UserRecordStore sInstance;
    private static final int[] sLock = new int[0];

    private UserRecordStore(CollectDao dao) {
        super(dao);
    }

    public static UserRecordStore getInstance(Context context) {
        if (sInstance == null) {
            synchronized (sLock) {
                // Checking again inside the lock stops two threads that both saw null from each
                // opening the database and building a store.
                if (sInstance == null) {
                    SQLiteDatabase db = new DaoFactory.DbOpenHelper(context, "zeri.db", null) {
                        // Left empty, so a version change runs no migration on existing data.
                        @Override
                        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
                        }
                    }.getWritableDatabase();

                    CollectDao collectDao = new DaoFactory(db).createSession().buildDao();
                    sInstance = new UserRecordStore(collectDao);
                }
            }
        }
        return sInstance;
    }

}
