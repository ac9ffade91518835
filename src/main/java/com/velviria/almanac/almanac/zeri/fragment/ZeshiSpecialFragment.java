/*
 * Shows the almanac verdict for one chosen event type on one chosen day, then lists four later
 * days that suit the same event. getInstance stores the type and time as arguments, and onCreate
 * reads them and sets the title. onViewCreated loads the day's AlmanacData and hands it to
 * setData, which fills the score icon, the date line and the detail items in mArrayMap. Unless the
 * type is double, setData then starts DateSearchTask, whose result flows through setNext into
 * mDatas and the bottom text views. onClick routes each tappable view to scheduling, sharing, the
 * date list, feedback, or reopening this screen for a suggested day.
 */
package com.velviria.almanac.almanac.zeri.fragment;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velviria.alg.huangli.core.HuangLi;
import com.velviria.alg.lunar.Lunar;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.R.ViewIds;
import com.velviria.almanac.almanac.zeri.bean.ZeriDetailItemData;
import com.velviria.almanac.almanac.zeri.view.ZeriShareView;
import com.velviria.almanac.base.activity.AlcBaseActivity;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.base.fragment.AlcBaseDateFragment;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.almanac.modelnterface.module.almanac.data.ZeriType;
import com.velviria.almanac.util.res.ResourceUtils;

import app.almanac3.ColoredTextBuilder;
import app.almanac3.ZeriDetails;
import app.note.NoteNavigator;
import app.navigation.AppNavigator;
import app.util2.SystemUtil;
import app.calendar.CalendarUtils;
import almanac.navigation.AlmanacJumper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;

import android.os.AsyncTask;

public class ZeshiSpecialFragment extends AlcBaseDateFragment implements View.OnClickListener {
	private TextView mAdviceTv;
	private TextView mSolarTv;
	private LinearLayout mContentLayout;
	private ImageView mJxIv;

	private Button mAddScheduleBtn;
	private Button mShareBtn;
	private TextView mFeedBackTv;

	private ZeriType mZeriType;
	private String mTitle;
	/**
	 * Set by setData from the score icon and reused later as the score drawn on the share image.
	 */
	private int mScore;

	private AlmanacData mCurrentData;
	private long mChooseTime;
	/**
	 * Filled by setNext in result order, so index i backs the bottom block mBlay{i}; onClick reads
	 * it only once it holds exactly four entries.
	 */
	private ArrayList<AlmanacData> mDatas = new ArrayList<>(4);
	/**
	 * Caches the bottom TextViews by keys such as "21", meaning day index 2 and field 1, so that
	 * each view is looked up only once.
	 */
	private ArrayMap<String, TextView> mBottomTvs = new ArrayMap<>(12);
	private TextView mBmoreTv;
	private View mBlay0;
	private View mBlay1;
	private View mBlay2;
	private View mBlay3;
	private TextView mGuaxiangTv;
	/**
	 * Detail items keyed "guaxiang", "jishi", "fangwei" and "guaxiang2", rebuilt on each setData
	 * call and read by the content list, the share view and the share bundle.
	 */
	private ArrayMap<String, ZeriDetailItemData> mArrayMap = new ArrayMap<String, ZeriDetailItemData>();
	/**
	 * Stays 0 in this class, so DateSearchTask skips its birth-year clash filter.
	 */
	private long mBirthday = 0;

	public ZeshiSpecialFragment() {
	}

	/**
	 * The "ext_data" and "ext_data_2" keys must match the ones onCreate reads back.
	 */
	public static ZeshiSpecialFragment getInstance(ZeriType type, long time) {
		ZeshiSpecialFragment fragment = new ZeshiSpecialFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("ext_data", type);
		bundle.putLong("ext_data_2", time);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.almanac_zeshi_special_fragment, container, false);

		mAdviceTv = (TextView) view.findViewById(ViewIds.almanac_zeri_detail_jianyi_tv);
		mJxIv = (ImageView) view.findViewById(ViewIds.almanac_zeri_detail_jianyi_iv);
		mSolarTv = (TextView) view.findViewById(ViewIds.almanac_zeri_gongli_tv);
		mContentLayout = (LinearLayout) view.findViewById(ViewIds.almanac_zeri_bottom_container);
		mGuaxiangTv = (TextView) view.findViewById(ViewIds.almanac_zeri_gua_desc_tv);

		mAddScheduleBtn = (Button) view.findViewById(ViewIds.almanac_zeri_schedule_btn);
		mShareBtn = (Button) view.findViewById(ViewIds.almanac_zeri_share_btn);
		mAddScheduleBtn.setOnClickListener(this);
		mShareBtn.setOnClickListener(this);

		mFeedBackTv = (TextView) view.findViewById(ViewIds.almanac_zeri_feddback_btn);
		mFeedBackTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //下划线
		mFeedBackTv.setOnClickListener(this);

		mBmoreTv = (TextView) view.findViewById(ViewIds.almanac_zeri_special_more_tv);
		mBmoreTv.setOnClickListener(this);

		mBlay0 = view.findViewById(ViewIds.almanac_zeri_special_blay0);
		mBlay1 = view.findViewById(ViewIds.almanac_zeri_special_blay1);
		mBlay2 = view.findViewById(ViewIds.almanac_zeri_special_blay2);
		mBlay3 = view.findViewById(ViewIds.almanac_zeri_special_blay3);

		mBlay0.setOnClickListener(this);
		mBlay1.setOnClickListener(this);
		mBlay2.setOnClickListener(this);
		mBlay3.setOnClickListener(this);
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getArguments();
		if (bundle != null) {
			this.mZeriType = (ZeriType) bundle.getSerializable("ext_data");
			// With no stored time, the current moment is used instead.
			mChooseTime = bundle.getLong("ext_data_2", System.currentTimeMillis());
		}

		// Without a type nothing on this screen can be computed, so the host activity is closed;
		// onViewCreated checks the same null and stops.
		if (mZeriType == null) {
			getActivity().finish();
			return;
		}

		// An empty shownName falls back to name, so the title is never taken from a blank display
		// name.
		mTitle = !TextUtils.isEmpty(mZeriType.shownName) ? mZeriType.shownName : mZeriType.name;

		if (getActivity() instanceof AlcBaseActivity) {
			((AlcBaseActivity) getActivity()).setShownTitle(mTitle);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (mZeriType == null) {
			return;
		}

		Calendar chooseCalendar = Calendar.getInstance();
		chooseCalendar.setTimeInMillis(mChooseTime);
		AlmanacData almanacData = AlmanacDataManager.getAlmanacData(getActivity(), chooseCalendar);
		setData(almanacData);
	}

	private void setData(AlmanacData almanacData) {
		// Stored first because the ZeriDetails calls below and the click handlers read
		// mCurrentData.
		this.mCurrentData = almanacData;
		mAdviceTv.setText(getString(R.string.alc_almanac_zeshi_detail_jianyi_title, mTitle));
		mScore = ZeriDetails.setScoreIcon(mJxIv, mCurrentData, mZeriType.name);

		ColoredTextBuilder ctb = new ColoredTextBuilder();
		ZeriDetails.appendSolarDate(getActivity(), mCurrentData, ctb);
		long current = System.currentTimeMillis();
		// The suffix is added only when the chosen day is not today. Partial days round up: 1.2
		// days ahead gives 2, while 1.5 days behind gives -1.
		if (!CalendarUtils.isSameDayMillis(mChooseTime, current)) {
			float distanceFloat = (mChooseTime - current) * 1f / (24 * 3600000f);
			int dayDistance = (int) Math.ceil(distanceFloat);
			ctb.append("    ");
			ctb.append("(");
			ctb.appendColored(String.valueOf(dayDistance), new ForegroundColorSpan(getResources().getColor(R.color.almanac_huangli_zeri_text_btn_color)));
			ctb.append("天之后)");
		}
		mSolarTv.setText(ctb);
		ctb.clear();

		// Cleared before refilling so that items from a previous day never linger in the map.
		mArrayMap.clear();
		ZeriDetails.putHours(false, getActivity(), mCurrentData, mArrayMap);
		ZeriDetails.putDirection(false, getActivity(), mCurrentData, mArrayMap);
		// Hidden by default; setContentDetail shows it when there is a second hexagram entry.
		mGuaxiangTv.setVisibility(View.GONE);
		setContentDetail();
		// Double types end here, so neither request runs and the bottom suggestions stay empty.
		if (mZeriType.isDouble) {
			return;
		}
		reqZeshiAdvice();
		// The search starts from the solar time of the loaded data, not from mChooseTime.
		reqZeshiMore(mCurrentData.solar.getTimeInMillis());
	}

	private void reqZeshiAdvice() {
	}

	private void reqZeshiMore(long time) {
		new DateSearchTask(getActivity()).execute(mZeriType, time, mBirthday);
	}

	// Searches the next four days after the given time whose "yi" list contains the chosen event
	private class DateSearchTask extends AsyncTask<Object, Void, long[]> {

		/**
		 * Held weakly so that a pending search does not keep a closed activity alive; every step
		 * below rechecks it.
		 */
		WeakReference<Activity> activityRef;

		public DateSearchTask(Activity activity) {
			activityRef = new WeakReference<Activity>(activity);
		}

		/**
		 * Walks forward one calendar day at a time and collects the millisecond times of the first
		 * four days whose yi text contains the event name. It returns null if the activity is
		 * already gone or finishing, and it stops early with unfilled zero slots if the activity
		 * goes away mid-loop.
		 */
		@Override
		protected long[] doInBackground(Object... params) {
			if (activityRef.get() == null) {
				return null;
			}
			if (activityRef.get().isFinishing()) {
				return null;
			}
			long[] times = new long[4];

			ZeriType type = (ZeriType) params[0];
			long t = (long) params[1];
			Calendar searchCalendar = Calendar.getInstance();
			searchCalendar.setTimeInMillis(t);

			long birthday = (long) params[2];
			Calendar birthCalendar = Calendar.getInstance();
			birthCalendar.setTimeInMillis(birthday);

			// The search begins on the day after t, so the chosen day itself is never suggested.
			searchCalendar.add(Calendar.DATE, 1);
			int index = 0;
			while (index < 4 && activityRef.get() != null && !activityRef.get().isFinishing()) {
				HuangLi huangLi = AlmanacDataManager.getAlmanacWithDetails(activityRef.get(), searchCalendar);

				// skip days whose animal clashes with the birth year's animal
				if (birthday > 0) {
					int chooseAnimalIndex = huangLi.animal;
					// Adds six and wraps modulo 12 to get the opposite animal. For example, a day
					// animal of 9 gives (9 + 6) % 12 = 3, and the day is skipped when the birth
					// year's animal index is also 3.
					int animalIndex = (chooseAnimalIndex + 6) % 12;
					int year = birthCalendar.get(Calendar.YEAR);
					int currentAnimal = Lunar.getAnimalIndex(year);
					if (animalIndex == currentAnimal) {
						searchCalendar.add(Calendar.DATE, 1);
						continue;
					}
				}

				String name = type.name;
				// For this one type name, the yi entry at index 46 of the resource array is
				// matched instead of the type name itself.
				if (name.equals("装修")) {
					name = activityRef.get().getResources()
							.getStringArray(R.array.almanac_yiji_list)[46];
				}
				String yiStr = huangLi.yidata.toString();
				// A plain substring test, so any yi text containing name counts as a match.
				if (!TextUtils.isEmpty(yiStr) && yiStr.contains(name) && index < 4) {
					times[index] = searchCalendar.getTimeInMillis();
					++index;
				}
				searchCalendar.add(Calendar.DATE, 1);
			}
			return times;
		}

		@Override
		protected void onPostExecute(long[] times) {
			if (activityRef.get() == null) {
				return;
			}
			if (activityRef.get().isFinishing()) {
				return;
			}
			// Only a full four-slot array reaches setNext, which indexes exactly four bottom
			// blocks.
			if (times == null || times.length != 4) {
				return;
			}
			setNext(times);
		}
	}

	/**
	 * Adds the items in a fixed order (guaxiang, jishi, then fangwei) and skips any that are
	 * missing. The guaxiang2 entry goes to the separate text view instead of the list, and an
	 * empty map leaves the existing children untouched.
	 */
	private void setContentDetail() {
		if (mArrayMap.size() > 0) {
			mContentLayout.removeAllViews();
			ZeriDetailItemData guaxiang = mArrayMap.get("guaxiang");
			if (guaxiang != null) {
				setView(guaxiang);
			}

			ZeriDetailItemData jishi = mArrayMap.get("jishi");
			if (jishi != null) {
				setView(jishi);
			}

			ZeriDetailItemData fangwei = mArrayMap.get("fangwei");
			if (fangwei != null) {
				setView(fangwei);
			}

			ZeriDetailItemData gengxiang = mArrayMap.get("guaxiang2");
			if (gengxiang != null) {
				mGuaxiangTv.setVisibility(View.VISIBLE);
				mGuaxiangTv.setText(gengxiang.getTitle() + "\n" + gengxiang.getDetail());
			}
		}
	}

	private void setView(ZeriDetailItemData item) {
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		// Passing the container with attachToRoot false applies its layout params, while addView
		// below does the attaching.
		View v = inflater.inflate(R.layout.almanac_zeri_detail_item, mContentLayout, false);
		TextView titleTv = (TextView) v.findViewById(ViewIds.almanac_zeri_detail_title_tv);
		TextView detail = (TextView) v.findViewById(ViewIds.almanac_zeri_detail_content_tv);
		String name = item.getTitle();
		CharSequence content = item.getDetail();
		titleTv.setText(name);
		detail.setText(content);
		mContentLayout.addView(v, mContentLayout.getChildCount());
	}

	/**
	 * For day index i, the views with ids almanac_zeri_special_btv{i}1, {i}2 and {i}3 receive the
	 * lunar date with the solar year and month, the solar day, and the week characters. For
	 * example, i = 2 fills btv21, btv22 and btv23.
	 */
	private void setNext(long[] times) {
		Calendar calendar = Calendar.getInstance();
		mDatas.clear();
		for (int i = 0; i < times.length; i++) {
			String s = String.valueOf(i);
			String s1 = s + "1";
			String s2 = s + "2";
			String s3 = s + "3";
			long t = times[i];
			calendar.setTimeInMillis(t);
			AlmanacData ad = AlmanacDataManager.getAlmanacData(getActivity(), calendar);
			mDatas.add(ad);

			TextView one = mBottomTvs.get(s1);
			TextView two = mBottomTvs.get(s2);
			TextView three = mBottomTvs.get(s3);
			if (one == null) {
				one = (TextView) getView().findViewById(ResourceUtils.getIdId(getActivity(), "almanac_zeri_special_btv" + s1));
				mBottomTvs.put(s1, one);
			}
			if (two == null) {
				two = (TextView) getView().findViewById(ResourceUtils.getIdId(getActivity(), "almanac_zeri_special_btv" + s2));
				mBottomTvs.put(s2, two);
			}
			if (three == null) {
				three = (TextView) getView().findViewById(ResourceUtils.getIdId(getActivity(), "almanac_zeri_special_btv" + s3));
				mBottomTvs.put(s3, three);
			}
			String first = ad.lunarMonthStr + ad.lunarDayStr;
			// solarMonth is shown plus one, so a stored 0 displays as month 1.
			String second = ad.solarYear + "年" + (ad.solarMonth + 1) + "月";
			one.setText(first + "\n" + second);
			two.setText(String.valueOf(ad.solarDay));
			// Requires weekCNStr to have at least three characters, which are shown separated by
			// slashes.
			three.setText(ad.weekCNStr.charAt(0) + "/" + ad.weekCNStr.charAt(1) + "/" + ad.weekCNStr.charAt(2));
		}
	}

	/**
	 * Builds an off-screen share view sized from the screen dimensions, fills it with the same
	 * score, title, date and detail items shown on screen, then calls share on it.
	 */
	public void goShare() {
		ZeriShareView shareView = new ZeriShareView(getActivity());
		int[] screenSize = SystemUtil.getScreenSize(getActivity());
		int widthSpec = View.MeasureSpec.makeMeasureSpec(screenSize[0], View.MeasureSpec.EXACTLY);
		int heightSpec = View.MeasureSpec.makeMeasureSpec(screenSize[1], View.MeasureSpec.EXACTLY);
		shareView.setLayoutParams(new ViewGroup.LayoutParams(widthSpec, heightSpec));
		shareView.setScore(mScore);
		shareView.setTitleText(mTitle + getString(R.string.almanac_zeshi_detail_title_suffix));
		shareView.setDate(mCurrentData);
		shareView.setDetailData(false, mArrayMap);
		shareView.share();
	}

	@Override
	public void onClick(View v) {
		// Every branch except feedback reads mCurrentData or mZeriType, so these clicks rely on
		// setData having run.
		if (v == mAddScheduleBtn) {
			NoteNavigator.openAddScheduleWithMode(getActivity(), false, mCurrentData.solar.getTimeInMillis(), mTitle);
		} else if (v == mShareBtn) {
			// The bundle built here is never passed to the share call.
			Bundle bundle = new Bundle();
			bundle.putBoolean("ext_data", false);
			bundle.putString("ext_data_1", mTitle + getString(R.string.almanac_zeshi_detail_title_suffix));
			bundle.putLong("ext_data_2", mCurrentData.solar.getTimeInMillis());
			bundle.putInt("ext_data_3", mScore);
			ZeriDetailItemData guaxiang = mArrayMap.get("guaxiang");
			if (guaxiang != null) {
				bundle.putSerializable("guaxiang", guaxiang);
			}
			ZeriDetailItemData jishi = mArrayMap.get("jishi");
			if (jishi != null) {
				bundle.putSerializable("jishi", jishi);
			}
			ZeriDetailItemData fangwei = mArrayMap.get("fangwei");
			if (fangwei != null) {
				bundle.putSerializable("fangwei", fangwei);
			}
			ZeriDetailItemData gengguaxiang = mArrayMap.get("guaxiang2");
			if (gengguaxiang != null) {
				bundle.putSerializable("guaxiang2", gengguaxiang);
			}
			goShare();
		} else if (v == mBmoreTv) {
			AlmanacJumper.openZeriDate(getActivity(), mZeriType);
		} else if (v == mFeedBackTv) {
			AppNavigator.openWebPage(getActivity(), "https://m.feedback.example/Index/message");
		} else if (mDatas.size() == 4) {
			long time = 0;
			if (v == mBlay0) {
				time = mDatas.get(0).solar.getTimeInMillis();
			} else if (v == mBlay1) {
				time = mDatas.get(1).solar.getTimeInMillis();
			} else if (v == mBlay2) {
				time = mDatas.get(2).solar.getTimeInMillis();
			} else if (v == mBlay3) {
				time = mDatas.get(3).solar.getTimeInMillis();
			}
			// Opens this same screen again for the tapped suggested day.
			AlmanacJumper.openZeshiSpecial(getActivity(), mZeriType, time);
		}
	}

}
