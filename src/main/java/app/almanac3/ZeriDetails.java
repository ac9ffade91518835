/*
 * Assembles the text for a date or hour selection detail page. Each put method fills one fixed key
 * of a caller's ArrayMap (xiangchong, fangwei, jishi, liyue) from almanac data and string
 * resources, replacing any earlier entry under that key. The append methods add an unstyled label
 * followed by a value in the description color to a caller's ColoredTextBuilder and return it, so
 * they can be chained. setScoreIcon maps a computed score to an icon and returns the score.
 */
package app.almanac3;

import android.content.Context;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.zeri.bean.ResultData;
import com.velviria.almanac.almanac.zeri.bean.ZeriDetailItemData;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.almanac.util.res.AlmanacTextUtils;

import score.ScoreCalculator;

/**
 * 择日详情拼接显示数据工具类
 */
public class ZeriDetails {

    /**
     * 冲小儿冲煞
     * @param context  上下文
     * @param data     老黄历数据
     * @param shenText 神煞描述
     * @param isAllDay 是否是全天
     * @param details  数据集合
     */
    public static void putConflict(Context context, AlmanacData data, String shenText, boolean isAllDay, ArrayMap<String, ZeriDetailItemData> details) {
        String title;
        String content;
        /* 标题 */
        title = context.getString(R.string.alc_almanac_zeri_chong_title);
        /* 内容 */
        String[] animals = context.getResources().getStringArray(R.array.oms_mmc_animals);
        // animalzc indexes the animal names array directly, so it must lie within that array's
        // bounds.
        String animal = animals[data.animalzc];
        // Whole-day entries use a template without the shen-sha text; hour entries pass shenText
        // as a third argument.
        if (isAllDay) {
            content = context.getString(R.string.alc_almanac_zeri_chong_content2, animal, animal);
        } else {
            content = context.getString(R.string.alc_almanac_zeri_chong_content, animal, animal, shenText);
        }
        details.put("xiangchong", new ZeriDetailItemData(title, content));
    }

    /**
     * 财神喜神、胎神方位
     * @param isAllDay 是否是全天
     * @param context  上下文
     * @param data     黄历全数据
     * @param details  数据集合
     */
    public static void putDirection(boolean isAllDay, Context context, AlmanacData data, ArrayMap<String, ZeriDetailItemData> details) {
        String title;
        String content;
        // Only the title depends on isAllDay; the content always lists the five direction strings
        // in this fixed order.
        title = context.getString(isAllDay ? R.string.alc_almanac_zeri_fangwei_title : R.string.alc_almanac_zeshi_fangwei_title);
        /* 内容 */
        content = context.getString(R.string.alc_almanac_zeri_fangwei_content,
                data.caishenfwStr, data.shengmenfwStr, data.yinguishenfwStr, data.guishenfwStr, data.xishenfwStr);
        details.put("fangwei", new ZeriDetailItemData(title, content));
    }

    /**
     * 吉凶时辰
     * @param isAllDay 是否是全天数据
     * @param context  上下文
     * @param data     老黄历数据
     * @param details  数据列表
     */
    public static void putHours(boolean isAllDay, Context context, AlmanacData data, ArrayMap<String, ZeriDetailItemData> details) {
        String title;
        String content;
        /* 标题 */
        title = context.getString(isAllDay ? R.string.alc_almanac_zeri_jishi_title : R.string.alc_almanac_zeshi_jishi_title);
        /* 内容 */
        StringBuilder timeSb = new StringBuilder();/* 时辰内容 */
        // len is used only to recognise the last slot, where the list is closed with a full stop.
        int len = data.shichenxiongji.length;
        int idx = 0;
        /*
               子时 ， 以此类推
          0（子时）
          1（丑时）
          2（寅时）
          3（卯时）
          4（辰时）
          5（巳时）
          6（午时）
          7（未时）
          8（申时）
          9（酉时）
         10（戌时）
         11（亥时）
          */
        String[] dizhiNames = context.getResources().getStringArray(R.array.oms_mmc_di_zhi);/* 子、丑、寅、卯、... */

        String[] dizhiToTime = context.getResources().getStringArray(R.array.alc_almanac_zeri_jishi_to_dizhi);/* 子时、丑时、寅时、卯时、... */
        // Each slot equal to 1 appends its branch name and hour label followed by '、'; idx is the
        // slot position and indexes both name arrays, so shichenxiongji must not be longer than
        // they are.
        for (int xiongji : data.shichenxiongji) {
            if (xiongji == 1) {
                String dizhiName = dizhiNames[idx];
                String dizhiTime = dizhiToTime[idx];
                timeSb.append(context.getString(R.string.alc_almanac_zeri_jishi_content, dizhiName, dizhiTime));
                timeSb.append("、");
            }

            int timeSbLastIndex = timeSb.length() - 1;
            // On the last slot the trailing '、' is replaced by '。': good slots 0 and 3 give
            // "A、B、", which becomes "A、B。". If no slot is 1, timeSb stays empty, lastIndex is -1
            // and content stays an empty string.
            if (idx == len - 1 && timeSbLastIndex > 0) {
                if ("、".equals(String.valueOf(timeSb.charAt(timeSbLastIndex)))) {
                    timeSb.deleteCharAt(timeSbLastIndex);
                }
                timeSb.append("。");
            }

            idx++;
        }
        content = timeSb.toString();
        details.put("jishi", new ZeriDetailItemData(title, content));
    }

    /**
     * 日/时的利月吉辰
     * @param context     上下文
     * @param originItemData  原始数据
     * @param details 数据集合
     */
    public static void putBenefit(Context context, ResultData.Item originItemData, ArrayMap<String, ZeriDetailItemData> details) {
        // Only an item whose detail list has exactly two entries contributes, and only the first
        // entry's title and description are used; otherwise nothing is put.
        if (originItemData.detail != null && originItemData.detail.size() == 2) {
            details.put("liyue", new ZeriDetailItemData(originItemData.detail.get(0).title, originItemData.detail.get(0).description));
        }
    }

    /**
     * 添加阴历日期文案
     */
    public static ColoredTextBuilder appendLunarDate(Context context, AlmanacData data, ColoredTextBuilder colorBuilder) {
        // Writes the label, then the lunar month and day plus the cyclical year, month and day
        // names, with spaces removed from the day name.
        colorBuilder.append(context.getString(R.string.oms_mmc_date_lunar) + "：");
        colorBuilder.appendColored((data.lunarMonthStr + data.lunarDayStr) + " " +
                        context.getString(R.string.alc_yueli_gz,
                                data.cyclicalYearStr,
                                data.cyclicalMonthStr,
                                AlmanacTextUtils.removeSpaces(data.cyclicalDayStr)),
                new ForegroundColorSpan(context.getResources().getColor(R.color.almanac_huangli_zeri_text_desc_color)));
        return colorBuilder;
    }

    /**
     * 添加阳历日期文案
     */
    public static ColoredTextBuilder appendSolarDate(Context context, AlmanacData data, ColoredTextBuilder colorBuilder) {
        colorBuilder.append(context.getString(R.string.oms_mmc_date_solar) + "：");
        colorBuilder.appendColored(context.getString(R.string.almanac_share_content,
                "" + data.solarYear, "" + (data.solarMonth + 1), "" + data.solarDay, data.weekCNStr),
                new ForegroundColorSpan(context.getResources().getColor(R.color.almanac_huangli_zeri_text_desc_color)));
        return colorBuilder;
    }

    /**
     * 添加神煞
     */
    public static ColoredTextBuilder appendStarGods(Context context, ResultData.Item item, ColoredTextBuilder colorBuilder) {
        // Three label and value pairs separated by four spaces; each value gets a new span object,
        // because setting the same span object again would move it rather than add a second copy.
        colorBuilder
                .append("星神：")
                .appendColored(item.xing_chen, new ForegroundColorSpan(context.getResources().getColor(R.color.almanac_huangli_zeri_text_desc_color)))
                .append("    ")
                .append("十二神：")
                .appendColored(item.jian_chu, new ForegroundColorSpan(context.getResources().getColor(R.color.almanac_huangli_zeri_text_desc_color)))
                .append("    ")
                .append("二十八宿：")
                .appendColored(item.xing_xiu, new ForegroundColorSpan(context.getResources().getColor(R.color.almanac_huangli_zeri_text_desc_color)));
        return colorBuilder;
    }

    /**
     * 速配结果设置分数图标
     */
    public static int setScoreIcon(ImageView view, AlmanacData almanacData, String shiChen) {
        // Thresholds: a negative score hides the view, 0 shows one icon, 1 to 20 a second and
        // anything above 20 a third; e.g. 15 picks the middle icon.
        int score = ScoreCalculator.calculateScore(almanacData, shiChen);
        if (score < 0){
            view.setVisibility(View.GONE);
        }else if (score == 0){
            view.setImageResource(R.drawable.almanac_zeri_score_xj);
        }else if (score <= 20){
            view.setImageResource(R.drawable.almanac_zeri_score_zj);
        }else{
            view.setImageResource(R.drawable.almanac_zeri_score_sj);
        }
        return score;
    }

}
