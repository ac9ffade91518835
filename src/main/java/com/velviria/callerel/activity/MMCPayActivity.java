/*
 * Hosts one MMCPayFragment, built from the launching intent, in a frame layout with a translucent
 * status bar, no title, no ads and no bottom view. Activity results, back presses, restarts and
 * restored state are passed on to the fragment, but only when isFragRight holds. In the top bar,
 * the left button runs the same back handling, the right button is hidden, and the title comes
 * from a string resource.
 */
package com.velviria.callerel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import helper.BackPressFragment;
import oms.mmc.R;
import oms.mmc.app.fragment.BaseMMCFragmentActivity;
import oms.mmc.pay.MMCPayFragment;

public class MMCPayActivity extends BaseMMCFragmentActivity {

    protected MMCPayFragment payFragment;
    /**
     * Takes the simple name of oms.mmc.pay.MMCPayActivity, not of this class, so both tags read
     * the same text.
     */
    public static final String TAG = oms.mmc.pay.MMCPayActivity.class.getSimpleName();

    /**
     * Gates every forwarding call in this class: it is true only for a non-null fragment that
     * implements BackPressFragment.
     */
    protected boolean isFragRight() {
        return payFragment != null && payFragment instanceof BackPressFragment;
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isFragRight()) {
            payFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override public void onBackPressed() {
        // The default back action runs when the fragment fails the check or returns false, meaning
        // it did not consume the press itself.
        if (!isFragRight() || !payFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Window features must be requested before setContentView adds content, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.com_velviria_frame_layout);

        requestAds(false);
        requestBottomView(false);
        // The fragment reads the activity's own intent, so any extras used to start this activity
        // reach it.
        payFragment = MMCPayFragment.newInstance(getIntent());
        replaceFragmentNo(R.id.com_velviria_frame_container, payFragment);
    }

    @Override protected void onRestart() {
        super.onRestart();
        if (isFragRight()) {
            payFragment.onRestart();
        }
    }

    @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The fragment restores its state before the base class does.
        if (isFragRight()) {
            payFragment.onRestoreInstanceState(savedInstanceState);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override protected void setupTopLeftBottom(Button left) {
        left.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override protected void setupTopRightBottom(Button right) {
        right.setVisibility(View.GONE);
    }

    @Override protected void setupTopTitle(TextView center) {
        center.setText(R.string.com_velviria_pay_act_name);
    }

}
