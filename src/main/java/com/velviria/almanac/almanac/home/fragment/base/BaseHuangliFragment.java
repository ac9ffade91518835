/*
 * Holds what the two almanac page fragments share: the date-to-page mapping, share text and share
 * flow, dialogs, the date picker and date-change notification. Subclasses supply the page widget
 * through getCurrentDate, showDate and onGetCurrentView, and this class turns clicks, picker
 * results and activity results into those calls. A page position is the day count from
 * HuangLiFactory.firstDay. goToday, onDateSet and onActivityResult all move the page by building a
 * Calendar and passing it to showDate. The analysis dialog, tool dialog and date picker are
 * created on first use and kept in fields for reuse.
 */
package com.velviria.almanac.almanac.home.fragment.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import app.almanac.huangli.HuangliDialog;
import app.almanac.tool.MingliToolDialog;
import app.urls.EventTracker2;
import app.calendar.CalendarUtils;
import com.velviria.alg.huangli.core.HuangLiFactory;
import com.velviria.alg.lunar.LunarCalendarUtils;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.view.AlmanacHuangLiView;
import com.velviria.almanac.almanac.view.AlmanacViewsContainer;
import com.velviria.almanac.almanac.view.LiteHuangliContainer;
import com.velviria.almanac.base.algorithmic.AlmanacCalendar;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.base.fragment.AlcBaseFragment;
import com.velviria.almanac.base.view.adapter.PageItemFactory;
import oms.mmc.widget.DatePickerView;
import com.velviria.almanac.base.view.dailog.DatePickerWindow;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.almanac.util.res.ResourceUtils;

import java.util.Calendar;

import almanac.navigation.AlmanacJumper;
import mb.ShareParams;
import oms.mmc.util.LogUtil;
import almanac.module.AlmanacDateChangeListener;
import splash.SplashClassProvider;
import u9.ShareUtil;

/**
 * 黄历界面Fragment父类，主要封装了黄历界面的基本方法和界面需要实现的方法。
 */
public abstract class BaseHuangliFragment extends AlcBaseFragment implements AlmanacHuangLiView.OnAlmanacListener, DatePickerWindow.OnDateSetListener {
    /**
     * Fixed page count both subclasses report from their adapters; valid positions run from 0 to
     * one less than this.
     */
    public static final int BETWEEN_1901_2049 = 54421;

    /**
     * Optional listener set through setAlmanacDateChange; onDateChanged informs it as well as the
     * activity.
     */
    private AlmanacDateChangeListener mAlmanacDateChange;
    /**
     * Set while a share is being prepared so goShareView ignores repeated requests.
     */
    private boolean isShowingDialog;
    private HuangliDialog mAnalysisDialog;
    private MingliToolDialog mMingliTool;
    private DatePickerWindow mDatePickerWindow;

    /**
     * Lets the first page-change callback pass untracked; mUmengConut counts the tracked flips.
     */
    public boolean isUmengFirst = true;
    public int mUmengConut = 0;


    /**
     * Uses the same "ext_data" key that the subclasses' onViewCreated reads.
     */
    public static Bundle getArguments(long time) {
        Bundle bundle = new Bundle();
        bundle.putLong("ext_data", time);
        return bundle;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Not cancelable, so the back key cannot dismiss it while the share is being prepared.
     */
    private Dialog getWaitDialog() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.alc_dialog_wait_layout, null);
        Dialog builder = new Dialog(getActivity(), R.style.OMSMMCTRANSLUCENTDialog);
        builder.setContentView(v);
        builder.setCancelable(false);
        return builder;
    }


    /**
     * Subclasses return a new Calendar for the page on screen; sharing, the date picker and
     * onDateChanged all read the date through it.
     */
    public abstract Calendar getCurrentDate();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 分析对话框
     */
    public void showAnalysisDialog(AlmanacData data, int type) {
        // One dialog is reused, so the type given at construction is that of the first call; later
        // types reach it only through setData.
        HuangliDialog dialog = getAnalysisDialog(type);
        dialog.setData(data, type);
        dialog.show();
    }

    /**
     * Gives onHuangliClickShare the page view to capture.
     */
    abstract protected View onGetCurrentView();

    protected HuangliDialog getAnalysisDialog(int type) {
        if (null == mAnalysisDialog) {
            mAnalysisDialog = new HuangliDialog(getActivity(), type);
        }
        return mAnalysisDialog;
    }

    protected int getPosition(Calendar calendar) {
        // Turns a date into a page index: its day count from
        // HuangLiFactory.firstDay.
        return (int) LunarCalendarUtils.daysBetween(HuangLiFactory.firstDay, calendar);
    }

    public void onDateChanged() {
        // 通知其他界面改变显示日期
        AlmanacData data = getCurrentAlmanacData();
        // The data is built once and sent both to the registered listener and to the activity when
        // it implements the interface, so both may receive it.
        if (mAlmanacDateChange != null) {
            mAlmanacDateChange.onDateChanged(data);
        }

        if (getActivity() instanceof AlmanacDateChangeListener) {
            ((AlmanacDateChangeListener) getActivity()).onDateChanged(data);
        }
    }

    public AlmanacData getCurrentAlmanacData() {
        // Loads the data for the subclass's current page date.
        Calendar calendar = getCurrentDate();
        return AlmanacDataManager.getAlmanacData(getActivity(), calendar);
    }

    /**
     * 显示指定的日期，由子类滚动到该日期
     */
    public abstract void showDate(Calendar calendar);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            // Only request code 768 with RESULT_OK moves the page; the date comes from the
            // "ext_data" extra and defaults to now.
            if (requestCode == 768) {
                long time = data.getLongExtra("ext_data", System.currentTimeMillis());
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                calendar.setTimeInMillis(time);
                showDate(calendar);
            }
        }
        // The superclass receives every result, whether handled here or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 生成分享文案
     */
    protected String getShareContent(AlmanacData data) {
        String str;
        // The month is shown as solarMonth + 1, followed by the day and the lunar date string.
        str = getString(R.string.almanac_share_content, data.solarYear,
                data.solarMonth + 1, data.solarDay, data.lunarDateStr);
        // The yi and ji parts are added only when their text is non-empty, with each '#' replaced
        // by a space, so "a#b" becomes "a b".
        if (!"".equals(data.yidata.toString())) {
            str = str + "，" + getString(R.string.almanac_share_yi, data.yidata.toString().replaceAll("#", " "));
        }
        if (!"".equals(data.jidata.toString())) {
            str = str + "，" + getString(R.string.almanac_share_ji, data.jidata.toString().replaceAll("#", " "));
        }
        // The share url string always ends the text.
        str += " " + getString(R.string.almanac_share_url);
        return str;
    }

    /**
     * 分享当前黄历
     */
    public void goShare() {
        onHuangliClickShare();
    }

    /**
     * 分享指定的 View
     *
     * @param shareView    分享的视图
     * @param shareContent 分享文案
     */
    protected void goShareView(final View shareView, final String shareContent) {
        // Guarded by isShowingDialog so a second tap during a share does nothing.
        if (isShowingDialog) return;
        isShowingDialog = true;
        final Dialog waitDialog = getWaitDialog();
        waitDialog.show();
        // The share is built 200 ms later, after the wait dialog has been shown.
        postDelay(new Runnable() {
            @Override
            public void run() {
                // 背景图
                Bitmap shareBg = BitmapFactory.decodeResource(getResources(), R.drawable.alc_share_bg);
                if (null == shareBg) {
                    return;
                }

                if (waitDialog.isShowing()) waitDialog.dismiss();

                // 已脱离 Activity 时不分享
                if (isAdded()) {
                    ShareParams bean = new ShareParams();
                    bean.content = shareContent;
                    bean.bitmap = shareBg;
                    bean.title = ResourceUtils.getStringById(R.string.almanac_app_name);
                    String url = ResourceUtils.getStringById(R.string.alc_share_url);
                    bean.url = url;

                    // The splash calendar time is divided by 1000 before formatting as yyyy-MM-dd;
                    // bean.url ends up as the date-specific share url built from that string.
                    long timeInMillis = SplashClassProvider.getCalendar(getActivity()).getTimeInMillis() / 1000;
                    String date = CalendarUtils.formatTime(timeInMillis, "yyyy-MM-dd");
                    bean.url = getString(R.string.alc_base_share_url, date);

                    ShareUtil.share(getActivity(), bean);

                    EventTracker2.trackShare(getContext(), bean.title);
                    isShowingDialog = false;
                }
            }
        }, 200);
    }

    /**
     * Replaces the arguments, so a later onViewCreated opens on gid.
     */
    public void setSelectTime(long gid) {
        setArguments(getArguments(gid));
    }

    /**
     * 去今天
     */
    protected void goToday() {
        // Today at 01:00:00, the same hour onDateSet uses, is passed to showDate.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 1);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        showDate(c);
    }

    @Override
    public void onHuangliMingliToolClick(AlmanacData data) {
        if (mMingliTool == null) {
            mMingliTool = new MingliToolDialog(getActivity());
        }
        mMingliTool.show(data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the key only when the tool dialog exists and is showing.
        if (mMingliTool != null && mMingliTool.isShowing()) {
            mMingliTool.dismiss(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * create a huangli page card view item
     */

    public class AlmanacPagerAdapter extends PageItemFactory<Void> {
        private Calendar calendar;

        public AlmanacPagerAdapter() {
            calendar = Calendar.getInstance();
        }


        private AlmanacData getAlmanacData(int i) {
            calendar.setTimeInMillis(HuangLiFactory.firstDayMillis);
            calendar.add(Calendar.DATE, i);
            return AlmanacDataManager.getAlmanacData(getActivity(), calendar);
        }

        @Override
        public View createView(LayoutInflater inflater, int position, Void model) {
            // Each page gets this fragment as its listener, so page clicks come back to the
            // handlers below.
            AlmanacViewsContainer container = new AlmanacViewsContainer(getActivity(), BaseHuangliFragment.this);
            return container;
        }

        @Override
        public void bindView(Object itemView, int position, Void model) {
            final AlmanacData data = getAlmanacData(position);
            final AlmanacViewsContainer container = (AlmanacViewsContainer) itemView;
            AlmanacHuangLiView huangLiView;
            // Because && binds first, isTiaoXiu only cancels isHoliday; a public holiday or a
            // special caiTuId always picks the red view. The unused view is made INVISIBLE, so it
            // keeps its space.
            if (data.isHoliday && !data.isTiaoXiu || data.isPublicHoliday || AlmanacCalendar.isSpecialDay(data.caiTuId)) {
                huangLiView = container.getRedAlmanacView();
                container.getGreenAlmanacView().setVisibility(View.INVISIBLE);
            } else {
                huangLiView = container.getGreenAlmanacView();
                container.getRedAlmanacView().setVisibility(View.INVISIBLE);
            }
            huangLiView.setVisibility(View.VISIBLE);
            huangLiView.setHuangLi(data);
        }
    }

    /**
     * ******************** 点击 *********************
     */
    @Override
    public void onHuanliClickZeRi() {
        AlmanacJumper.openZeriMain(getContext());
    }

    @Override
    public void onHuangliClick(int type) {
        showAnalysisDialog(getCurrentAlmanacData(), type);
    }

    public void onHuangliClickShare() {
        onHuangliClickShare(getShareContent(getCurrentAlmanacData()));
    }

    public void onHuangliClickShare(String shareContent) {
        View view = onGetCurrentView();
        if (view instanceof AlmanacViewsContainer) {
            AlmanacViewsContainer container = (AlmanacViewsContainer) view;
            // The red view is shared when visible, otherwise the green one; a LiteHuangliContainer
            // is shared whole, and any other view shares nothing.
            View hasDay = container.getRedAlmanacView().getVisibility() == View.VISIBLE ? container.getRedAlmanacView() : container.getGreenAlmanacView();
            goShareView(hasDay, shareContent);
        } else if (view instanceof LiteHuangliContainer) {
            LiteHuangliContainer container = (LiteHuangliContainer) view;
            goShareView(container, shareContent);
        }
    }

    public void onHuangliClickPickDate() {
        // Created on first use and reused afterwards.
        if (null == mDatePickerWindow) {
            mDatePickerWindow = new DatePickerWindow(getActivity(), this);
        }
        Calendar date = getCurrentDate();
        // Opens at getBottomLayout with the current page date preselected.
        mDatePickerWindow.showWithDate(getBottomLayout(), 0, date);
    }

    public void setAlmanacDateChange(AlmanacDateChangeListener almanacDateChange) {
        mAlmanacDateChange = almanacDateChange;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] pers, int[] results) {
        super.onRequestPermissionsResult(requestCode, pers, results);
        // Forwards permission results to the analysis dialog only once it has been created.
        if (null != mAnalysisDialog) {
            mAnalysisDialog.onPermissionResult(requestCode, pers, results);
        }
    }

    public void onToday() {
        goToday();
    }

    public void onPopDatePicker() {
        onHuangliClickPickDate();
    }

    /**
     * ********************* date Picker *****************
     */
    @Override
    public void onDateSet(DatePickerView v, int type, int year, int month, int day, int hour, int minute, String tag) {
        // Years outside 1901 to 2048 inclusive are ignored.
        if (year > 2048 || year < 1901) {
            return;
        }
        if (LogUtil.isDebug) {
            new StringBuilder().append("选择日期:").append(year).append(":").append(month).append(":").append(day);
        }
        Calendar calendar;
        // Type 2 is a lunar date whose picker months count the leap month in sequence. With leap
        // month 4, picker month 5 is the leap month and becomes 4 + 12 = 16, picker month 6
        // becomes 5, and months up to 4 stay the same.
        if (type == 2) {
            int leapMonth = LunarCalendarUtils.getLeapMonth(year);
            boolean isLeapMonth = leapMonth > 0 ? month == leapMonth + 1 : false;
            if (leapMonth != 0) {
                month = month > leapMonth ? month - 1 : month;
            }
            month = isLeapMonth ? month + 12 : month;
            calendar = LunarCalendarUtils.lunarToSolar(year, month, day);
        } else {
            calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(Calendar.YEAR, year);
            // Picker months arrive 1-based, while Calendar months are 0-based.
            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.DAY_OF_MONTH, day);
        }

        // The hour is set to 1 on both paths before showDate.
        calendar.set(Calendar.HOUR_OF_DAY, 1);
        showDate(calendar);
    }
}
