package com.velviria.almanac.base.baserainadapter;

/**
 * adapter的监听接口
 *
 */
public interface RainAdapterListener {
}
