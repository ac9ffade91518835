/*
 * Runs the title bar of the discovery screen: a user block (avatar, name, subtitle and unread
 * badge) plus market and settings buttons. Call register first, then bindViews. register creates
 * the back/rate dialog, records a visit, sets the flag that decides the layout, listens for
 * user-service broadcasts when that route exists, and schedules a delayed task. bindViews reads
 * that flag, and onClick needs the dialog and the bound views. Broadcasts go through
 * handleBroadcast, which refreshes the user block or asks whether to sync subscriptions. onDestroy
 * raises the destroyed flag, which the delayed task and the receiver check, then unregisters and
 * cancels the download.
 */
package app.discovery;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.jalvovia.DownloadManager;
import de.greenrobot.event.EventBus;
import feature.AppFeatures;
import app.rate.BaseRateDialog;
import i3.RouteChecker;
import app.router2.AboutLauncher;
import subscribe.SubscribeManager;
import app.user.route.UserNavigator;
import app.user.route.UserServiceFacade;
import com.velviria.almanac.base.view.dailog.ConfirmDialog;
import com.velviria.almanac.discovery.R;
import com.velviria.almanac.util.res.AlmanacPreferences;
import com.velviria.almanac.util.res.ResourceUtils;

import java.util.Random;

import oms.mmc.app.almanac.ui.note.userhabit.common.bean.SubscribeColumnBean;
import oms.mmc.liba_login.widget.image.SmartImageView;

import pay.core.PayVersionRegistry;

public class DiscoveryTitleBar implements View.OnClickListener {

    // 用户
    private SmartImageView avatarView;
    /**
     * Unread badge, shown only while the stored unconfirmed count is above zero.
     */
    private TextView messageCountView;
    private TextView nameView;
    private TextView contentView;

    private ImageView marketButton;
    private ImageView settingButton;

    private View titleView;

    /**
     * Created in register from the registry; the market button shows it without checking the
     * suppression flags.
     */
    private BaseRateDialog backDialog;

    /**
     * Holds AppFeatures.isUserEntryHidden, not a login check. When true, the user block is hidden,
     * no receiver is created and updateUserInfo returns at once.
     */
    private boolean loggedIn;

    /**
     * Volatile because it is read inside posted runnables and broadcast callbacks after onDestroy
     * or register has written it.
     */
    private volatile boolean destroyed;
    /**
     * Cast to Activity in register and onClick, so it must be an Activity.
     */
    private Context context;

    public DiscoveryTitleBar(Context context) {
        this.context = context;
    }

    /**
     * Does nothing for a logged-out user. Otherwise it posts clearUserInfo after 20–29 seconds:
     * nextInt(10) gives 0–9, plus 20, times 1000; for example, 7 gives a delay of 27000 ms.
     */
    public void scheduleSync() {
        boolean hasLogin = UserServiceFacade.isLoggedIn(context);
        if (!hasLogin) {
            return;
        }

        Random random = new Random();
        int delayTime = random.nextInt(10) + 20;
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                clearUserInfo();
            }
        }, 1000 * delayTime);
    }

    private void clearUserInfo() {
    }

    public void register(PayVersionRegistry versionRegistry) {
        // Reset so that registering again after onDestroy turns the callbacks back on.
        destroyed = false;
        // The registry object for "alc_key_back" must be a BaseRateDialog, or this cast throws
        // ClassCastException.
        backDialog = (BaseRateDialog) versionRegistry.createPayVersion(context, "alc_key_back");

        // setActivity has to come before recordVisit, because the dialog reads its preferences
        // through that activity.
        backDialog.setActivity((Activity) context);
        backDialog.recordVisit(context);

        loggedIn = AppFeatures.isUserEntryHidden(context);
        if (!loggedIn) {
            receiver = new LoginStateReceiver();
        }
        IntentFilter filter = new IntentFilter();
        // Registration depends on this route check, and onDestroy repeats the same check before
        // unregistering, so the two stay paired.
        if (RouteChecker.hasRoute("/user/service/main")) {
            filter.addAction(UserServiceFacade.getSyncAction());
            filter.addAction(UserServiceFacade.getLoginChangeAction());
            filter.addAction(UserServiceFacade.getProfileUpdateAction());
            // From Android O upward the receiver is registered as not exported; older versions use
            // the two-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            }

            else {
                context.registerReceiver(receiver, filter);
            }
        }
        scheduleSync();
    }

    public void onDestroy() {
        destroyed = true;

        // The same null, visibility and route conditions guard registration and removal of the receiver.
        if (receiver != null && !loggedIn && RouteChecker.hasRoute("/user/service/main")) {
            context.unregisterReceiver(receiver);
        }

        // Cancels the download under the same static key that handleBroadcast passes to
        // restoreSubscriptions.
        DownloadManager downloadManager = DownloadManager.getInstance(context);
        downloadManager.cancel(key);
    }

    public void onPause() {

    }

    public void refreshAll() {
        updateUserInfo();
        updateMessageCount();
    }

    /**
     * Requires register to have run first. Before that, loggedIn is still false, so the user block
     * would show and the plain title would be hidden.
     */
    public void bindViews(View view) {
        // 用户
        titleView = view.findViewById(R.id.discovery_title_user_message);
        titleView.setOnClickListener(this);
        avatarView = (SmartImageView) view.findViewById(R.id.discovery_title_user_avatarImage);
        messageCountView = (TextView) view.findViewById(R.id.discovery_title_user_message_count);
        nameView = (TextView) view.findViewById(R.id.discovery_title_user_name);
        contentView = (TextView) view.findViewById(R.id.discovery_title_user_content);

        // Kept as a View; only its visibility is changed below.
        View title = (TextView) view.findViewById(R.id.discovery_title_title);

        // 右边的购买/设置按钮
        marketButton = (ImageView) view.findViewById(R.id.discovery_title_market);
        marketButton.setOnClickListener(this);
        settingButton = (ImageView) view.findViewById(R.id.discovery_title_setting);
        settingButton.setOnClickListener(this);

        // Exactly one of the user block and the plain title is visible, chosen by the same flag.
        titleView.setVisibility(loggedIn ? View.GONE : View.VISIBLE);

        title.setVisibility(loggedIn ? View.VISIBLE : View.GONE);

    }

    /**
     * 更新消息总数
     */
    public void updateMessageCount() {
        int count = AlmanacPreferences.getUnConfirmCount(context);
        if (count > 0) {
            messageCountView.setVisibility(View.VISIBLE);
        } else {
            messageCountView.setVisibility(View.GONE);
        }
    }

    /**
     * An empty avatar URL falls back to the default avatar drawable. An empty nickname shows the
     * logged-out texts unless the user is logged in, in which case a literal placeholder name and
     * the logged-in subtitle replace them.
     */
    public void updateUserInfo() {
        if (loggedIn){
            return;
        }

        String imageUrl = UserServiceFacade.getUserAvatarUrl(context);
        if (!TextUtils.isEmpty(imageUrl)) {
            avatarView.setImageUrl(imageUrl);
        } else {
            avatarView.setImageResource(R.drawable.liba_login_image_avatar);
        }

        String nickName = UserServiceFacade.getUserNickname(context);
        if (!TextUtils.isEmpty(nickName)) {
            nameView.setText(nickName);
            contentView.setText(R.string.alc_login_have_content);
        } else {
            nameView.setText(R.string.alc_login_no_title);
            contentView.setText(R.string.alc_login_no_content);
            if (UserServiceFacade.isLoggedIn(context)) {
                nameView.setText("未设置昵称");
                contentView.setText(R.string.alc_login_have_content);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Compares by identity with the views stored in bindViews, so clicks before binding match
        // no branch.
        if (v == titleView) {
            UserNavigator.navigateToUserCenter((Activity) context);
        } else if (v == marketButton) {
            // 点购买强制弹出
            backDialog.show();
        } else if (v == settingButton) {
            AboutLauncher.openSettingsFromActivity((Activity) context);
        }
    }

    /**
     * The same key is used for subscription restore and for the download cancel in onDestroy.
     */
    private static final String key = "a";

    /**
     * Stays null when the entry-hidden flag is true.
     */
    private LoginStateReceiver receiver = null;

    /**
     * Drops every broadcast once the bar is destroyed.
     */
    private class LoginStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (destroyed) {
                return;
            }
            handleBroadcast(intent);
        }
    }

    /**
     * Handles three actions: sync, profile update and login change. Any other action or a null
     * intent is ignored.
     */
    private void handleBroadcast(Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        // For the sync action it reschedules the delayed task and shows a dialog that cannot be
        // cancelled. Confirming sets the update flag and restores subscriptions under the key;
        // declining discards the cloud data and posts an empty SubscribeColumnBean on the
        // EventBus.
        if (!TextUtils.isEmpty(action) && action.equals(UserServiceFacade.getSyncAction())) {
            // 询问是否同步
            scheduleSync();
            ConfirmDialog dialog = new ConfirmDialog(context);

            dialog.setCancelable2(false).setTitle(ResourceUtils.getStringById(R.string.alc_mission_sync_dialog_title)).setContent(ResourceUtils.getStringById(R.string.alc_mission_sync_dialog_content)).setListener(new ConfirmDialog.ConfirmListener() {

                @Override
                public void onConfirm(boolean sure) {
                    if (sure) {
                        AlmanacPreferences.setUpdateSubscribeState(context, true);
                        SubscribeManager.restoreSubscriptions(context, key, true);
                    } else {
                        SubscribeManager.discardCloudData(context);
                        EventBus.getDefault().post(new SubscribeColumnBean());
                    }
                }
            });
            dialog.show();
            // These refreshes run right after the dialog is shown, without waiting for the user's
            // choice.
            SubscribeManager.refreshConfig(context);
            SubscribeManager.refreshMessages(context);
        } else if (!TextUtils.isEmpty(action) && action.equals(UserServiceFacade.getProfileUpdateAction())) {

            updateUserInfo();

        } else if (!TextUtils.isEmpty(action) && action.equals(UserServiceFacade.getLoginChangeAction())) {

            // A login change refreshes the user block, then the subscription config and messages.
            updateUserInfo();

            SubscribeManager.refreshConfig(context);
            SubscribeManager.refreshMessages(context);
        }
    }
}
