package com.velviria.almanac.base.baserainadapter;

/**
 * 计算item占位的工具
 *
 */
public interface RainAdapterSpanLookup {
}
