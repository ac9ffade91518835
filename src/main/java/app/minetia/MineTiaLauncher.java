/*
 * Finds the activities that declare the MAIN action with the MINETIA category, and builds
 * clickable text spans that open one of them. The constructor sorts the matching activities into a
 * static map under fixed keys. Each span's click picks an intent from that map in priority order.
 * It then maps the span's number to a category and position, passes these as extras, logs an
 * analytics event and starts the activity. If no intent applies or any step throws, a fixed
 * package is launched instead.
 */
package app.minetia;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.sdk.SpanParser;
import oms.mmc.R;
import oms.mmc.util.BrowserUtil;
import oms.mmc.util.StringUtils;

/**
 * Resolves launch intents for MINETIA-category activities and builds click spans that open them;
 * span tag is "F".
 */
public class MineTiaLauncher implements SpanParser {
    private Context context;
    private PackageManager packageManager;
    /**
     * Static and replaced on every construction, so all spans read whatever map the latest
     * constructor built.
     */
    private static Map<String, Intent> intentMap;

    static Map getIntentMap() {
        return intentMap;
    }

    public MineTiaLauncher(Context context) {
        this.packageManager = context.getPackageManager();
        this.context = context;
        // Only activities that declare both this action and this category are considered.
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("oms.mmc.intent.category.MINETIA");
        List queryIntentActivities = this.packageManager.queryIntentActivities(intent, 0);
        intentMap = new HashMap<String, Intent>();

        for(Object info : queryIntentActivities) {
            String packageName = ((ResolveInfo)info).activityInfo.packageName;
            ((ResolveInfo)info).loadLabel(this.packageManager).toString();
            String activityName = ((ResolveInfo)info).activityInfo.name;
            String contextPackName = context.getPackageName();
            // A key is overwritten when several activities qualify, so the last one found wins.
            if (packageName.equals(contextPackName) && (activityName.equals("oms.mmc.fu.QingActivity") || activityName.equals("oms.mmc.fu.core.ui.FyDalroZaActivity") || activityName.equals("oms.mmc.fu.ui.FyDalroZaActivity"))) {
                Intent launchIntent = new Intent();
                launchIntent.setClassName(packageName, activityName);
                intentMap.put("selfIntent", launchIntent);
            }
            // This choice is made for every activity, apart from the selfIntent check. With a
            // nonzero channel flag, everything goes under gmIntent. Otherwise it goes under
            // mmIntent when both packages contain "mmpay", or under plugIntent in all other cases.
            if (checkGmChannel(context)) {
                Intent launchIntent = new Intent();
                launchIntent.setClassName(packageName, activityName);
                intentMap.put("gmIntent", launchIntent);
            } else if (packageName.contains("mmpay") && contextPackName.contains("mmpay")) {
                Intent launchIntent = new Intent();
                launchIntent.setClassName(packageName, activityName);
                intentMap.put("mmIntent", launchIntent);
            } else {
                Intent launchIntent = new Intent();
                launchIntent.setClassName(packageName, activityName);
                intentMap.put("plugIntent", launchIntent);
            }
        }
    }

    @Override
    public Object createSpan(String number, String title) {
        return new MineTiaLauncher.MineTiaClickSpan(number, title, this.context);
    }

    public String getTag() {
        return "F";
    }

    static boolean isGmEnabled(Context context) {
        boolean result = false;
        if (checkGmChannel(context))
            result = true;
        return result;
    }

    /**
     * A nonzero channel flag from BrowserUtil means the gm channel.
     */
    private static boolean checkGmChannel(Context context) {
        boolean result = false;
        if (BrowserUtil.getChannelFlag(context) != 0)
            result = true;
        return result;
    }

    private static class MineTiaClickSpan extends ClickableSpan {
        Context context;
        String number;
        String title;

        public MineTiaClickSpan(String number, String title, Context context) {
            this.number = number;
            this.title = title;
            this.context = context;
        }

        /**
         * Splits 1 to 52 into a category and a zero-based index within that category. For example,
         * 25 gives {4, 4} and 37 gives {7, 0}. 52 is a special case that gives {7, 1}. Numbers
         * outside 1 to 52 keep the defaults {1, 0}.
         */
        private int[] mapToCategory(int number) {
            int category = 1;
            int index = 0;
            if (number >= 1 && number <= 10) {
                index = number - 1;
                category = 1;
            }

            if (number >= 11 && number <= 17) {
                index = number - 11;
                category = 2;
            }

            if (number >= 18 && number <= 20) {
                index = number - 18;
                category = 3;
            }

            if (number >= 21 && number <= 26) {
                index = number - 21;
                category = 4;
            }

            if (number >= 27 && number <= 34) {
                index = number - 27;
                category = 5;
            }

            if (number >= 35 && number <= 36) {
                index = number - 35;
                category = 6;
            }

            if (number == 37) {
                index = number - 37;
                category = 7;
            }

            if (number >= 38 && number <= 39) {
                index = number - 38;
                category = 8;
            }

            if (number >= 40 && number <= 51) {
                index = number - 40;
                category = 9;
            }

            if (number == 52) {
                index = 1;
                category = 7;
            }

            return new int[]{category, index};
        }

        @Override
        public void onClick(View view) {
            Context context = view.getContext();
            String message = "F" + "====" + this.number + " fuzhouName: " + this.title;
            if (context == null) {
                return;
            }

            try {
                // The map is filled by the constructor, so a launcher must be built before any
                // span is clicked.
                Intent intent = (Intent) MineTiaLauncher.getIntentMap().get("selfIntent");
                if (intent == null) {
                    // With no selfIntent, a package name containing ".gm" or "_gm", or a nonzero
                    // channel flag, goes straight to the fixed package.
                    if (context.getPackageName().contains(".gm") || MineTiaLauncher.isGmEnabled(context)) {
                        BrowserUtil.launchApp(context, "oms.mmc.fortunetelling.braratra.fu");
                        return;
                    }
                    if (context.getPackageName().contains("_gm") || MineTiaLauncher.isGmEnabled(context)) {
                        BrowserUtil.launchApp(context, "oms.mmc.fortunetelling.braratra.fu");
                        return;
                    }
                }

                // Fallback order: mmIntent, then gmIntent, then plugIntent.
                if (intent == null) {
                    intent = (Intent) MineTiaLauncher.getIntentMap().get("mmIntent");
                }
                if (intent == null) {
                    intent = (Intent) MineTiaLauncher.getIntentMap().get("gmIntent");
                }
                if (intent == null) {
                    intent = (Intent) MineTiaLauncher.getIntentMap().get("plugIntent");
                }

                PackageManager packageManager = context.getPackageManager();
                String packageName = context.getPackageName();
                // The host app's visible label is sent as "appname".
                String appName = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();

                Bundle bundle = new Bundle();
                bundle.putString("appname", appName);
                bundle.putString("title", this.title);
                int index = Integer.parseInt(this.number);
                int[] categoryArray = mapToCategory(index);
                boolean istianshi;

                // Numbers above 30 are shifted down by 30 and marked as not istianshi. For
                // example, 35 gives position 4 with istianshi false, and 5 gives position 4 with
                // istianshi true.
                if (index > 30) {
                    index -= 30;
                    istianshi = false;
                } else {
                    istianshi = true;
                }
                bundle.putInt("ext_data", categoryArray[0]);
                bundle.putInt("ext_data_1", categoryArray[1]);
                bundle.putInt("ext_flag", 1);
                bundle.putString("appsource", context.getClass().getName());
                int position = index - 1;
                bundle.putInt("position", position);
                bundle.putInt("hushenposition", position);
                bundle.putString("subject", this.title);
                bundle.putBoolean("istianshi", istianshi);
                intent.putExtras(bundle);
                // The empty-title replacement happens after the bundle is filled, so it only
                // affects the analytics event.
                if (StringUtils.isEmpty(this.title)) {
                    title = "SDK";
                }
                MobclickAgent.onEvent(context, "kaiyun_minetia", this.title);
                context.startActivity(intent);
            } catch (Exception e) {
                // Any failure leads here, including a non-numeric number, a missing application
                // info, or no intent found (the null putExtras call throws). The fixed package is
                // launched instead.
                BrowserUtil.launchApp(context, "oms.mmc.fortunetelling.braratra.fu");
            }
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            // Draws the span in the library's link colour and underlined.
            int color = this.context.getResources().getColor(R.color.oms_mmc_link_color);

            textPaint.setColor(color);

            textPaint.setUnderlineText(true);
        }
    }
}
