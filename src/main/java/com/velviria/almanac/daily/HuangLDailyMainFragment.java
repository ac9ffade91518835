/*
 * Shows the daily entries as a swipeable pager with prev, next, like and share controls.
 * onViewCreated wires the views to an empty adapter and calls reqData, whose callback passes
 * either the response or a one-entry default to setDataToList. setDataToList rebuilds mDatas and
 * mFragments in parallel, so list index equals pager position, then opens the last page. Each page
 * change, from a swipe or a button, goes through setBtnState and setLikeTv to relabel the controls
 * for the current entry. Like toggles are cached per entry and collected in mPraiseChangeList
 * until uploadLike sends them.
 */
package com.velviria.almanac.daily;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.LongSparseArray;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velviria.almanac.base.fragment.AlcBaseFragment;
import com.velviria.almanac.modelnterface.module.daily.data.HuangLiDailyList;
import com.velviria.almanac.daily.view.DailyPageTransformer;
import com.velviria.almanac.util.res.ResourceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import mb.ShareParams;

import com.velviria.almanac.modelnterface.module.daily.data.HuangLiDailyBean;
import oms.mmc.util.ViewUtils;
import oms.mmc.util.BrowserUtil;

import app.urls.EventTracker2;

import app.util2.SystemUtil;

import common.NetworkUtils;
import u9.ShareUtil;
import app.daily.DailyRepository;
import app.daily.DailyCacheUtils;
import net.jalvovia.HttpCallback;
import net.sydalor.WeatherError;

public class HuangLDailyMainFragment extends AlcBaseFragment implements View.OnClickListener {


	private ViewPager mViewPager;
	private HuangLiDailyPagerAdapter mAdapter;
	private List<HuangLiDailyBaseFragment> mFragments;
	private TextView mNext;
	private TextView mPrev;
	private TextView mLike;
	private View mShare;
	private View mBottomRoot;
	private ProgressDialog mProgressDialog;

	/**
	 * Entries in pager order, the same length and order as mFragments, so
	 * mDatas.get(mViewPager.getCurrentItem()) is the entry on screen.
	 */
	private List<HuangLiDailyBean> mDatas;
	/**
	 * Changed entries keyed by id, so toggling one entry twice leaves a single record holding its
	 * latest state. It stays null until the first like click.
	 */
	private LongSparseArray<HuangLiDailyBean> mPraiseChangeList;
	private boolean isShowedAd;
	/**
	 * Last selected position; onPageSelected compares the new position with it to tell backward
	 * moves from forward ones.
	 */
	private int currentIndex;

	/**
	 * Used by saveBitmap when external storage is mounted; otherwise IN_PATH is appended to the
	 * app's internal files directory.
	 */
	private static final String SD_PATH = "/sdcard/alc/pic/";
	private static final String IN_PATH = "/alc/pic/";

	public static HuangLDailyMainFragment newInstance() {

		return new HuangLDailyMainFragment();
	}

	@Override
	public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.alc_fragment_home_daily, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mViewPager = (ViewPager) findViewById(R.id.acl_fragment_home_daily_viewpager);
		mBottomRoot = findViewById(R.id.alc_home_daily_bottom);
		mPrev = (TextView) findViewById(R.id.acl_fragment_home_daily_prev);
		mNext = (TextView) findViewById(R.id.acl_fragment_home_daily_next);
		mShare = findViewById(R.id.acl_fragment_home_daily_share);
		mLike = (TextView) findViewById(R.id.acl_fragment_home_daily_like);
		mFragments = new ArrayList<>();
		mDatas = new ArrayList<>();
		// The first adapter sees empty lists, so the pager has zero pages until setDataToList
		// installs a new adapter.
		mAdapter = new HuangLiDailyPagerAdapter(getChildFragmentManager());
		mViewPager.setAdapter(mAdapter);
		mViewPager.setPageTransformer(true, new DailyPageTransformer());

		// With no data yet, pos is 0, so prev is blanked; pos+1 = 1 differs from size 0, so next
		// shows the plain next label.
		setBtnState();
		currentIndex = 0;
		reqData();
		initEvent();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	private void initEvent() {
		mNext.setOnClickListener(this);
		mPrev.setOnClickListener(this);
		mLike.setOnClickListener(this);
		mShare.setOnClickListener(this);
		mShare.setVisibility(View.GONE);

		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageSelected(int position) {
				setBtnState();
				setLikeTv();
				// A position lower than the previous one means the user moved back. currentIndex
				// is only updated after this comparison.
				if (currentIndex > position) {
					// 添加统计
					EventTracker2.trackPrevPage(getActivity());
				} else {
					// 添加统计
					EventTracker2.trackNextPage(getActivity());
				}
				currentIndex = position;
			}
		});
	}

	private void reqData() {
		// The request is tagged with the class's simple name, and onDestroy cancels by the same
		// tag.
		DailyRepository.getInstance().loadDailyData(getActivity(), getClass().getSimpleName(), new HttpCallback<HuangLiDailyList>() {
			@Override
			public void onSuccess(HuangLiDailyList data) {
				super.onSuccess(data);
				// A null, missing or empty list falls back to a single placeholder, so the pager
				// always gets at least one page on success.
				if (data == null || data.getData() == null || data.getData().size() <= 0) {
					setDataToList(generateDefault());
				} else {
					setDataToList(data);
				}

			}

			// On error nothing is set, so the pager keeps whatever pages it already had, or none
			// on first load.
			@Override
			public void onError(WeatherError e) {
			}
		});
	}

	/**
	 * Builds a one-entry list whose entry is marked fake, has id 0, a zero like count and style 1,
	 * so setDataToList gives it a style-one page. The time is now in seconds, because the pages
	 * multiply getTime() by 1000.
	 */
	private HuangLiDailyList generateDefault() {
		HuangLiDailyBean item = new HuangLiDailyBean();
		item.setIsPraise(0);
		item.set_id(0L);
		item.setFakeData(true);
		item.setPraiseNum(0);
		item.setTitle(ResourceUtils.getStringById(R.string.alc_daily_default_title));
		item.setBody(ResourceUtils.getStringById(R.string.alc_daily_default_content));
		item.setAuthor("");
		item.setType(1);
		item.setStyle(1);
		item.setTime(System.currentTimeMillis() / 1000);
		item.setImg("");
		HuangLiDailyList data = new HuangLiDailyList();
		data.setData(new ArrayList<>());
		data.getData().add(item);
		return data;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.acl_fragment_home_daily_prev) {//左 上一页
			setCurrentPage(true);
		} else if (v.getId() == R.id.acl_fragment_home_daily_next) {//右 下一页
			// On the last page, next opens the comment page instead of moving. This matches
			// setBtnState, which gives the last page's next button the comment-guide label.
			if (mViewPager.getCurrentItem() == mDatas.size() - 1) {
				BrowserUtil.openCommentPage(getContext());
			} else {
				setCurrentPage(false);
			}
		} else if (v.getId() == R.id.acl_fragment_home_daily_like) {//点赞
			// Relies on mDatas holding an entry at the current pager position. The toggle flips
			// the flag and moves the count with it: unliked with 5 becomes liked with 6, and a
			// second click gives unliked with 5 again.
			int currentItem = mViewPager.getCurrentItem();
			HuangLiDailyBean recommend = mDatas.get(currentItem);
			int isPraise = recommend.getIsPraise();
			int praiseNum = recommend.getPraiseNum();
			recommend.setIsPraise(isPraise == 0 ? 1 : 0);
			recommend.setPraiseNum(isPraise == 0 ? praiseNum + 1 : praiseNum - 1);
			setLikeTv();
			// The new state is cached first and then recorded by id for uploadLike.
			DailyCacheUtils.saveDailyBean(getActivity(), recommend);
			if (mPraiseChangeList == null) {
				mPraiseChangeList = new LongSparseArray<>();
			}
			mPraiseChangeList.put(recommend.get_id(), recommend);

			// 添加统计
			EventTracker2.trackLike(getActivity(), recommend.getTitle());
		} else if (v == mShare) {
			gotoShare();
		}
	}

	private void setLikeTv() {
		// With no entries there is no current entry to read, so the like view is left untouched.
		if (mDatas.size() <= 0) {
			return;
		}
		mLike.setVisibility(View.VISIBLE);
		boolean isPraise = mDatas.get(mViewPager.getCurrentItem()).getIsPraise() == 1;
		int praiseNum = mDatas.get(mViewPager.getCurrentItem()).getPraiseNum();
		Drawable drawable;
		if (isPraise) {
			drawable = ResourceUtils.getDrawable2(R.drawable.alc_subscriber_comment_like);
		} else {
			drawable = ResourceUtils.getDrawable2(R.drawable.alc_subscriber_comment_dislike);
		}
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		mLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
		// A positive count is shown as a number. A liked entry with a count of 0 or less shows
		// "1". An unliked entry with no likes shows the like label. For example, count 0 and liked
		// shows "1".
		if (praiseNum > 0 || mDatas.get(mViewPager.getCurrentItem()).getIsPraise() == 1) {
			if (praiseNum <= 0) {
				mLike.setText("1");

			} else {
				mLike.setText(praiseNum + "");
			}
		} else {
			mLike.setText(R.string.alc_daily_like);
		}
	}

	/**
	 * Labels the buttons for the current position: page 0 blanks prev. When pos+1 equals the entry
	 * count, the page is the last one and next gets the comment-guide label; with 3 entries,
	 * position 2 gives 3 == 3.
	 */
	private void setBtnState() {
		int pos = mViewPager.getCurrentItem();
		// Both buttons are made visible on the first call and left as they are afterwards.
		if (mPrev.getVisibility() != View.VISIBLE) {
			mPrev.setVisibility(View.VISIBLE);
			mNext.setVisibility(View.VISIBLE);
		}
		if (pos == 0) {
			mPrev.setText("");
		} else {
			mPrev.setText(R.string.alc_daily_prev);
		}
		pos++;
		if (pos == mDatas.size()) {
			mNext.setText(R.string.alc_daily_guide_comment);
		} else {
			mNext.setText(R.string.alc_daily_next);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Lifts the bottom bar by the navigation bar height and pushes share down by the status
		// bar height plus 19dp. The casts require these views to sit in a LinearLayout and a
		// FrameLayout respectively.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBottomRoot.getLayoutParams();
		params.bottomMargin = SystemUtil.getNavigationBarHeight(getActivity());
		mBottomRoot.setLayoutParams(params);
		FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) mShare.getLayoutParams();
		params2.topMargin = SystemUtil.getStatusBarHeight(getActivity()) + ViewUtils.dpToPx(getActivity(), 19.0F);
		mShare.setLayoutParams(params2);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		DailyRepository.getInstance().cancelRequests(getActivity(), getClass().getSimpleName());
	}

	/**
	 * Serves pages straight from mFragments. POSITION_NONE makes the pager drop and re-create
	 * every page whenever it is told the data changed.
	 */
	private class HuangLiDailyPagerAdapter extends FragmentStatePagerAdapter {

		HuangLiDailyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return mFragments.get(position);
		}

		@Override
		public int getCount() {
			return mFragments.size();
		}

		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		@Override
		public void finishUpdate(View container) {
			// A NullPointerException from the base update is printed instead of propagated. The
			// ViewGroup overload below does the same.
			try {
				super.finishUpdate(container);
			} catch (NullPointerException nullPointerException) {
				System.out.println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
			}
		}

		@Override
		public void finishUpdate(ViewGroup container) {
			try {
				super.finishUpdate(container);
			} catch (NullPointerException nullPointerException) {
				System.out.println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
			}
		}
	}

	private void setDataToList(HuangLiDailyList data) {
		try {
			// Returns without touching the lists if the host activity is gone or finishing, which
			// can happen once the request callback arrives.
			if (getActivity() == null || getActivity().isFinishing()) {
				return;
			}
			if (getChildFragmentManager() == null) {
				return;
			}
			mDatas.clear();
			mFragments.clear();

			for (HuangLiDailyBean item : data.getData()) {
				// Only styles 1 and 2 get a page, and only those are kept in mDatas, so mDatas and
				// mFragments share length and index.
				if (item.getStyle() == 1) {
					mDatas.add(item);
					mFragments.add(HuangLiDailyOneFragment.newInstance(item));
				} else if (item.getStyle() == 2) {
					mDatas.add(item);
					mFragments.add(HuangLiDailyTwoFragment.newInstance(item));
				}
			}

			// A fresh adapter replaces the old one, so the pager reloads every page from the
			// rebuilt lists.
			mAdapter = new HuangLiDailyPagerAdapter(getChildFragmentManager());
			mViewPager.setAdapter(mAdapter);
			// Opens on the last entry and syncs currentIndex to it, so the next onPageSelected
			// compares against this position.
			mViewPager.setCurrentItem(mDatas.size() - 1);
			currentIndex = mDatas.size() - 1;
			setBtnState();
			setLikeTv();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Moves one page from the current item and resyncs labels, like text and currentIndex.
	 */
	private void setCurrentPage(boolean isPrev) {
		int currentPage = mViewPager.getCurrentItem();
		if (isPrev) {//上一页
			if (currentPage > 0) {
				mViewPager.setCurrentItem(--currentPage);
			}
			setBtnState();
		} else {
			// Moves forward only when the current page is not the last: with 3 entries, page 1
			// passes (1 <= 1), but page 2 does not. With no entries, onClick's check is 0 == -1,
			// which is false, so this method is reached, 0 <= -2 is false, and network settings
			// open.
			if (currentPage <= mDatas.size() - 2) {
				mViewPager.setCurrentItem(++currentPage);
			} else {
				NetworkUtils.openNetworkSettings(getActivity());
			}
			setBtnState();
		}
		setLikeTv();
		// Keeps currentIndex equal to the shown page after a button move.
		currentIndex = mViewPager.getCurrentItem();
	}

	/**
	 * Creates the progress dialog once and reuses it. It shares the bundled share background
	 * bitmap, tracks the current entry's title, and dismisses the dialog once the share call
	 * returns.
	 */
	private void gotoShare() {
		if (mProgressDialog == null) {
			mProgressDialog = ProgressDialog.show(getActivity(), "", "正在截图");
		}
		mProgressDialog.show();
		Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.alc_share_bg);
		ShareParams shareParams = new ShareParams();
		shareParams.bitmap = decodeResource;
		ShareUtil.share(getActivity(), shareParams);
		EventTracker2.trackShare(getActivity(), mDatas.get(mViewPager.getCurrentItem()).getTitle());
		mProgressDialog.dismiss();
	}


	/**
	 * Writes one file per day named "alcshare" plus yyyy-MM-dd plus ".png". If that file already
	 * exists and is non-empty, its path is returned without writing. Otherwise the bitmap is
	 * compressed as JPEG at quality 100. Returns null on IOException.
	 */
	public static String saveBitmap(Context context, Bitmap b) {
		String path;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			path = SD_PATH;
		} else {
			path = context.getApplicationContext().getFilesDir()
					.getAbsolutePath() + IN_PATH;
		}
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date();
		String format = formatter.format(date);
		FileOutputStream fos;
		File file;
		try {
			file = new File(path + "alcshare" + format + ".png");
			if (!file.exists()) {
				File p = file.getParentFile();
				p.mkdirs();
				file.createNewFile();
			} else {
				if (file.isFile() && file.length() > 0) {
					return file.getAbsolutePath();
				}
			}
			fos = new FileOutputStream(file);
			b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return file.getAbsolutePath();
	}

	public void uploadLike() {
		// Passes mPraiseChangeList as it stands, which is null when nothing was liked. Needs an
		// attached activity.
		DailyRepository.getInstance().uploadPraises(getActivity().getApplication(), mPraiseChangeList, getClass().getSimpleName());
	}

	private static String generateFileName() {
		return UUID.randomUUID().toString();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
