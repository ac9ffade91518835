package com.velviria.almanac.base.baserainadapter;

/**
 * adapter的item类型
 *
 */
public interface RainAdapterItemType {
}
