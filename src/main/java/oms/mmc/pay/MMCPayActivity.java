/*
 * Hosts the payment screen. It builds an MMCPayFragment from the launching intent and places it in
 * the frame container. It forwards activity results, back presses, restarts and restored state to
 * that fragment, but only when the fragment is a BackPressFragment. The title bar's left button
 * acts as back and the right button is hidden.
 */
package oms.mmc.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import helper.BackPressFragment;
import oms.mmc.R;
import oms.mmc.app.fragment.BaseMMCFragmentActivity;

public class MMCPayActivity extends BaseMMCFragmentActivity {

    protected MMCPayFragment payFragment;

    public static final String TAG = "MMCPayActivity";

    protected boolean isFragRight() {
        // The null check and the instanceof test both gate every forward below; when they fail,
        // the activity handles the event alone.
        return payFragment != null && payFragment instanceof BackPressFragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isFragRight()) {
            payFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance at the back press, and returning true consumes it. A
        // false return, or a fragment that is not a BackPressFragment, falls through to the
        // default back handling.
        if (!isFragRight() || !payFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_velviria_frame_layout);
        requestAds(false);
        requestBottomView(false);

        // The fragment is built from the whole launching intent, so the payment arguments must
        // already be in that intent's extras.
        payFragment = MMCPayFragment.newInstance(getIntent());
        replaceFragmentNo(R.id.com_velviria_frame_container, payFragment);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (isFragRight()) {
            payFragment.onRestart();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The fragment restores its state before the activity's own restore runs.
        if (isFragRight()) {
            payFragment.onRestoreInstanceState(savedInstanceState);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void setupTopLeftBottom(Button btn) {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls onBackPressed rather than finishing directly, so the fragment can still
                // intercept the tap.
                onBackPressed();
            }
        });
    }

    @Override
    protected void setupTopRightBottom(Button btn) {
        btn.setVisibility(View.GONE);
    }

    @Override
    protected void setupTopTitle(TextView title) {
        title.setText(R.string.com_velviria_pay_act_name);
    }
}
