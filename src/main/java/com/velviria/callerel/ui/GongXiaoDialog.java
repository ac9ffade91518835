/*
 * Shows a dismissible pager of remote images, one page per URL, with a row of dot indicators
 * beneath it. The constructor runs setupViews once. It inflates every page up front into
 * pageViews, hands each image to ImageLoader2, wires the close button and builds the dots. It then
 * gives the pager an adapter that only attaches and detaches those prebuilt views. Page selection
 * calls updateIndicator, which swaps the dot images so the selected index stands out. The length
 * of imageUrls fixes both the page count and the dot count.
 */
package com.velviria.callerel.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velviria.callerel.R;
import com.velviria.callerel.util.CustPagerTransformer;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.widget.BaseDialog;

import app.imageload.ImageLoader2;

import app.callerel.core.StatsLogger;

public class GongXiaoDialog extends BaseDialog {
    /**
     * Prebuilt page views indexed by position; the adapter reuses these instead of inflating on
     * demand, so every page view lives as long as the dialog.
     */
    private List<View> pageViews;
    private ViewPager viewPager;
    private LinearLayout navContainer;
    private Activity activity;
    private String[] imageUrls;
    private boolean cancelable;
    private LayoutInflater inflater;

    public GongXiaoDialog(Activity activity, String[] imageUrls, boolean cancelable) {
        super(activity);
        this.activity = activity;
        this.imageUrls = imageUrls;
        this.cancelable = cancelable;
        setupViews();
    }

    /**
     * init view.
     */
    private void setupViews() {
        pageViews = new ArrayList<>();
        inflater = LayoutInflater.from(activity);
        View contentView = inflater.inflate(R.layout.cbg_layout_dialog_gongxiao, null, false);
        for (int i = 0; i < imageUrls.length; i++) {
            View pageView = inflater.inflate(R.layout.cbg_layout_item_introductions, null, false);
            ImageView imgView = (ImageView) pageView.findViewById(R.ViewIds.img_1);
            // Each image is handed to ImageLoader2 with the default detail drawable as its
            // placeholder; an empty URL array leaves the pager with no pages.
            ImageLoader2.getInstance().loadImage(activity, imageUrls[i], imgView, R.drawable.cbg_sp_detail_default);
            pageViews.add(pageView);
        }

        contentView.findViewById(R.ViewIds.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs a statistics event before dismissing.
                StatsLogger.logStatistic(activity, "\u85cf\u5b9d\u9601_\u5361_\u5173\u95ed\u8bf4\u660e\uff1av1024_cbg_card_detail_close");
                GongXiaoDialog.this.dismiss();
            }
        });
        navContainer = (LinearLayout) contentView.findViewById(R.ViewIds.daohang);
        navContainer.setOrientation(LinearLayout.HORIZONTAL);
        navContainer.removeAllViews();
        // Dots are created only for two or more images; with a single image the container stays
        // empty and updateIndicator's loop has nothing to change.
        if (imageUrls.length > 1) {
            for (int i = 0; i < imageUrls.length; i++) {
                ImageView img = new ImageView(activity);
                img.setBackgroundResource(R.drawable.cbg_intro_dialog_point_unpressed);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // LayoutParams margins are raw pixels, so this gap does not scale with screen
                // density.
                params.rightMargin = 20;
                navContainer.addView(img, params);
            }
        }
        viewPager = (ViewPager) contentView.findViewById(R.ViewIds.content);
        viewPager.setPageTransformer(false, new CustPagerTransformer(activity));
        viewPager.setAdapter(new GongXiaoDialogPagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                updateIndicator(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        setContentView(contentView);
    }

    /**
     * update indicator.
     */
    private void updateIndicator(int position) {
        navContainer.setVisibility(View.VISIBLE);
        for (int i = 0; i < navContainer.getChildCount(); i++) {
            ImageView imageView = (ImageView) navContainer.getChildAt(i);
            if (i == position) {
                imageView.setImageResource(R.drawable.cbg_intro_dialog_point);
            } else {
                imageView.setImageResource(R.drawable.cbg_intro_dialog_point_unpressed);
            }
        }
    }

    /**
     * Adapter over pageViews: instantiateItem attaches the stored view and returns it as the page
     * key, which is why isViewFromObject can compare by identity, and destroyItem detaches that
     * same view so it can be attached again later.
     */
    public class GongXiaoDialogPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageUrls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = pageViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageViews.get(position));
        }
    }
}
