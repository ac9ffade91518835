/*
 * Holiday or solar-term popup. initData reads a JieriJieqi from the "ext_data" extra, fills the
 * name and description, then plays the default notification sound and vibrates. If the extra is
 * missing it finishes without sound or vibration. OK opens the home launcher. onDestroy releases
 * the media player.
 */
package com.velviria.almanac.base.desktopnotify;

import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Vibrator;
import android.text.Html;
import android.widget.TextView;

import com.velviria.almanac.base.R;
import com.velviria.almanac.base.bean.JieriJieqi;
import com.velviria.almanac.util.res.ResourceUtils;

import java.io.IOException;

import home.HomeLauncher;

/**
 * 桌面通知 - 节日节气弹窗
 */

public class DesktopNotifyJieRiJieQiDialog extends DesktopNotifyBaseDialog {

    private JieriJieqi mJieriJieqi;

    private MediaPlayer mMediaPlayer;

    private Vibrator mVibrator;

    private boolean isChange = false;

    /**
     * Called only after mJieriJieqi has been checked as non-null in initData.
     */
    private void intView() {
        TextView onJieriView = (TextView) findViewById(R.id.alc_desktop_jieri_tv);
        TextView onJieriDesView = (TextView) findViewById(R.id.alc_desktop_jieri_desc_tv);

        if (mJieriJieqi != null) {
            onJieriView.setText(mJieriJieqi.getName());
            onJieriDesView.setText(mJieriJieqi.getDesc());
        }
    }

    private void playVoice() {
        // A new player is created on each call. onDestroy releases it.
        mMediaPlayer = new MediaPlayer();

        try {
            mMediaPlayer.reset();
            // Uses the device's default notification sound. On IOException the player is released
            // and cleared, so onDestroy skips it.
            mMediaPlayer.setDataSource(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private void vibration() {
        mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // The first value is a delay: wait 100 ms, vibrate 400 ms, wait 100 ms, vibrate 400 ms. A
        // repeat index of -1 plays the pattern once, about one second in all.
        long[] pattern = {100, 400, 100, 400}; // OFF/ON/OFF/ON...
        mVibrator.vibrate(pattern, -1);
    }

    @Override
    protected String getDialogTitle() {
        return "节日节气";
    }

    @Override
    protected void initData() {
        mJieriJieqi = (JieriJieqi) getIntent().getSerializableExtra("ext_data");
        // finish() does not stop the rest of onCreate, so the base class still runs initView and
        // sets the listeners.
        if (mJieriJieqi == null) {
            finish();
            return;
        }

        intView();
        playVoice();
        vibration();
    }

    @Override
    protected void initView() {
        TextView alc_desktop_tilte = (TextView) findViewById(R.id.alc_desktop_tilte);
        alc_desktop_tilte.setText(Html.fromHtml(ResourceUtils.getStringById(R.string.alc_desktop_dialog_title)));
    }

    @Override
    protected void dealWithOkBtn() {
        HomeLauncher.launch(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.alc_desktop_notify_dialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
