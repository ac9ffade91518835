/*
 * A contract that a page module implements on top of FragmentProvider. Implementers start their
 * page and name their target activity. They also show, check, dismiss or place fragments, bind a
 * Calendar date to a fragment and build a Bundle from a timestamp.
 */
package navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.provider.FragmentProvider;
import kotlin.jvm.functions.Function1;

import java.util.Calendar;

import kotlin.Unit;

public interface ActivityRouter extends FragmentProvider {

    void startPage(Context context);

    Class<? extends Activity> getTargetActivity();

    /**
     * 显示 Fragment
     */
    void showFragment(Fragment fragment, String tag);

    /**
     * Takes the lifecycle owner, fragment manager, a reference object, a Kotlin show function and
     * an observer together, so the implementer decides how they combine.
     */
    void showWithLifecycle(LifecycleOwner owner, FragmentManager manager, Object reference, Function1<Object, Unit> show, LifecycleObserver observer);

    boolean isShowing(Fragment fragment);

    void dismiss(Fragment fragment);

    void showInContainer(Fragment fragment, int containerId);

    void bindDate(Fragment fragment, Calendar calendar);

    Bundle buildArgs(long timestamp);

}
