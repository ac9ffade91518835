/*
 * Scores how strongly each of five element groups shows up in a chart's year, month, day and hour
 * pillars, then picks one element index and its display name. The constructor reads stems and
 * branches from a Lunar into JP. calculateStrength weights each stem, and each hidden stem of the
 * branches, by factors from tables chosen by the month branch, and sums the weights per element.
 * It then compares groupings keyed by the day stem's element to choose the result. The result is
 * filled during construction and read back through getElementName and getElementIndex.
 */
package oms.mmc.app.eightcharacters.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.bazi.BaziCalculator;
import oms.mmc.app.eightcharacters.R;
import com.velviria.alg.lunar.Lunar;
import oms.mmc.util.LogUtil;

/**
 * 计算身旺身弱的计算
 * 
 *
 */
public class ElementStrength {
	private Context context;
	private int mode;
	/**
	 * JP[0] holds the four stem indices (0..9) and JP[1] the four branch indices (0..11), both
	 * ordered year, month, day, hour; the helpers read position 1 of JP[1] as the month branch,
	 * and calculateStrength reads position 2 of the stems as the day stem.
	 */
	private int[][] JP;
	/**
	 * Stem weights: the row is the month branch index (12 rows) and the column the stem index (10
	 * columns), so a stem's weight depends on the month it sits in.
	 */
	private final float Ganvalue[][] = {
			{1.20F, 1.20F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.2F, 1.2F},
			{1.06F, 1.06F, 1.0F, 1.0F, 1.1F, 1.1F, 1.14F, 1.14F, 1.1F, 1.1F},
			{1.14F, 1.14F, 1.2F, 1.2F, 1.06F, 1.06F, 1F, 1F, 1F, 1F},
			{1.20F, 1.20F, 1.2F, 1.2F, 1F, 1F, 1F, 1F, 1F, 1F},
			{1.10F, 1.10F, 1.06F, 1.06F, 1.1F, 1.1F, 1.1F, 1.1F, 1.04F, 1.04F},
			{1.0F, 1.0F, 1.14F, 1.14F, 1.14F, 1.14F, 1.06F, 1.06F, 1.06F, 1.06F},
			{1.0F, 1.0F, 1.2F, 1.2F, 1.2F, 1.2F, 1F, 1F, 1F, 1F},
			{1.04F, 1.04F, 1.1F, 1.1F, 1.16F, 1.16F, 1.1F, 1.1F, 1F, 1F},
			{1.06F, 1.06F, 1.0F, 1.0F, 1.0F, 1.0F, 1.14F, 1.14F, 1.2F, 1.2F},
			{1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.20F, 1.20F, 1.2F, 1.2F},
			{1.0F, 1.0F, 1.04F, 1.04F, 1.14F, 1.14F, 1.16F, 1.16F, 1.06F, 1.06F},
			{1.20F, 1.20F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.14F, 1.14F}};
	
	
	/**
	 * Branch weights: the first index is the branch, the middle index the hidden stem in the same
	 * order as branchElements (each branch has as many rows as it has hidden stems), and the last
	 * index the month branch.
	 */
	private final float Zhivalue[][][]={
			{
				{1.20F,1.10F,1F,1F,1.04F,1.06F,1F,1F,1.2F,1.2F,1.06F,1.14F},
			},
			
			{
				{0.36F,0.33F,0.3F,0.3F,0.312F,0.318F,0.3F,0.3F,0.36F,0.36F,0.318F,0.342F},
				{0.2F,0.228F,0.2F,0.2F,0.23F,0.212F,0.2F,0.22F,0.228F,0.248F,0.232F,0.2F},
				{0.5F,0.550F,0.53F,0.5F,0.55F,0.57F,0.6F,0.58F,0.5F,0.5F,0.57F,0.5F}
			},
			
			
			{
				{0.3F,0.3F,0.36F,0.36F,0.318F,0.342F,0.36F,0.33F,0.3F,0.3F,0.342F,0.318F},
				{0.84F,0.742F,0.798F,0.84F,0.77F,0.7F,0.7F,0.728F,0.742F,0.7F,0.7F,0.84F},
			},
			
			
			{
				{1.20F,1.06F,1.14F,1.20F,1.10F,1F,1F,1.04F,1.06F,1F,1F,1.2F},
			},
			
			
			{
				{0.36F,0.318F,0.342F,0.36F,0.33F,0.3F,0.3F,0.312F,0.318F,0.3F,0.3F,0.36F},
				{0.24F,0.22F,0.2F,0.2F,0.208F,0.2F,0.2F,0.2F,0.24F,0.24F,0.212F,0.228F},
				{0.5F,0.550F,0.53F,0.5F,0.55F,0.60F,0.6F,0.58F,0.5F,0.5F,0.57F,0.5F},
			},
			
			{	
				{0.3F,0.342F,0.3F,0.3F,0.33F,0.3F,0.3F,0.33F,0.342F,0.36F,0.348F,0.3F},
				{0.7F,0.7F,0.84F,0.84F,0.742F,0.84F,0.84F,0.798F,0.7F,0.7F,0.728F,0.742F}
			},
			
			
			{
				{1.0F,1.0F,1.20F,1.20F,1.06F,1.14F,1.20F,1.1F,1F,1.0F,1.04F,1.06F},
			},
			
			
			{
				{0.3F,0.3F,0.36F,0.36F,0.318F,0.342F,0.36F,0.33F,0.3F,0.3F,0.312F,0.318F},
				{0.24F,0.212F,0.228F,0.24F,0.220F,0.2F,0.2F,0.208F,0.212F,0.2F,0.2F,0.24F},
				{0.5F,0.550F,0.53F,0.5F,0.55F,0.57F,0.6F,0.58F,0.5F,0.5F,0.57F,0.5F},
			},
			
			{
				{0.36F,0.330F,0.3F,0.3F,0.312F,0.318F,0.3F,0.3F,0.36F,0.36F,0.318F,0.342F},
				{0.7F,0.798F,0.7F,0.7F,0.770F,0.742F,0.7F,0.77F,0.798F,0.84F,0.812F,0.7F}
			},
			
			
			{
				{1.0F,1.14F,1F,1F,1.1F,1.06F,1F,1.1F,1.14F,1.2F,1.16F,1F},	
			},
			
			
			{
				{0.3F,0.342F,0.3F,0.3F,0.33F,0.318F,0.3F,0.33F,0.342F,0.36F,0.348F,0.3F},
				{0.2F,0.2F,0.24F,0.24F,0.212F,0.228F,0.24F,0.22F,0.2F,0.2F,0.208F,0.212F},
				{0.5F,0.550F,0.53F,0.5F,0.55F,0.57F,0.6F,0.58F,0.5F,0.5F,0.57F,0.5F}
			},
			
			
			
			{
				{0.36F,0.318F,0.342F,0.36F,0.33F,0.30F,0.3F,0.312F,0.318F,0.3F,0.3F,0.36F},
				{0.84F,0.77F,0.7F,0.7F,0.728F,0.742F,0.7F,0.7F,0.84F,0.84F,0.724F,0.798F},
			},
			
	};
	
	/**
	 * 地支藏干
	 */
	public static final int branchElements[][] = {
			{9},
			{9, 7, 5},
			{2, 0},
			{1},
			{1, 9, 4},
			{6, 2},
			{3},
			{3, 1, 5},
			{8, 6},
			{7},
			{7, 3, 4},
			{0, 8},
	};

	/**
	 * Loaded from a string array resource and indexed by the final element id 0..4, so the
	 * resource needs at least five entries.
	 */
	private String[] elementNames; // 五行名字
	
	public ElementStrength(Lunar lunar, Context context) {
		this.context = context;
		int mGan[] = { Lunar.getTianGanIndex(lunar.getCyclicalYear()), Lunar.getTianGanIndex(lunar.getCyclicalMonth()),
				Lunar.getTianGanIndex(lunar.getCyclicalDay()), Lunar.getTianGanIndex(lunar.getCyclicalTime()) };// 天干
		int mZhi[] = { Lunar.getDiZhiIndex(lunar.getCyclicalYear()), Lunar.getDiZhiIndex(lunar.getCyclicalMonth()),
				Lunar.getDiZhiIndex(lunar.getCyclicalDay()), Lunar.getDiZhiIndex(lunar.getCyclicalTime()) };// 地支
		// 子夜和晚子时的计算
		mode = LunarTimeFormatter.getDayGan(lunar);
		JP = new int[][] { mGan, mZhi };
		elementNames = this.context.getResources().getStringArray(R.array.oms_mmc_wuxing);//五行
		// JP and elementNames must both be set before this call, because it reads the pillars
		// through the helpers and looks up the resulting name in elementNames.
		calculateStrength();
	}

	/**
	 * 获取天干对应的五行id
	 * 
	 * @return
	 */
	private int[] getStemElementIds() {
		int len = JP[0].length;
		int[] elements = new int[len];
		for (int i = 0; i < len; i++) {
			// Stems pair up into elements by integer division: 0 and 1 give 0, 8 and 9 give 4, and
			// for example stem 7 gives 3.
			elements[i] = JP[0][i] / 2;
		}
		return elements;
	}

	/**
	 * 获取地支月的数据
	 * 
	 * @return
	 */
	private int getMonthBranchIndex() {
		// Position 1 of the branch row is the month pillar; it picks the row of Ganvalue and the
		// last index of Zhivalue.
		return JP[1][1];
	}

	/**
	 * 获取天干表里的数据
	 * 
	 * @return
	 */
	private float[] getStemStrengths() {
		int len = JP[0].length;
		float[] strengths = new float[len];
		if (LogUtil.debug) {
			float[] datas = Ganvalue[getMonthBranchIndex()];
			StringBuffer sb = new StringBuffer();
			sb.append("================天干的一条数据===============");
			for (float f : datas) {
				sb.append(f + "、");
			}
		}
		for (int i = 0; i < len; i++) {
			int stemIndex = JP[0][i]; // 天干的下标
			// Each stem's weight is Ganvalue[month branch][stem]; e.g. month branch 2 with stem 2
			// gives 1.2.
			strengths[i] = Ganvalue[getMonthBranchIndex()][stemIndex];
			if (LogUtil.debug){
				new StringBuilder().append(i).append(" 获取天干数据:").append("天干：").append(stemIndex).append(" 天干所得的值：").append(strengths[i]);
			}
		}
		return strengths;
	}

	/**
	 * 获取地支藏干相对应的值
	 * 
	 * @return
	 */
	private float[][] getBranchStrengths() {
		int len = JP[1].length;
		float[][] strengths = new float[len][];
		for (int i = 0; i < len; i++) {// 地支
			int branchIndex = JP[1][i];
			// The inner length comes from Zhivalue, which matches branchElements row for row, so
			// position j here lines up with hidden stem j in getBranchElementIds.
			strengths[i] = new float[Zhivalue[branchIndex].length];
			for (int j = 0; j < strengths[i].length; j++) {// 地支对应
				// For example branch 2 in month branch 0 yields {0.3, 0.84}.
				strengths[i][j] = Zhivalue[branchIndex][j][getMonthBranchIndex()];
				if (LogUtil.debug)
					new StringBuilder().append("获取地支的数据： i= ").append(i).append(" j =").append(j).append(" 地支：").append(branchIndex) .append(" 地支的值： ").append(strengths[i][j]);
			}
		}
		return strengths;
	}

	/**
	 * 地支藏干对应的五行id
	 * @return
	 */
	private int[][] getBranchElementIds() {
		int len = JP[1].length;
		int[][] elements = new int[len][];
		for (int i = 0; i < len; i++) {
			int branchIndex = JP[1][i];
			elements[i] = new int[branchElements[branchIndex].length];
				for (int j = 0; j < elements[i].length; j++) {
					// Hidden stems convert to elements the same way as the stems; branch 1 holds
					// stems 9, 7, 5 and yields elements 4, 3, 2.
					elements[i][j] = branchElements[branchIndex][j] / 2;
					new StringBuilder().append("地支臧干：").append(branchElements[branchIndex][j]);

				}
		}
		return elements;
	}

	/**
	 * 地支五系与天干五系的计算值
	 */
	private void calculateStrength() {
		float[] stemStrengths = getStemStrengths();
		float[][] branchStrengths = getBranchStrengths();
		int[] stemElements = getStemElementIds();
		int[][] branchElements = getBranchElementIds();

		if (LogUtil.debug) {
			StringBuffer sb = new StringBuffer();
			sb.append("============天干 Strength===========\n");
			for (float stemStrength : stemStrengths) {
				sb.append(stemStrength + "、");
			}
			sb.append("\n============地支 Strength===========\n");
			for (float[] branchStrength : branchStrengths) {
				for (float s : branchStrength) {
					sb.append(s + "、");
				}
			}
			sb.append("\n============天干五行 id===========\n");
			for (int i : stemElements) {
				sb.append(i + "、");
			}
			sb.append("\n============这是地支五行 id===========\n");
			for (int[] branchEID : branchElements) {
				for (int i : branchEID) {
					sb.append(i + "、");
				}
			}
		}

		// 累加所有的天干五系对应的strength值
		float[] elementStrengthSum = new float[5];
		// Stem weights and hidden-stem weights land in the same five buckets, so
		// elementStrengthSum[e] is the total weight of element e over the chart.
		for (int i = 0; i < stemElements.length; i++) {
			elementStrengthSum[stemElements[i]] += stemStrengths[i];
		}

		// 累加所有的地支五系对应的strength值
		for (int j = 0; j < branchElements.length; j++) {
			for (int k = 0; k < branchElements[j].length; k++) {
				int elementId = branchElements[j][k];
				elementStrengthSum[elementId] += branchStrengths[j][k];
				if (LogUtil.debug) {
					new StringBuilder().append("J=").append(j).append(" k=").append(k).append(" 地支五行ID:").append(elementId).append(" 地支五行的值：").append(branchStrengths[j][k]);
				}
			}
		}

		// 获取原数据
		int[][][] elementSets = new int[5][][];
		// Each entry splits the five element ids into a two-member group and a three-member group;
		// the day stem's element picks the split, and that element is always the first member of
		// the two-member group.
		int[][] zeroGreaterElement = { { 0, 4 }, { 3, 1, 2 } };// 大于1组下表是木火土金水（0，1，2，3，4）
		elementSets[0] = zeroGreaterElement;
		int[][] oneGreaterElement = { { 1, 0 }, { 3, 4, 2 } };
		elementSets[1] = oneGreaterElement;
		int[][] twoGreaterElement = { { 2, 1 }, { 3, 0, 4 } };
		elementSets[2] = twoGreaterElement;
		int[][] threeGreaterElement = { { 3, 2 }, { 0, 4, 1 } };
		elementSets[3] = threeGreaterElement;
		int[][] fourGreaterElement = { { 4, 3 }, { 0, 1, 2 } };
		elementSets[4] = fourGreaterElement;

		// For example a day stem element of 2 selects {2, 1} against {3, 0, 4}.
		int[][] tmp = elementSets[stemElements[2]];// 获取日干的五系对应的数值
		new StringBuilder().append("=五行=").append(stemElements[2]);
		float[] strengthSum = new float[tmp.length];
		// strengthSum[0] totals the two-member group and strengthSum[1] the three-member group.
		for (int i = 0; i < tmp.length; i++) {// 求日干对应的和
			for (int j = 0; j < tmp[i].length; j++) {
				strengthSum[i] += elementStrengthSum[tmp[i][j]];
				if (LogUtil.debug)
					new StringBuilder().append("五行值：").append(elementStrengthSum[tmp[i][j]]);

			}
		}

		// 取总值较小的一组
		int[] maxset;
		// The group with the smaller total is kept, and an exact tie keeps the two-member group;
		// totals 5.0 and 4.0 keep the three-member group.
		if (strengthSum[0] > strengthSum[1]) {
			maxset = tmp[1];
		} else {
			maxset = tmp[0];
		}

		// 确定日主五行
		List<Float> nums = new ArrayList<Float>();
		for (int id : maxset) {
			nums.add(elementStrengthSum[id]);
		}
		// The minimum starts at 10000 and drops to the smallest element total in the kept group.
		float min = 10000;
		for (Float f : nums) {
			if (min > f) {
				min = f;
			}
		}

		// idxs records every position in maxset whose total equals that minimum exactly, so it has
		// one entry for a single weakest element and more when totals tie.
		List<Integer> idxs = new ArrayList<Integer>();
		for (int i = 0; i < nums.size(); i++) {
			if ((float) nums.get(i) == min) {
				idxs.add(i);
			}
		}
		// With two or more tied weakest elements, the choice falls back on rules keyed by wrzhi,
		// read from BaziCalculator.ganWuxing at index mode.
		if (idxs.size() > 0 && idxs.size() >= 2) {

			// 喜忌理论
			int xi;
			int ji;
			// 以下因为五系与五行的数值不统一所以需要特殊处理
			int wrzhi = BaziCalculator.ganWuxing[mode];

			//设置喜
			if (wrzhi == 0) {
				// xi, ji and tmpID are fixed per wrzhi value; e.g. wrzhi 0 gives xi 2, ji 1 and
				// tmpID 4, and any wrzhi above 3 takes the last branch of each chain.
				xi = 2;
			} else if (wrzhi == 1) {
				xi = 3;
			} else if (wrzhi == 2) {
				xi = 1;
			} else if (wrzhi == 3) {
				xi = 4;
			} else {
				xi = 0;
			}

			//设置忌
			if (wrzhi == 0) {
				ji = 1;
			} else if (wrzhi == 1) {
				ji = 4;
			} else if (wrzhi == 2) {
				ji = 3;
			} else if (wrzhi == 3) {
				ji = 0;
			} else {
				ji = 2;
			}

			//设置与日主五行对应的五行
			int tmpID = 4;
			if (wrzhi == 0) {
				tmpID = 4;
			} else if (wrzhi == 1) {
				tmpID = 2;
			} else if (wrzhi == 2) {
				tmpID = 0;
			} else if (wrzhi == 3) {
				tmpID = 1;
			} else {
				tmpID = 3;
			}

			List<Integer> twoids = new ArrayList<Integer>();
			boolean isHas = false;

			int tmpIndex;
			int elementId = -1;
			// Tied candidates are scanned in maxset order: the first whose converted id equals xi
			// wins at once, ones equal to ji are dropped, and the rest are kept in twoids as
			// positions.
			for (Integer idx : idxs) {
				tmpIndex = maxset[idx];
				int value = toElementId(tmpIndex);
				if (value == xi) { //判断是否有这样的五行，和喜一样
					elementId = value;
					isHas = true;
					break;
				} else if (value != ji) {
					twoids.add(idx);
				}
			}

			if (!isHas) {
				// elementId is overwritten on each pass and the loop stops at a match with tmpID,
				// so without a match the last kept candidate's id remains.
				if (twoids.size() > 0 && twoids.size() >= 2) {
					// 找不到与日主对应的五行时取最后一个
					for (Integer tID : twoids) {
						tmpIndex = maxset[tID];
						elementId = toElementId(tmpIndex);
						if (elementId == tmpID) {
							break;
						}
					}

				} else if (twoids.size() == 1) {
					// A single kept candidate is used directly.
					tmpIndex = twoids.get(0);
					tmpIndex = maxset[tmpIndex];
					elementId = toElementId(tmpIndex);
				} else {
					// When every tied candidate converted to ji, maxset[0] is converted instead.
					tmpIndex = maxset[0];
					elementId = toElementId(tmpIndex);
				}
			}
			// Every path here ends in toElementId, so elementId is 0..4 and indexes elementNames.
			elementName = elementNames[elementId];
			elementIndex = elementId;
			
		} else if (idxs.size() == 1) {// 这里是日主五行系数相对算出来太极理论的五系为独立一系的时候。
			// A single weakest element converts straight to the final id; maxset {3, 0, 4} with
			// element 0 weakest gives position 1 and toElementId(0) = 1.
			int idx = idxs.get(0);
			int elementId = toElementId(maxset[idx]);// 独立五行索引
			
			elementName = elementNames[elementId];
			elementIndex = elementId;
			
		}
	}

	/**
	 * 根据算的最强的五系转换为五行
	 * @param index
	 * @return
	 */
	private int toElementId(int index) {
		// Maps a grouping index to the numbering used for names and for xi and ji: 0 gives 1, 1
		// gives 3, 2 gives 4, 3 gives 0, and any other value gives 2.
		int id = 1;
		if (index == 0) {
			id = 1;
		} else if (index == 1) {
			id = 3;
		} else if (index == 2) {
			id = 4;
		} else if (index == 3) {
			id = 0;
		} else {
			id = 2;
		}
		return id;
	}

	/**
	 * Left at null and 0 if idxs comes out empty in calculateStrength, since neither branch then
	 * assigns them.
	 */
	private String elementName; // 五行名称
	private int elementIndex; // 五行的索引

	public String getElementName() {
		return this.elementName;
	}

	public int getElementIndex() {
		return this.elementIndex;
	}
}
