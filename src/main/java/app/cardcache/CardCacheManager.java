/*
 * Reads and writes string payloads in a greenDAO cache table keyed by string, through the
 * DyCacheManager instance. findCacheEntry, also used by getCacheContent, records the matched row
 * in lastEntry. saveCache then uses that remembered row to choose between update and insert, so a
 * lookup for the same key should come before saveCache. The two key builders also keep the last
 * built key in cacheKey.
 */
package app.cardcache;

import android.content.Context;

import com.velviria.almanac.base.card.bean.Card;
import com.velviria.almanac.db.dingyue.dao.DyCacheDao;

import java.util.List;

import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import entity.CacheEntity2;
import app.util4.AppConfig;
import data.dycache.DyCacheManager;
import app.util2.AppContextHolder;

public abstract class CardCacheManager {
    private DyCacheManager cacheDb;
    private Context context;
    private String cacheKey;
    private CacheEntity2 lastEntry;

    public CardCacheManager(Context context) {
        this.context = context;
        cacheDb = DyCacheManager.getInstance(context);
    }

    public String getCacheContent(String cacheKey) {
        CacheEntity2 cacheEntry = findCacheEntry(cacheKey);
        lastEntry = cacheEntry;
        if (cacheEntry != null) {
            return cacheEntry.getData();

        } else {
            return null;
        }
    }

    public CacheEntity2 findCacheEntry(String cacheKey) {
        QueryBuilder<CacheEntity2> queryBuilder = cacheDb.queryBuilder();
        WhereCondition condition = DyCacheDao.Properties.Key.eq(cacheKey);
        Query<CacheEntity2> query = queryBuilder.where(condition).build();
        List<CacheEntity2> list = query.list();
        // Only the first row matching the key is used; any further rows with the same key are left
        // untouched.
        if (list != null && !list.isEmpty()) {
            CacheEntity2 entry = list.get(0);
            lastEntry = entry;
            return entry;
        }
        // Clearing lastEntry on a miss makes the next saveCache insert a new row instead of
        // overwriting the row from an earlier lookup.
        lastEntry = null;
        return null;
    }

    public String buildCardKey(Card.CType type) {
        // The key is the prefix plus the enum constant's name.
        cacheKey = "ache_card_" + type.name();
        return cacheKey;
    }


    public String buildCityCardKey(String cityId) {

        // Joins the city id and the channel from AppConfig, e.g. city "101" on channel "x" gives
        // "ache_card_101_x".
        cacheKey = "ache_card_" + cityId+"_"+ AppConfig.getChannel(context);
        return cacheKey;
    }

    protected Context getContext() {
        // Falls back to the application-wide context when none was passed to the constructor.
        return context == null ? AppContextHolder.getInstance().getContext() : context;
    }

    public void saveCache(String cacheKey,String value) {
        CacheEntity2 entity2 = new CacheEntity2();
        entity2.setKey(cacheKey);
        entity2.setData(value);
        entity2.setUp_time(System.currentTimeMillis());
        // lastEntry is whatever the latest lookup found. With a row present, the new entity takes
        // its _id and update replaces that row; otherwise a new row is inserted with the current
        // time in milliseconds.
        CacheEntity2 entry = this.lastEntry;
        if (entry != null) {
            entity2.set_id(entry.get_id());
            cacheDb.update(entity2);
        } else {
            cacheDb.insert(entity2);
        }
    }
}
