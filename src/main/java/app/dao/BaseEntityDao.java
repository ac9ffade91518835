package app.dao;

import de.greenrobot.dao.AbstractDao;

import dbquery.QueryHelper;

import java.util.List;

import oms.mmc.util.LogUtil;

/**
 * Wraps a greenDAO dao; writes swallow exceptions, printing them only in debug.
 */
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
            innerDao.e();
        } catch (Exception e) {
            if (LogUtil.debug) {
                e.printStackTrace();
            }
        }
    }

    public void deleteByKey(K k) {
        try {
            innerDao.f(k);
        } catch (Exception e) {
            if (LogUtil.debug) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 取得查询助手类
     */
    public QueryHelper<T> queryBuilder() {
        return innerDao.B();
    }

    /**
     * 插入元素
     */
    public long insert(T entity) {

        try {
            // Returns -1 when the insert throws.
            return innerDao.p(entity);
        } catch (Exception e) {
            if (LogUtil.debug) {
                e.printStackTrace();
            }
        }

        return -1;
    }

    /**
     * 批量插入元素
     */
    public void insertInTx(Iterable<T> entities) {
        try {
            innerDao.q(entities);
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
            return innerDao.s(t);
        } catch (Exception e) {
            if (LogUtil.debug) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * 加载所有的元素
     */
    public List<T> loadAll() {

        // Reads are not wrapped, so their exceptions reach the caller.
        return innerDao.v();
    }

    /**
     * 加载指定key的元素
     */
    public T load(K k) {
        return innerDao.u(k);
    }

    /**
     * 更新元素
     */
    public void update(T entity) {
        try {
            innerDao.E(entity);
        } catch (Exception e) {
            if (LogUtil.debug) {
                e.printStackTrace();
            }
        }
    }


}
