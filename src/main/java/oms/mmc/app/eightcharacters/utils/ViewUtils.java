/*
 * Decides whether the day master is strong or weak by comparing its phase with the favourable
 * phase that ElementStrength picks.
 */
package oms.mmc.app.eightcharacters.utils;

import android.content.Context;

import com.velviria.alg.lunar.Lunar;

import app.bazi.BaziCalculator;
import oms.mmc.app.eightcharacters.R;

/**
 * 排盘页上由命盘推出的文字。
 */
public class ViewUtils {

    /**
     * 日主旺弱：ElementStrength 把日主五行与生日主的五行归为一组、其余三行为另一组，喜用神取自较弱的一组；
     * 喜用神在日主一组即身弱，否则身旺。
     */
    public static String getRizhuWangruo(Context context, Lunar lunar) {
        int riZhu = BaziCalculator.ganWuxing[LunarTimeFormatter.getDayGan(lunar)];
        int xiYong = new ElementStrength(lunar, context).getElementIndex();
        // zodiacOrder[x] 为 x 所生的五行（金生水、木生火……）
        boolean ruo = xiYong == riZhu || BaziCalculator.zodiacOrder[xiYong] == riZhu;
        // Weak when the favourable phase is the day master's own or the one that generates it: a
        // wood day master with water as the favourable phase is weak.
        return context.getString(ruo ? R.string.eightcharacters_rizhu_ruo : R.string.eightcharacters_rizhu_wang);
    }
}
