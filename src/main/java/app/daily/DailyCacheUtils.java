/*
 * Caches daily entries in a local database table and reads back up to seven of them. Saving
 * replaces the whole table, after sorting the list by time and carrying over each entry's stored
 * praise flag. Reading loads every row and cuts out the window that ends at the row flagged as
 * today, or at the last row if none is flagged.
 */
package app.daily;

import android.content.Context;

import androidx.annotation.NonNull;

import app.dao.BaseEntityDao;
import popup.DbHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.velviria.almanac.modelnterface.module.daily.data.HuangLiDailyBean;
import oms.mmc.app.almanac.home.huangli.daily.dao.HuangLiDailyDao;

public class DailyCacheUtils {

    /**
     * 返回最近一周(包括今天)的数据，没有今天的数据时以最后一条为准
     * @param data 数据列表
     * @return
     */
    @NonNull
    static List<HuangLiDailyBean> getRecentWeek(List<HuangLiDailyBean> data) {
        // The loop sets the position before testing the flag, so when no row is today it stops on
        // the last index. Today at index 9 gives subList(3, 10), which is seven rows; today at
        // index 4 gives subList(0, 5). The result is a view backed by data, and the callers shown
        // pass only non-empty lists.
        int todayMarkPos = 0;
        //今天在数据中的位置
        for (int i = 0; i < data.size(); i++) {
            todayMarkPos = i;
            if (data.get(i).getIsToday()==1) {
                break;
            }
        }

        //最多取7天的数据
        if (todayMarkPos >= 7) {
            return data.subList(todayMarkPos - 6, todayMarkPos + 1);
        } else {
            return data.subList(0, todayMarkPos + 1);
        }
    }

    /**
     * 返回最近7天的数据
     * @param context
     * @return
     */
    public static List<HuangLiDailyBean> loadRecentDays(Context context) {
        List<HuangLiDailyBean> data = DbHelper.getInstance(context).getDao().loadAll();
        if (data != null && data.size() > 0) {
            return getRecentWeek(data);
        }

        return null;
    }

    public static void saveDailyList(Context context,List<HuangLiDailyBean> list) {
        if (list != null && list.size() > 0) {
            // Sorts the caller's own list in place by time, oldest first.
            Collections.sort(list,new Comparator<HuangLiDailyBean>(){
                @Override
                public int compare(HuangLiDailyBean o1, HuangLiDailyBean o2) {
                    return o1.getTime().compareTo(o2.getTime());
                }
            });

            BaseEntityDao dao = DbHelper.getInstance(context).getDao();

            for (HuangLiDailyBean bean : list) {
                // Praise flags are read from the stored rows before deleteAll wipes them; without
                // this step, the new entries would keep whatever flag they arrived with.
                List beans = dao.queryBuilder().where(HuangLiDailyDao.Properties.DailyId.eq(bean.getDailyId())).list();
                if (beans != null && beans.size() > 0) {
                    bean.setIsPraise(((HuangLiDailyBean) beans.get(0)).getIsPraise());
                }
            }

            dao.deleteAll();

            dao.insertInTx(list);
        }
    }

    /**
     * 保存单条数据（伪数据不保存）
     * @param context
     * @param bean
     */
    public static void saveDailyBean(Context context, HuangLiDailyBean bean) {
        if(bean!=null && !bean.isFakeData()) {
            BaseEntityDao dao = DbHelper.getInstance(context).getDao();
            dao.insertOrReplace(bean);
        }
    }
}
