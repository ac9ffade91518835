/*
 * Builds the tab lists for a picker of almanac activity types, where each tab is a group of
 * integer ids that index into the almanac_yiji_list string array. getTabs turns either the regular
 * group table or the alternate table into ZeriTabInfo objects. Each tab is named from
 * alc_yiji_group_names, and in the common case every tab after the first is reordered by a score
 * for today's almanac data. getGroupIds and findZeriType read only the regular table.
 */
package app.almanac4;

import android.content.Context;
import android.content.res.Resources;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.zeri.bean.ZeriTabInfo;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.almanac.modelnterface.module.almanac.data.ZeriType;
import com.velviria.almanac.util.res.ResourceUtils;

import score.ScoreCalculator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class YijiTabs
{
	private static final int[] group0Ids = {
		13, 70, 49, 0, 18, 21, 47, 42, 28,
	};

	private static final int[] group1Ids = {
		13, 0, 28, 15,
	};

	private static final int[] group2Ids = {
		6, 5, 11, 16, 55, 52, 18, 56, 36, 49, 70, 42, 50, 51, 48, 4, 8, 17, 26, 29, 43, 37,
		1,
	};

	private static final int[] group3Ids = {
		62, 31, 41, 47, 45, 32, 30, 20, 9, 53,
	};
	
	private static final int[] group4Ids = {
		21, 14, 27, 7, 22, 40, 24, 38, 39, 23, 19,
	};
	
	private static final int[] group5Ids = {
		12, 25, 33, 2, 44, 35, 34, 10,
	};
	
	/**
	 * Position in this array is the tab index shared by getTabTag, the group-name array and
	 * findZeriType; an id may appear in several groups, e.g. 18 in groups 0 and 2.
	 */
	private static final int[][] groups = {
		group0Ids,
		group1Ids,
		group2Ids,
		group3Ids,
		group4Ids,
		group5Ids,
	};
	
	private static final int[] group0Alt = {
		13, 49, 0, 48, 18, 21, 47, 42, 28
	};
	
	private static final int[] group2Alt = {
		6, 5, 11, 16, 55, 52, 18, 56, 36, 49, 42, 50, 51, 48, 4, 8, 17, 26, 29, 43, 37, 1,
		63, 58, 60, 57, 59,
	};
	
	private static final int[] group3Alt = {
		62, 31, 64, 65, 41, 47, 45, 61, 32, 30, 66, 3, 20, 9, 53, 67, 68,
	};
	
	/**
	 * Same tab count as groups; tabs 1, 4 and 5 reuse the regular arrays, while tabs 0, 2 and 3
	 * have their own id lists.
	 */
	private static final int[][] alternateGroups = {
		group0Alt,
		group1Ids, 
		
		group2Alt, 
		group3Alt, 
		group4Ids, 
		group5Ids,
	};
	
	/**
	 * The index must not be negative; any index of 6 or more yields an empty array instead of
	 * failing.
	 */
	public static int[] getGroupIds(int index) {
		if (index >= groups.length) {
			return new int[] {};
		}
		return groups[index];
	}
	
	private static String getTabTag(int tabIndex) {
		return "android:switcher:tab_:" + tabIndex;
	}
	/**
	 * Returns a ZeriType only when the id is listed in that tab, e.g. tab 1 with id 28 matches
	 * while tab 1 with id 6 gives null; the third constructor argument is always true on this path
	 * and the name also fills shownName.
	 */
	public static ZeriType findZeriType(int tabIndex, int zeriTypeId) {
		if (tabIndex >= groups.length) {
			return null;
		}
		int[] group = groups[tabIndex];
		// Ids index this array directly, so it needs at least 71 entries to cover the largest id,
		// 70.
		String[] zeriNames = ResourceUtils.getStringArray4(R.array.almanac_yiji_list);
		for (int zeriItemTypeId : group) {
			if (zeriItemTypeId == zeriTypeId) {
				String name = zeriNames[zeriTypeId];
				ZeriType zeriType = new ZeriType(name, zeriTypeId, true, zeriTypeId == 13);
				zeriType.shownName = name;
				return zeriType;
			}
		}
		return null;
	}

	public static List<ZeriTabInfo> getTabs(Context ctx, boolean common) {
		int[][] groupIds = null;
		if (common) {
			groupIds = groups;
		} else {
			groupIds = alternateGroups;
		}
		
		Resources res = ctx.getResources();
		String[] groupNames = res.getStringArray(R.array.alc_yiji_group_names);
		
		String[] zeriNames = res.getStringArray(R.array.almanac_yiji_list);
		List<ZeriTabInfo> zeriTabs = new ArrayList<>();
		for (int i = 0; i < groupIds.length; i++) {
			int[] mIds = groupIds[i];
			List<ZeriType> zeriTypes = new ArrayList<>();
			for (int zeriTypeId : mIds) {
				String name = zeriNames[zeriTypeId];
				ZeriType zeriType = new ZeriType(name, zeriTypeId, common, zeriTypeId == 13);
				zeriTypes.add(zeriType);
			}
			// Tab 0 keeps its declared order in both modes; the alternate set is never sorted.
			if (common && i > 0) { // 如果是常用宜忌，则需要排序
				// Almanac data for the current moment is fetched again for each tab that gets
				// sorted.
				Calendar mNow = Calendar.getInstance();
				AlmanacData mAlmanacData = AlmanacDataManager.getAlmanacData(ctx, mNow);
				
				// Sorts ascending by score in place; the sort is stable, so types with equal
				// scores keep their table order.
				CollectionsKt.sortBy(zeriTypes, (type) -> getSortKey(mAlmanacData, type));
			}
			
			// The tag carries the tab position, e.g. tab 2 gets "android:switcher:tab_:2".
			ZeriTabInfo zeriTabInfo = new ZeriTabInfo(getTabTag(i), groupNames[i], zeriTypes);
			zeriTabs.add(zeriTabInfo);
		}

		return zeriTabs;
	}
	/**
	 * The score is computed from the day's data and the type's name.
	 */
	private static Integer getSortKey(AlmanacData mAlmanacData, ZeriType type) {
        return ScoreCalculator.calculateScore(mAlmanacData, type.name);
    }
}
