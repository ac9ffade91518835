/*
 * Holds reminders in a local database for a delay before handing them back as Intents.
 * saveFromIntent stores a reminder from an Intent's extras together with the current time,
 * getDueIntents rebuilds Intents for entries saved at least five minutes ago (30 seconds when
 * LogUtil.DEBUG is set), and deleteByIntent removes an entry by its CId. Every public method is
 * synchronized on the class and works through one lazily created DAO instance. Extras ext_data_1,
 * ext_data_3 and ext_data_4 carry the JishiMap and the two flags both ways; ext_data_2 carries the
 * start time outward.
 */
package renbera.temp;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import app.dao.BaseEntityDao;

import com.velviria.almanac.db.jishi.dao.RenbeRaTempDao;
import com.velviria.almanac.module.db.jishi.JishiMap;

import db.dao.DaoMaster;
import db.dao.RenbeRaTempDaoConfig;
import db.entity.RenbeRaTemp;

import oms.mmc.util.LogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 实现主要逻辑 提醒重复 推送
 */
public class DelayedNotifyManager extends BaseEntityDao<RenbeRaTemp, String> {
    private static DelayedNotifyManager instance;
    /**
     * Empty array used only as the lock for the lazy creation in getInstance.
     */
    private static final int LOCK[] = {};

    private DelayedNotifyManager(RenbeRaTempDao renbeRaTempDao) {
        super(renbeRaTempDao);
    }

    public synchronized static void deleteByIntent(Context context, Intent intent) {
        BaseEntityDao<RenbeRaTemp, String> daoEntity = getInstance(context);
        // The Intent must carry extras; only a null map is tolerated here.
        JishiMap map = (JishiMap) intent.getExtras().getSerializable("ext_data_1");
        if (map == null) {
            return;
        }
        // Loading first means an absent CId is skipped rather than deleted.
        RenbeRaTemp t = daoEntity.load(map.getCId());
        if (t != null) {
            daoEntity.deleteByKey(map.getCId());
        }
    }

    private static DelayedNotifyManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    // The application context keeps the cached instance from holding an Activity;
                    // onUpgrade does nothing, so a version change leaves stored rows as they are.
                    DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(
                            context.getApplicationContext(), "richengtemp.db", null) {
                        @Override
                        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                        }
                    };
                    RenbeRaTempDaoConfig daoConfig = new DaoMaster(helper.getWritableDatabase()).newSession();
                    RenbeRaTempDao daoData = daoConfig.getTempDao();
                    instance = new DelayedNotifyManager(daoData);
                }
            }
        }
        return instance;
    }

    public synchronized static boolean hasItems(Context context) {
        BaseEntityDao<RenbeRaTemp, String> daoEntity = getInstance(context);
        // True only when at least one entry is stored.
        return daoEntity.loadAll() != null && daoEntity.loadAll().size() > 0;
    }

    public synchronized static void saveFromIntent(Context context, Intent intent) {
        BaseEntityDao<RenbeRaTemp, String> daoEntity = getInstance(context);
        // This path needs ext_data_1 to hold a JishiMap.
        JishiMap map = (JishiMap) intent.getExtras().getSerializable("ext_data_1");
        // An earlier entry with the same CId is replaced, so each reminder has at most one stored
        // copy and its delay starts again.
        RenbeRaTemp t = daoEntity.load(map.getCId());
        if (t != null) {
            daoEntity.deleteByKey(map.getCId());
        }
        boolean isSms = intent.getBooleanExtra("ext_data_3", false);
        boolean isLixiangJieri = intent.getBooleanExtra("ext_data_4", false);
        t = new RenbeRaTemp(map.getTypeName(), map.getId(), map.getCId(),
                map.getTitle(), map.getContent(), map.getCreateTime(), map.getType(),
                map.getStartTime(), map.getEndTime(), map.getAlertTime(),
                map.getLastAlertTime(), map.getAlertType(), map.getRepeatType(), map.getTimeType(),
                map.getStatus(), Calendar.getInstance().getTimeInMillis(), isSms, isLixiangJieri);
        daoEntity.insert(t);
    }

    /**
     * 返回保存时间已超过延时时间的提醒
     */
    public synchronized static List<Intent> getDueIntents(Context context) {
        List<Intent> resultAlmanac = new ArrayList<Intent>();
        BaseEntityDao<RenbeRaTemp, String> daoEntity = getInstance(context);
        List<RenbeRaTemp> list = daoEntity.loadAll();
        long nowTime = Calendar.getInstance().getTimeInMillis();
        // 5 minutes is 300000 ms: an entry saved at time t is returned once now is at least t +
        // 300000.
        int delayTime = 5 * 60 * 1000;
        if (LogUtil.DEBUG) {
            delayTime = 30 * 1000;
        }
        // Due entries are not deleted here; they stay stored and are returned again on each later
        // call until removed.
        for (int i = 0; i < list.size(); i++) {
            RenbeRaTemp temp = list.get(i);
            if (temp.getSaveTime() + delayTime <= nowTime) {
                Intent intent = new Intent();
                JishiMap map = new JishiMap();
                map.setTypeName(temp.getTypeName());
                map.setId(temp.getId());
                map.setTitle(temp.getTitle());
                map.setContent(temp.getContent());
                map.setCreateTime(temp.getCreateTime());
                map.setType(temp.getType());
                map.setStartTime(temp.getStartTime());
                map.setEndTime(temp.getEndTime());
                map.setAlertTime(temp.getAlertTime());
                map.setLastAlertTime(temp.getLastAlertTime());
                map.setAlertType(temp.getAlertType());
                map.setRepeatType(temp.getRepeatType());
                map.setTimeType(temp.getTimeType());
                map.setStatus(temp.getStatus());
                // CId is the key deleteByIntent uses, so a rebuilt Intent can be passed back to
                // remove its entry.
                map.setCId(temp.getCId());
                intent.putExtra("ext_data_1", map);
                // The start time also travels on its own; saveFromIntent does not read this extra.
                intent.putExtra("ext_data_2", temp.getStartTime());
                intent.putExtra("ext_data_3", temp.getIsSms());
                intent.putExtra("ext_data_4", temp.getIsLixiangJieri());
                resultAlmanac.add(intent);
            }
        }
        return resultAlmanac;
    }
}
