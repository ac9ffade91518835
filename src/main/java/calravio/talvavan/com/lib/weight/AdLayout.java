/*
 * A relative layout that shows one material as an ad image plus an optional countdown badge. The
 * constructor inflates the child views, reads an optional image resource from XML attributes and
 * applies it. showAd loads the item's image and reads its JSON extend info: with "time",
 * "before_img" and "after_img" all present it shows the before icon with a ticking countdown until
 * that time passes, then the after icon; otherwise the icon and time views are hidden.
 */
package calravio.talvavan.com.lib.weight;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import calravio.talvavan.com.lib.R;
import calravio.talvavan.com.lib.model.CalraVioEntity;

import java.util.Date;

import org.json.JSONObject;

import app.imageload.ImageLoader2;

import util.DateUtil;

public class AdLayout extends RelativeLayout {
    /**
     * Zero means the XML set no image, so applyImageResource leaves the image view untouched.
     */
    private int imageResId;
    private ImageView adImage;
    private RelativeLayout container;
    private ImageView iconView;
    private TextView timeView;
    /**
     * Holds the one countdown runnable allowed to keep running; replacing or clearing it makes any
     * older runnable stop at its next run.
     */
    private Runnable countdownTask;

    public AdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        readAttributes(attrs);
        // Must follow initViews and readAttributes, since it needs both adImage and imageResId
        // set.
        applyImageResource();
    }

    private void readAttributes(AttributeSet attributeSet) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.AdLayout);
        imageResId = typedArray.getResourceId(R.styleable.AdLayout_adLayoutImage, 0);
        typedArray.recycle();
    }

    private void initViews(Context context) {
        View.inflate(context, R.layout.lingji_ad_layout, this);
        adImage = findViewById(R.id.imageView);
        container = findViewById(R.id.relativeLayout);
        iconView = findViewById(R.id.iv_icon);
        timeView = findViewById(R.id.tv_time);
    }

    private void applyImageResource() {
        if (imageResId != 0) {
            adImage.setImageResource(imageResId);
        }
    }

    public void showAd(final Activity activity, CalraVioEntity.MaterialBean item) {
        // Any countdown from a previous item stops at its next tick.
        countdownTask = null;
        ImageLoader2.getInstance().displayImage(activity, item.getImg_url(), adImage, R.drawable.lingji_loading_icon);

        if (!TextUtils.isEmpty(item.getExtend_info())) {
            try {
                JSONObject jsonObject = new JSONObject(item.getExtend_info());
                if (jsonObject.has("time") && jsonObject.has("before_img") && jsonObject.has("after_img")) {
                    final String afterImg = jsonObject.getString("after_img");
                    // The JSON time is in seconds while Date takes milliseconds, so a value of 90
                    // becomes 90000.
                    final long timeMillis = jsonObject.getLong("time") * 1000;
                    // If the time has already passed, the countdown is skipped and the after image
                    // shows at once.
                    if (DateUtil.isExpired(new Date(timeMillis))) {
                        timeView.setVisibility(GONE);
                        ImageLoader2.getInstance().displayImage(activity, jsonObject.getString("after_img"), iconView, 0);
                    } else {
                        timeView.setVisibility(VISIBLE);
                        timeView.setText(DateUtil.formatCountdown(new Date(timeMillis), new Date()));
                        ImageLoader2.getInstance().displayImage(activity, jsonObject.getString("before_img"), iconView, 0);

                        // Updates the countdown every second until the time has passed, then shows the after image
                        final Handler handler = new Handler();
                        // Posted with no delay, so the first tick runs on the next pass of the
                        // creating thread's looper and then repeats every 1000 ms.
                        handler.postDelayed(countdownTask = new Runnable() {
                            @Override
                            public void run() {
                                // Compares by identity, so a runnable that showAd has since
                                // replaced or cleared returns without touching the views.
                                if (countdownTask != this) {
                                    return;
                                }
                                timeView.setText(DateUtil.formatCountdown(new Date(timeMillis), new Date()));
                                if (DateUtil.isExpired(new Date(timeMillis))) {
                                    timeView.setVisibility(GONE);
                                    ImageLoader2.getInstance().displayImage(activity, afterImg, iconView, 0);
                                    // Stops the chain once the time has passed; the return keeps
                                    // this run from posting itself again.
                                    handler.removeCallbacks(countdownTask);
                                    return;
                                }
                                handler.postDelayed(countdownTask, 1000);
                            }
                        }, 0);

                    }
                    iconView.setVisibility(VISIBLE);
                } else {
                    timeView.setVisibility(GONE);
                    iconView.setVisibility(GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            timeView.setVisibility(GONE);
            iconView.setVisibility(GONE);
        }
    }
}
