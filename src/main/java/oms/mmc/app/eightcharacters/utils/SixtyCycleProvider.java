/*
 * Derives one sixty-cycle number from a Lunar's hour pillar, stepping one place forward or back
 * depending on sex and the parity of the year stem.
 */
package oms.mmc.app.eightcharacters.utils;

import com.velviria.alg.lunar.Lunar;

/**
 * 根据性别和年干阴阳，从时柱顺推或逆推一位，得到六十甲子序号
 */
public class SixtyCycleProvider {
	private int[] cycleValues;
	/**
	 * Sex sits in the 0x0F00 bits (0 gives 0x200, any other value 0x100) and year-stem parity in
	 * the 0xF000 bits (even 0x2000, odd 0x1000).
	 */
	private int packedFlags = 0;
	private final Lunar lunar;
	
	public SixtyCycleProvider(Lunar le, int Sex) {
		lunar = le;
		// 性别标志
		packedFlags |= Sex == 0 ? 0x200 : 0x100;
		// 年干阴阳标志
		packedFlags |= Lunar.getTianGanIndex(lunar.getCyclicalYear())%2 == 0 ? 0x2000 : 0x1000;
		computeCycle();
	}

	/**
	 * 初始化
	 */
	private void computeCycle() {
		int g = packedFlags & 0x0F00;
		int y = packedFlags & 0xF000;
		int hour = lunar.getCyclicalTime();
		int gan = hour % 10;
		int zhi = hour % 12;
		// The step is +1 for sex flag 0x100 with an even year stem or 0x200 with an odd one,
		// otherwise -1.
		int direction = (g == 0x100 && y == 0x2000) || (g == 0x200 && y == 0x1000) ? 1 : -1;

		fillCycle(gan, zhi, direction);
	}

	private void fillCycle(int gIdx, int zIdx, int increment) {
		cycleValues = new int[1];
		for (int i = 0; i < cycleValues.length; i++) {
			int offset = i * increment;
			// With a single entry the offset is 0, so the value is getSixtyYearCyclica(gan +
			// increment, zhi + increment).
			cycleValues[i] = Lunar.getSixtyYearCyclica(gIdx + offset + increment, zIdx + offset + increment);
		}
	}

	/**
	 * 返回推算出的六十甲子序号。
	 * @return
	 */
	public int[] getCycle() {
		return cycleValues;
	}
}
