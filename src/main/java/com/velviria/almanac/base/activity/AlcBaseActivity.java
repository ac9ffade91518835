/*
 * Adds a main-looper Handler, a Toolbar-backed action bar, refresh and share menu handling, and a
 * login check on back and up navigation. onCreate switches off the ad-size and top views, then
 * installs the base layout unless needFullScreen is set. The setContentView override finds
 * R.id.toolbar in the installed content, makes it the support action bar and swaps an app-name
 * title for a default one. Pending handler work is cleared in onDestroy.
 */
package com.velviria.almanac.base.activity;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import com.velviria.almanac.base.R;

import oms.mmc.util.FragmentHost;
import oms.mmc.util.LogUtil;

import home.HomeLauncher;
import u9.AccountUtils;
import feature.AppFeatures;

public class AlcBaseActivity extends AlcBaseActionBarActivity implements FragmentHost {

    /**
     * Null until onCreate assigns it, so postDelay must not run earlier.
     */
    public Handler mHandler;
    /**
     * Captured in onCreateOptionsMenu; until then setRefreshActionButtonState returns without
     * doing anything.
     */
    protected Menu mOptionsMenu;
    protected Toolbar mToolbar;
    /**
     * Read in onCreate after the superclass onCreate, so a subclass must set it before calling
     * super.onCreate. When true, no layout is set and the subclass must call setContentView
     * itself.
     */
    protected boolean needFullScreen = false;

    protected static void opt(String msg) {
        LogUtil.log("[opt] " + msg);
    }

    /**
     * When no account is logged in, the home screen is launched before this screen goes away, so
     * the user lands there instead of on the previous screen.
     */
    protected void checkAndBackHome() {
        if (!AccountUtils.isLogin()) {
            HomeLauncher.launch();
        }
    }

    /**
     * Looks a resource up by name in the app's own package; Resources.getIdentifier returns 0 when
     * nothing matches.
     */
    protected int getIdentifier(Context context, String defType, String key) {
        Resources resource = context.getResources();
        return resource.getIdentifier(key, defType, context.getPackageName());
    }

    protected int getDrawableId( Context context,  String key) {
        return getIdentifier(context, "drawable", key);
    }

    protected int getIdentifier(Context context, String key) {
        return getIdentifier(context, "id", key);
    }

    protected String getString(Context context, int id) {
        return context.getString(id);
    }

    protected String getString(Context context, int id, Object... args) {
        return context.getString(id, args);
    }

    protected String[] getStringArray(Context context, int id) {
        return context.getResources().getStringArray(id);
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both views are switched off before the base layout is installed further down.
        requestAdsSize(false);
        requestTopView(false);

        // Bound to the main looper, so posted runnables run on the UI thread.
        mHandler = new Handler(getMainLooper());

        if (!needFullScreen) {
            setContentView(R.layout.alc_activity_base);
        }
    }

    /**
     * Called after every setContentView, and also turns on the up arrow. The condition groups as
     * (title non-empty and equal to the app label) or (title equal to the app name); either case
     * replaces the title with the default one. Any exception, including a null title, is
     * swallowed.
     */
    private void setTitle() {
        if (getSupportActionBar() != null) {
            try {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                CharSequence title = getTitle();
                String str = title.toString();
                if (!TextUtils.isEmpty(str) && str.equals(getString(R.string.almanac_app_label)) || str.equals(getString(R.string.almanac_app_name))) {
                    getSupportActionBar().setTitle(R.string.alc_title_default);
                }
            } catch (Exception e) {
            }
        }
    }

    public void sendDoneMission( String event){

    }

    public void sendDoneMission( String group, String event){

    }


    protected void postDelay( Runnable action,  long delay) {
        mHandler.postDelayed(action, delay);
    }

    /**
     * A null action bar throws inside the try and is ignored, so the icon is simply not set.
     */
    protected void setupIcon(@DrawableRes int resId) {
        try {
            ActionBar bar = getSupportActionBar();
            bar.setIcon(resId);
        } catch (Exception e) {
        }
    }


    protected void setupTitle(@StringRes int resId) {
        try {
            ActionBar bar = getSupportActionBar();
            bar.setTitle(resId);
        } catch (Exception e) {
        }
    }


    public void setupTitle( String title) {
        try {
            ActionBar bar = getSupportActionBar();
            bar.setTitle(title);
        } catch (Exception e) {
        }
    }

    /**
     * Shows the close icon as the up indicator. An empty title falls back to the app name through
     * setTitle, so the controller gets the first chance to apply it.
     */
    public void setShownTitle( String title) {
        try {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
            if (!TextUtils.isEmpty(title)) {
                setupTitle(title);
            } else {
                setTitle(getString(R.string.almanac_app_name));
            }
        } catch (Exception e) {
        }
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * While refreshing, the item's action view becomes the progress layout; passing null restores
     * the normal icon.
     */
    protected void setRefreshActionButtonState(boolean refreshing) {
        if (mOptionsMenu == null) {
            return;
        }

        final MenuItem refreshItem = mOptionsMenu.findItem(R.id.alc_menu_refresh);
        if (refreshItem != null) {
            if (refreshing) {
                MenuItemCompat.setActionView(refreshItem, R.layout.alc_menu_refresh);
            } else {
                MenuItemCompat.setActionView(refreshItem, null);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The login check runs before the default back handling, so a home launch is started
        // before this activity goes back.
        checkAndBackHome();
        super.onBackPressed();
    }

    protected void onShare( MenuItem item) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Passing null removes every pending runnable and message, so nothing posted earlier
            // runs against a destroyed activity.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        int id = item.getItemId();

        // Up navigation does the same login check as back, then finishes. The superclass still
        // receives the item afterwards.
        if (id == android.R.id.home) {
            checkAndBackHome();
            finish();
        } else if (id == R.id.alc_menu_share) {
            onShare(item);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setContentView( View view,  ViewGroup.LayoutParams params) {
        // Super installs the controller wrapper and runs setupView first. The toolbar is then
        // found in the result, so the layout must contain R.id.toolbar, otherwise only a log line
        // is written.
        super.setContentView(view, params);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            mToolbar.setNavigationIcon(R.drawable.alc_base_ic_back);
            setSupportActionBar(mToolbar);
        } else {
            LogUtil.log("\u662f\u5426\u5fd8\u8bb0\u5728\u5e03\u5c40\u4e2d\u52a0\u5165ID\u4e3aR.id.toolbar\u7684ToolBar??");
        }
        // Runs after the toolbar becomes the support action bar, so the title change reaches that
        // toolbar.
        setTitle();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPostCreate( Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu) {
        mOptionsMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    public boolean isGm() {
        return AppFeatures.isGmEnabled(this);
    }
}
