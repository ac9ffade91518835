/*
 * Builds the tabbed notes page: a ViewPager of note, schedule, festival and optional subscription
 * fragments linked to a TabLayout. FRAGMENT_TAGS, built in onCreate, gives each page index a tag,
 * and currentTag tracks the selected page so that the host's toolbar, NoteMenuEvent posts and add
 * requests follow it. Tab changes arrive through the adapter's onPageSelected, through EventBus
 * NoteTabEvents, or from intent extras read in onViewCreated and onResume. The fragment is
 * registered on EventBus from attach to detach.
 */
package com.velviria.almanac.note;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velviria.almanac.base.fragment.AlcBaseAdFragment;
import com.velviria.almanac.base.util.ActivityRouter;
import com.velviria.almanac.note.fragment.BianQianFragment;
import com.velviria.almanac.note.fragment.JieRiFragment;
import com.velviria.almanac.note.fragment.RenbeRaFragment;
import com.velviria.almanac.util.res.ConnectionUtil;
import com.velviria.almanac.util.res.ResourceUtils;
import com.velviria.almanac.util.view.TabLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import ui.tabs.TabPagerSelectionListener;

import services.AppServices;
import i3.RouteChecker;

import oms.mmc.lib_highlight.HighLightView;
import oms.mmc.util.AppInfoUtils;

import route.habit.SubscribeManager;

import r9.NoteMenuEvent;
import r9.NoteTabEvent;

import feature.AppFeatures;
import common.NetworkUtils;

import app.note.NoteNavigator;

import app.urls.EventTracker2;

import selection.TabInfo;

/**
 * 描述：记事页面
 */
public class NotesMainFragment extends AlcBaseAdFragment {
	/**
	 * Page tags by index, three or four entries depending on initTag; index i is assumed to be
	 * pager page i.
	 */
	private String[] FRAGMENT_TAGS;
	/**
	 * Starts as FRAGMENT_TAGS[0] and is updated on each page selection or a push-driven tab
	 * change.
	 */
	private String currentTag;
	private String[] mTitle;
	private TabLayout mTabLayout;
	private TextView vTvFestival;
	private NotePageSelectListener mNotePageSelecte;

	public static NotesMainFragment newInstance() {
		return new NotesMainFragment();
	}

	private View mRootView;
	/**
	 * Cached GM check used for the page count; setMenuItem and showGudieView query AppFeatures
	 * again instead.
	 */
	private boolean isGm = false;

	@Override
	public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.alc_activity_yueli_notes, null);
		return v;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Registration here is paired with unregister in onDetach, so NoteTabEvents are received
		// only while attached.
		de.greenrobot.event.EventBus.getDefault().register(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initTag();
		mTitle = ResourceUtils.getStringArray(R.array.alc_note_tab_title);
		isGm = AppFeatures.isGm(getActivity());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		de.greenrobot.event.EventBus.getDefault().unregister(this);
	}

	/**
	 * 选项卡切换
	 */
	public void onEventMainThread(NoteTabEvent selectPos) {
		int position = selectPos.position;
		// Positions 0 to 2 switch tabs directly; 3 is the add request posted from the host
		// toolbar.
		if (position < 3) {
			mTabLayout.getTabAt(position).select();
		} else if (position == 3) {
			// The add screen depends on the current tab: schedule for tab 1, note for tab 0, and
			// nothing for tab 2.
			if (currentTag.equals(FRAGMENT_TAGS[1])) {
				EventTracker2.trackNoteAdd(getActivity(), "\u65e5\u7a0b");
				NoteNavigator.openAddSchedule(getActivity());
			} else if (currentTag.equals(FRAGMENT_TAGS[0])) {
				EventTracker2.trackNoteAdd(getActivity(), "便签");
				NoteNavigator.openAddNote(getActivity());
			} else if (currentTag.equals(FRAGMENT_TAGS[2])) {
			}
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Re-announces the current tag when the fragment becomes visible again so the toolbar
		// matches it.
		if (!hidden) {
			setMenuItem();
		}
	}

	public void onNotesTopBarClick(int pos) {
		// pos 1 and 2 go through goAdd (note and schedule), and pos 3 opens search; any other
		// value does nothing.
		if (pos == 1) {
			goAdd(pos);
		} else if (pos == 2) {
			goAdd(pos);
		} else if (pos == 3) {
			NoteNavigator.openNoteSearch(getActivity());
			onEvent("记事列表查询");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		setMenuItem();

		if (getActivity().getIntent().getBooleanExtra("action_from_push", false)) {
			// The push flag is reset to false so that the tab switch happens once per push, not on
			// every resume.
			getActivity().getIntent().putExtra("action_from_push", false);
			String tab = getActivity().getIntent().getStringExtra("action_note_tab_type");
			if (tab != null) {
				currentTag = tab;
				selectTab(currentTag);
			}
		}

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mRootView = view;
		ViewPager mViewPager = (ViewPager) view.findViewById(R.id.alc_yueli_notes_viewpager);
		view.findViewById(R.id.vTvFestival).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityRouter.builder.routeByName(getActivity(), "com.velviria.almanac.almanac.activity.AlcFestivalHelperActivity", -1, -1).start();
			}
		});
		// A limit of 3 keeps up to three pages on each side alive, so all four pages stay alive
		// together.
		mViewPager.setOffscreenPageLimit(3);
		mTabLayout = (TabLayout) view.findViewById(R.id.alc_jishi_sliding_tabs);
		NotesPagerAdapter mAdapter = new NotesPagerAdapter();
		// GM builds drop the last two titles; for example, a four-entry title array gives only
		// pages 0 and 1.
		int pages = isGm ? mTitle.length - 2 : mTitle.length;// gm 版本少两页
		for (int i = 0; i < pages; i++) {

			Bundle bundleFragment = new Bundle();
			Class fragmentClass = null;
			if (i == 0) {
				fragmentClass = BianQianFragment.class;
			}
			if (i == 1) {
				fragmentClass = RenbeRaFragment.class;
			}
			if (i == 2) {
				fragmentClass = JieRiFragment.class;
			}
			if (i == 3) {
				// The subscription page exists only if SubscribeManager returns a fragment;
				// otherwise it is skipped and the pager has three pages.
				Fragment fragment = SubscribeManager.getFragment();
				if (fragment == null) continue;
				fragmentClass = fragment.getClass();
			}
			mAdapter.addPage(new TabInfo(mTitle[i], fragmentClass, bundleFragment));
		}
		mViewPager.setAdapter(mAdapter);
		mTabLayout.setTabMode(TabLayout.MODE_FIXED);
		mTabLayout.setupWithViewPager(mViewPager);
		TabLayoutHelper.setTabIndicatorSpacing(getActivity(), mTabLayout, 30, 30);

		// Tab taps drive the pager through TabPagerSelectionListener, while swipes reach the
		// adapter's onPageSelected.
		mTabLayout.setOnTabSelectedListener(new TabPagerSelectionListener(mViewPager));
		mViewPager.addOnPageChangeListener(mAdapter);

		Intent intent = getActivity().getIntent();
		String tab = getActivity().getIntent().getStringExtra("action_note_tab_type");

		// An intent tab key takes priority; otherwise tab 0 is selected.
		if (!TextUtils.isEmpty(tab)) {
			selectTab(tab);
		} else {
			mTabLayout.getTabAt(0).select();
		}
		showGudieView(view);
		if (intent != null) {
			Bundle intentValue = intent.getBundleExtra("intentValueKey");
			if (intentValue != null) {
				// Defaults to false here, unlike the activity's default of true for the same key,
				// so a missing key keeps the top margin.
				boolean alcSign = intentValue.getBoolean("alcSign", false);
				if (alcSign) {
					LinearLayout vLlBox = (LinearLayout) view.findViewById(R.id.vLlBox);
					LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vLlBox.getLayoutParams();
					layoutParams.topMargin = 0;
					vLlBox.setLayoutParams(layoutParams);
				}
			}
		}

		if (intent != null) {
			Bundle intentValue = intent.getBundleExtra("intentValueKey");
			if (intentValue != null) {
				// Applied after the tab selection above, so "alcPosition" overrides it; switching
				// without animation.
				int position = intentValue.getInt("alcPosition", 0);
				mViewPager.setCurrentItem(position, false);
			}
		}
	}


	/**
	 * 选中 key 对应的选项卡，key 不存在时不做处理
	 */
	public void selectTab(String key) {
		// A key not in FRAGMENT_TAGS leaves the tab unchanged.
		int position = -1;
		for (int i = 0; i < FRAGMENT_TAGS.length; i++) {
			if (FRAGMENT_TAGS[i].equals(key)) {
				position = i;
				break;
			}
		}
		if (position < 0) {
			return;
		}
		if (mTabLayout != null) {
			// A valid key without a tab falls back to tab 0; e.g. "key_subscriber_fragment" maps
			// to 3, and with three tabs tab 0 is selected.
			if (mTabLayout.getTabCount() > position) {
				mTabLayout.getTabAt(position).select();
			} else {
				mTabLayout.getTabAt(0).select();
			}
		}
	}

	private void goAdd(int pos) {
		if (pos == 1) {
			NoteNavigator.openAddNote(getActivity());
		} else if (pos == 2) {
			NoteNavigator.openAddSchedule(getActivity());
		}
	}

	private void initTag() {
		// The subscriber tag is added only when the habit route exists, so FRAGMENT_TAGS has four
		// entries instead of three.
		if (RouteChecker.hasRoute("/habit/service/main")) {
			FRAGMENT_TAGS = new String[]{
					"key_note_bianqian_fragment",
					"key_note_renbera_fragment",
					"key_note_festival_fragment",
					"key_subscriber_fragment",
			};
		} else {
			FRAGMENT_TAGS = new String[]{
					"key_note_bianqian_fragment",
					"key_note_renbera_fragment",
					"key_note_festival_fragment",
			};
		}
		currentTag = FRAGMENT_TAGS[0];
	}

	/**
	 * Serves pages from pageInfos and, as the pager's page listener, keeps currentTag, the saved
	 * tab and tracking in step with the visible page.
	 */
	private class NotesPagerAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {

		private List<TabInfo> pageInfos = new ArrayList<TabInfo>();
		/**
		 * Fragments are created once per position and reused, so getItem(0) in onPageSelected
		 * returns the live note page.
		 */
		private SparseArray<Fragment> fragmentCache = new SparseArray<>();
		/**
		 * Stays false until a page other than 0 is selected, so the first selection of page 0
		 * skips tracking and the guide.
		 */
		boolean hasSelected = false;

		public NotesPagerAdapter() {
			super(getChildFragmentManager());
		}

		public void addPage(TabInfo pageInfo) {
			pageInfos.add(pageInfo);
			// Called for each added page so the count stays in step before setAdapter.
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			// Must match the pages actually added in onViewCreated; pageInfos.get throws when the
			// count is larger than the list.
			return pageInfos.size();
		}

		@Override
		public Fragment getItem(int position) {
			TabInfo pageInfo = pageInfos.get(position);
			Fragment fragment = fragmentCache.get(position);
			if (fragment == null) {
				fragment = Fragment.instantiate(getActivity(), pageInfo.fragmentClass.getName(), pageInfo.arguments);
				fragmentCache.put(position, fragment);
			}
			return fragment;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Titles are indexed by page position, which works because pages are added in title
			// order and only the last one can be skipped.
			return mTitle[position];
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			currentTag = FRAGMENT_TAGS[position];
			// Stored 1-based: page 0 is saved as 1.
			AppServices.getInstance().getNoteService().saveNoteTab(getActivity(), position + 1);
			setMenuItem();
			// Hides the keyboard opened by the note page's editor; the lookup runs only once that
			// page has a view.
			if (getItem(0) != null && getItem(0).getView() != null) {
				try {
					EditText vBianqianEdit = (EditText) getItem(0).getView().findViewById(R.id.alc_note_bianqian_edit);
					NetworkUtils.hideSoftInput(getActivity(), vBianqianEdit);
				} catch (Exception e) {

				}
			}

			// Returns before tracking, tab sync and the guide only while no non-zero page has been
			// selected.
			if (position == 0 && !hasSelected) return;
			hasSelected = true;
			EventTracker2.trackNoteTab(getActivity(), String.valueOf(getPageTitle(position)));
			if (position == 3) {
				EventTracker2.trackEvent(getActivity(), "在记事页面切换到达订阅页面");
			}
			// Keeps the tab strip in step when the page changes by swiping.
			if (null != mTabLayout.getTabAt(position)) {
				mTabLayout.getTabAt(position).select();
			}
			if (!currentTag.equals("key_note_festival_fragment")) {
				showGudieView(mRootView);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	}

	private void setMenuItem() {
		// The host is told first; only GM builds go on to post a NoteMenuEvent.
		if (mNotePageSelecte != null) {
			mNotePageSelecte.onSelect(currentTag);
		}
		if (!AppFeatures.isGm(getActivity())) {
			return;
		}
		boolean typeSelect = true;
		// typeSelect is false on the festival tab (index 2) or the subscriber tab (index 3). For
		// example, four tags with index 3 current give false with "SUBSCRIBER", and three tags
		// with index 2 give false with "JIERI".
		if (FRAGMENT_TAGS.length <= 3) {
			typeSelect = !(currentTag.equals(FRAGMENT_TAGS[2]));

		} else if (FRAGMENT_TAGS.length > 3 && !(currentTag.equals(FRAGMENT_TAGS[2]) || currentTag.equals(FRAGMENT_TAGS[3]))) {
			typeSelect = true;
		} else {
			typeSelect = false;
		}
		String current = null;
		if (!typeSelect) {
			if (currentTag.equals(FRAGMENT_TAGS[2])) {
				current = "JIERI";
			} else {
				current = "SUBSCRIBER";
			}
		}
		de.greenrobot.event.EventBus.getDefault().post(new NoteMenuEvent(typeSelect, 1, current));
	}

	public interface NotePageSelectListener {
		void onSelect(String selectTag);
	}

	public void setNotePageSelecte(NotePageSelectListener notePageSelecte) {
		mNotePageSelecte = notePageSelecte;
	}

	public void showGudieView(final View a) {
		// The festival tab never shows the add guide.
		if (currentTag.equals("key_note_festival_fragment")) {
			return;
		}
		if (AppFeatures.isGm(getContext())) {
			// The guide is shown only when consumeFirstFlag returns true for a key made from a
			// fixed prefix plus the app version.
			boolean showGuide = ConnectionUtil.consumeFirstFlag(getActivity(), "alc_note_guide_add" + AppInfoUtils.getVersion(getActivity()));
			if (showGuide && !currentTag.equals("key_note_festival_fragment")) {
				// Posting the guide 500 ms later on the decor view lets the layout settle before
				// the anchor is looked up.
				getActivity().getWindow().getDecorView().postDelayed(new Runnable() {
					@Override
					public void run() {
						showNoteAddGuide(a);
					}
				}, 500);

			}
		}

	}

	private void showNoteAddGuide(View view) {
		// The anchor is the add menu item's view under the given root; if it is not found, no
		// guide is shown.
		View noteAdd = view.findViewById(R.id.alc_menu_note_add);
		if (noteAdd == null) {
			return;
		}
		HighLightView hlv = new HighLightView(getActivity());
		ImageView imageView = new ImageView(getActivity());
		imageView.setImageResource(R.drawable.alc_guide_note_add_gm);
		hlv.setAnchor(noteAdd)
				.setIntercept(true)
				.setTipView(imageView)
				.setLocationType(HighLightView.LOCATIONTYPE.BOTTOM_LEFT)
				.setMaskType(HighLightView.MASK_TYPE.ROUNDRECT)
				.n(50)
				.m(50)
				.show();
	}
}
