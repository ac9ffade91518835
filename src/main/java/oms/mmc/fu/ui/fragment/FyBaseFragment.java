package oms.mmc.fu.ui.fragment;

import android.os.Handler;
import android.os.Looper;

import oms.mmc.app.fragment.BaseMMCFragment;

/**
 * Base of the ling fu pages shown as fragments, as FyBaseActivity is of its screens: delayed work
 * runs on the main thread and is dropped with the page's view.
 */
public abstract class FyBaseFragment extends BaseMMCFragment {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void postDelay(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    @Override
    public void onDestroyView() {
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
