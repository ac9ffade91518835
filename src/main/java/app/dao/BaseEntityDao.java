/*
 * Wraps a greenDAO AbstractDao for subclasses and turns failed writes into no-ops. Deletes,
 * inserts and updates catch any Exception, print its stack trace only when LogUtil.debug is on,
 * and carry on. Reads and queryBuilder call the inner DAO directly, so their exceptions reach the
 * caller.
 */
package app.dao;

import de.greenrobot.dao.AbstractDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

import oms.mmc.util.LogUtil;

public abstract class BaseEntityDao<T, K> {

    private AbstractDao<T, K> innerDao;

    protected BaseEntityDao(AbstractDao<T, K> innerDao) {
        this.innerDao = innerDao;
    }

    /**
     * 删除所有
     */
    public void deleteAll() {
        try {
            innerDao.deleteAll();
        } catch (Exception e) {
            if (LogUtil.debug) {
                e.printStackTrace();
            }
        }
    }

    public void deleteByKey(K k) {
        try {
            innerDao.deleteByKey(k);
        } catch (Exception e) {
            if (LogUtil.debug) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 取得查询助手类
     */
    public QueryBuilder<T> queryBuilder() {
        return innerDao.queryBuilder();
    }

    /**
     * 插入元素
     */
    public long insert(T entity) {

        try {
            return innerDao.insert(entity);
        } catch (Exception e) {
            if (LogUtil.debug) {
                e.printStackTrace();
            }
        }

        // -1 signals a failed insert to the caller, in place of the row id the inner DAO returns
        // on success.
        return -1;
    }

    /**
     * 批量插入元素
     */
    public void insertInTx(Iterable<T> entities) {
        try {
            // A failure here is not reported back, so the caller gets no signal that the batch was
            // not stored.
            innerDao.insertInTx(entities);
        } catch (Exception e) {
            if (LogUtil.debug) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 插入或替换t
     */
    public long insertOrReplace(T t) {
        try {
            return innerDao.insertOrReplace(t);
        } catch (Exception e) {
            if (LogUtil.debug) {
                e.printStackTrace();
            }
        }
        // Uses the same -1 failure value as insert.
        return -1;
    }

    /**
     * 加载所有的元素
     */
    public List<T> loadAll() {

        return innerDao.loadAll();
    }

    /**
     * 加载指定key的元素
     */
    public T load(K k) {
        return innerDao.load(k);
    }

    /**
     * 更新元素
     */
    public void update(T entity) {
        try {
            innerDao.update(entity);
        } catch (Exception e) {
            if (LogUtil.debug) {
                e.printStackTrace();
            }
        }
    }


}
