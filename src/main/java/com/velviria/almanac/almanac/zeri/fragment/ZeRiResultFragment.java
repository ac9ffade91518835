/*
 * Lists candidate days for one ZeriType between a start and an end date, optionally narrowed by
 * one or two birth times chosen in a list header. Header pickers feed onDateSet, which validates
 * the choice, saves birth times and calls requestData. requestData either pages through
 * ApiClient.loadChoice, for a Yi type whose name matches one of the two listed spellings, or runs
 * LoadDataTask, which walks the range day by day and builds a single-page ZeriResult. Both paths
 * end in updateUI and selectData. These keep the unfiltered items in tempItemList and apply the
 * weekend and score toggles before handing the list to ZeriResultAdapter. onViewCreated binds
 * every view before onActivityCreated fills them and sends the first request.
 */
package com.velviria.almanac.almanac.zeri.fragment;

import almanac.ui.ZeriResultBinder;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drakeet.multitype.MultiTypeAdapter;
import com.velviria.alg.huangli.core.HuangLi;
import com.velviria.alg.lunar.Lunar;
import com.velviria.alg.lunar.LunarCalendarUtils;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.zeri.adapter.ZeriResultAdapter;
import com.velviria.almanac.almanac.zeri.bean.ResultData;
import com.velviria.almanac.almanac.zeri.bean.ResultProfile;
import com.velviria.almanac.almanac.zeri.bean.ZeriResult;
import com.velviria.almanac.almanac.zeri.vm.ZeRiResultVm;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.base.api.ApiClient;
import com.velviria.almanac.base.bean.DefaultBcPageConfigKt;
import com.velviria.almanac.base.fragment.AlcBaseDateFragment;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.almanac.modelnterface.module.almanac.data.ZeriType;
import com.velviria.almanac.modelnterface.module.http.BaseHttpCallback;
import com.velviria.almanac.util.res.AlmanacPreferences;
import com.velviria.almanac.util.res.GsonUtils;
import com.velviria.almanac.util.res.ResourceUtils;
import com.velviria.almanac.util.view.SwitchView;
import com.velviria.almanac.utils.Utils;

import app.almanac2.DayTabooChecker;
import app.loadmore.QuickLoadMoreView;
import app.almanac3.MarryAskPrefs;
import app.almanac3.NumberScore;
import net.sydalor.WeatherError;
import app.listener.refresh.LoadMoreEvent;
import app.listener.refresh.OnLoadMoreListener2;
import score.ScoreCalculator;
import app.calendar.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.bcpage.config.BCPageConfig;
import oms.mmc.util.ChineseConverter;

/**
 * Serves as the click listener for every header control and as the load-more listener of
 * OnLoadMoreListener2. It is also the collect listener handed to ZeriResultBinder in
 * onActivityCreated.
 */
public class ZeRiResultFragment extends AlcBaseDateFragment implements View.OnClickListener, OnLoadMoreListener2, ZeriResultBinder.CollectListener {

    /**
     * Preference key holding the first birth time in millis; onActivityCreated treats a stored -1
     * as no saved time.
     */
    public static final String KEY_MALE = "key_zeri_male";

    /**
     * Preference key for the second birth time, written only for double types while the birth
     * switch is open.
     */
    public static final String KEY_FAMALE = "key_zeri_famale";

    private TextView descText;

    private TextView descTitleText;

    private View descLine;

    private TextView startText;

    private TextView endText;

    private TextView goodCheckBox;

    private TextView fesCheckBox;

    private TextView goodCheckBoxFloat;

    private TextView fesCheckBoxFloat;

    private ZeriType zeriType;

    private RecyclerView recyclerView;

    private SwipeRefreshLayout refreshLayout;

    private ZeriResult result;

    /**
     * Selects which calendar onDateSet updates: 0 start, 1 end, 2 first birth time, 3 second birth
     * time. onClick sets it just before opening the picker.
     */
    private int mDatePickMode;

    /**
     * startCalendar and endCalendar bound the search range, while baziPart1Calendar and
     * baziPart2Calendar hold the two birth times. All four are non-null from onActivityCreated on.
     */
    private Calendar startCalendar, baziPart1Calendar, baziPart2Calendar;

    private Calendar endCalendar;

    private SwitchView birthCheckBox;

    private TextView birthText;

    private View birthTipView;

    private TextView faleTimeText;

    private TextView famaleTimeText;

    private TextView faleMessageText;

    private TextView famaleMessageText;

    /**
     * Page numbers are taken only from a remote response; the local path leaves both unchanged.
     */
    private int currentPage;

    private int totalPage;

    private View emptyView;

    private View errorView;

    private ViewGroup limitGroup;

    private View headerView, panel1, panel2;

    private View limitLayout;

    private View falePannel;
    private View famalePannel;

    /**
     * Unfiltered items of every loaded page. Null means the next selectData call adopts the
     * incoming result's list as the new base.
     */
    private List<ResultData.Item> tempItemList;
    /**
     * Weekend-only and good-score-only toggles, combined in selectData.
     */
    private boolean isFes;
    private boolean isGood;

    private ZeriResultAdapter resultAdapter;

    /**
     * Preference flag remembering whether the birth switch was left open.
     */
    private static final String KEY_IS_OPEN = "key_zeri_is_open_birth";

    private MultiTypeAdapter pageAdapter;
    private BCPageConfig pageConfig;
    private ZeRiResultVm viewModel;
    /**
     * Created in onActivityCreated and shared with the adapter; it must always hold the current
     * pair of birth times.
     */
    private ZeriResultBinder zeriResultItemBuilder;

    @Override
    protected void onDateSet(int selectYear, int selectMonth, String selectKey, Calendar selectDate, Lunar lunar) {
        super.onDateSet(selectYear, selectMonth, selectKey, selectDate, lunar);
        if (mDatePickMode == 0) {
            if (!checkSelectedDate(selectDate, endCalendar)) {
                return;
            }
            startCalendar = selectDate;
            startText.setText(dealTimeStr(selectKey, false));
        } else if (mDatePickMode == 1) {
            if (!checkSelectedDate(startCalendar, selectDate)) {
                return;
            }
            endCalendar = selectDate;
            endText.setText(dealTimeStr(selectKey, false));
        } else if (2 == mDatePickMode) {
            baziPart1Calendar = selectDate;
            // Minutes and milliseconds are cleared so that only the picked hour counts; seconds
            // are left as they are.
            baziPart1Calendar.set(Calendar.MINUTE, 0);
            baziPart1Calendar.set(Calendar.MILLISECOND, 0);
            birthText.setText(selectKey);
            faleTimeText.setText(selectKey);
            updateHeadItem();
        } else if (3 == mDatePickMode) {
            baziPart2Calendar = selectDate;
            baziPart2Calendar.set(Calendar.MINUTE, 0);
            baziPart2Calendar.set(Calendar.MILLISECOND, 0);
            famaleTimeText.setText(selectKey);
            updateHeadItem();
        }
        // Runs for every mode, range picks included, so the binder always sees both current birth
        // times.
        zeriResultItemBuilder.setTimeRange(baziPart1Calendar.getTimeInMillis(), baziPart2Calendar.getTimeInMillis());
        // On failure checkCommitData has already shown a toast, and no request is made.
        if (checkCommitData()) {
            // Birth times are saved only after a birth pick and only while the switch is open. The
            // second time is saved only for double types.
            if (2 == mDatePickMode || 3 == mDatePickMode) {
                if (birthCheckBox.isOpened()) {
                    AlmanacPreferences.setLongPreference(getActivity(), KEY_MALE, baziPart1Calendar.getTimeInMillis());
                    if (zeriType.isDouble) {
                        AlmanacPreferences.setLongPreference(getActivity(), KEY_FAMALE, baziPart2Calendar.getTimeInMillis());
                    }
                }
            }
            requestData(1);
        }
    }

    /**
     * With flag false, turns a key shaped like Y年M月D日 into Y-M-D by turning the year and month
     * marks into dashes and dropping the day mark. With flag true the text is returned unchanged.
     */
    private String dealTimeStr(String str, boolean flag) {
        if (flag) {
            return str;
        }
        return str.replace("年", "-")
                .replace("月", "-")
                .replace("日", "");
    }

    /**
     * Validates the form before a request. Only a negative day difference from start to end
     * passes; zero or more shows the time tip. With the birth switch open, a birth time after the
     * present instant is also rejected. Both birth calendars are checked, even for single types,
     * because baziPart2Calendar always holds a value.
     */
    private boolean checkCommitData() {
        long diff = CalendarUtils.getMillisDiffDays(startCalendar, endCalendar);
        if (diff >= 0) {
            Toast.makeText(getActivity(), R.string.alc_zeri_tips_time_nolate, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (birthCheckBox.isOpened()) {
            Calendar calendarCurrentTime = Calendar.getInstance();
            if (calendarCurrentTime.before(baziPart1Calendar) || calendarCurrentTime.before(baziPart2Calendar)) {
                Toast.makeText(getActivity(), R.string.alc_zeri_tips_time_birth_late, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the absolute difference, so the order of the two dates does not matter. The limit is 5
     * * 365 = 1825 days: a span of 1825 passes and 1826 is rejected, with no allowance for leap
     * days.
     */
    private boolean checkSelectedDate(Calendar first, Calendar second) {
        long diff = CalendarUtils.getMillisDiffDays(first, second);
        // 时间跨度不能超过五年
        if (Math.abs(diff) > 365 * 5) {
            Toast.makeText(getActivity(), R.string.alc_zeri_tips_time_toolarge, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        zeriType = (ZeriType) getArguments().getSerializable("ext_data");
        pageAdapter = DefaultBcPageConfigKt.createPageAdapter(requireActivity());
        // The page config is given a callback that returns false for every call.
        pageConfig = DefaultBcPageConfigKt.getDefaultPageConfig((adBlockModel, integer, adContentModel) -> false);
        viewModel = new ViewModelProvider(this).get(ZeRiResultVm.class);
        viewModel.loadPageData(zeriType);
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup fragmentRootView, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alc_zeri_result_fragment, fragmentRootView, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!zeriType.isYi) {
            limitGroup.setVisibility(View.GONE);
        }
        // An id of -1 hides the whole description block; any other id indexes
        // almanac_yiji_analysis directly.
        if (zeriType.id == -1) {
            descText.setVisibility(View.GONE);
            descTitleText.setVisibility(View.GONE);
            descLine.setVisibility(View.GONE);
        } else {
            String[] descarray = getStringArray(R.array.almanac_yiji_analysis);
            descText.setText(descarray[zeriType.id]);
            String showname = TextUtils.isEmpty(zeriType.shownName) ? zeriType.name : zeriType.shownName;
            if (zeriType.isZeri) {
                showname = getString(R.string.alc_almanac_zeri_text_type_title, showname);
            }
            descTitleText.setText(showname);
        }
        startCalendar = Calendar.getInstance();
        setDefutTime(startCalendar, startText);
        endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.MONTH, 6);
        setDefutTime(endCalendar, endText);
        // Both keys are read unconditionally; a saved second time is reused even for single types.
        long maleTime = AlmanacPreferences.getLongPreference(getActivity(), KEY_MALE);
        long femaleTime = AlmanacPreferences.getLongPreference(getActivity(), KEY_FAMALE);
        if (maleTime != -1) {
            baziPart1Calendar = Calendar.getInstance();
            baziPart1Calendar.setTimeInMillis(maleTime);
        } else {
            // The fallback sets only year, month index 2 (the third month, since Calendar months
            // are zero-based) and day 1. The current time of day is kept.
            baziPart1Calendar = Calendar.getInstance();
            baziPart1Calendar.set(Calendar.YEAR, 1990);
            baziPart1Calendar.set(Calendar.MONTH, 2);
            baziPart1Calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        // The same first birth time is shown in the single-person text and in the first panel of
        // the pair.
        setBirthDefutTime(baziPart1Calendar, birthText);
        setBirthDefutTime(baziPart1Calendar, faleTimeText);

        if (femaleTime != -1) {
            baziPart2Calendar = Calendar.getInstance();
            baziPart2Calendar.setTimeInMillis(femaleTime);
        } else {
            baziPart2Calendar = Calendar.getInstance();
            baziPart2Calendar.set(Calendar.YEAR, 1990);
            baziPart2Calendar.set(Calendar.MONTH, 2);
            baziPart2Calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        setBirthDefutTime(baziPart2Calendar, famaleTimeText);
        // onCheckedChanged is called directly so that the panels and zeriType.useBazi match the
        // restored switch state.
        if (AlmanacPreferences.isFlagSet(getActivity(), KEY_IS_OPEN)) {
            birthCheckBox.setOpened(true);
            onCheckedChanged(birthCheckBox, true);
        }
        // The binder must exist before initAdapter, which passes it to ZeriResultAdapter.
        zeriResultItemBuilder = new ZeriResultBinder(getActivity(), zeriType, this);
        zeriResultItemBuilder.setTimeRange(baziPart1Calendar.getTimeInMillis(), baziPart2Calendar.getTimeInMillis());
        zeriResultItemBuilder.setAdClickListener((adBlockModel, adContentModel) -> {
            if (pageConfig.getClickListener() != null) {
                pageConfig.getClickListener().onClick(adBlockModel, 0, adContentModel);
            }
        });
        initAdapter();
        // The first load goes straight to page 1 without checkCommitData.
        requestData(1);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyView = View.inflate(getActivity(), R.layout.alc_zeri_result_empty, null).findViewById(R.id.alc_base_emptyview);
        errorView = View.inflate(getActivity(), R.layout.alc_zeri_result_error, null).findViewById(R.id.alc_base_errorview);
        headerView = View.inflate(getActivity(), R.layout.alc_zeri_result_header, null);

        limitLayout = view.findViewById(R.id.alc_zeri_limit_layout);
        fesCheckBoxFloat = limitLayout.findViewById(R.id.alc_zeri_date_limit_checkbox_fes);
        goodCheckBoxFloat = limitLayout.findViewById(R.id.alc_zeri_date_limit_checkbox_good);

        startText = headerView.findViewById(R.id.alc_zeri_date_limit_start_text);
        endText = headerView.findViewById(R.id.alc_zeri_date_limit_end_text);
        faleMessageText = headerView.findViewById(R.id.almanac_zeri_result_man_message);
        famaleMessageText = headerView.findViewById(R.id.almanac_zeri_result_famale_message);
        faleTimeText = headerView.findViewById(R.id.alc_zeri_fale_time);
        famaleTimeText = headerView.findViewById(R.id.alc_zeri_famale_time);
        falePannel = headerView.findViewById(R.id.alc_zeri_fale_pannel);
        famalePannel = headerView.findViewById(R.id.alc_zeri_famale_pannel);

        birthText = headerView.findViewById(R.id.alc_zeri_bazi_part1_date_text);
        birthTipView = headerView.findViewById(R.id.alc_zeri_bazi_part1_date_tip);
        descText = headerView.findViewById(R.id.alc_zeri_date_type_desc_text);
        descTitleText = headerView.findViewById(R.id.alc_zeri_date_type_title_text);
        descLine = headerView.findViewById(R.id.alc_zeri_date_type_desc_line);
        panel1 = headerView.findViewById(R.id.alc_zeri_bazi_part1_date_panel1);
        panel2 = headerView.findViewById(R.id.alc_zeri_bazi_part1_date_panel2);
        birthCheckBox = headerView.findViewById(R.id.alc_zeri_date_limit_checkbox);
        fesCheckBox = headerView.findViewById(R.id.alc_zeri_date_limit_checkbox_fes);
        goodCheckBox = headerView.findViewById(R.id.alc_zeri_date_limit_checkbox_good);
        limitGroup = headerView.findViewById(R.id.alc_zeri_date_limit_checkbox_group);

        recyclerView = view.findViewById(R.id.alc_zeri_date_rv);
        refreshLayout = view.findViewById(R.id.alc_zeri_date_refresh);
        // Pull-to-refresh always reloads from page 1, discarding later pages.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData(1);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        errorView.setOnClickListener(this);
        fesCheckBox.setOnClickListener(this);
        goodCheckBox.setOnClickListener(this);
        recyclerView.setNestedScrollingEnabled(true);
        startText.setOnClickListener(this);
        endText.setOnClickListener(this);
        birthText.setOnClickListener(this);
        birthCheckBox.setOnClickListener(this);
        famalePannel.setOnClickListener(this);
        fesCheckBoxFloat.setOnClickListener(this);
        goodCheckBoxFloat.setOnClickListener(this);
        falePannel.setOnClickListener(this);
        FrameLayout blockBanner = headerView.findViewById(R.id.blockBanner);
        // Each emission clears the banner container; a null block leaves it empty.
        viewModel.getBannerObserver().observe(getViewLifecycleOwner(), it -> {
            blockBanner.removeAllViews();
            if (it != null) {
                View headerView = DefaultBcPageConfigKt.getDefaultBlockView(requireActivity(), pageAdapter, blockBanner, it);
                blockBanner.addView(headerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT));
            }
        });
        // A new result-button block is handed to the binder. If a result is already loaded,
        // selectData is rerun so the list is rebound with it.
        viewModel.getResultButtonObserver().observe(getViewLifecycleOwner(), it -> {
            zeriResultItemBuilder.setAdBlock(it);
            if (result != null) {
                selectData(result);
            }
        });
    }

    /**
     * Does nothing before the view exists or while the list is not visible.
     */
    public void scrollToTop() {
        if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Persists the switch state and sets zeriType.useBazi on the shared argument object. When
     * opened, double types show panel2 and refresh the header messages, while single types show
     * panel1. When closed, the tip is shown and both panels are hidden.
     */
    public void onCheckedChanged(View view, boolean isChecked) {
        if (view == birthCheckBox) {
            AlmanacPreferences.setBooleanPreference(getActivity(), KEY_IS_OPEN, isChecked);
            if (isChecked) {
                zeriType.useBazi = true;
                birthTipView.setVisibility(View.GONE);
                if (zeriType.isDouble) {
                    panel1.setVisibility(View.GONE);
                    panel2.setVisibility(View.VISIBLE);
                    updateHeadItem();
                } else {
                    panel1.setVisibility(View.VISIBLE);
                }
            } else {
                zeriType.useBazi = false;
                birthTipView.setVisibility(View.VISIBLE);
                panel1.setVisibility(View.GONE);
                panel2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == startText) {
            mDatePickMode = 0;
            showDatePickerDialog(startCalendar, 0);
        } else if (v == endText) {
            mDatePickMode = 1;
            showDatePickerDialog(endCalendar, 1);
        } else if (v == fesCheckBox) {
            if (result == null) {
                return;
            }
            isFes = !isFes;
            upDataButtonStatus(v, isFes);
            upDataButtonStatus(fesCheckBoxFloat, isFes);
            selectData(result);
        } else if (v == fesCheckBoxFloat) {
            fesCheckBox.callOnClick();
        } else if (v == goodCheckBox) {
            if (result == null) {
                return;
            }
            isGood = !isGood;
            upDataButtonStatus(v, isGood);
            upDataButtonStatus(goodCheckBoxFloat, isGood);
            selectData(result);
        } else if (v == goodCheckBoxFloat) {
            goodCheckBox.callOnClick();
        } else if (v == birthText || v == falePannel) {
            mDatePickMode = 2;
            showDatePickerDialog(baziPart1Calendar, 1048560L, 2);
        } else if (v == famalePannel) {
            mDatePickMode = 3;
            showDatePickerDialog(baziPart2Calendar, 1048560L, 3);
        } else if (v == errorView) {
            requestData(currentPage + 1);
        } else if (v == birthCheckBox) {
            onCheckedChanged(birthCheckBox, birthCheckBox.isOpened());
            requestData(1);
        }
    }

    /**
     * Restyles a toggle; v must be a TextView. Selected state shows the check drawable on the
     * left, a selected background and red text. Unselected state removes the drawable and uses
     * grey text.
     */
    private void upDataButtonStatus(View v, boolean isSelect) {
        if (isSelect) {
            Drawable drawableSelect = getActivity().getResources().getDrawable(R.drawable.almanac_zeri_result_check);
            // Bounds are set by hand because setCompoundDrawables, unlike the intrinsic-bounds
            // variant, draws with the drawable's existing bounds.
            drawableSelect.setBounds(0, 0, drawableSelect.getMinimumWidth(), drawableSelect.getMinimumHeight());
            v.setBackgroundResource(R.drawable.alc_zeri_checkbox_select);
            ((TextView) v).setCompoundDrawables(drawableSelect, null, null, null);
            ((TextView) v).setTextColor(0xffb82b33);
        } else {
            v.setBackgroundResource(R.drawable.alc_zeri_checkbox_nor);
            ((TextView) v).setCompoundDrawables(null, null, null, null);
            ((TextView) v).setTextColor(0xff888888);
        }
    }

    /**
     * Mode 1 writes a Gregorian date with zero-padded month and day, the month shifted by one
     * because Calendar months start at 0. Any other mode writes the lunar text from
     * getLunarString.
     */
    private void updateButton(Calendar c, int mode, TextView textView) {
        int cyear = c.get(Calendar.YEAR);
        int cmonth = c.get(Calendar.MONTH) + 1;
        int cday = c.get(Calendar.DAY_OF_MONTH);
        // 1：公历显示，其余：农历显示
        if (1 == mode) {
            textView.setText(getString(R.string.alc_base_date_format_ymd2,
                    cyear + "", CalendarUtils.padTwoDigits(cmonth), CalendarUtils.padTwoDigits(cday)));
        } else {
            textView.setText(getLunarString(c));

        }
    }

    /**
     * Rebuilds both header messages from the two birth times. The zodiac comes from the lunar
     * animal and the four pillars from the cyclical year, month, day and hour. The life text
     * indexes alc_base_minggong_items with getLuckyScore for the first person and getSafeScore for
     * the second, both taken from the solar year. Both messages are built even for single types.
     */
    private void updateHeadItem() {
        String[] minGongArray = getStringArray(R.array.alc_base_minggong_items);
        ResultProfile profile = new ResultProfile();
        profile.male = new ResultProfile.Item();
        profile.female = new ResultProfile.Item();

        Calendar maleCalendar = Calendar.getInstance();
        // The lunar conversion runs on new Calendar instances set to the same instant, leaving the
        // fields themselves out of it.
        maleCalendar.setTimeInMillis(baziPart1Calendar.getTimeInMillis());
        Lunar maleLunar = LunarCalendarUtils.solarToLunar(maleCalendar);
        profile.male.zodiac = Lunar.getAnimal(maleLunar.getAnimal());
        profile.male.life = minGongArray[NumberScore.getLuckyScore(maleLunar.getSolarYear())];
        profile.male.bazi = new ResultProfile.Bazi();
        profile.male.bazi.y = Lunar.getCyclicalString(maleLunar.getCyclicalYear());
        profile.male.bazi.m = Lunar.getCyclicalString(maleLunar.getCyclicalMonth());
        profile.male.bazi.d = Lunar.getCyclicalString(maleLunar.getCyclicalDay());
        profile.male.bazi.h = Lunar.getCyclicalString(maleLunar.getCyclicalTime());

        Calendar femaleCalendar = Calendar.getInstance();
        femaleCalendar.setTimeInMillis(baziPart2Calendar.getTimeInMillis());
        Lunar femaleLunar = LunarCalendarUtils.solarToLunar(femaleCalendar);
        profile.female.zodiac = Lunar.getAnimal(femaleLunar.getAnimal());
        profile.female.life = minGongArray[NumberScore.getSafeScore(femaleLunar.getSolarYear())];
        profile.female.bazi = new ResultProfile.Bazi();
        profile.female.bazi.y = Lunar.getCyclicalString(femaleLunar.getCyclicalYear());
        profile.female.bazi.m = Lunar.getCyclicalString(femaleLunar.getCyclicalMonth());
        profile.female.bazi.d = Lunar.getCyclicalString(femaleLunar.getCyclicalDay());
        profile.female.bazi.h = Lunar.getCyclicalString(femaleLunar.getCyclicalTime());

        faleMessageText.setText(getString(R.string.alc_almanac_zeri_text_fale_message,
                profile.male.zodiac, profile.male.life, profile.male.bazi.getString()));
        famaleMessageText.setText(getString(R.string.alc_almanac_zeri_text_famale_message,
                profile.female.zodiac, profile.female.life, profile.female.bazi.getString()));
    }

    /**
     * Formats the lunar year, month name and day name. A month value above 12 first has 12 taken
     * off, so 14 becomes 2. If the year has leap month L, a month equal to L is marked leap, and a
     * month above L is lowered by one before indexing. With L = 4, month 4 gives index 3 with the
     * leap prefix and month 5 gives index 3 without it. Day d reads days[d - 1].
     */
    public String getLunarString(Calendar calendar) {
        int syear = calendar.get(Calendar.YEAR);
        int smonth = calendar.get(Calendar.MONTH) + 1;
        int sday = calendar.get(Calendar.DAY_OF_MONTH);
        Lunar lunar = LunarCalendarUtils.solarToLunar(calendar);
        int lyear = lunar.getLunarYear();
        int lmonth = lunar.getLunarMonth();
        if (lmonth > 12) {
            lmonth = lmonth - 12;
        }
        int lday = lunar.getLunarDay();
        int leapMonth = LunarCalendarUtils.getLeapMonth(lyear);
        boolean isLeap = leapMonth > 0 && lmonth == leapMonth;
        if (leapMonth != 0 && lmonth > leapMonth) {
            lmonth = lmonth - 1;
        }
        String[] months = getResources().getStringArray(R.array.oms_mmc_lunar_month);
        String[] days = getResources().getStringArray(R.array.oms_mmc_lunar_day);
        String month = months[lmonth - 1];
        if (isLeap) {
            month = getResources().getString(R.string.alc_lunar_text) + month;
        }
        return getResources().getString(R.string.almanac_calendar_year_month_day_lunar, lyear, month, days[lday - 1]);
    }

    /**
     * Range label in the ymd2 format, with the month shifted by one and month and day padded to
     * two digits.
     */
    public void setDefutTime(Calendar c, TextView textView) {
        int cyear = c.get(Calendar.YEAR);
        int cmonth = c.get(Calendar.MONTH) + 1;
        int cday = c.get(Calendar.DAY_OF_MONTH);
        textView.setText(getString(R.string.alc_base_date_format_ymd2, "" + cyear, CalendarUtils.padTwoDigits(cmonth), CalendarUtils.padTwoDigits(cday)));
    }


    /**
     * Same as setDefutTime but with the ymd format used by the birth labels.
     */
    public void setBirthDefutTime(Calendar c, TextView textView) {
        int cyear = c.get(Calendar.YEAR);
        int cmonth = c.get(Calendar.MONTH) + 1;
        int cday = c.get(Calendar.DAY_OF_MONTH);
        textView.setText(getString(R.string.alc_base_date_format_ymd, "" + cyear, CalendarUtils.padTwoDigits(cmonth), CalendarUtils.padTwoDigits(cday)));
    }

    /**
     * Wires the adapter to the list: paging, footer view, empty view and header. It also adds a
     * scroll listener that shows the floating toggle bar once the in-header toggles scroll off
     * screen.
     */
    private void initAdapter() {
        resultAdapter = new ZeriResultAdapter(R.layout.alc_zeri_result_item_base, zeriResultItemBuilder);
        resultAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Next page only while it exists. With currentPage 3 and totalPage 3, 4 <= 3 fails
                // and the footer shows the end state.
                if (currentPage + 1 <= totalPage) {
                    requestData(currentPage + 1);
                } else {
                    //加载完成
                    resultAdapter.loadMoreEnd();
                }
            }
        }, recyclerView);
        // Keeps the header visible while the empty or error view is shown.
        resultAdapter.setHeaderAndEmpty(true);
        resultAdapter.setLoadMoreView(new QuickLoadMoreView());
        resultAdapter.setEmptyView(emptyView);
        resultAdapter.addHeaderView(headerView);
        recyclerView.setAdapter(resultAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The floating bar is used only for Yi types, matching onActivityCreated hiding
                // limitGroup otherwise.
                if (zeriType != null && zeriType.isYi) {
                    if (recyclerView.getLayoutManager() != null) {
                        int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        if (firstVisibleItem == 0) {
                            // getTop of the header layout goes negative as the list scrolls up.
                            // With a 600 px header and a 100 px toggle group, the bar appears once
                            // the top reaches -500 or less. Any first visible position past the
                            // header always shows it.
                            if (-resultAdapter.getHeaderLayout().getTop() >= (headerView.getHeight() - limitGroup.getHeight())) {
                                limitLayout.setVisibility(View.VISIBLE);
                            } else {
                                limitLayout.setVisibility(View.INVISIBLE);
                            }

                        } else {
                            limitLayout.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }
        });
    }

    @Override
    public void onLoadMore(LoadMoreEvent e) {
        requestData(currentPage + 1);
    }

    /**
     * Collects the current form into a request. Birth times are sent as 0 while the switch is
     * closed, and the second only for double types; both paths treat 0 as no birth time.
     */
    protected void requestData(int page) {
        requestData(zeriType.name, startCalendar.getTimeInMillis(), endCalendar.getTimeInMillis(),
                birthCheckBox.isOpened() ? baziPart1Calendar.getTimeInMillis() : 0, birthCheckBox.isOpened() && zeriType.isDouble ? baziPart2Calendar.getTimeInMillis() : 0, page);
    }

    /**
     * Disables input and shows the spinner before either path starts. The remote path re-enables
     * in onFinish, the local path in onPostExecute. page reaches only the remote call, and the
     * branch tests zeriType.name rather than the name parameter.
     */
    protected void requestData(final String name, final long startTime, final long endtime, final long baziTime1, final long baziTime2, int page) {
        setStatue(true);
        boolean isYi = zeriType.isYi;
        if (isYi && (zeriType.name.equals("結婚") || zeriType.name.equals("结婚"))) {
            ApiClient.loadChoice(getActivity(), name, 13, startTime, endtime, baziTime1, baziTime2, page,
                    new BaseHttpCallback(getActivity()) {
                        @Override
                        public void onSuccess(final String dataString) {
                            // A finishing activity drops the response without touching views.
                            if (ZeRiResultFragment.this.getActivity() != null && ZeRiResultFragment.this.getActivity().isFinishing()) {
                                return;
                            }
                            ZeriResult zeriResult = GsonUtils.fromJson(dataString, ZeriResult.class);
                            if (zeriResult == null) {
                                result = null;
                                tempItemList = null;
                                showEmptyView();
                                return;
                            }
                            // A response arriving while not resumed is discarded, and the fragment
                            // is left in the empty state with no stored result.
                            if (ZeRiResultFragment.this.isResumed()) {
                                if (zeriResult.dates == null || zeriResult.dates.list == null || zeriResult.dates.list.size() <= 0) {
                                    result = null;
                                    tempItemList = null;
                                    showEmptyView();
                                } else {
                                    // The server's page and total drive later load-more decisions
                                    // and onRefreshCompleted.
                                    currentPage = zeriResult.dates.page;
                                    totalPage = zeriResult.dates.total_pages;
                                    int itemSize = zeriResult.dates.list.size();

                                    // For Yi types, removes days whose animal index plus 6, modulo
                                    // 12, equals the animal index of a birth year. For example,
                                    // day animal 2 gives (2 + 6) % 12 = 8, so the day is removed
                                    // when a birth year yields 8. The list is walked backwards so
                                    // removals never shift an unvisited index. A page can end up
                                    // empty and is still passed on.
                                    if (zeriType.isYi) {
                                        // 遍历去掉冲我们的日子
                                        Calendar baziCalendar1 = null;
                                        Calendar baziCalendar2 = null;
                                        if (baziTime1 > 0) {
                                            baziCalendar1 = Calendar.getInstance();
                                            baziCalendar1.setTimeInMillis(baziTime1);
                                        }
                                        if (baziTime2 > 0) {
                                            baziCalendar2 = Calendar.getInstance();
                                            baziCalendar2.setTimeInMillis(baziTime2);
                                        }

                                        for (int i = itemSize - 1; i >= 0; i--) {
                                            Calendar apiCal = Calendar.getInstance();
                                            ResultData.Item item = zeriResult.dates.list.get(i);
                                            // Integer.parseInt throws NumberFormatException if a
                                            // date field is not a plain integer.
                                            int year = Integer.parseInt(item.year);
                                            int month = Integer.parseInt(item.month);
                                            int day = Integer.parseInt(item.day);
                                            apiCal.clear();
                                            apiCal.set(year, month - 1, day);
                                            HuangLi apiData = AlmanacDataManager.getAlmanacData(Utils.getContext(), apiCal);
                                            // Gregorian birth years are passed to
                                            // Lunar.getAnimalIndex.
                                            if (baziCalendar1 != null && (apiData.animal + 6) % 12 == Lunar.getAnimalIndex(baziCalendar1.get(Calendar.YEAR))) {
                                                zeriResult.dates.list.remove(i);
                                            } else if (baziCalendar2 != null && (apiData.animal + 6) % 12 == Lunar.getAnimalIndex(baziCalendar2.get(Calendar.YEAR))) {
                                                zeriResult.dates.list.remove(i);
                                            }
                                        }
                                    }
                                    dealNetData(zeriResult);
                                    // Page 1 replaces the stored result; any later page is
                                    // appended to tempItemList.
                                    updateUI(zeriResult, currentPage == 1);
                                    showNormal();
                                    onRefreshCompleted(currentPage, totalPage);
                                }
                            } else {
                                result = null;
                                tempItemList = null;
                                showEmptyView();
                            }
                        }

                        @Override
                        public void onError(WeatherError error) {
                            super.onError(error);
                            if (ZeRiResultFragment.this.isResumed()) {
                                if (currentPage < totalPage) {
                                    resultAdapter.loadMoreFail();
                                } else {
                                    showErrorView();
                                }
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            setStatue(false);
                        }

                    });
        } else {
            requestDataNative(name, startTime, endtime, baziTime1, baziTime2, zeriType.isYi);
        }
    }

    /**
     * Gives every remote item a timestamp at local midnight of its date; clear resets the time
     * fields and the month is shifted back to zero-based. One Calendar is reused across items.
     */
    private void dealNetData(ZeriResult zeriResult) {
        if (zeriResult == null) {
            return;
        }
        if (zeriResult.dates == null || zeriResult.dates.list == null) {
            return;
        }
        Calendar beforeCalendar = Calendar.getInstance();
        for (int i = 0; i < zeriResult.dates.list.size(); i++) {
            ResultData.Item item = zeriResult.dates.list.get(i);
            int year = Integer.parseInt(item.year);
            int month = Integer.parseInt(item.month);
            int day = Integer.parseInt(item.day);
            beforeCalendar.clear();
            beforeCalendar.set(year, month - 1, day);
            item.timeStamp = beforeCalendar.getTimeInMillis();

            // 建除只保留第一个字
            if (item.jian_chu != null && item.jian_chu.length() >= 2) {
                item.jian_chu = String.valueOf(item.jian_chu.charAt(0));
            }
        }
    }

    /**
     * Saves the current query for a chosen item: type name, code 13, range, birth times under the
     * same rules as requestData, a weekend flag and a Yi flag as 1 or 0. The weekday text minus
     * its first two characters must be exactly 六 or 日 to count as weekend. Any exception, such as
     * a null or too short week, is printed, and nothing is saved.
     */
    public void submitMarryData(ResultData.Item item) {
        try {
            String week = item.week.substring(2);
            boolean isWeekend = false;
            if ("六".equals(week) || "日".equals(week)) {
                isWeekend = true;
            }
            MarryAskPrefs.saveBindData(getActivity(), zeriType.name, 13, startCalendar.getTimeInMillis(), endCalendar.getTimeInMillis(),
                    birthCheckBox.isOpened() ? baziPart1Calendar.getTimeInMillis() : 0, birthCheckBox.isOpened() && zeriType.isDouble ? baziPart2Calendar.getTimeInMillis() : 0, isWeekend ? 1 : 0, zeriType.isYi ? 1 : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the toggles to the loaded items. The status is -1 for none, 0 for weekend, 1 for
     * good and 2 for both. tempItemList is the unfiltered base. The first call adopts the result's
     * list, and later calls put it back first, so switching a toggle off restores the dropped
     * items.
     */
    private void selectData(ZeriResult result) {
        int status = -1;
        if (isFes && isGood) {
            status = 2;
        } else if (isGood) {
            status = 1;
        } else if (isFes) {
            status = 0;
        } else {
            status = -1;
        }
        refreshLayout.setRefreshing(true);
        if (tempItemList == null) {
            tempItemList = result.dates.list;
        } else {
            result.dates.list = tempItemList;
        }
        // onlyWeekend and onlyGood assign new lists, so tempItemList itself is never narrowed.
        if (status == 0) {
            onlyWeekend(result);
        } else if (status == 1) {
            onlyGood(result);
        } else if (status == 2) {
            onlyWeekend(result);
            onlyGood(result);
        }
        // If filtering leaves nothing and more pages exist, the next page is fetched; its updateUI
        // appends to tempItemList and filters again. For example, weekend-only with no weekend day
        // on page 1 of 3 fetches page 2.
        if (result.dates.list != null && result.dates.list.size() == 0) {
            if (currentPage + 1 <= totalPage) {
                requestData(currentPage + 1);
            }
        }
        resultAdapter.setNewData(result.dates.list);
        resultAdapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(false);
    }

    /**
     * Keeps items whose week text is at least three characters long and has exactly 六 or 日 after
     * the first two. A week text of four or more characters therefore never matches.
     */
    private void onlyWeekend(ZeriResult result) {
        List<ResultData.Item> list = result.dates.list;
        List<ResultData.Item> weekList = new ArrayList<ResultData.Item>();
        for (int i = 0; i < list.size(); i++) {
            ResultData.Item item = list.get(i);
            if (item.week.length() >= 3) {
                String week = item.week.substring(2);
                if (week.equals("六") || week.equals("日")) {
                    weekList.add(item);
                }
            }
        }
        result.dates.list = weekList;
    }

    /**
     * Keeps items with a score of at least 30; 29 is dropped.
     */
    private void onlyGood(ZeriResult result) {
        List<ResultData.Item> list = result.dates.list;
        List<ResultData.Item> goodList = new ArrayList<ResultData.Item>();
        for (int i = 0; i < list.size(); i++) {
            ResultData.Item item = list.get(i);
            if (item.score >= 30) {
                goodList.add(item);
            }
        }
        result.dates.list = goodList;
    }

    /**
     * Ends paging on the last page and otherwise marks the current load as done. The local path
     * passes (1, 1), which always ends it.
     */
    private void onRefreshCompleted(int page, final int maxPage) {
        if (page == maxPage) {
            resultAdapter.loadMoreEnd();
        } else {
            resultAdapter.loadMoreComplete();
        }
    }

    /**
     * Locks the pickers, birth panels and switch while loading and drives the refresh spinner; the
     * two filter toggles stay active.
     */
    private void setStatue(boolean isLoading) {
        startText.setEnabled(!isLoading);
        endText.setEnabled(!isLoading);
        birthText.setEnabled(!isLoading);
        falePannel.setEnabled(!isLoading);
        famalePannel.setEnabled(!isLoading);
        refreshLayout.setRefreshing(isLoading);
        birthCheckBox.setClickable(!isLoading);
    }

    /**
     * A refresh stores the new result and clears tempItemList so selectData adopts its list. A
     * later page is appended to tempItemList and the stored result is filtered again; that page's
     * own ZeriResult is not kept. The append path assumes an earlier page set tempItemList.
     */
    private void updateUI(ZeriResult result, boolean isRefresh) {
        if (isRefresh) {
            this.result = result;
            tempItemList = null;
            selectData(result);
        } else if (resultAdapter != null) {
            tempItemList.addAll(result.dates.list);
            selectData(this.result);
        }

    }

    /**
     * The empty view takes the adapter's empty slot and the data is cleared; the header stays
     * because of setHeaderAndEmpty.
     */
    private void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        resultAdapter.setEmptyView(emptyView);
        resultAdapter.setNewData(null);
    }

    /**
     * Same as showEmptyView but with the error view, whose click retries the next page.
     */
    private void showErrorView() {
        errorView.setVisibility(View.VISIBLE);
        resultAdapter.setEmptyView(errorView);
        resultAdapter.setNewData(null);
    }

    private void showNormal() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * The type is stored under "ext_data", the key onCreate reads.
     */
    public static ZeRiResultFragment newInstance(ZeriType type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ext_data", type);
        ZeRiResultFragment fragment = new ZeRiResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the whole range locally as one page on the AsyncTask thread. It computes the birth
     * profiles, then checks each day from start through end. A day is added when its yi text (Yi)
     * or ji text (otherwise) contains the name, or, for non-Yi types only, when DayTabooChecker
     * reports it inauspicious. The walk stops early once the activity is gone or finishing.
     */
    private class LoadDataTask extends AsyncTask<Object, Object, Object> {

        @Override
        protected Object doInBackground(Object... params) {
            // Parameter order must match the execute call in requestDataNative: name, start, end,
            // two birth times, isYi.
            String name = (String) params[0];
            long startTime = (long) params[1];
            long endTime = (long) params[2];
            long baziTime1 = (long) params[3];
            long baziTime2 = (long) params[4];
            boolean isYi = (boolean) params[5];
            Activity context = getActivity();

            Calendar beforeDate = Calendar.getInstance();
            beforeDate.setTimeInMillis(startTime);
            Calendar afterDate = Calendar.getInstance();
            afterDate.setTimeInMillis(endTime);
            String[] minGongArray = getStringArray(R.array.alc_base_minggong_items);
            ZeriResult result = new ZeriResult();
            ResultProfile profile = new ResultProfile();
            profile.male = new ResultProfile.Item();
            profile.female = new ResultProfile.Item();
            Calendar baziTime1C = null;
            Calendar baziTimeC = null;
            // A birth time of 0 means none: no profile is built and no clash filtering is done for
            // that person.
            if (0 != baziTime1) {
                baziTime1C = Calendar.getInstance();
                baziTime1C.setTimeInMillis(baziTime1);
                Lunar lunarDate = LunarCalendarUtils.solarToLunar(baziTime1C);
                profile.male.zodiac = Lunar.getAnimal(lunarDate.getAnimal());
                profile.male.life = minGongArray[NumberScore.getLuckyScore(lunarDate.getSolarYear())];
                profile.male.bazi = new ResultProfile.Bazi();
                profile.male.bazi.y = Lunar.getCyclicalString(lunarDate.getCyclicalYear());
                profile.male.bazi.m = Lunar.getCyclicalString(lunarDate.getCyclicalMonth());
                profile.male.bazi.d = Lunar.getCyclicalString(lunarDate.getCyclicalDay());
                profile.male.bazi.h = Lunar.getCyclicalString(lunarDate.getCyclicalTime());
            }

            if (0 != baziTime2) {
                baziTimeC = Calendar.getInstance();
                baziTimeC.setTimeInMillis(baziTime2);
                Lunar lunarDate = LunarCalendarUtils.solarToLunar(baziTimeC);
                profile.female.zodiac = Lunar.getAnimal(lunarDate.getAnimal());
                profile.female.life = minGongArray[NumberScore.getSafeScore(lunarDate.getSolarYear())];
                profile.female.bazi = new ResultProfile.Bazi();
                profile.female.bazi.y = Lunar.getCyclicalString(lunarDate.getCyclicalYear());
                profile.female.bazi.m = Lunar.getCyclicalString(lunarDate.getCyclicalMonth());
                profile.female.bazi.d = Lunar.getCyclicalString(lunarDate.getCyclicalDay());
                profile.female.bazi.h = Lunar.getCyclicalString(lunarDate.getCyclicalTime());
            }
            result.profile = profile;
            result.dates = new ResultData();
            result.dates.list = new ArrayList<ResultData.Item>();
            // The end day is included. Start is now and end is six months later at the same time
            // of day, so after the last increment beforeDate equals afterDate, which is not before
            // it, and that day is still checked.
            while (context != null && !context.isFinishing()) {
                AlmanacData apiData = AlmanacDataManager.getAlmanacDataWithCache(context, beforeDate, false);
                // 跳过与出生年生肖相冲的日子
                if (isYi && (baziTime1C != null && (apiData.animal + 6) % 12 == Lunar.getAnimalIndex(baziTime1C.get(Calendar.YEAR)) ||
                        ((baziTimeC != null && (apiData.animal + 6) % 12 == Lunar.getAnimalIndex(baziTimeC.get(Calendar.YEAR)))))) {
                    // 需要过滤的话，不往下进行处理
                    beforeDate.add(Calendar.DAY_OF_MONTH, 1);
                    // The skip branch has to advance and test the end itself, because continue
                    // bypasses the step at the bottom of the loop.
                    if (afterDate.before(beforeDate)) {
                        break;
                    }
                    continue;
                }
                // This is a substring match, so any yi or ji text containing the name qualifies.
                String source = isYi ? apiData.yidata.toString() : apiData.jidata.toString();
                boolean needAdd = false;
                if (!TextUtils.isEmpty(source)) {
                    if (source.contains(name)) {
                        needAdd = true;
                    }
                }
                if (!needAdd && !isYi) {
                    if (DayTabooChecker.isInauspicious(apiData)) {
                        needAdd = true;
                    }
                }
                if (needAdd) {
                    // 有该良辰吉日
                    ResultData.Item item = new ResultData.Item();

                    item.jia_zi = (apiData.cyclicalYearStr + "年 " +
                            apiData.cyclicalMonthStr + "月 " +
                            apiData.cyclicalDayStr + "日").replace("#", "");

                    item.yi = zeriType.name;
                    if (!TextUtils.isEmpty(zeriType.shownName)) {
                        item.yi = zeriType.shownName;
                    }
                    item.year = apiData.solarYear + "";
                    // The month is stored one-based, matching the remote format that dealNetData
                    // shifts back.
                    item.month = (apiData.solarMonth + 1) + "";
                    item.day = apiData.solarDay + "";
                    // apiData.week is used one-based as the index into almanac_week_cn.
                    item.week = getStringArray(R.array.almanac_week_cn)[apiData.week - 1];
                    item.lunar = apiData.lunarMonthStr + apiData.lunarDayStr;
                    item.solar = getString(R.string.alc_base_date_format_ym2, apiData.solarYear + "", apiData.solarMonth + 1 + "");
                    item.xing_chen = apiData.xingshenStr;
                    item.jian_chu = apiData.jianChuStr;
                    item.xing_xiu = apiData.xingXiuStr;
                    // Keeps the text after the first three characters of animalzcStr; a shorter
                    // string throws.
                    item.noAnaimal = apiData.animalzcStr.substring(3);
                    item.timeStamp = beforeDate.getTimeInMillis();
                    item.score = ScoreCalculator.calculateScore(apiData, zeriType.name);
                    // A non-empty clash text adds a detail entry naming it and the type's shown
                    // name, falling back to its name.
                    if (!TextUtils.isEmpty(item.noAnaimal)) {
                        if (item.detail == null) {
                            item.detail = new ArrayList<ResultData.Ext>();
                        }
                        ResultData.Ext ext = new ResultData.Ext();
                        ext.title = getString(R.string.alc_almanac_zeri_item_status2, item.noAnaimal);
                        ext.description = getString(R.string.alc_almanac_zeri_chong_content, item.noAnaimal, item.noAnaimal,
                                TextUtils.isEmpty(zeriType.shownName) ? zeriType.name : zeriType.shownName);
                        item.detail.add(ext);
                    }

                    result.dates.list.add(item);
                }

                beforeDate.add(Calendar.DAY_OF_MONTH, 1);
                if (afterDate.before(beforeDate)) {
                    break;
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            Activity context = getActivity();
            if (context == null) {
                return;
            }
            if (context.isFinishing()) {
                return;
            }
            ZeriResult result = (ZeriResult) o;
            if (result == null || result.dates.list.size() == 0) {
                updateUI(result, true);
                showEmptyView();
            } else {
                updateUI(result, true);
                showNormal();
            }
            setStatue(false);
            onRefreshCompleted(1, 1);
        }
    }

    /**
     * Resolves the name to an entry of almanac_yiji_list before starting LoadDataTask. One of the
     * two listed spellings is first replaced by entry 46 of that list. Each entry is then compared
     * with the name and with its traditional and simplified conversions, and the last entry that
     * matches wins. Without a match the name is passed unchanged.
     */
    protected void requestDataNative(final String name, final long startTime, final long endtime, final long baziTime1, final long baziTime2, boolean isYi) {
        LoadDataTask loadDataTask = new LoadDataTask();
        String scName = name;
        if ("装修".equals(name) || "裝修".equals(name)) {
            scName = getActivity().getResources().getStringArray(R.array.almanac_yiji_list)[46];
        }
        String[] array = ResourceUtils.getStringArray(com.velviria.almanac.base.R.array.almanac_yiji_list);
        String tcName = ChineseConverter.toTraditional(scName);
        String ttName = ChineseConverter.toSimplified(scName);
        for (int i = 0; i < array.length; i++) {
            if (array[i].equals(scName) || array[i].equals(tcName) || array[i].equals(ttName)) {
                scName = array[i];
            }
        }
        loadDataTask.execute(scName, startTime, endtime, baziTime1, baziTime2, isYi);
    }

}
