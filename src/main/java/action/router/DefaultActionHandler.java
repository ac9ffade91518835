/*
 * Default ExtendedActionHandler that turns each action into an Intent built by an overridable
 * protected factory method and then starts it. Activity actions add FLAG_ACTIVITY_NEW_TASK because
 * the context may not be an Activity. Every start is wrapped so that failures, such as a missing
 * target, are only logged. A null intent from a factory means the action is skipped. The ignored,
 * notice, hidden and reserved actions do nothing, and startService does nothing unless
 * createServiceIntent is overridden.
 */
package action.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.velviria.core.action.ui.TipDialogActivity;

import app.update.ModuleInfo;
import oms.mmc.util.LogUtil;

/**
 * <p>描述：默认的扩展操作<p>
 */
public class DefaultActionHandler implements ExtendedActionHandler {

    @Override
    public void handleIgnored(Context context, String content) {

    }

    @Override
    public void showNotice(Context context, String content) {
        //do nothing
    }

    @Override
    public void handleHidden(Context context, String content) {
        //do nothing
    }

    /**
     * 扩展切入，不处理
     */
    @Override
    public void handleReserved(Context context, String content) {

    }

    @Override
    public void openUrl(Context context, String content) {
        Intent intent = createUrlIntent(content);
        if (intent != null) {
            try {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                LogUtil.d(e.getMessage(), e);
            }
        }
    }

    @Override
    public void openLink(Context context, String content) {
        // Code 102 therefore behaves exactly like code 103 unless a subclass overrides openLink or
        // createUrlIntent.
        openUrl(context, content);
    }

    @Override
    public void openTipDialog(Context context, String content) {
        Intent intent = createTipIntent(context, content);
        if (intent != null) {
            try {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                LogUtil.d(e.getMessage(), e);
            }
        }
    }

    @Override
    public void showPushTip(Context context, String content) {
        // Passes itself, which PushTipRouter stores in its static handler field when it opens the
        // tip screen.
        PushTipRouter.show(context, content, this);
    }

    @Override
    public void launchApp(Context context) {
        Intent intent = createLaunchIntent(context);
        if (intent != null) {
            try {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                LogUtil.d(e.getMessage(), e);
            }
        }
    }

    @Override
    public void openMarket(Context context, String content) {
        Intent intent = createMarketIntent(content);
        if (intent != null) {
            try {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                LogUtil.d(e.getMessage(), e);
            }
        }

    }

    @Override
    public void openComponent(Context context, String content) {
        Intent intent = createComponentIntent(context, content);
        if (intent != null) {
            try {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                LogUtil.d(e.getMessage(), e);
            }
        }

    }


    @Override
    public void startService(Context context, String content, boolean checkResult) {
        // No NEW_TASK flag is added here, because that flag applies to activities, not services.
        Intent intent = createServiceIntent(context, content, checkResult);
        if (intent != null) {
            try {
                context.startService(intent);
            } catch (Exception e) {
                LogUtil.d(e.getMessage(), e);
            }
        }
    }

    /**
     * Returns null, so by default startService starts nothing.
     */
    protected Intent createServiceIntent(Context context, String content, boolean checkResult) {
        return null;
    }

    protected Intent createComponentIntent(Context context, String content) {
        if (!TextUtils.isEmpty(content)) {
            // Every backslash is removed before ModuleInfo.parse; content that does not parse
            // yields null, and nothing is launched.
            ModuleInfo moduleInfo = ModuleInfo.parse(content.replace("\\", ""));
            if (moduleInfo == null) {
                return null;
            }
            Intent intent = new Intent();
            // The class name is resolved within this app's package, and moduleInfo.data is sent
            // along as the "data" extra.
            intent.setClassName(context, moduleInfo.moduleName);
            intent.putExtra("data", moduleInfo.data);
            return intent;
        } else {
            return null;
        }
    }

    /**
     * 打开应用商城页面
     *
     * @param content <appPackageName>内容
     * @return
     */
    protected Intent createMarketIntent(String content) {
        if (!TextUtils.isEmpty(content)) {
            Uri uri = Uri.parse("market://details?id=" + content); // 参数是app的包名
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            return intent;
        } else {
            return null;
        }
    }

    /**
     * 直接显示提示信息
     *
     * @param context
     * @param content
     * @return
     */
    protected Intent createTipIntent(Context context, String content) {
        if (!TextUtils.isEmpty(content)) {
            Intent intent = new Intent(context, TipDialogActivity.class);
            // The raw content is passed whole to TipDialogActivity under the "data" extra.
            intent.putExtra("data", content);
            return intent;
        } else {
            return null;
        }
    }

    protected Intent createUrlIntent(String content) {
        // Whitespace-only content is rejected, but the untrimmed string is the one that gets
        // parsed.
        if (content != null && !TextUtils.isEmpty(content.trim())) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(content));
            return intent;
        } else {
            return null;
        }
    }

    protected Intent createLaunchIntent(Context context) {
        // Returns null when the package has no launcher activity, and launchApp then does nothing.
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }
}
