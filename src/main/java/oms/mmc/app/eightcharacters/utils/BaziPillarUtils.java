/*
 * Turns a DaYun built from a Lunar and a style into eight display strings. One method gives the
 * start years as decimal text. The other splits each cyclical value into stem and branch indices
 * and joins the two names that Lunar looks up. Each method builds its own DaYun, so the two
 * results line up only when both get the same lunar and style.
 */
package oms.mmc.app.eightcharacters.utils;

import android.content.Context;

import com.velviria.alg.lunar.Lunar;
import oms.mmc.numerology.DaYun;

/**
 * 提取命盘信息计算逻辑
 */
public class BaziPillarUtils {

	private static final int[] TIAN_GAN_WU_XING = {1, 1, 3, 3, 4, 4, 0, 0, 2, 2};
	private static final int[] DI_ZHI_WU_XING = {2, 4, 1, 1, 4, 3, 3, 4, 0, 0, 4, 2};
	private static final int[][] WU_XING_RELATION = {{4, 1, 2, 0, 3}, {0, 4, 3, 2, 1}, {3, 2, 4, 1, 0}, {1, 3, 0, 4, 2},
			{2, 0, 1, 3, 4}};

    /**
     * Copies exactly the first eight start years, so getDayunStartYears must return at least eight
     * values or the loop throws.
     */
    public static String[] getPillarNumbers(Context activity, Lunar lunar, int style) {
        String[] results = new String[8];
        DaYun loc = new DaYun(lunar , style);
        int[] results1 = loc.getDayunStartYears();
        for(int i = 0 ; i < 8;i++) {
            results[i] = String.valueOf(results1[i]);
        }
        return results;
    }

    /*
    * 返回各柱的干支名称
    */
	public static String[] getPillarGanZhi(Context activity,Lunar lunar, int style) {
		String[] results = new String[8];
		DaYun loc = new DaYun(lunar , style);
		int[] gz = loc.getDayunCyclicals();
		// results has eight slots, so more than eight cyclicals throws, and fewer leave trailing
		// nulls.
		for(int i = 0 ; i < gz.length;i++) {
		    int tg = Lunar.getTianGanIndex(gz[i]);
		    int dz = Lunar.getDiZhiIndex(gz[i]);
            String s = new String();
            s = s + Lunar.getTianGanString(activity, tg);
            s = s + Lunar.getDiZhiString(activity, dz);
            results[i] = s;
		}
		return results;
	}

}
