/*
 * Base for the app's fragments. It turns off the top view and ad requests by default, logs each
 * lifecycle callback under one tag with the concrete class name, and offers helpers for looking up
 * resources by name and for running delayed work on the UI thread. Each override logs and then
 * calls the superclass. onCreate differs: it makes its requests first and logs after super.
 * Subclasses switch a request back on by calling it again after their own super.onCreate.
 */
package com.velviria.almanac.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Timer;
import java.util.TimerTask;

import app.tracking2.Logger;
import oms.mmc.app.fragment.BaseMMCFragment;
import oms.mmc.util.FragmentHost;
import oms.mmc.util.LogUtil;

public abstract class AlcBaseFragment extends BaseMMCFragment implements FragmentHost {
    /**
     * Tag for all lifecycle log lines, each written as "[ClassName] callback".
     */
    private final static String TAG = "basefmt";

    /**
     * Static, so it can be called without an instance; prefixes the message with "[opt] ".
     */
    static protected void opt(String msg) {
        LogUtil.log("[opt] " + msg);
    }

    /**
     * Looks up a drawable by name, e.g. "icon" gives the id of R.drawable.icon in the context's
     * package.
     */
    protected int getDrawableId(Context context, String name) {
        return getIdentifier(context, "drawable", name);
    }

    protected int getIdentifier(Context context, String id) {
        return getIdentifier(context, "id", id);
    }

    /**
     * Resources.getIdentifier returns 0 when no resource of that name and type exists, so callers
     * should check for 0 before using the id.
     */
    protected int getIdentifier(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * Needs the fragment attached, since getActivity() returns null after detach.
     */
    protected String[] getStringArray(int resId) {
        return getActivity().getResources().getStringArray(resId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both requests come before super.onCreate; subclasses change them by calling again after
        // their own super.onCreate.
        requestTopView(false);
        requestAds(false);
        // The log line comes after super.onCreate, unlike the other callbacks.
        super.onCreate(savedInstanceState);Logger.log(TAG, "[" + getClass().getSimpleName() + "] onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.log(TAG, "[" + getClass().getSimpleName() + "] onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Logger.log(TAG, "[" + getClass().getSimpleName() + "] onViewCreated");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Logger.log(TAG, "[" + getClass().getSimpleName() + "] onActivityCreated");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        Logger.log(TAG, "[" + getClass().getSimpleName() + "] onAttach");
        super.onAttach(activity);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        Logger.log(TAG, "[" + getClass().getSimpleName() + "] onCreateContextMenu");
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Logger.log(TAG, "[" + getClass().getSimpleName() + "] onCreateOptionsMenu");
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        Logger.log(TAG, "[" + getClass().getSimpleName() + "] onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDestroyOptionsMenu() {
        Logger.log(TAG, "[" + getClass().getSimpleName() + "] onDestroyOptionsMenu");
        super.onDestroyOptionsMenu();
    }

    @Override
    public void onDestroyView() {
        Logger.log(TAG, "[" + getClass().getSimpleName() + "] onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        Logger.log(TAG, "[" + getClass().getSimpleName() + "] onDetach");
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Logger.log(TAG, "[" + getClass().getSimpleName() + "] onHiddenChanged");
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.log(TAG, "[" + getClass().getSimpleName() + "] onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        Logger.log(TAG, "[" + getClass().getSimpleName() + "] onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        Logger.log(TAG, "[" + getClass().getSimpleName() + "] onResume");
        super.onResume();
    }

    @Override
    public void onStart() {
        Logger.log(TAG, "[" + getClass().getSimpleName() + "] onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        Logger.log(TAG, "[" + getClass().getSimpleName() + "] onStop");
        super.onStop();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        Logger.log(TAG, "[" + getClass().getSimpleName() + "] onViewStateRestored");
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Also logs the new visibility value.
        Logger.log(TAG, "[" + getClass().getSimpleName() + "] setUserVisibleHint=" + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    protected void postDelay(final Runnable runnable, long delay) {
        // Each call starts a new Timer whose thread waits delay milliseconds and runs the task
        // once.
        Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                // The check runs on the timer thread; if the fragment has been detached or its
                // Activity is finishing, the runnable is dropped.
                Activity activity = getActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // Posts to the UI thread, so the runnable may touch views.
                activity.runOnUiThread(runnable);
            }
        }, delay);
    }

}
