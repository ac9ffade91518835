/*
 * Holds one day's almanac data for display. It extends HuangLi, passing an existing HuangLi to the
 * superclass constructor, and adds public mutable fields: text for the solar and lunar dates,
 * cyclical stems, directions, sun and moon times, hour-by-hour values and the day's festival list.
 * Nothing in this class computes these fields; a caller builds the object and then assigns each
 * field directly. Within the class only getLunarMonthDay and toString read them back.
 */
package com.velviria.almanac.modelnterface.module.almanac.data;

import android.text.SpannableString;

import com.velviria.alg.huangli.core.HuangLi;
import com.velviria.feast.core.Feast;

import java.util.List;

/**
 * <p>Title: AlmanacData</p>
 */
public class AlmanacData extends HuangLi {

    /**
     * [阳历]
     */
    /** 阳历公历*/
    public String solarStr;
    /** 月份的英文缩写名字*/
    public String monthStrEn;
    /** week的中文名称*/
    public String weekCNStr;
    /** week的英文名称*/
    public String weekENStr;


    /**
     * [阴历]
     */
    /** 农历-包含:年月日*/
    public String lunarStr;
    /** 农历-日*/
    public String lunarDayStr;
    /** 农历-月份 */
    public String lunarMonthStr;
    /** 农历-年*/
    public String lunarYearStr;
    /** 农历-干支年*/
    public String cyclicalYearStr;
    /** 农历-干支月*/
    public String cyclicalMonthStr;
    /** 农历-干支日*/
    public String cyclicalDayStr;
    /** 农历-干支时*/
    public String cyclicalTimeStr;
    /**
     * Public, unvalidated text fields; toString prints each of them, and each is null until a
     * caller assigns it.
     */
    public String animalzcStr;
    public String animalfwStr;
    public String animalnsStr;
    public String animalcsnsStr;
    public String pzGanLabel;
    public String pzGanDesc;
    public String pzZhiLabel;
    public String pzZhiDesc;
    public String pzJianchuLabel;
    public String pzJianchuDesc;

    /**
     * Kept apart from lunarStr and lunarDayStr; nothing here derives one from the other.
     */
    public String lunarDateStr;
    /**
     * Starts as false; only a caller sets it to true.
     */
    public boolean isLunarDay;
    /** 纳音五行*/
    public String nayinwuxingStr;
    /** 二十八星宿*/
    public String xingXiuStr;
    /** 完整的二十八星宿的名字*/
    public String xingXiuFullStr;
    /** 黄历建除*/
    public String jianChuStr;
    /** 节气名称*/
    public String jieQiName;
    /** 节气*/
    public String jieQiStr;
    /** 节气的具体的时间*/
    public String jieQiTimeStr;
    /** fujiuStr : 伏九*/
    public String fujiuStr;
    /** tianGanWuXingStr: 天干五行*/
    public String tianGanWuXingStr;
    /** diZhiWuXingStr: 地支五行*/
    public String diZhiWuXingStr;
    /** xingshenStr: 星神值日*/
    public String xingshenStr;
    /** huangdaoStr: 黄道*/
    public String huangdaoStr;
    /** xishenfwStr: 喜神方位*/
    public String xishenfwStr;
    /** guishenfwStr: 贵神方位*/
    public String guishenfwStr;
    /** yinguishenfwStr: 阴贵神*/
    public String yinguishenfwStr;
    /** caishenfwStr: 财神的方位*/
    public String caishenfwStr;
    /** shengmenfwStr: 生门方位*/
    public String shengmenfwStr;
    /**
     * A text form and an int form sit side by side; nothing here keeps them in step, so whoever
     * fills one must fill the other. toString prints neither.
     */
    public String fushenfwStr;
    public int fushenfw;
    /**日出*/
    public String richu;
    /**日落*/
    public String riluo;
    /**中天*/
    public String zhongtian;
    /**月落*/
    public String yueluo;
    /**月出*/
    public String yuechu;
    /**月中*/
    public String yuezhong;
    /**天亮*/
    public String tianliang;
    /**天黑*/
    public String tianhei;
    /**
     * Plain strings, null until set; both appear in toString.
     */
    public String sunTime;
    public String dayTime;
    /**
     * The three arrays are stored as given, with no length or null checks, so code that indexes
     * them in parallel must make sure they line up. toString does not print them, nor firstDayStr
     * and secondDayStr.
     */
    public String[] shiChenGanArray;
    public String[] shiChenZhiArray;
    public String[] shiChenJiXiongArray;
    public String firstDayStr;
    public String secondDayStr;
    /**
     * The spannable forms can carry styling spans; toString prints only their text. They sit next
     * to the plain-string and array forms of the same data, and each form is assigned on its own.
     */
    public SpannableString shichenGanStr;
    public SpannableString shichenZhiStr;
    public SpannableString shichenjixiongStr;
    /** solarShichen:阳历时辰*/
    public String solarShichen;
    /**
     * Single-string forms, null until set.
     */
    public String shichenGan;
    public String shichenZhi;
    public String shichenjixiong;
    /** 数据的位置区分*/
    public int position;
    /** 老黄历卡片id*/
    public int caiTuId = -1;

    /** 当天节日列表*/
    public List<Feast> festivalList;

    /**
     * Only the superclass is set up here; every field above starts at its Java default (null,
     * false or 0) except caiTuId, which starts at -1, so a reader can tell that it was never
     * assigned.
     */
    public AlmanacData(HuangLi huangLi) {
        super(huangLi);
    }

    /**
     * Joins the two fields with nothing between them, for example "八月" and "十五" give "八月十五"; a
     * null part prints as the text "null".
     */
    public String getLunarMonthDay() {
        return String.format("%s%s", lunarMonthStr, lunarDayStr);
    }

    /**
     * Builds a log string in three parts: a header from the inherited date numbers, the
     * superclass's own toString, and a dump of the fields here. The header adds one to solarMonth,
     * so a stored 0 prints as month 1, while the lunar numbers print unchanged. jieQiName,
     * fushenfwStr, fushenfw, the three arrays, firstDayStr and secondDayStr are left out of the
     * dump.
     */
    @Override
    public String toString() {
        return String.format("[AlmanacData][公元%d/%d/%d, 农历%d/%d/%d]\n", solarYear, solarMonth + 1, solarDay, lunarYear, lunarMonth, lunarDay) + super.toString() + "\n" + "AlmanacData{" +
                "solarStr='" + solarStr + '\'' +
                ", monthStrEn='" + monthStrEn + '\'' +
                ", weekCNStr='" + weekCNStr + '\'' +
                ", weekENStr='" + weekENStr + '\'' +
                ", lunarStr='" + lunarStr + '\'' +
                ", lunarDayStr='" + lunarDayStr + '\'' +
                ", lunarMonthStr='" + lunarMonthStr + '\'' +
                ", lunarYearStr='" + lunarYearStr + '\'' +
                ", cyclicalYearStr='" + cyclicalYearStr + '\'' +
                ", cyclicalMonthStr='" + cyclicalMonthStr + '\'' +
                ", cyclicalDayStr='" + cyclicalDayStr + '\'' +
                ", cyclicalTimeStr='" + cyclicalTimeStr + '\'' +
                ", animalzcStr='" + animalzcStr + '\'' +
                ", animalfwStr='" + animalfwStr + '\'' +
                ", animalnsStr='" + animalnsStr + '\'' +
                ", animalcsnsStr='" + animalcsnsStr + '\'' +
                ", pzGanLabel='" + pzGanLabel + '\'' +
                ", pzGanDesc='" + pzGanDesc + '\'' +
                ", pzZhiLabel='" + pzZhiLabel + '\'' +
                ", pzZhiDesc='" + pzZhiDesc + '\'' +
                ", pzJianchuLabel='" + pzJianchuLabel + '\'' +
                ", pzJianchuDesc='" + pzJianchuDesc + '\'' +
                ", lunarDateStr='" + lunarDateStr + '\'' +
                ", isLunarDay=" + isLunarDay +
                ", nayinwuxingStr='" + nayinwuxingStr + '\'' +
                ", xingXiuStr='" + xingXiuStr + '\'' +
                ", xingXiuFullStr='" + xingXiuFullStr + '\'' +
                ", jianChuStr='" + jianChuStr + '\'' +
                ", jieQiStr='" + jieQiStr + '\'' +
                ", jieQiTimeStr='" + jieQiTimeStr + '\'' +
                ", fujiuStr='" + fujiuStr + '\'' +
                ", tianGanWuXingStr='" + tianGanWuXingStr + '\'' +
                ", diZhiWuXingStr='" + diZhiWuXingStr + '\'' +
                ", xingshenStr='" + xingshenStr + '\'' +
                ", huangdaoStr='" + huangdaoStr + '\'' +
                ", xishenfwStr='" + xishenfwStr + '\'' +
                ", guishenfwStr='" + guishenfwStr + '\'' +
                ", yinguishenfwStr='" + yinguishenfwStr + '\'' +
                ", caishenfwStr='" + caishenfwStr + '\'' +
                ", shengmenfwStr='" + shengmenfwStr + '\'' +
                ", richu='" + richu + '\'' +
                ", riluo='" + riluo + '\'' +
                ", zhongtian='" + zhongtian + '\'' +
                ", yueluo='" + yueluo + '\'' +
                ", yuechu='" + yuechu + '\'' +
                ", yuezhong='" + yuezhong + '\'' +
                ", tianliang='" + tianliang + '\'' +
                ", tianhei='" + tianhei + '\'' +
                ", sunTime='" + sunTime + '\'' +
                ", dayTime='" + dayTime + '\'' +
                ", shichenGanStr=" + shichenGanStr +
                ", shichenZhiStr=" + shichenZhiStr +
                ", shichenjixiongStr=" + shichenjixiongStr +
                ", shichenGan='" + shichenGan + '\'' +
                ", shichenZhi='" + shichenZhi + '\'' +
                ", shichenjixiong='" + shichenjixiong + '\'' +
                ", solarShichen='" + solarShichen + '\'' +
                ", position=" + position +
                ", caiTuId=" + caiTuId +
                ", festivalList=" + festivalList +
                '}';
    }
}
