/*
 * Hosts one main fragment, supplied by the subclass, in R.id.main_container, and shows a share
 * menu item when an EventBus message asks for it. onCreate runs the parent setup, sets the
 * container layout, asks for a floating top view, places the main fragment, then registers with
 * EventBus; onDestroy unregisters. Activity results are passed on to the fragments in the main and
 * menu containers. Tapping share logs an analytics event, then shares the app name, default text,
 * launcher icon and link.
 */
package com.velviria.almanac.base.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;

import com.velviria.almanac.base.R;
import com.velviria.almanac.util.res.ResourceUtils;
import com.umeng.analytics.MobclickAgent;

import app.sdk2.SdkInitializer;

import mb.ShareParams;

import oms.mmc.app.fragment.BaseFragment;

import de.greenrobot.event.EventBus;

import events.EventMessage;

import u9.ShareUtil;

public abstract class BaseLingJiFragmentActivity extends AlcBaseAdActivity {

    /**
     * False until an EventMessage arrives; reset in onDestroy.
     */
    private boolean isShowShare = false;

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lingji_plug_container_layout);
        requestFloatTopView(true);
        setupMainView();
        // Registers this activity, so EventBus delivers EventMessage posts to onEventMainThread on
        // the main thread.
        EventBus.getDefault().register(getActivity());
    }

    /**
     * A null fragment leaves the container empty. The tag is the fragment's class name, so it can
     * be looked up later by that name.
     */
    private void setupMainView() {
        BaseFragment mainFragment = getMainFragment();
        if (mainFragment == null) {
            return;
        }
        String tag = mainFragment.getClass().getName();
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, mainFragment, tag).commit();
    }

    /**
     * Called on every onCreate, including after recreation, so a new instance replaces any
     * restored fragment.
     */
    public abstract BaseFragment getMainFragment();

    @Override
    public void onActivityResult(int requestCode, int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fm = getSupportFragmentManager();
        // Both containers are cast to BaseFragment, so any other fragment type there throws
        // ClassCastException.
        BaseFragment mainFragment = (BaseFragment) fm.findFragmentById(R.id.main_container);
        if (mainFragment != null)
            mainFragment.onActivityResult(requestCode, resultCode, data);
        BaseFragment menuFragment = (BaseFragment) fm.findFragmentById(R.id.menu_container);
        if (menuFragment != null)
            menuFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu) {
        if (isShowShare) {
            getMenuInflater().inflate(R.menu.alc_menu_share, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu( Menu menu) {
        // The menu is cleared and rebuilt on each prepare, so the share item matches isShowShare
        // without being added twice; this also removes items that superclasses added in
        // onCreateOptionsMenu.
        menu.clear();
        if (isShowShare) {
            getMenuInflater().inflate(R.menu.alc_menu_share, menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    public void onEventMainThread( EventMessage message) {
        isShowShare = message.showShare;
        // Invalidating makes the framework call onPrepareOptionsMenu again with the new flag.
        supportInvalidateOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        int id = item.getItemId();
        // Handled here and returns true, so the superclass, including AlcBaseActivity.onShare,
        // does not see a share tap.
        if (id == R.id.alc_menu_share) {
            MobclickAgent.onEvent(getActivity(), "tab_huangli_qian_fenxiang_click",
                    "\u5e95\u90e8\u83dc\u5355\u680f\u9ec3\u66c6_\u6bcf\u65e5\u4e00\u7c64_\u5206\u4eab\u9ede\u64ca\u6578");
            Drawable dd = ResourceUtils.getDrawable2(R.drawable.almanac_ic_launcher);
            // Assumes the launcher icon loads as a BitmapDrawable; any other drawable type throws
            // ClassCastException.
            Bitmap logo = ((BitmapDrawable) dd).getBitmap();
            // The SDK is initialised right before each share, on every tap.
            SdkInitializer.init(getActivity());
            ShareParams shareParams = new ShareParams();
            shareParams.url = "https://play.google.com/store/apps/details?id=YOUR_APP_ID";
            shareParams.bitmap = logo;
            shareParams.title = getActivity().getString(R.string.almanac_app_name);
            shareParams.content = getActivity().getString(R.string.almanac_share_default_text);
            ShareUtil.share(getActivity(), shareParams);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isShowShare = false;
        // Unregistered after super.onDestroy, matching the register call made in onCreate.
        EventBus.getDefault().unregister(getActivity());
    }
}
