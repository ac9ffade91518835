/*
 * Text helpers for almanac display: one looks up a day's deity name through a table in
 * HuangLiFactory and two string-array resources, and the rest turn # separators into spaces or a
 * comma list, strip them, or split on them. Null or empty input becomes an empty string, except in
 * splitByHash, which returns null.
 */
package com.velviria.almanac.util.res;

import android.content.Context;
import android.text.TextUtils;

import com.velviria.alg.huangli.core.HuangLiFactory;
import com.velviria.almanac.base.R;

import app.util4.AppConfig;
import oms.mmc.util.FragmentHost;

public class AlmanacTextUtils implements FragmentHost {

    public static String getZhiRiXingShen(Context context, int nyday, int yearzhi){
        int xingshenIndex = 0;
        // Row nyday%12 is scanned for the entry equal to yearzhi%12, and its column picks the
        // name; with no match the index stays 0. Java's % keeps the sign, so a negative nyday
        // gives a negative row index and throws.
        for(int i=0;i<HuangLiFactory.zhiRiXingShenTable[nyday%12].length; i++){
            if(HuangLiFactory.zhiRiXingShenTable[nyday%12][i]==yearzhi%12) {
                xingshenIndex=i;
                break;
            }
        }

        // Both arrays are indexed by the same column, so each needs at least as many entries as
        // the table row.
        return getStringArray3(context, R.array.almanac_zhirixingshen)[xingshenIndex] + getStringArray3(context, R.array.almanac_zhirixingshen_dao)[xingshenIndex];
    }
    private static final String[] getStringArray3(Context context, int id) {
        return context.getResources().getStringArray(id);
    }

    public static String formatHashSeparated(Context context, String hashStr) {
		// Language setting 4 joins with a comma and space and any other uses one space, so a#b
		// becomes a, b or a b.
		String separated = 4 == AppConfig.languageSetting ? ", " : " ";
		
		if (TextUtils.isEmpty(hashStr)) {
			hashStr = "";
		} else if (hashStr.contains("#")) {
			hashStr = hashStr.replaceAll("#", separated);
		}
		return hashStr;
	}

	public static String replaceHashWithSpace(String hashStr) {
		if (TextUtils.isEmpty(hashStr)) {
			hashStr = "";
		} else if (hashStr.contains("#")) {
			hashStr = hashStr.replaceAll("#", " ");
		}
		return hashStr;
	}

	public static String replaceHashWithDoubleSpace(String hashStr) {
		if (TextUtils.isEmpty(hashStr)) {
			hashStr = "";
		} else if (hashStr.contains("#")) {
			hashStr = hashStr.replaceAll("#", "  ");
		}
		return hashStr;
	}

	public static String removeSpaces(String str) {
		// Both # and spaces are removed, so a#b c becomes abc.
		return replaceHashWithSpace(str).replaceAll(" ", "");
	}

	public static String[] splitByHash(String str){
		return TextUtils.isEmpty(str) ? null : str.split("#");
	}
}
