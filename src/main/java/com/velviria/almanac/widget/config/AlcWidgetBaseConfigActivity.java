/*
 * Provides the shared screen for choosing a widget's background transparency. onCreate reads the
 * widget id from the launching intent and inflates the base layout. initViews then asks the
 * subclass for the preview view, the presenter and the preference key. Storage permission is
 * requested so the wallpaper can appear behind the preview. Moving the seek bar updates the
 * presenter's background alpha, the alpha field and a percentage label that slides with the thumb.
 * The save and cancel buttons are routed to the subclass's save and cancel, which read alpha and
 * appWidgetId.
 */
package com.velviria.almanac.widget.config;

import android.Manifest;
import android.appwidget.AppWidgetManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.velviria.almanac.util.ImageSaveUtils;
import com.velviria.almanac.util.res.AlmanacPreferences;
import com.velviria.almanac.util.res.ResourceUtils;
import com.velviria.almanac.widget.R;
import com.velviria.almanac.widget.view.TextMoveLayout;

import app.widget.empty.WidgetRefresher;

import oms.mmc.app.BaseMMCActivity;
import oms.mmc.permissionshelper.PermissionsHelper;

import permission.PermissionCallback;

/**
 * 万年历widget配置页
 */
public abstract class AlcWidgetBaseConfigActivity extends BaseMMCActivity implements View.OnClickListener {

    private Button cancelButton;

    private Button saveButton;

    /**
     * Stays 0 when the intent has no extras, and becomes INVALID_APPWIDGET_ID when extras lack the
     * id.
     */
    public int appWidgetId;

    /**
     * Last seek bar progress (0 to the bar's maximum); written by the listener and read by
     * subclasses' save.
     */
    public int alpha = 0;
    private TextMoveLayout moveLayout;

    private TextView previewText;

    /**
     * Horizontal pixels the label moves per unit of progress; set in initViews.
     */
    private float scale;

    private SeekBar alphaBar;

    private ImageView bgImage;

    private WidgetRefresher presenter;

    private int screenWidth;

    /**
     * Receives permission results through onRequestPermissionsResult and runs the callback set in
     * requestStoragePermission.
     */
    private PermissionsHelper permissionHelper = new PermissionsHelper();

    /**
     * Key under which initViews loads the saved alpha; subclasses also use it when saving.
     */
    public abstract String getAlphaKey();

    /**
     * Called once in initViews after the content view is added; the result is bound to that view
     * and refreshed.
     */
    public abstract WidgetRefresher createPresenter();

    /**
     * Called first in initViews; the returned view is added to the base container and later bound
     * to the presenter.
     */
    public abstract View createContentView();

    public abstract void cancel();

    public abstract void save();

    /**
     * Requests READ_EXTERNAL_STORAGE with request code 100. On grant the wallpaper fills bgImage;
     * on denial a toast is shown and the background stays as the layout defines it.
     */
    private void requestStoragePermission() {
        PermissionCallback callback = new PermissionCallback() {
            @Override
            public void onGranted() {
                Drawable wallpaper = ImageSaveUtils.getWallpaper(AlcWidgetBaseConfigActivity.this);
                bgImage.setImageDrawable(wallpaper);
                bgImage.invalidate();
            }

            @Override
            public void onDenied(String[] permissions) {
                Toast.makeText(AlcWidgetBaseConfigActivity.this, R.string.alc_widget_need_permission, Toast.LENGTH_SHORT).show();
            }
        };
        permissionHelper.setPermissionCallback(callback)
            .bindActivity(this)
            .requestPermissions(this, 100, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons registered in initViews use this listener.
        int id = v.getId();
        if (id == R.id.alc_weth_save_btn) {
            new StringBuilder().append("[weth]  set alpha").append(alpha);
            save();
        } else if (id == R.id.alc_weth_cancel_btn) {
            cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestTopView(false);
        super.onCreate(savedInstanceState);
        // Must run before initViews so subclasses' save, which can be triggered afterwards, sees
        // the id.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        setContentView(R.layout.alc_wdt_base_config);
        // initViews looks up views in the base layout, so it must follow setContentView. Whatever
        // createPresenter returns must be ready before this call.
        initViews();
        // Runs after initViews because the grant callback writes into bgImage.
        requestStoragePermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the helper that made the request, which owns the grant and denial
        // callback.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void initViews() {
        View contentView = createContentView();
        LinearLayout container = (LinearLayout) findViewById(R.id.alc_wdt_base_config_view);
        container.addView(contentView);
        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        moveLayout = (TextMoveLayout) findViewById(R.id.alc_wdt_config_move_ll);
        previewText = new TextView(this);
        previewText.setTextColor(ResourceUtils.getColor2(R.color.alc_wdt_config_save));
        previewText.setTextSize(16f);
        // The label spans the full screen width at a height of 40; its position is then set
        // directly with layout().
        moveLayout.addView(previewText, new ViewGroup.LayoutParams(screenWidth, 40));
        // Example: with screenWidth 1080, scale = 1080 / 100 * 0.8 = 8.64, so at progress 50 the
        // label's left edge sits at 432 px.
        scale = (float) (screenWidth / 100f * 0.8);
        alphaBar = (SeekBar) findViewById(R.id.alc_weth_widget_alpha_bar);
        bgImage = findViewById(R.id.alc_weth_widget_bg_image);
        cancelButton = (Button) findViewById(R.id.alc_weth_cancel_btn);
        saveButton = (Button) findViewById(R.id.alc_weth_save_btn);
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        presenter = createPresenter();
        presenter.bindViews(contentView);
        presenter.refresh();
        alphaBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                presenter.setBgAlpha(progress);
                alpha = progress;
                // Places the label from x = progress * scale to the right screen edge, between y
                // 20 and 80.
                previewText.layout((int) (progress * scale), 20, screenWidth, 80);
                previewText.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Restores the saved alpha. setProgress notifies the listener only when the value changes,
        // so setBgAlpha is also called directly to cover a value equal to the bar's current
        // progress.
        int curr = AlmanacPreferences.getDefaultPreferenceInt(this, getAlphaKey());
        alphaBar.setProgress(curr);
        presenter.setBgAlpha(curr);
    }

}
