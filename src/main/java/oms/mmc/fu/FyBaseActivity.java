package oms.mmc.fu;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import oms.mmc.app.fragment.BaseFragmentActivity;

/**
 * Base of the ling fu screens: a fragment activity with a main-thread handler for delayed work,
 * which is dropped when the screen is destroyed.
 */
public class FyBaseActivity extends BaseFragmentActivity {

    private Handler mainHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public void postDelay(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    @Override
    protected void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
