package com.velviria.almanac.base.baserainadapter;

/**
 * adapter的装饰工具
 *
 */
public interface RainAdapterDecorator {
}
