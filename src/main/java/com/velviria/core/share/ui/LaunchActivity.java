/*
 * Shows a launch image whose URL, click action and display time come from the starting Intent,
 * then closes itself when the timer runs out or when the image is clicked. onCreate lays out the
 * screen, records a show event, loads the image and arms the timer. A click records a click event,
 * finishes the screen and dispatches the Intent's action through ActionRouter. Both paths end in
 * the overridden finish, which tells ListenerRegistry listeners once.
 */
package com.velviria.core.share.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.velviria.core.launch.R;
import com.velviria.core.share.util.LaunchMobEventUtil;

import action.router.ActionRouter;
import app.sdk2.ListenerRegistry;
import app.image.BitmapLoader;

public class LaunchActivity extends Activity {
    private ImageView launchImageView;

    /**
     * The delay is in seconds: show_time 3 posts the close 3000 ms later, and the default 0 closes
     * on the next turn of the message loop. The isFinishing check skips arming a timer for a
     * screen that is already closing.
     */
    private void scheduleFinish(int delaySeconds) {
        if (!isFinishing()) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    LaunchActivity.this.finish();
                    // Called right after finish so the closing transition uses the fade
                    // animations.
                    LaunchActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }, (long) (delaySeconds * 1000));
        }
    }

    private void initLaunchImage() {
        this.launchImageView = (ImageView) findViewById(R.id.mmc_launch_img_main);
        LaunchMobEventUtil.recordEvent(this, LaunchMobEventUtil.Event.SHOW_LAUNCH_IMAGE);
    }

    private void handleLaunchAction(int action, String actionContent) {
        // The router gets the handler held by ListenerRegistry and the action number as text; for
        // example, action 2 is dispatched as "2".
        ActionRouter actionRouterImpl = new ActionRouter();
        actionRouterImpl.setHandler(ListenerRegistry.getInstance().getHandler());
        actionRouterImpl.dispatch(this, String.valueOf(action), actionContent);
    }

    private void showLaunchImage(final int action, final String actionContent, String url) {
        this.launchImageView.setImageBitmap(new BitmapLoader(this).load(url));
        this.launchImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ListenerRegistry.getInstance().getToken();

                LaunchMobEventUtil.recordEvent(LaunchActivity.this, LaunchMobEventUtil.Event.ONCLICK_LAUNCH_IMAGE);
                // finish runs before the action is dispatched, so registered listeners hear that
                // the screen closed before the action starts.
                LaunchActivity.this.finish();
                LaunchActivity.this.handleLaunchAction(action, actionContent);
            }
        });
    }

    public void finish() {
        // A later call, such as the timer firing after a click has already closed the screen,
        // returns here without notifying again.
        if (isFinishing()) {
            return;
        }
        super.finish();
        // Every way of closing goes through here, so listeners are told once, on the first call
        // that closes the screen.
        ListenerRegistry.getInstance().notifyListeners(true);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListenerRegistry.getInstance().getToken();
        Intent intent = getIntent();
        String imgUrl = intent.getStringExtra("img_url");
        setContentView(R.layout.mmc_launch_guide_layout);
        initLaunchImage();
        // Missing extras fall back to action 0 and a null action content and image URL.
        showLaunchImage(intent.getIntExtra("action", 0), intent.getStringExtra("actioncontent"), imgUrl);
        scheduleFinish(intent.getIntExtra("show_time", 0));
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Key code 4 is reported as unhandled without calling super.onKeyDown, so the default
            // handling for that key is skipped; all other keys take the default path.
            case 4:
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
