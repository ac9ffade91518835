/*
 * Binds the today card: lunar date, week of year with weekday, cyclical year, month and day, and
 * the current solar term with its start date and time. Binding writes the adapter's jieqiIndex and
 * almanacData, which onItemClick2 reads when the solar-term button is tapped, so that tap reflects
 * whichever card was bound last. The five buttons are registered in onBindItem and dispatched by
 * view identity. The adapter is also its own ItemClickListener, and its onItemClick does nothing.
 */
package com.velviria.almanac.perpetualcalendar.provider;

import adapter.ItemAdapter;

import item.ItemClickListener;
import item.ItemConfig;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.navigation.AppNavigator;
import app.route2.ServiceViewFactory;
import app.router.WeatherRouter;
import app.urls.EventTracker2;
import app.calendar.CalendarUtils;
import com.velviria.alg.lunar.Lunar;
import com.velviria.almanac.base.algorithmic.AlmanacAlgorithm;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.base.pay.UnlockManager;
import com.velviria.almanac.base.util.ActivityRouter;
import com.velviria.almanac.modelnterface.constant.FbFullScreenAdInfo;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.almanac.perpetualcalendar.R;
import com.velviria.almanac.util.res.AlmanacTextUtils;
import com.velviria.almanac.util.res.ResourceUtils;

import jump.CalendarActivityProvider;

import java.util.Calendar;

import oms.mmc.holder.MMCBaseHolder;

import ad.AdCallback;

public class TodayCardProvider extends ItemAdapter<AlmanacData, TodayCardProvider.TodayCardHolder>
    implements ItemClickListener<AlmanacData> {

  /**
   * Stored for the fortune route and for showFullScreenAd, which casts it to Activity.
   */
  private Context context;
  // cache for almanac
  private int jieqiIndex = -1;
  /**
   * Together with jieqiIndex, which stays -1 until the first bind, it holds the last bound day; it
   * is read only for the solar-term page title.
   */
  private AlmanacData almanacData;

  public TodayCardProvider(ItemConfig itemConfig, Context context) {
    super(R.layout.alc_calendar_card_today, itemConfig);
    this.context = context;
    // Registers this adapter as its own item listener, and because onItemClick is empty, only the
    // registered buttons react to taps.
    setItemClickListener(this);
  }

  @Override protected TodayCardHolder createHolder(View itemView) {
    return new TodayCardHolder(itemView);
  }

  @Override public void onItemClick2(View v, TodayCardHolder holder) {
    super.onItemClick2(v, holder);

    if (v == holder.getJieqiDecButton(holder)) {
      // Before any bind the tap is ignored. Afterwards the index ranges 0 to 23, so the URL array
      // needs an entry for each of the 24 terms.
      if (jieqiIndex == -1) {
        return;
      }

      String[] jieqiUrls = ResourceUtils.getStringArray4(R.array.alc_jieqi_urls);
      final String jieqiUrl = jieqiUrls[jieqiIndex];
      AppNavigator.openWebUrlWithTitle(jieqiUrl, almanacData.jieQiStr);
      return;
    }

    if (v == holder.getWeatherButton(holder)) {
      EventTracker2.onEvent(holder.getContext(), "天气");
      WeatherRouter.openDetail(holder.getContext());

      return;
    }
    if (v == holder.getYunshiButton(holder)) {
      EventTracker2.onEvent(holder.getContext(), "每日运势");
      // Routes with the adapter's stored context, not the holder's.
      ActivityRouter.builder.routeByName(context, "com.velviria.almanac.almanac.activity.YunshiActivity", -1, -1)
          .start();

      return;
    }
    if (v == holder.getSignButton(holder)) {
      EventTracker2.onEvent(holder.getContext(), "每日一签");
      CalendarActivityProvider.openDailySign(holder.getContext());
      return;
    }

    if (v == holder.getFullAdButton(holder)) {
      // Unlike the function card, this URL is fixed, and the ad request starts before the page
      // opens without waiting on any callback.
      String url = "https://bazi.example/bazijingpipaipan/index?channel=kjyx_app_gm_20600007410462_tc";
      EventTracker2.onEvent(holder.getContext(), "大屏广告");
      showFullScreenAd();
      AppNavigator.openWebPage(holder.getContext(), url);
      return;
    }
  }

  /**
   * Runs on each bind, registering the five buttons of the recycled holder again so their clicks
   * reach onItemClick2.
   */
  @Override protected void onBindItem(TodayCardHolder holder, AlmanacData item, int pos) {
    super.onBindItem(holder, item, pos);

    bindViewHolder(holder.getJieqiDecButton(holder), holder);
    bindViewHolder(holder.getWeatherButton(holder), holder);
    bindViewHolder(holder.getYunshiButton(holder), holder);
    bindViewHolder(holder.getSignButton(holder), holder);
    bindViewHolder(holder.getFullAdButton(holder), holder);
  }

  @Override public void onItemClick(View v, AlmanacData almanacData, int pos) {

  }

  class TodayCardHolder extends MMCBaseHolder<AlmanacData> {

    // 农历日期
    TextView dateText;
    TextView weekText;

    TextView infoText;
    TextView jieqiText;
    TextView jieqiDateText;
    // 按钮，跳转至网页，展示当天节气
    View jieqiDecButton;

    // 天气
    View weatherButton;
    // 每日运势
    View yunshiButton;
    // 每日一签
    View signButton;

    // 全屏广告
    View fullAdButton;

    /**
     * Created once per holder and used to format the lunar month name.
     */
    private AlmanacAlgorithm calculator;

    TodayCardHolder(View itemView) {
      super(itemView);

      dateText = findViewById(R.id.tv_date);
      weekText = findViewById(R.id.alc_card_today_week);
      infoText = findViewById(R.id.alc_card_today_info);
      jieqiText = findViewById(R.id.alc_jieqi_tv);
      jieqiDateText = findViewById(R.id.tvJieQiDate);
      jieqiDecButton = findViewById(R.id.alc_jiqie_dec_btn);
      weatherButton = findViewById(R.id.alc_card_function_weather);
      yunshiButton = findViewById(R.id.alc_card_function_dailyYunShi);
      signButton = findViewById(R.id.alc_card_function_dailyQian);
      fullAdButton = findViewById(R.id.alc_card_function_fullAd);

      calculator = new AlmanacAlgorithm(getContext());
    }

    public View getFullAdButton(TodayCardHolder holder) {
      return holder.fullAdButton;
    }

    public View getSignButton(TodayCardHolder holder) {
      return holder.signButton;
    }

    public View getJieqiDecButton(TodayCardHolder holder) {
      return holder.jieqiDecButton;
    }

    public View getWeatherButton(TodayCardHolder holder) {
      return holder.weatherButton;
    }

    public View getYunshiButton(TodayCardHolder holder) {
      return holder.yunshiButton;
    }

    public TextView getJieqiText(TodayCardHolder holder) {
      return holder.jieqiText;
    }

    public TextView getJieqiDateText(TodayCardHolder holder) {
      return holder.jieqiDateText;
    }

    @Override public void setData(AlmanacData data) {
      // Written first so the adapter's cached day matches the holder bound last, which is what the
      // solar-term button uses.
      TodayCardProvider.this.almanacData = data;

      String date =
          Lunar.getLunarMonthString(data.lunarMonth, calculator) + Lunar.getLunarDayString(
              getContext(), data.lunar);
      dateText.setText(date);

      // The week number comes from the solar Calendar's WEEK_OF_YEAR, so it follows that
      // calendar's first-day-of-week and minimal-days settings.
      String week = ResourceUtils.getFormattedString(R.string.alc_card_week_in_year,
          String.valueOf(data.solar.get(Calendar.WEEK_OF_YEAR)));
      weekText.setText(String.format("%s  %s", week, data.weekCNStr));

      // Spaces are removed only from the cyclical day string before it fills the third slot.
      String info =
          ResourceUtils.getFormattedString(R.string.alc_yueli_gz, data.cyclicalYearStr,
              data.cyclicalMonthStr, AlmanacTextUtils.removeSpaces(data.cyclicalDayStr));
      infoText.setText(info);

      bindJieqiInfo(this, data);
    }
  }

  /**
   * Picks the term the date falls in from the 24-entry array, where zero-based month m has its jie
   * at index 2m and its qi at 2m+1. It records the index for the button and shows the term's start
   * date and time.
   */
  private void bindJieqiInfo(TodayCardHolder holder, AlmanacData data) {
    String[] collection = ResourceUtils.getStringArray4(R.array.oms_mmc_jieqi);

    int index;

    Calendar cal = data.solar;
    Calendar jieDay = data.jieInMonth;
    Calendar qiDay = data.qiInMonth;
    // the solar term the date falls in, whose start date is shown
    Calendar term = jieDay;

    // A negative day difference is taken as the date lying before this month's jie, so it belongs
    // to the previous month's qi at 2m-1. For example, 3 March (m=2) before the jie gives index 3,
    // looked up in the same year.
    if (CalendarUtils.getMillisDiffDays(cal, jieDay) < 0) {
      index = ((cal.get(Calendar.MONTH) * 2) - 1);
      // January before its jie gives -1, which wraps to index 23 of the previous year.
      if (index == -1) {
        term = Lunar.getSolarTermCalendar(cal.get(Calendar.YEAR) - 1, 23);
        index = 23;
      } else {
        term = Lunar.getSolarTermCalendar(cal.get(Calendar.YEAR), index);
      }
    } else if (CalendarUtils.getMillisDiffDays(cal, qiDay) < 0) {
      // Between jie and qi the term is this month's jie, whose date is already jieDay, so no
      // lookup is needed; e.g. 10 March gives index 4.
      index = (jieDay.get(Calendar.MONTH) * 2);
    } else {
      // On or after the qi, the term is this month's qi, e.g. 25 March gives index 5 and any
      // December date gives 23.
      index = (cal.get(Calendar.MONTH) * 2 + 1);
      if (index == 24) {
        term = Lunar.getSolarTermCalendar(cal.get(Calendar.YEAR) + 1, 0);
      } else {
        term = Lunar.getSolarTermCalendar(cal.get(Calendar.YEAR), index);
      }
    }

    jieqiIndex = index;
    holder.getJieqiText(holder).setText(collection[index]);

    // The time text comes from the almanac data of the term's own start date, not of the bound
    // day.
    String tjie = AlmanacDataManager.getAlmanacData(holder.getContext(), term).jieQiTimeStr;
    // Calendar.MONTH is zero-based, so 1 is added for display, e.g. MONTH 2 shows as 3.
    int month = term.get(Calendar.MONTH) + 1;
    int day = term.get(Calendar.DAY_OF_MONTH);
    tjie = tjie == null ? "" : tjie;
    // Keeps the text from the first "(" on with every "(" removed, e.g. "A(B" becomes "B". Without
    // a "(", the whole text stays, and null has already become an empty string.
    int index2 = tjie.indexOf("(");
    tjie = tjie.substring(index2 == -1 ? 0 : index2).replace("(", "");

    String date = ResourceUtils.getFormattedString(R.string.calendar_jieqi_date, month, day, tjie);
    holder.getJieqiDateText(holder).setText(date);
  }

  /**
   * Skipped for ad-VIP users. Otherwise it requests the FULL_CALENDAR_FUNCTION_ITEM placement from
   * the stored context cast to Activity, with callbacks that do nothing.
   */
  private void showFullScreenAd() {
    if(!UnlockManager.isAdVip(context)) {
      FbFullScreenAdInfo adInfo = FbFullScreenAdInfo.FULL_CALENDAR_FUNCTION_ITEM;
      ServiceViewFactory.openFromActivity((Activity) context, adInfo.getFacebookId(), adInfo.getGoogleId(), adInfo.getAdTag(), new AdCallback() {
        @Override
        public void onStillLoading() {

        }

        @Override
        public void onAdFailed() {

        }

        @Override
        public void onAdShown() {

        }

        @Override
        public void onAdClosed() {

        }
      });
    }
  }
}
