/*
 * Static helpers that build explicit Intents for the home, amulet, HuaFuHuanYuan and owned-amulet
 * screens and start them. Extras share the keys ext_data, ext_data_1, ext_data_2 and ext_flag, and
 * what each key means depends on the target screen. A launch from a non-Activity context adds
 * FLAG_ACTIVITY_NEW_TASK. Most launchers catch and log exceptions instead of throwing.
 */
package oms.mmc.fu.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import oms.mmc.fu.FyHomeActivity;
import oms.mmc.fu.FyDalroZaActivity;
import oms.mmc.fu.huafuhuanyuan.HuaFuHuanYuanActivity;
import oms.mmc.fu.mylingfu.MyDalroZaActivity;
import oms.mmc.util.FragmentHost;
import oms.mmc.util.LogUtil;

public class DalroZaNavigator implements FragmentHost {

    private static Intent createIntent(Context context, Class<?> targetCls) {
        return new Intent(context, targetCls);
    }

    //========华符环宇=======
    public static void startHuaFuHuanYuan(Activity activity, int fuType, int fuId, String orderId) {
        Intent intent = createIntent(activity, HuaFuHuanYuanActivity.class);
        intent.putExtra("ext_data", fuType);
        intent.putExtra("ext_data_1", fuId);
        intent.putExtra("ext_data_2", orderId);
        // The result returns to the caller's onActivityResult with request code 333. There is no
        // exception handling here, so a failed launch propagates to the caller.
        activity.startActivityForResult(intent, 333);
    }

    public static void startDalroZa(Context context, int fuType, int fuId) {
        // subFuId and flag default to 0; startDalroZaWithFlag makes the same call with flag 1.
        startDalroZaActivity(context, fuType, fuId, 0, 0);
    }

    public static void startDalroZaActivity(Context context, int fuType, int fuId, int subFuId, int flag) {
        Intent intent = createIntent(context, FyDalroZaActivity.class);
        intent.putExtra("ext_data", fuType);
        intent.putExtra("ext_data_1", fuId);
        intent.putExtra("ext_data_2", subFuId);
        intent.putExtra("ext_flag", flag);
        try {
            // Only an Activity can receive a result, here with request code 50. Other contexts
            // start the screen without a result and need NEW_TASK.
            if (context instanceof Activity) ((Activity) context).startActivityForResult(intent, 50);
            else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            LogUtil.log(e.getMessage());
        }
    }

    public static void openHome(Context context, int index) {
        // -1 is sent as ext_data_1 when no sub index is chosen.
        openHomeWith(context, index, -1);
    }

    public static void openHomeWith(Context context, int homeTabIndex, int subIndex) {
        Intent intent = createIntent(context, FyHomeActivity.class);
        intent.putExtra("ext_data", homeTabIndex);
        intent.putExtra("ext_data_1", subIndex);
        // NEW_TASK is added even when the context is an Activity, unlike the other launchers.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try { context.startActivity(intent); }
        catch (Exception e) { LogUtil.log(e.getMessage()); }
    }

    //打开灵符页面（flag为1）
    public static void startDalroZaWithFlag(Context context, int fuType, int fuId) {
        startDalroZaActivity(context, fuType, fuId, 0, 1);
    }

    //直接打开【已拥有】的灵符页面
    public static void openMyDalroZa(Context context, boolean isComeFromDaDe) {
        Intent intent = createIntent(context, MyDalroZaActivity.class);
        intent.putExtra("isComeFromDaDe", isComeFromDaDe);
        try {
            // No result is requested here, so the two branches differ only in the NEW_TASK flag.
            if (context instanceof Activity) context.startActivity(intent);
            else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            LogUtil.log(e.getMessage());
        }
    }
}
