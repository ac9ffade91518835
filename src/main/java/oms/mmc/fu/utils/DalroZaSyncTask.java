/*
 * Background task with two modes. Mode 1 uploads locally filled amulet labels, and mode 2 copies
 * label data from a server JSONArray into cached amulets. For mode 2, setData must supply the
 * items and the DalroZaCache before execute. An item that cannot be matched resets the stored
 * label version to "0" through markSyncFailed. A false result (context gone, or nothing to upload
 * in mode 1) sets the upload-all flag back to true on the main thread.
 */
package oms.mmc.fu.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.List;

import dalroza.DalroZaCache;
import dade.fu.DalroZaOrders;
import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.fu.module.bean.UserLabel;
import oms.mmc.fu.ui.creator.DadeFuyunItemsCreator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 异步同步Task
 */
public class DalroZaSyncTask extends AsyncTask<Void, Void, Boolean> {
    /**
     * 1 uploads filled labels and 2 applies server items. Any other value does no work and reports
     * true.
     */
    private int mode;
    /**
     * The reference is weak so that a finished Activity can be collected while the task waits to
     * run.
     */
    private WeakReference<Context> cont;

    private JSONArray pendingItems;
    private DalroZaCache session;

    public DalroZaSyncTask(Context context, int mode) {
        this.cont = new WeakReference<>(context);
        this.mode = mode;
    }

    /**
     * 同步子项的结果，更新本机label字段
     * 更新的字段包含：label name，addr，wish，birthday，family_name，关联人label name，关联人 addr，birthday
     */
    private void applyLabelUpdate(Context context, DalroZaCache session, JSONObject data) {
        // app_id must be non-empty, amulet_id must be nonzero to find the amulet type, and pay_id
        // must be non-empty to pick the sub-amulet. Any one of them missing counts as a failure.
        String amuletId = data.optString("app_id", "");
        if (amuletId.isEmpty()) {
            markSyncFailed(context);
            return;
        }
        int amuletTypeId = data.optInt("amulet_id");
        if (amuletTypeId == 0) {
            markSyncFailed(context);
            return;
        }

        LingFu pf = FuLabelUtils.getDalroZaById(amuletTypeId);
        if (pf == null) {
            markSyncFailed(context);
            return;
        }

        try {
            List<List<DadeFuyunItemsCreator.DalroZaWrapper>> data2 = session.loadList();
            // pf.getType() - 1 turns the type number into a zero-based index into the outer cached
            // list, so type 1 reads list 0.
            LingFu amulet = FuLabelUtils.findDalroZaInList(data2, pf.getType() - 1, pf.getId());
            if (amulet == null) {
                markSyncFailed(context);
                return;
            }

            List<LingFu> subAmuletList = amulet.list;
            // Only amulets with sub-entries can be updated; a null or empty list counts as a
            // failure.
            if (subAmuletList != null && subAmuletList.size() > 0) {
                int subsize = amulet.list.size();
                String amId = data.optString("pay_id");
                if (amId.isEmpty()) {
                    markSyncFailed(context);
                    return;
                }
                for (int j = 0; j < subsize; j++) {
                    // The first sub-amulet whose fu id equals pay_id gets the main fields, and
                    // also the extend_ fields when it has a linked label. It is then saved through
                    // DalroZaOrders and the method returns. Because optString gives "" for a
                    // missing key, an absent field blanks the existing value.
                    LingFu am = amulet.list.get(j);

                    /**
                     * 根据fu_id寻找到对应的灵符
                     * 直接把user_label的数据copy到对应的label字段即可
                     */
                    if (am.getFuId().equals(amId)) {
                        //主用户信息
                        am.userLabel.name = data.optString("name");
                        am.userLabel.addr = data.optString("address");
                        am.userLabel.time = data.optString("birthday");
                        am.userLabel.wish = data.optString("wish");
                        am.userLabel.jiaRen = data.optString("family_name");
                        //关联用户信息
                        UserLabel subLab = am.userLabel.next;
                        if (subLab != null) {
                            subLab.name = data.optString("extend_name");
                            subLab.addr = data.optString("extend_address");
                            subLab.time = data.optString("extend_birthday");
                        }
                        DalroZaOrders.saveUserLabel(context, am.userLabel, am.getFuId());
                        return;
                    }
                }
            } else {
                markSyncFailed(context);
                return;
            }
        } catch (Exception ex) {
            // Any exception while loading or updating the cache, for example a null userLabel, is
            // recorded as a failure for this item only. The loop in syncItems continues.
            markSyncFailed(context);
        }
    }

    private void syncItems(Context context) {
        // Empty input counts as a failure, and the cache is not reloaded.
        if (pendingItems == null || pendingItems.length() <= 0) {
            markSyncFailed(context);
            return;
        }
        int size = pendingItems.length();
        for (int i = 0; i < size; ++i) {
            JSONObject item = pendingItems.optJSONObject(i);
            if (item != null) {
                applyLabelUpdate(context, session, item);
            } else {
                markSyncFailed(context);
                continue;
            }
        }
        // The reload is requested once, after every item has been processed.
        session.requestReload();
    }

    private boolean collectFilledLabels(Context context) {
        // size() is called on the result directly, so loadLingFus must not return null.
        List<LingFu> list = FuLabelUtils.loadLingFus(context);
        if (list.size() == 0) {
            return false;
        }
        //将用户有填写信息的筛选出来
        SparseArray<LingFu> filtedList = new SparseArray<>();
        for (LingFu amulet : list) {
            if (amulet != null && amulet.userLabel != null) {
                String name = amulet.userLabel.name;
                String address = amulet.userLabel.addr;
                String wish = amulet.userLabel.wish;
                String birthday = amulet.userLabel.time;
                // A label counts as filled when any one of name, addr, wish or time is non-empty.
                // The family name and the linked label are not checked.
                if ((name != null && !name.isEmpty())
                        || (address != null && !address.isEmpty())
                        || (wish != null && !wish.isEmpty())
                        || (birthday != null && !birthday.isEmpty())) {
                    // Keys are 0, 1, 2 in insertion order, so get(i) below returns the records in
                    // the order they were found.
                    filtedList.put(filtedList.size(), amulet);
                }
            }
        }
        if (filtedList.size() > 0) {
            for (int i = 0; i < filtedList.size(); i++) {
                FuUserInfoManager.getInstance().addRecord(filtedList.get(i));
            }
            // Every record is queued before a single uploadAll call. true means only that records
            // were handed over, not that the upload succeeded.
            FuUserInfoManager.getInstance().uploadAll(context);
            return true;
        }
        return false;
    }

    private void markSyncFailed(Context context) {
        // Writing "0" makes later getUserLabelVersion calls return "0" instead of their default.
        DalroZaPrefs.setUserLabelVersion(context, "0");
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        Context context = cont.get();
        if (context == null) {
            return false;
        }

        // From here on the application context is used, so the Activity itself is not touched in
        // the background.
        context = context.getApplicationContext();

        if (mode == 1) {
            return collectFilledLabels(context);
        } else if (mode == 2) {
            syncItems(context);
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (!result) {
            // This runs on the main thread. cont.get() may be null by now, and
            // setUploadAllUserLabel then does nothing.
            DalroZaPrefs.setUploadAllUserLabel(cont.get(), true);
        }
    }

    public void setData(JSONArray items, DalroZaCache session) {
        this.pendingItems = items;
        this.session = session;
    }
}
