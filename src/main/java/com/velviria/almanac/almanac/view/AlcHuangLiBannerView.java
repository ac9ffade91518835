/*
 * Shows a list of CommentItem entries as an auto-advancing image banner with indicator dots.
 * setNewsList fills the shared list, rebuilds the dots and jumps the pager to the middle of a
 * fixed run of virtual pages, which the adapter maps back to real items by modulo. A main-looper
 * Handler then moves one page forward every 5 seconds until the view is detached or the list is
 * empty. Touching the pager pauses the cycle and lifting the finger restarts it, and a confirmed
 * single tap passes the current item to the click listener.
 */
package com.velviria.almanac.almanac.view;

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
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.modelnterface.comment.CommentItem;

import java.util.ArrayList;
import java.util.List;

import app.imageload.ImageLoader2;

/**
 * 黄历卡片的banner
 *
 */
public class AlcHuangLiBannerView extends FrameLayout implements ViewPager.OnPageChangeListener ,Handler.Callback{
	public interface OnBannerItemClickListener{
		void onItemClick(CommentItem item);
	}
	/**
	 * MESSAGE_START only arms the first 5 s delay without moving a page; MESSAGE_SHOWNEXT moves
	 * one page and re-arms itself.
	 */
	static final int MESSAGE_START=0X00;
	static final int MESSAGE_SHOWNEXT = MESSAGE_START + 1;

	private BannerViewPager mViewPager;
	private BannerPagerAdapter mAdapter;
	private Handler mMainHandler;

	/**
	 * Count of real items, clamped by setNewsList to the list size; startShow does nothing while
	 * it is 1 or less, so a single item never cycles.
	 */
	private int itemCount = 0;

	private LinearLayout mPointLayout;

	private final int POINT_SELECT_RES = R.drawable.alc_weather_indicator_off;
	private final int POINT_NORMAL_RES = R.drawable.alc_weather_indicator_on;

	/**
	 * Shared by the adapter, the dot logic and handleMessage; setNewsList refills this same
	 * instance instead of replacing it.
	 */
	private List<CommentItem> mList;

	private OnBannerItemClickListener bannerItemClick;
	public AlcHuangLiBannerView(Context context) {
		super(context);
		init(context);
	}
	public AlcHuangLiBannerView(Context context,AttributeSet set){
		super(context,set);
		init(context);
	}
	private void init(Context context) {
		// Bound to the main looper with this view as callback, so the page changes in
		// handleMessage run on the UI thread.
		mMainHandler = new Handler(Looper.getMainLooper(), this);

		mList = new ArrayList<>();
		FrameLayout.LayoutParams params;

		params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		mAdapter = new BannerPagerAdapter(context);
		mViewPager = new BannerViewPager(context);
		mViewPager.addOnPageChangeListener(this);
		mViewPager.setAdapter(mAdapter);
		params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(mViewPager, params);

		// Inflating with this as root attaches the layout after the pager, so the dot container is
		// drawn on top of it.
		View view =  View.inflate(context, R.layout.alc_huangli_card_banner_view, this);
		mPointLayout = (LinearLayout) view.findViewById(R.id.alc_huangli_news_point_contain);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageSelected(int position) {
		// Pager positions are virtual, so they are reduced to an item index first; with 3 items,
		// page 49 highlights dot 1.
		setSelectPoint(mAdapter.getRealPosition(position));
	}
	private void setSelectPoint(int current){
		// With no dots (one item or fewer) the loop does nothing, and an index of -1 from an empty
		// list matches no dot.
		for(int i = 0; i <mPointLayout.getChildCount(); i++){
			ImageView view =(ImageView) mPointLayout.getChildAt(i);
			if(i == current){
				view.setImageResource(POINT_SELECT_RES);
			}else{
				view.setImageResource(POINT_NORMAL_RES);
			}
		}
	}

	private void showNext() {
		// Clearing any pending advance first keeps a single timer alive, so repeated calls never
		// stack into faster scrolling.
		mMainHandler.removeMessages(MESSAGE_SHOWNEXT);
		mMainHandler.sendEmptyMessageDelayed(MESSAGE_SHOWNEXT, 5000);// 每5s 一次
	}
	private void startShow() {
		if (itemCount <= 1)
			return;
		mMainHandler.sendEmptyMessage(MESSAGE_START);
	}

	private void stopShow() {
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
		// Clearing queued messages before detaching keeps the handler from scrolling a pager that
		// is no longer on screen.
		stopShow();
		super.onDetachedFromWindow();
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Returning without re-arming when the list is empty ends the cycle.
		if (mList.size() == 0)
			return false;
		switch (msg.what) {
		case MESSAGE_START:
			showNext();
			break;
		case MESSAGE_SHOWNEXT:
			mViewPager.setCurrentItem(
					mViewPager.getCurrentItem() + 1, true);
			showNext();
			break;
		}
		return true;
	}

	private class BannerViewPager extends ViewPager {
		private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				// The pager reports a virtual page; getItem reduces it by modulo to the real item.
				int currentItem = getCurrentItem();
				CommentItem commentItem = mAdapter.getItem(currentItem);
				if(bannerItemClick!=null)
					bannerItemClick.onItemClick(commentItem);
				return true;
			}

		};
		GestureDetector gestureDetector;

		public BannerViewPager(Context context) {
			super(context);
			gestureDetector = new GestureDetector(context, gestureListener);
		}

		@Override
		public boolean onTouchEvent(MotionEvent ev) {
			// Down and move pause cycling so it does not fight a drag; up and cancel restart it
			// through MESSAGE_START, which waits a full 5 s.
			switch (ev.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE: {
				stopShow();
				break;
			}

			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				startShow();
				break;
			}

			// Every event goes to the detector for tap detection, then still to the pager so
			// swiping keeps working.
			gestureDetector.onTouchEvent(ev);
			return super.onTouchEvent(ev);
		}
	}

	private class BannerPagerAdapter extends PagerAdapter {

		LayoutInflater inflater;

		BannerPagerAdapter(Context context) {
			super();
			inflater = LayoutInflater.from(context);
		}

		CommentItem getItem(int position) {
			position = getRealPosition(position);
			return mList.get(position);
		}

		int getRealPosition(int position) {
			int size = mList.size();
			// Example: 3 items, page 50 gives 2; an empty list gives -1.
			return size != 0 ? (position % size) : -1;
		}

		View createItemView(int position, View view, ViewGroup parent) {
			CommentItem item = getItem(position);
			if (view == null) {
				// instantiateItem always passes null for both view and parent, so a new page view
				// is inflated each time without parent layout params.
				view = inflater.inflate(R.layout.alc_huangli_banner_new_item, parent, false);
			}

			ImageView image = (ImageView) view.findViewById(R.id.alc_hl_news_img);
			TextView textView = (TextView) view.findViewById(R.id.alc_hl_banner_title_tv);
			textView.setText(item.getContent());
			// The image source handed to the loader is the item's getUserName value.
			ImageLoader2.getInstance().displayImage(item.getUserName(),image);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public void finishUpdate(ViewGroup container) {

			try {
				// A NullPointerException raised by the base update is caught and only printed, so
				// the pager keeps running.
				super.finishUpdate(container);
			} catch (final NullPointerException e) {
				System.out
						.println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
			}
		}

		@Override
		public int getCount() {
			// Any non-empty list yields 100 virtual pages, letting the user swipe both ways from
			// the middle; an empty list yields none.
			return mList.size() != 0 ? 100 : 0;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Each virtual page gets its own view, so one item can appear on several live pages at
			// once.
			View view = createItemView(position, null, null);
			container.addView(view);
			return view;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void finishUpdate(View container) {

			try {
				super.finishUpdate(container);
			} catch (final NullPointerException e) {
				System.out
						.println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
			}
		}

	}

	public void setBannerItemClick(OnBannerItemClickListener listener){
		this.bannerItemClick = listener;
	}

	/**
	 * An itemCount of 0, or one larger than the list, shows the whole list; otherwise only the
	 * first itemCount entries. Example: 5 items with itemCount 3 shows 3, with 0 or 8 shows 5.
	 */
	public void setNewsList(List<CommentItem> newsList,int itemCount) {
		this.itemCount = itemCount;
		mList.clear();
		mPointLayout.removeAllViews();
		if(this.itemCount == 0 || this.itemCount > newsList.size()){
			this.itemCount =newsList.size();
			mList.addAll(newsList);
		} else {
			List<CommentItem> list = new ArrayList<CommentItem>();
			for(int i = 0; i< this.itemCount; i++){
				list.add(i, newsList.get(i));
			}
			mList.addAll(list);
		}

		// Dots are built only for more than one item and all start unselected; onPageSelected
		// later marks the current one.
		if(this.itemCount >1){
			for(int i=0; i< this.itemCount; i++){
				ImageView view =new ImageView(getContext());
				view.setImageResource(POINT_NORMAL_RES);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				params.rightMargin = 10;
				mPointLayout.addView(view, params);
			}
		}
		// The adapter is told first so the pager sees the new page count before the jump to the
		// middle page.
		mAdapter.notifyDataSetChanged();
		// Starts near the middle of the virtual pages so the user can also swipe backward; for 3
		// items this is page 48, which maps to item 0.
		int half = mAdapter.getCount() / 2;
		mViewPager.setCurrentItem(mList.size() != 0 ? half - half % mList.size() : 0, false);
		startShow();

	}


}
