/*
 * A FrameLayout that shows CommentItem images as an endlessly scrolling, auto-advancing banner,
 * with a row of indicator dots drawn over it. The adapter reports Integer.MAX_VALUE pages and maps
 * each virtual page back to a list index by modulo, and every index-dependent step (dot selection,
 * tap lookup) goes through that mapping. setNewsList fills the shared mList and the dots, notifies
 * the adapter, jumps to page size * 10 and starts the timer. A main-looper Handler, with this view
 * as its callback, drives the flips: a start message schedules a flip every 5000 ms, and each flip
 * reschedules itself until a touch, a detach or an empty list stops it.
 */
package com.velviria.almanac.discovery.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velviria.almanac.discovery.R;
import com.velviria.almanac.modelnterface.comment.CommentItem;
import app.imageload.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯广告条
 *
 */
public class AlcNewsView extends FrameLayout implements ViewPager.OnPageChangeListener, Handler.Callback {

    /**
     * Reports the real position through onPageSelected while the adapter claims Integer.MAX_VALUE pages, so the
     * dot indicator and the auto-advance stay in step.
     */
    private NewsViewPager mViewPager;
    private NewsPagerAdapter mAdapter;
    private List<CommentItem> mList;
    /**
     * Holds one ImageView dot per shown item; setSelectPoint casts every child to ImageView, so
     * nothing else may be added to it.
     */
    private LinearLayout mPointLayout;
    /**
     * Number of items to show, as set by setNewsList; startShow reads it, so a value of 0 or 1
     * keeps the banner still.
     */
    private int itemCount = 0;

    /**
     * Resource for the dot of the current page; all other dots use POINT_NORMAL_RES.
     */
    private final int POINT_SELECT_RES = R.drawable.alc_weather_indicator_off;
    private final int POINT_NORMAL_RES = R.drawable.alc_weather_indicator_on;

    /**
     * Optional tap listener; while it is null, taps are still consumed but nothing is reported.
     */
    private NewsItemClickListener bannerItemClick;

    public AlcNewsView(Context context) {
        super(context);
        init(context);
    }

    public AlcNewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Shared by both constructors. The pager is added before the dot layout, so the dots draw on
     * top of the pages.
     */
    private void init(Context context) {
        // Messages run on the main thread with this view's handleMessage as the callback, so page
        // changes happen on the UI thread.
        mMainHandler = new Handler(Looper.getMainLooper(), this);
        mList = new ArrayList<CommentItem>();
        LayoutParams bannerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        bannerParams.gravity = Gravity.CENTER;

        mAdapter = new NewsPagerAdapter(context);

        mViewPager = new NewsViewPager(context);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setAdapter(mAdapter);
        LayoutParams vlp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mViewPager, vlp);

        // 加载指示点布局
        View alc_discovery_news_point = View.inflate(context, R.layout.alc_discovery_top_news_point, this);
        // View.inflate with this as root attaches the layout and returns this view, so the lookup
        // searches the whole banner.
        mPointLayout = (LinearLayout) alc_discovery_news_point.findViewById(R.ViewIds.alc_discovery_news_point_contain);
    }


    /**
     * Highlights the dot at index and resets the rest; an index with no matching dot, such as -1,
     * or any index when a single item has no dots, leaves every dot normal.
     */
    private void setSelectPoint(int index) {
        for (int i = 0; i < mPointLayout.getChildCount(); i++) {
            ImageView imageView = (ImageView) mPointLayout.getChildAt(i);
            if (i == index) {
                imageView.setImageResource(POINT_SELECT_RES);
            } else {
                imageView.setImageResource(POINT_NORMAL_RES);
            }
        }
    }

    /**
     * Used only with MESSAGE_START and MESSAGE_SHOWNEXT; stopShow clears both.
     */
    private Handler mMainHandler;
    static final int MESSAGE_START = 0;
    static final int MESSAGE_SHOWNEXT = 1;

    private void showNext() {
        // Removing a pending flip before posting keeps at most one MESSAGE_SHOWNEXT queued, so
        // repeated starts from attach, setNewsList and touch release don't stack timers and speed
        // up the flips.
        mMainHandler.removeMessages(MESSAGE_SHOWNEXT);
        mMainHandler.sendEmptyMessageDelayed(MESSAGE_SHOWNEXT, 5000L);
    }

    private void startShow() {
        // Zero or one item needs no flipping; this also covers a call before setNewsList, while
        // itemCount is still 0.
        if (itemCount <= 1) {
            return;
        }
        // Posts immediately; handleMessage then schedules the first flip 5000 ms later rather than
        // flipping at once.
        mMainHandler.sendEmptyMessage(MESSAGE_START);

    }

    private void stopShow() {
        // Clears both message kinds, so a start that has not yet been handled can't schedule a
        // flip after a stop.
        mMainHandler.removeMessages(MESSAGE_START);
        mMainHandler.removeMessages(MESSAGE_SHOWNEXT);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startShow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping before detach keeps the handler from moving a pager that is no longer on
        // screen.
        stopShow();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning here without rescheduling ends the cycle for an empty list, and the message is
        // reported as unhandled.
        if (mList.size() == 0) {
            return false;
        }
        switch (msg.what) {
            case MESSAGE_START:
                showNext();
                break;

            case MESSAGE_SHOWNEXT:
                // Moves one virtual page forward, and the modulo in toRealPosition wraps the
                // content. With 3 items, the flips start from page 30.
                int cur = mViewPager.getCurrentItem();
                mViewPager.setCurrentItem(cur + 1, true);
                showNext();
                break;
        }
        return true;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // The pager passes a virtual page index; with 5 items, page 52 lights dot 2.
        setSelectPoint(mAdapter.toRealPosition(position));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Builds a fresh page view for each virtual position and reads mList from the enclosing view
     * on every call.
     */
    private class NewsPagerAdapter extends PagerAdapter {
        LayoutInflater inflater;

        NewsPagerAdapter(Context ctx) {
            inflater = LayoutInflater.from(ctx);
        }

        /**
         * Used both to draw pages and to resolve taps, so a tap reports the item drawn on the
         * current page.
         */
        CommentItem getItem(int position) {
            int realPos = toRealPosition(position);
            return mList.get(realPos);
        }

        /**
         * Example: with 5 items, position 53 gives 53 % 5 = 3. Returns -1 when the list is empty,
         * where getCount also reports 0 pages.
         */
        int toRealPosition(int position) {
            int size = mList.size();
            if (size == 0) {
                return -1;
            }
            return position % size;
        }

        /**
         * convertView is null when called from instantiateItem, so a new layout is inflated for
         * every instantiated page.
         */
        View createItemView(int position, View convertView, ViewGroup parent) {
            CommentItem item = getItem(position);

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.alc_discovery_top_news_item, parent, false);
            }

            ImageView alc_hl_news_img = (ImageView) convertView.findViewById(R.ViewIds.alc_hl_news_img);

            // The item's getUserName() value is what gets handed to ImageLoader2 as the image
            // source for the page.
            ImageLoader2.getInstance().displayImage(item.getUserName(), alc_hl_news_img);

            return convertView;
        }

        @Override
        public int getCount() {
            // Any non-empty list reports Integer.MAX_VALUE virtual pages to fake endless scrolling.
            // setNewsList starts at size * 10, which stays far below that cap.
            int cnt = mList.size();
            if (cnt != 0) {
                return Integer.MAX_VALUE;
            }
            return 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The returned view serves as both the page and its key object, which matches the
            // identity check in isViewFromObject.
            View view = createItemView(position, null, null);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are not kept; each destroyed page is removed, and a new one is inflated if the
            // pager scrolls back to it.
            container.removeView((View) object);
        }

        /**
         * 忽略 finishUpdate 中抛出的空指针异常
         */
        @Override
        public void finishUpdate(ViewGroup container) {
            // A NullPointerException from the base finishUpdate is caught and printed to stdout so
            // paging goes on; any other exception still propagates.
            try {
                super.finishUpdate(container);
            } catch (NullPointerException nullPointerException) {
                System.out.println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
            }
        }

        @Override
        public void finishUpdate(View container) {
            // Same handling for the View-typed overload.
            try {
                super.finishUpdate(container);
            } catch (NullPointerException nullPointerException) {
                System.out.println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
            }
        }

    }

    /**
     * 注意： 由于可无限滚动，ViewPager不能真的声明其size为需要的size，而要声明其为100以上的数字。<br>
     * 也因此onPageSelected不能正确的判定真正的index。<br>
     * 故该viewpager的index相关操作都委托给PagerAdapter处理。
     */
    private class NewsViewPager extends ViewPager {

        public NewsViewPager(Context context) {
            super(context);
            // The detector is fed every touch from onTouchEvent and reports single taps through
            // gestureListener.
            mGestureDetector = new GestureDetector(context, gestureListener);
        }

        GestureDetector mGestureDetector;

        GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // getCurrentItem returns a virtual page; getItem maps it through toRealPosition.
                int current = getCurrentItem();
                CommentItem item = mAdapter.getItem(current);
                if (bannerItemClick != null) {
                    bannerItemClick.onItemClick(item);
                }
                return true;
            }
        };


        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // Pressing or dragging pauses auto-advance, and lifting or cancelling restarts it, so
            // the next flip comes 5000 ms after release.
            switch (ev.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    stopShow();
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    startShow();
                    break;

                default:
                    break;
            }
            // The detector sees the event before ViewPager's own handling, and the return value
            // comes from ViewPager, so swiping still works.
            mGestureDetector.onTouchEvent(ev);
            return super.onTouchEvent(ev);
        }

    }

    /**
     * 当banner被点击时的处理监听器
     *
     */
    interface NewsItemClickListener {
        public void onItemClick(CommentItem item);
    }

    /**
     * Replaces any previous listener; passing null turns tap reporting off.
     */
    public void setBannerItemClick(NewsItemClickListener bannerItemClick) {
        this.bannerItemClick = bannerItemClick;
    }

    /**
     * 设置banner数据集 一般用这个方法就行了
     *
     * @param newsList
     * @param number   想显示的 item 数目
     */
    public void setNewsList(List<CommentItem> newsList, int number) {
        // number caps how many items are shown; 0, or a value above the list size, means the whole
        // list.
        itemCount = number;
        mList.clear();
        mPointLayout.removeAllViews();
        // Example: with 8 items, number 5 keeps the first 5 and sets itemCount to 5, while number
        // 0 or 10 keeps all 8 with itemCount 8.
        if (itemCount == 0 || itemCount > newsList.size()) {
            itemCount = newsList.size();
            mList.addAll(newsList);
        } else {
            List<CommentItem> resultList = new ArrayList<CommentItem>();
            for (int i = 0; i < itemCount; i++) {
                resultList.add(i, newsList.get(i));
            }
            mList.addAll(resultList);
        }

        // Dots are built only for two or more items, which matches startShow not flipping a single
        // item.
        if (itemCount > 1) {
            for (int i = 0; i < itemCount; i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(POINT_NORMAL_RES);
                LinearLayout.LayoutParams point = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Leaves 10 pixels between neighbouring dots.
                point.rightMargin = 10;
                mPointLayout.addView(imageView, point);
            }
        }
        // 更新banner数据
        mAdapter.notifyDataSetChanged();
        // 从第 mList.size() * 10 页开始显示
        mViewPager.setCurrentItem(mList.size() * 10, false);

        // Starts after the adapter is notified and the pager sits at page mList.size() * 10, for
        // example 50 for 5 items, which leaves 50 pages to swipe back before page 0.
        startShow();
    }
}
