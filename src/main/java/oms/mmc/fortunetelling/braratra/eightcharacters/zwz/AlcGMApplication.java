/*
 * Sets up the application process: payment registration, a debug-only lifecycle observer, channel
 * configuration, ads and the startup sequence. The base application drives the hooks overridden
 * here. onCreate calls super first, then runs its own steps in a fixed order that ends with
 * AppStartup.start. In debug builds an activity observer gives each FragmentActivity created after
 * registration its own fragment observer, held in a map keyed by the activity's hash code until
 * that activity is destroyed. Firebase and the ad manager are always initialised, but the app-open
 * ad manager is created only for users who are not ad VIPs.
 */
package oms.mmc.fortunetelling.braratra.eightcharacters.zwz;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.velviria.almanac.almanac.garratix.ChannelConfig;
import com.velviria.almanac.base.pay.UnlockManager;

import config.SandboxSwitch;

import oms.mmc.almanac.gm.AlcGMBaseApplication;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.pay.SubVipPayCallback;
import oms.mmc.gmad.AdManager;
import oms.mmc.gmad.FireBaseManager;
import oms.mmc.gmad.ad.view.open.GoogleOpenManager;
import oms.mmc.util.LogUtil;

import startup.AppStartup;

public class AlcGMApplication extends AlcGMBaseApplication {

    @Override
    protected void initPayment() {
        // Runs the base pay setup first, so the pay version registry is read only after
        // super.initPayment() has finished.
        super.initPayment();
        getVersionHelper().registerDefaultPayVersion(SubVipPayCallback.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The lifecycle observer is registered only when LogUtil.isDebug is true, so other runs
        // carry none of the per-activity or per-fragment callbacks.
        if (LogUtil.isDebug) {
            registerActivityLifecycleCallbacks(createActivityCallbacks());
        }
        // Channel setup runs before the ad and startup steps below, and it receives the
        // application context rather than an activity.
        ChannelConfig.init(getApplicationContext());
        initAds();
        // Sandbox mode is switched off on every launch, just before AppStartup.start, so the
        // startup sequence always runs with the sandbox flag set to false.
        SandboxSwitch.INSTANCE.setSandbox(false);
        AppStartup.start(this, true);
    }


    @Override
    protected void initModules(Context context) {
        // Adds nothing to the base module setup and only passes the context through.
        super.initModules(context);
    }

    /**
     * Left empty, so this hook does nothing for this application.
     */
    @Override
    public void onAppInit() {

    }

    /**
     * Builds the debug activity observer. For each FragmentActivity it creates a fresh fragment
     * observer, so no two activities share one, and stores that observer in a SparseArray keyed by
     * activity.hashCode().
     */
    private Application.ActivityLifecycleCallbacks createActivityCallbacks() {
        return new Application.ActivityLifecycleCallbacks() {

            private String activityTag = "UiLife(Activity)";

            // Maps an activity's hash code to the fragment observer made for it. onActivityCreated
            // adds entries and onActivityDestroyed removes them, so an entry lives from an
            // activity's creation to its destruction.
            private SparseArray<FragmentManager.FragmentLifecycleCallbacks> activityCallbacks = new SparseArray<>();

            // The lifecycle messages are formatted but not written anywhere.
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                // Only a FragmentActivity has a support FragmentManager, so any other activity
                // gets no fragment observer and no map entry.
                if (activity instanceof FragmentActivity) {
                    FragmentManager.FragmentLifecycleCallbacks callbacks = createFragmentCallbacks();
                    // The observer is stored before it is registered. The true flag on the
                    // registration call makes it recursive, so fragments inside child fragment
                    // managers are reported as well.
                    activityCallbacks.put(activity.hashCode(), callbacks);
                    ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(callbacks, true);
                }
                String.format("%s: onCreated(): ", activity.getClass().getName());
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Removing a key that was never added, as for a plain Activity, leaves the
                // SparseArray unchanged.
                activityCallbacks.remove(activity.hashCode());
                String.format("%s: onDestory(): ", activity.getClass().getName());
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                String.format("%s: onPause(): ", activity.getClass().getName());
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                String.format("%s: onResumed(): ", activity.getClass().getName());
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                String.format("%s: onSaveInstanceState(): ", activity.getClass().getName());
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                String.format("%s: onStart(): ", activity.getClass().getName());
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                String.format("%s: onStop(): ", activity.getClass().getName());
            }
        };
    }

    /**
     * Builds a fresh fragment observer. createActivityCallbacks calls this once per
     * FragmentActivity, and each overridden callback formats the fragment's class name together
     * with the event name.
     */
    private FragmentManager.FragmentLifecycleCallbacks createFragmentCallbacks() {
        return new FragmentManager.FragmentLifecycleCallbacks() {

            String fragmentTag = "UiLife(Fm)";

            // The lifecycle messages are formatted but not written anywhere.
            @Override
            public void onFragmentActivityCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
                String.format("%s: onActivityCreated(): ", f.getClass().getName());
            }

            @Override
            public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
                String.format("%s: onAttached(): ", f.getClass().getName());
            }

            @Override
            public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
                String.format("%s: onCreated(): ", f.getClass().getName());
            }

            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                String.format("%s: onDestroyed(): ", f.getClass().getName());
            }

            @Override
            public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) {
                String.format("%s: onDetached(): ", f.getClass().getName());
            }

            @Override
            public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
                String.format("%s: onPaused(): ", f.getClass().getName());
            }

            @Override
            public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
                String.format("%s: onPreAttached(): ", f.getClass().getName());

            }

            @Override
            public void onFragmentPreCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
                String.format("%s: onPreCreated(): ", f.getClass().getName());
            }

            @Override
            public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                String.format("%s: onResumed(): ", f.getClass().getName());
            }

            @Override
            public void onFragmentSaveInstanceState(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Bundle outState) {
                String.format("%s: onSaveInstanceState(): ", f.getClass().getName());
            }

            @Override
            public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
                String.format("%s: onStarted(): ", f.getClass().getName());
            }

            @Override
            public void onFragmentStopped(@NonNull FragmentManager fm, @NonNull Fragment f) {
                String.format("%s: onStopped(): ", f.getClass().getName());

            }

            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                String.format("%s: onViewCreated(): ", f.getClass().getName());
            }

            @Override
            public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                String.format("%s: onViewDestroyed(): ", f.getClass().getName());
            }
        };
    }

    /**
     * Initialises the Firebase manager, then the ad manager with its logging turned off, and then
     * decides whether app-open ads are needed.
     */
    private void initAds() {
        FireBaseManager.Companion.getInstance().init(this);

        // initAd runs before setLogOn, so logging is switched off only after the ad manager has
        // been set up.
        AdManager.Companion.getInstance().initAd(this, "", false);
        AdManager.Companion.getInstance().setLogOn(false);

        // Users for whom UnlockManager.isAdVip returns true skip the app-open ad manager entirely.
        // For everyone else, a GoogleOpenManager is built with this application and the ad unit
        // string.
        if (!UnlockManager.isAdVip(this)) {
            new GoogleOpenManager(this, "ca-app-pub-0000000000000000/0000000000");

        }
    }

}
