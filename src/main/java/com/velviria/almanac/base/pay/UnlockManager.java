/*
 * Stores and answers which paid features are unlocked: ad removal, the luopan compass, single
 * compass skins, and a separate ad-VIP flag. updateUnlockStatus rebuilds the ad and skin state
 * from purchase records. It first clears that state, then groups each record's services by name
 * and saves what it finds. Values are spread over three stores: AlmanacPreferences for the ad-VIP
 * flag, StartupHelper for the ad status and the skin id JSON, and PrefsHelper for the luopan flag.
 * The instance methods are reached through the lazily created singleton.
 */
package com.velviria.almanac.base.pay;

import login.UserSession;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.talvavan.pay.model.RecordModel;
import com.talvavan.pay.model.ServiceModel;
import com.velviria.almanac.util.res.AlmanacPreferences;
import com.velviria.talvavan.login.http.TalvavanUserInFo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oms.mmc.util.LogUtil;
import oms.mmc.util.StartupHelper;

import vip.VipManager;
import prefs.PrefsHelper;

public class UnlockManager {

    private static volatile UnlockManager instance;

    /**
     * Double-checked locking; volatile lets threads that skip the lock see a fully built instance.
     * LOCK is an array used only as the monitor.
     */
    public static UnlockManager getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new UnlockManager();
                }
            }
        }
        return instance;
    }

    private HashMap<String, String> statusCache = new HashMap<>();
    private static final int[] LOCK = new int[2];

    private final String adStatusKey = "key_unlock_ad_status";
    private final String compassSkinStatusKey = "key_unlock_compass_skin_status";

    public static boolean isAdVip(Context context) {
        // Global VIP status wins over the stored ad-VIP flag.
        if (VipManager.isVip()) {
            return true;
        }
        return AlmanacPreferences.getBooleanPreference(context, "is_sub_ad_vip", false);
    }

    public static void setAdVip(Context context, boolean isVip) {
        AlmanacPreferences.putBooleanPreference(context, "is_sub_ad_vip", isVip);
    }

    public boolean isAdUnlocked(Context context) {
        // Defaults to false when nothing was saved; the cast assumes the stored value is a
        // Boolean.
        return (Boolean) StartupHelper.getValue(context, adStatusKey, Boolean.FALSE);
    }

    public static String unlockLuopanKey = "KEY_UNLOCK_LUOPAN";

    public boolean isLuopanUnlocked(Context context) {
        return PrefsHelper.instance.getBoolean(context, unlockLuopanKey, false);
    }

    public boolean isCompassSkinUnlocked(Context context, String key) {
        String jsonString = (String) StartupHelper.getValue(context, compassSkinStatusKey, "");
        List<String> lists = new Gson().fromJson(jsonString, new TypeToken<List<String>>() {
        }.getType());
        // A null or empty saved list answers false for any key.
        return lists != null && lists.size() != 0 && lists.contains(key);
    }

    public void updateUnlockStatus(Context context, List<RecordModel> recordList) {
        // Clearing first means expired or missing purchases leave ads and skins locked; an empty
        // record list ends here with everything locked.
        setAdUnlocked(context, false);
        saveCompassSkinUnlocks(context, new ArrayList<>());

        if (recordList != null && recordList.size() > 0) {
            TalvavanUserInFo userInFo = UserSession.getInstance().getUserInfo();
            String userId = userInFo == null ? "" : userInFo.getUserId();
            if (TextUtils.isEmpty(userId)) {

            }
            Map<String, List<JsonObject>> idsMap = new HashMap<>();
            for (RecordModel recordModel : recordList) {
                // Each record is assumed to carry a non-null services list.
                List<ServiceModel> list = recordModel.getServices().getList();
                for (ServiceModel serviceModel : list) {
                    if (serviceModel.getName().equals("remove_ad")) {
                        long expired_at = serviceModel.getExpiredAt();
                        boolean isUnlock = false;
                        // expired_at is in seconds, so the current time is cut to seconds; with
                        // expired_at 1000 and now 999.5 s, 999 < 1000 and the service counts as
                        // active.
                        if (System.currentTimeMillis() / 1000 < expired_at) {
                            isUnlock = true;
                        }
                        if (isUnlock) {
                            setAdUnlocked(context, true);
                            List<JsonObject> ids = new ArrayList<>();
                            // The map key, with an empty list, marks the service active for the
                            // checks after the loop.
                            idsMap.put(serviceModel.getName(), ids);
                        }
                    } else if (serviceModel.getName().equals("vip_lhl")) {
                        long expired_at = serviceModel.getExpiredAt();
                        boolean isUnlock = false;
                        if (System.currentTimeMillis() / 1000 < expired_at) {
                            isUnlock = true;
                        }
                        if (isUnlock) {
                            setAdUnlocked(context, true);
                            List<JsonObject> ids = new ArrayList<>();
                            idsMap.put(serviceModel.getName(), ids);
                        }
                    } else {
                        // Other services collect the params of every matching record, with no
                        // expiry check; two fengshui_biaopan services give a list of two params
                        // objects.
                        if (idsMap.get(serviceModel.getName()) == null) {
                            List<JsonObject> idList = new ArrayList<>();
                            idList.add(serviceModel.getParams());
                            idsMap.put(serviceModel.getName(), idList);
                        } else {
                            List<JsonObject> list1 = idsMap.get(serviceModel.getName());
                            list1.add(serviceModel.getParams());
                            idsMap.put(serviceModel.getName(), list1);
                        }
                    }
                }
            }
            // Only fengshui_biaopan entries are turned into skin unlocks.
            if (idsMap.containsKey("fengshui_biaopan")) {
                List<JsonObject> list = idsMap.get("fengshui_biaopan");
                saveCompassSkinUnlocks(context, list);
            }
            // These keys exist only for services found active in the loop, so these calls repeat
            // the unlock already set there.
            if (idsMap.containsKey("remove_ad")) {
                setAdUnlocked(context, true);
            }
            if (idsMap.containsKey("vip_lhl")) {
                setAdUnlocked(context, true);
            }
        }
    }

    public void saveCompassSkinUnlocks(Context context, List<JsonObject> list) {
        List<Object> ids = new ArrayList<>();
        for (int i =0 ; i <list.size();i++){
            // Every params object must carry biaopan_id; for example, params with ids "a" and "b"
            // are stored as the JSON array ["a","b"].
            ids.add(list.get(i).get("biaopan_id").getAsString());
        }
        Gson gson = new Gson();
        // The luopan flag is true whenever at least one skin is stored, so an empty list clears
        // both the flag and the skins.
        PrefsHelper.instance.putBoolean(context, unlockLuopanKey, !list.isEmpty());
        StartupHelper.putValue(context, compassSkinStatusKey, gson.toJson(ids));
    }

    public void setAdUnlocked(Context context, boolean isUnlock) {
        LogUtil.info("Harlow", "set unlock status " + " isUnlock:" + isUnlock);
        // Read back by isAdUnlocked under the same key.
        StartupHelper.putValue(context, adStatusKey, isUnlock);
    }
}
