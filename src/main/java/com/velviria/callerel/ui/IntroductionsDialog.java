/*
 * Shows a fixed seven-page image walkthrough in a pager, with a done button that becomes clickable
 * only on the last page. The constructor runs setupViews, which builds every page from imageIds up
 * front. It also wires the close and done buttons and attaches an adapter that reuses those
 * prebuilt views. Closing and finishing both clear the first-install preference before dismissing.
 * Page selection updates the done button's clickability, text and background and highlights the
 * matching indicator dot. A non-zero startIndex moves the pager to that page after the content is
 * set.
 */
package com.velviria.callerel.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velviria.callerel.R;
import com.velviria.callerel.util.CustPagerTransformer;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.widget.BaseDialog;

import app.callerel.core.AppPreferences;
import app.callerel.core.StatsLogger;

/**
 * 简介弹出窗.
 */
public class IntroductionsDialog extends BaseDialog {
    List<View> pageViews;
    LinearLayout indicatorLayout;
    ViewPager viewPager;
    Context context;
    Button doneButton;
    /**
     * Page to open on; 0 keeps the pager on its first page, and any other value has to be a valid
     * index below imageIds.length.
     */
    int startIndex;
    boolean smoothScroll;
    LayoutInflater inflater;
    /**
     * Page drawables in display order; the array length sets the page count, the last-page check
     * in onPageSelected and the indicator loop.
     */
    int[] imageIds = new int[]{
            R.drawable.cbg_intro_dialog_1,
            R.drawable.cbg_intro_dialog_2,
            R.drawable.cbg_intro_dialog_3,
            R.drawable.cbg_intro_dialog_4,
            R.drawable.cbg_intro_dialog_5,
            R.drawable.cbg_intro_dialog_6,
            R.drawable.cbg_intro_dialog_7
    };

    public IntroductionsDialog(Context context, int startIndex, boolean smoothScroll) {
        super(context);
        this.context = context;
        this.startIndex = startIndex;
        this.smoothScroll = smoothScroll;
        setupViews();
    }

    private void setupViews() {
        pageViews = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.cbg_layout_dialog_introductions, null, false);
        for (int i = 0; i < imageIds.length; i++) {
            View pageView = inflater.inflate(R.layout.cbg_layout_item_introductions, null, false);
            ImageView imgView = (ImageView) pageView.findViewById(R.ViewIds.img_1);
            imgView.setImageResource(imageIds[i]);
            // Only the last iteration makes the done button visible.
            if (i == (imageIds.length - 1)) {
                Button btnFinish = (Button) contentView.findViewById(R.ViewIds.done);
                btnFinish.setVisibility(View.VISIBLE);
                btnFinish.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        AppPreferences.setFirstInstall(context, false);
                        dismiss();
                    }
                });
            }
            pageViews.add(pageView);
        }

        contentView.findViewById(R.ViewIds.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs a statistics event, then clears the first-install flag, so closing early
                // counts the same as finishing.
                StatsLogger.logStatistic(context, "\u85cf\u5b9d\u9601\u5f15\u5bfc\u56fe\u5173\u95ed\uff1av1024_cbg_ydt_close");
                AppPreferences.setFirstInstall(context, false);
                IntroductionsDialog.this.dismiss();
            }
        });
        indicatorLayout = (LinearLayout) contentView.findViewById(R.ViewIds.daohang);

        viewPager = (ViewPager) contentView.findViewById(R.ViewIds.content);

        viewPager.setPageTransformer(false, new CustPagerTransformer(context));
        doneButton = (Button) contentView.findViewById(R.ViewIds.done);

        // Replaces the listener set in the loop above, so it also clears the first-install
        // flag before dismissing.
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPreferences.setFirstInstall(context, false);
                IntroductionsDialog.this.dismiss();
            }
        });
        // The button starts non-clickable; onPageSelected enables it only when the last page is
        // selected, so the user has to reach the end before finishing.
        doneButton.setClickable(false);


        viewPager.setAdapter(new IntroductionsPagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Example: with seven images, selecting index 6 logs an event, enables the button
                // and swaps in the finish text and clickable background; selecting any index from
                // 0 to 5 disables it again with the scroll hint and a transparent background.
                if (i == imageIds.length - 1) {
                    StatsLogger.logStatistic(context, "\u85cf\u5b9d\u9601\u5f15\u5bfc\u56fe\u6700\u540e\u4e00\u4e2a\u6ed1\u52a8\uff1av1024_cbg_ydt");
                    doneButton.setClickable(true);
                    doneButton.setBackgroundResource(R.drawable.cbg_main_item_click_btn);
                    doneButton.setText(R.string.cbg_gongqing_shengping);
                } else {
                    doneButton.setClickable(false);
                    doneButton.setText(R.string.cbg_scrollto_know);
                    doneButton.setBackgroundResource(R.drawable.oms_mmc_transparent);
                }
                // The loop looks up dots by index, so indicatorLayout needs an ImageView child for
                // every image index.
                for (int j = 0; j < imageIds.length; j++) {
                    if (j == i) {
                        ((ImageView) indicatorLayout.getChildAt(j)).setImageResource(R.drawable.cbg_intro_dialog_point);
                    } else {
                        ((ImageView) indicatorLayout.getChildAt(j)).setImageResource(R.drawable.cbg_intro_dialog_point_unpressed);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        setContentView(contentView);
        // This runs after setContentView and after the adapter is attached; when startIndex is 0
        // no selection event fires here, so the done button keeps its initial state until the user
        // swipes.
        if (startIndex != 0) {
            viewPager.setCurrentItem(startIndex, smoothScroll);
        }
    }

    /**
     * Adapter over the prebuilt pageViews: instantiateItem attaches the stored view and returns it
     * as the page key, so isViewFromObject compares by identity, and destroyItem detaches that
     * same view so it can be attached again.
     */
    public class IntroductionsPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageIds.length;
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
