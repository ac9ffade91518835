/*
 * Hosts the home almanac screen as two pages in a SlidingBehindLayout: an optional daily fragment,
 * which exists only when the daily route is registered, and a HuangliBottomFragment with the
 * almanac content. onCreate builds both children, and onViewCreated attaches them through the
 * child FragmentManager, so onCreate must run first. Public calls, results and visibility changes
 * are passed to the bottom fragment, each guarded by a null check. Drag-state callbacks from the
 * bottom fragment and the sliding layout decide whether the user may drag to the daily page, and
 * also update the host's bottom bar. The fragment is registered with EventBus from onAttach until
 * onDestroy.
 */
package com.velviria.almanac.almanac;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velviria.almanac.almanac.calravio.factory.HuangLiItemFactory;
import com.velviria.almanac.almanac.home.fragment.HuangliBottomFragment;
import com.velviria.almanac.almanac.view.SlidingBehindLayout;
import com.velviria.almanac.base.fragment.AlcBaseFragment;
import com.velviria.almanac.base.view.DragScrollDetailsLayout;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;

import java.util.Calendar;

import stats.PageStats;

public class HomeHuangliFragment extends AlcBaseFragment implements calendar.router.DailyDragListener, DragScrollDetailsLayout.OnPageStateChangeListener, SlidingBehindLayout.OnSlideChangeListener, almanac.module.AlmanacDateChangeListener {
    /**
     * Kept after the first inflate so later calls to getFragmentView return the same root view.
     */
    private View mRoots;
    private FragmentManager mFragmentManager;
    private HuangliBottomFragment mBottomFragment;
    /**
     * Stays null when the daily route is absent; every use checks for that.
     */
    private Fragment mHuangliDailyFragment;
    private sensor.SensorHelper mSensorHelper;
    private SlidingBehindLayout mBehindLayout;
    /**
     * Starts CLOSED and is updated by the drag-layout callback, so getPageSate reports the most
     * recent state.
     */
    private DragScrollDetailsLayout.PageSate mPageSate = DragScrollDetailsLayout.PageSate.CLOSED;
    private boolean isCheckState;
    private boolean isUiChanged;

    @Override
    public View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRoots == null) {
            mRoots = inflater.inflate(R.layout.alc_fragment_home_huangli, container, false);
        }
        return mRoots;
    }

    /**
     * Dragging to the daily page needs both a CLOSED details state and a registered daily route;
     * for example, OPEN disables dragging whether or not the route exists.
     */
    private void handleDailyIntercept(DragScrollDetailsLayout.PageSate pageSate) {
        if (pageSate.equals(DragScrollDetailsLayout.PageSate.CLOSED)) {
            if (i3.RouteChecker.hasRoute("/daily/service/main")) {
                mBehindLayout.setDragEnabled(true);
            } else {
                mBehindLayout.setDragEnabled(false);
            }
        } else {
            mBehindLayout.setDragEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onAttach; the item factory's shared cache is cleared as
        // this screen goes away.
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        HuangLiItemFactory.getInstance().clearCache();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        services.AppServices.getInstance().getAppService().init(getActivity());
        // Uses mFragmentManager and the child fragments built in onCreate; the daily page is
        // committed before the bottom page.
        replaceDailyFragment();
        mBehindLayout = view.findViewById(R.id.almanac_main_sliding_behind_layout);
        mBehindLayout.setChangeListener(this);
        FragmentTransaction ts = mFragmentManager.beginTransaction();
        // commitAllowingStateLoss does not throw if the state is already saved, but the change may
        // then be lost on restore.
        ts.replace(R.id.alc_home_hunagli_bottom_ll, mBottomFragment).commitAllowingStateLoss();
        services.AppServices.getInstance().getAppService().setEnabled(getActivity(), true);
        // Pushes the calendar stored by the provider back into it, so the shared date matches what
        // was last saved.
        splash.SplashClassProvider.updateDate(getActivity(), splash.SplashClassProvider.getCalendar(getActivity()));
    }

    /**
     * Packs the time, page index and calculation type into arguments under ext_data, ext_data_2
     * and ext_data_3.
     */
    public static HomeHuangliFragment newInstance(long data, int showPageIndex, int calculateType) {
        HomeHuangliFragment huangliFragment = new HomeHuangliFragment();
        Bundle args = new Bundle();
        args.putLong("ext_data", data);
        args.putInt("ext_data_2", showPageIndex);
        args.putInt("ext_data_3", calculateType);
        huangliFragment.setArguments(args);
        return huangliFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The daily fragment is created only when its route is registered, which keeps every later
        // daily step conditional.
        if (i3.RouteChecker.hasRoute("/daily/service/main")) {
            mHuangliDailyFragment = daily.DailyFragmentHelper.createDailyFragment();
        }
        Bundle bundle = getArguments();
        long data = bundle.getLong("ext_data", 0);
        mFragmentManager = getChildFragmentManager();
        // The bottom fragment always starts at the current time.
        mBottomFragment = HuangliBottomFragment.newInstance(System.currentTimeMillis());
        // Lets the bottom fragment call canDragDaily to switch dragging on and off.
        mBottomFragment.setmCanDragCallback(this);
    }

    private void replaceAlmanacFragment(boolean isAnim, Calendar date) {
        FragmentTransaction trans = mFragmentManager.beginTransaction();
        if (!isAnim) {
            trans.setCustomAnimations(R.anim.alc_huangli_slide_enter, R.anim.alc_huangli_slide_exit);
        }
        trans.commitAllowingStateLoss();
    }

    private void replaceDailyFragment() {
        // Without a daily route there is no page to attach, so the daily container stays empty.
        if (mHuangliDailyFragment == null) {
            return;
        }
        FragmentTransaction dailyTrans = mFragmentManager.beginTransaction();
        dailyTrans.replace(R.id.almanac_main_daily_fl, mHuangliDailyFragment);
        dailyTrans.commitAllowingStateLoss();
    }

    public void showShicheng() {
        if (mBottomFragment != null) {
            // Does nothing until onCreate has built the bottom fragment.
            mBottomFragment.showAnalysisDialog(null, 2);
        }
    }

    // Page 2 is the daily page, page 1 the almanac page
    public void showDailyFragment(boolean isToDaily) {
        if (isToDaily) {
            mBehindLayout.showPage(2);
        } else {
            mBehindLayout.showPage(1);
        }
    }

    public void notificationDataChange(int changeType) {
        if (mBottomFragment != null) {
            mBottomFragment.notificationDataChange(changeType);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on the daily page returns to the almanac page
        if (mBehindLayout.getCurrentIndex() == 2) {
            showDailyFragment(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStatueChanged(DragScrollDetailsLayout.PageSate pageSate) {
        this.mPageSate = pageSate;
        // Any state except OPEN counts as ready, for example CLOSED gives true.
        boolean isReady = !pageSate.equals(DragScrollDetailsLayout.PageSate.OPEN);
        handleDailyIntercept(pageSate);

        if (mBottomFragment != null) {
            mBottomFragment.onPageChange(isReady);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mBottomFragment != null) {
            mBottomFragment.onHiddenChanged(hidden);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mBottomFragment != null) {
            mBottomFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Returns the bottom almanac fragment, not the daily one.
     */
    public Fragment getHuangliFragment() {
        return mBottomFragment;
    }

    public void removeAllAd() {
        if (mBottomFragment != null) {
            mBottomFragment.removeAllAd();
        }
    }

    public void showDate(Calendar cl) {
        if (mBottomFragment != null) {
            mBottomFragment.onTopbarDateChagne(cl);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    public void onStatueChanged(SlidingBehindLayout.SlideState stateConfig) {
        // Index 1 with a daily fragment present notifies the daily helper, shows the host's bottom
        // bar and returns early, which skips almanac tracking. Every other case records the
        // almanac page as shown, records the daily page as hidden if it exists, and hides the bar.
        if (stateConfig.getIndex() == 1) {
            if (mHuangliDailyFragment != null) {
                daily.DailyFragmentHelper.onDailyShown(mHuangliDailyFragment);
                if (getActivity() instanceof almanac.module.BottomBarHost) {
                    ((almanac.module.BottomBarHost) getActivity()).onBottomBarHidden(false);
                }
                return;
            }
        }
        PageStats.trackHuangliShown(getActivity());
        if (mHuangliDailyFragment != null) {
            PageStats.trackDailyHidden(getActivity());
        }
        if (getActivity() instanceof almanac.module.BottomBarHost) {
            ((almanac.module.BottomBarHost) getActivity()).onBottomBarHidden(true);
        }
    }

    @Override
    public void onBehindAlphaChange(float alpha) {
        // The bar fades opposite to the behind layer, so a behind alpha of 0.25 gives the bar
        // 0.75.
        if (getActivity() instanceof almanac.module.BottomBarHost) {
            ((almanac.module.BottomBarHost) getActivity()).onBottomBarAlphaChange(1 - alpha);
        }
    }

    public DragScrollDetailsLayout.PageSate getPageSate() {
        return mPageSate;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isCheckState) {
            isCheckState = true;

        }
    }

    @Override
    public void onDateChanged(AlmanacData data) {
        // The selected date is saved and pushed into the provider before the bottom fragment
        // updates its display.
        splash.SplashClassProvider.saveSelectedDate(getActivity(), data.solar);
        splash.SplashClassProvider.updateDate(getActivity(), data.solar);
        if (mBottomFragment != null) {
            mBottomFragment.onSetDate(data);
        }
    }

    @Override
    public void onListRefreshed(AlmanacData data) {
    }

    @Override
    public void canDragDaily(boolean enableDrag) {
        // Calls that arrive before initView has found the layout are ignored.
        if (mBehindLayout != null) {
            mBehindLayout.setDragEnabled(enableDrag);
        }
    }
}
