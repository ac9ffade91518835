/*
 * Fragment-based base activity with fragment transaction helpers, short-toast shortcuts, typed
 * view lookups and top-bar colours for API 23 and above. mFragmentManager is assigned in onCreate,
 * so addFragments and replaceFragments only work after it.
 */
package com.velviria.almanac.base.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.AnimRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velviria.almanac.base.R;

import oms.mmc.app.fragment.BaseMMCFragmentActivity;
import oms.mmc.widget.MMCTopBarView;

public class BaseLingJiActivity extends BaseMMCFragmentActivity {
    /**
     * Null until onCreate runs.
     */
    protected FragmentManager mFragmentManager;


    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentManager = getSupportFragmentManager();
    }

    /**
     * Empty hooks; nothing here calls them.
     */
    protected void onFindViews() {

    }

    protected void onBindContent() {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Add stacks the fragment on top of any fragment already in the container; the tag allows a
     * later findFragmentByTag lookup.
     */
    protected final void addFragments(int containerViewId, Fragment fragment, String tag) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.add(containerViewId, fragment, tag);
        transaction.commit();
    }

    protected final void replaceFragments(int containerViewId, Fragment fragment, String tag, @AnimRes int enter,
                                          @AnimRes int exit) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Set before replace, so the enter and exit animations apply to this replace.
        transaction.setCustomAnimations(enter, exit);
        transaction.replace(containerViewId, fragment, tag);
        transaction.commit();
    }


    public void toast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void toast( String string) {
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
    }

    /**
     * The returned view takes the type of the caller's variable; the result is null when no view
     * has that id.
     */
    protected static <T extends View>  T findView( View parent,  int id) {
        try {
            return (T) parent.findViewById(id);
        } catch (ClassCastException ex) {
            throw new ClassCastException(ex.getMessage());
        }
    }

    protected static <T extends View>  T findView( Activity activity,  int id) {
        try {
            return (T) activity.findViewById(id);
        } catch (ClassCastException ex) {
            throw new ClassCastException(ex.getMessage());
        }
    }

    /**
     * The listener is attached before the view is returned; when no view has the id,
     * setOnClickListener on null throws NullPointerException.
     */
    protected static <T extends View>  T findViewAndOnClick( View parent,
                                                              int id,  View.OnClickListener listener) {
        try {
            T t = (T) parent.findViewById(id);
            t.setOnClickListener(listener);
            return t;
        } catch (ClassCastException ex) {
            throw new ClassCastException(ex.getMessage());
        }
    }

    @Override
    protected void setupTopBarView( MMCTopBarView topBar) {
        super.setupTopBarView(topBar);
        // Context.getColor(int) needs API 23, so older devices keep the superclass styling: a
        // white bar, gold-toned text and transparent buttons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            topBar.setBackgroundColor(getColor(R.color.oms_mmc_white));
            topBar.getTopTextView().setTextColor(getColor(R.color.qifu_d2a771));
            topBar.getLeftButton().setBackgroundColor(getColor(R.color.translucent));
            topBar.getLeftButton().setTextColor(getColor(R.color.qifu_d2a771));
            topBar.getRightButton().setBackgroundColor(getColor(R.color.translucent));
            topBar.getRightButton().setTextColor(getColor(R.color.qifu_d2a771));
        }
    }

    /**
     * Same as the View-based overload, but searches the whole activity.
     */
    protected static <T extends View>  T findViewAndOnClick( Activity activity,
                                                              int id,  View.OnClickListener listener) {
        try {
            T t = (T) activity.findViewById(id);
            t.setOnClickListener(listener);
            return t;
        } catch (ClassCastException ex) {
            throw new ClassCastException(ex.getMessage());
        }
    }

}
