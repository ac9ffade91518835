/*
 * A card that lays out the first group of tool items from CardDataProvider two per page in a
 * ViewPager, with one dot per page that selectPoint keeps in step. The groups are loaded once in
 * the constructor. The first bindData creates the adapter and listener, pages and dots are built
 * only while pageViews is still null, and later binds reuse them. The adapter hands out those
 * prebuilt views, so each bind only calls notifyDataSetChanged. Item taps track the name and then
 * open the item's url in a titled web page, while the two ad labels on each page go to onClick for
 * left or right tracking.
 */
package com.velviria.almanac.discovery.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import card.BaseCardView;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.PageResult;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder;
import com.velviria.almanac.discovery.R;
import app.model2.ListItem;
import app.navigation.AppNavigator;
import discovery2.CardDataProvider;
import app.urls.EventTracker2;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryBaiShiTongPager extends BaseCardView {
    /**
     * Loaded in the constructor; only the element at index 0 is turned into pages.
     */
    private List<PageResult<ListItem>> pageGroups;
    /**
     * Prebuilt pages, indexed by pager position; null means none have been built yet, and the
     * adapter then reports 0 pages.
     */
    private List<View> pageViews;
    /**
     * One dot per entry of pageViews, in the same order.
     */
    private List<ImageView> pointViews;
    private BaiShiTongPagerAdapter pagerAdapter;

    public DiscoveryBaiShiTongPager(Context context) {
        super(context);
        pageGroups = CardDataProvider.loadToolList(context, false);
    }

    /**
     * Resets every dot, then marks the one at page; page stays within pointViews because both
     * lists grow together.
     */
    private void selectPoint(int page) {
        if (pointViews != null) {
            for (ImageView view : pointViews) {
                view.setImageResource(R.drawable.discovery_icon_pager_normal);
            }
            pointViews.get(page).setImageResource(R.drawable.discovery_icon_pager_selected);
        }
    }

    /**
     * Dots are created unselected; bindData marks the first one after building.
     */
    private ImageView createPointView() {
        ImageView view = new ImageView(getContext());
        view.setImageResource(R.drawable.discovery_icon_pager_normal);
        view.setPadding(10, 0, 10, 0);
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return view;
    }

    /**
     * Fills the left or right slot of a two-item page. An item with an empty img is skipped
     * entirely, so no text, icon or click listener is set for its slot.
     */
    private void bindBaiShiTongItem(ListItem item, RelativeLayout page, boolean left) {
        String img = item.img;
        if (!TextUtils.isEmpty(img)) {
            // The drawable is looked up by name: an img of "x" resolves discovery_icon_x in this
            // package, and Resources.getIdentifier returns 0 when no such drawable exists.
            int iconId = getContext().getResources().getIdentifier("discovery_icon_" + img, "drawable", getContext().getPackageName());
            ImageView ivIcon;
            TextView tvText;
            if (left) {
                ivIcon = (ImageView) page.findViewById(R.ViewIds.ivDiscoveryBaiShiTongIconLeft);
                tvText = (TextView) page.findViewById(R.ViewIds.tvDiscoveryBaiShiTongTextLeft);
            } else {
                ivIcon = (ImageView) page.findViewById(R.ViewIds.ivDiscoveryBaiShiTongIconRight);
                tvText = (TextView) page.findViewById(R.ViewIds.tvDiscoveryBaiShiTongTextRight);
            }

            tvText.setText(item.name);
            ivIcon.setImageResource(iconId);

            // One listener serves both the text and the icon, so either tap first tracks the item
            // name and then opens item.url titled with item.name.
            View.OnClickListener navClick = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventTracker2.trackItemClick(getContext(), item.name);
                    AppNavigator.openWebPageWithTitle(getContext(), item.url, item.name);
                }
            };
            tvText.setOnClickListener(navClick);
            ivIcon.setOnClickListener(navClick);
        }
    }

    @Override
    public void bindData(ViewHolder holder, Object i, int position) {
        super.bindData(holder, i, position);

        View view = holder.getItemView();
        // The adapter and page listener are set up on the first bind only; later binds reuse them
        // without looking up the ViewPager again.
        if (pagerAdapter == null) {
            ViewPager viewPager = (ViewPager) view.findViewById(R.ViewIds.NewBaiShiTong_viewPager);
            pagerAdapter = new BaiShiTongPagerAdapter();
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    selectPoint(position);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }

        // 每两项合为一页
        LinearLayout llContainer = (LinearLayout) view.findViewById(R.ViewIds.NewBaiShiTong_llPointContainer);
        // Pages and dots are built once. If pageGroups is null or empty, pageViews stays null and
        // the next bind tries again, but a group with no items leaves an empty non-null list, and
        // nothing is retried.
        if (pageViews == null) {
            if (pageGroups != null && pageGroups.size() > 0) {
                pageViews = new ArrayList<View>(10);
                pointViews = new ArrayList<ImageView>(10);

                PageResult<ListItem> result = pageGroups.get(0);
                List<ListItem> list = result.getList();
                if (list != null && list.size() > 0) {
                    // Steps two at a time. With an odd count, the last page binds only its left
                    // item.
                    for (int index = 0; index < list.size(); index += 2) {
                        // Inflated without a parent; the pager adds it to its container in
                        // instantiateItem.
                        RelativeLayout page = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.alc_discovery_baishitong_page_item, null);

                        bindBaiShiTongItem(list.get(index), page, true);
                        if (index + 1 < list.size()) {
                            bindBaiShiTongItem(list.get(index + 1), page, false);
                        }

                        // The ad labels use this card as their listener, and onClick tells them
                        // apart by id.
                        page.findViewById(R.ViewIds.tvDiscoveryBaiShiTongAdLeft).setOnClickListener(this);
                        page.findViewById(R.ViewIds.tvDiscoveryBaiShiTongAdRight).setOnClickListener(this);

                        pageViews.add(page);

                        // One dot per page, so 5 items give 3 pages and 3 dots.
                        ImageView pointView = createPointView();
                        pointViews.add(pointView);
                        llContainer.addView(pointView);
                    }
                    // The pager starts on page 0, so its dot is selected at once without waiting
                    // for onPageSelected.
                    pointViews.get(0).setImageResource(R.drawable.discovery_icon_pager_selected);
                }
            }
        }

        // Runs on every bind so the pager picks up any pages built during this call.
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Other ids get only the base class handling.
        if (view.getId() == R.ViewIds.tvDiscoveryBaiShiTongAdLeft) {
            EventTracker2.trackAdClick(getContext(), "left");
        } else if (view.getId() == R.ViewIds.tvDiscoveryBaiShiTongAdRight) {
            EventTracker2.trackAdClick(getContext(), "right");
        }
    }

    private class BaiShiTongPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The count follows pageViews, so the pager stays empty until the first build.
            return pageViews == null ? 0 : pageViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            if (pageViews == null)
                return super.instantiateItem(container, position);

            // Returns the prebuilt page itself as its key, so the identity check in
            // isViewFromObject matches it.
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (pageViews == null) {
                super.destroyItem(container, position, object);
            } else {
                // Removes the page from the container but keeps it in pageViews, so scrolling back
                // re-adds the same bound view.
                container.removeView(pageViews.get(position));
            }
        }
    }
}
