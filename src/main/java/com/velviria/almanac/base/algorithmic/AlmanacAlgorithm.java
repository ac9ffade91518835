/*
 * Supplies Lunar with its name tables by type. The stem, branch, animal, solar-term, lunar month,
 * leap month and lunar day names come from string-array resources; every other type falls back to
 * Lunar's defaults.
 */
package com.velviria.almanac.base.algorithmic;

import android.content.Context;

import com.velviria.alg.lunar.Lunar;
import com.velviria.almanac.base.R;

/**
 * 读取文字的接口：农历与干支的名称取自应用的资源（随语言切换），纳音取 Lunar 内置的名称。
 */
public class AlmanacAlgorithm implements Lunar.TextProvider {

    private final Context context;

    public AlmanacAlgorithm(Context context) {
        // Only the application context is kept, so holding this provider does not keep an activity
        // alive.
        this.context = context.getApplicationContext();
    }

    @Override
    public String[] getTexts(int type) {
        switch (type) {
            case Lunar.TEXT_TIAN_GAN:
                return array(R.array.oms_mmc_tian_gan);
            case Lunar.TEXT_DI_ZHI:
                return array(R.array.oms_mmc_di_zhi);
            case Lunar.TEXT_ANIMAL:
                return array(R.array.oms_mmc_animals);
            case Lunar.TEXT_JIE_QI:
                return array(R.array.oms_mmc_jieqi);
            case Lunar.TEXT_LUNAR_MONTH:
                return array(R.array.oms_mmc_lunar_month);
            case Lunar.TEXT_LEAP_MONTH:
                return array(R.array.oms_mmc_leap_month);
            case Lunar.TEXT_LUNAR_DAY:
                return array(R.array.oms_mmc_lunar_day);
            default:
                return Lunar.getDefaultTexts(type);
        }
    }

    private String[] array(int id) {
        // Each call reads the array from resources again; nothing is cached here.
        return context.getResources().getStringArray(id);
    }
}
