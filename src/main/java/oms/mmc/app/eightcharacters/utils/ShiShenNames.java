/*
 * Maps a pair of stem indices to a label by reading tb[i][j] and using that value as a position in
 * the oms_mmc_shishen_jian string array; getShiShen only gets Resources from the Context and
 * delegates. Both indices must be 0–9, and the array needs at least ten names.
 */
package oms.mmc.app.eightcharacters.utils;

import android.content.Context;
import android.content.res.Resources;

import oms.mmc.app.eightcharacters.R;

public class ShiShenNames {

	public static final int[][] tb = { //直接查表即可得十神名称
//		 甲    乙    丙    丁    戊    己    庚    辛    壬    癸		
			{ 0 ,   1 ,  3 ,  2  , 5  , 4  , 7  , 6  , 9  , 8   }, //甲
	        { 1 ,   0 ,  2 ,  3  , 4  , 5  , 6  , 7  , 8  , 9   }, //乙
	        { 9 ,   8 ,  0 ,  1  , 3  , 2  , 5  , 4  , 7  , 6   }, //丙 
	        { 8 ,   9 ,  1 ,  0  , 2  , 3  , 4  , 5  , 6  , 7   }, //丁
	        { 7 ,   6 ,  9 ,  8  , 0  , 1  , 3  , 2  , 5  , 4   }, //戊 
	        { 6 ,   7 ,  8 ,  9  , 1  , 0  , 2  , 3  , 4  , 5   }, //己
	        { 5 ,   4 ,  7 ,  6  , 9  , 8  , 0  , 1  , 3  , 2   }, //庚 
	        { 4 ,   5 ,  6 ,  7  , 8  , 9  , 1  , 0  , 2  , 3   }, //辛
	        { 3 ,   2 ,  5 ,  4  , 7  , 6  , 9  , 8  , 0  , 1   }, //壬
	        { 2 ,   3 ,  4 ,  5  , 6  , 7  , 8  , 9  , 1  , 0   }, //癸
	};
	
	public static String getShiShen(Context activity,int i,int j) {
		String s = "";
		 s = getShiShenName(activity.getResources(),i,j);
		 return s;
	}
	
	public static String getShiShenName(Resources resource,int i,int j)
	{
		String[] shishen_names = resource.getStringArray(R.array.oms_mmc_shishen_jian);
		// For example, i = 0 and j = 2 give tb[0][2] = 3, so the fourth name in the array is
		// returned.
		return shishen_names[tb[i][j]];
	}
	
	
}
