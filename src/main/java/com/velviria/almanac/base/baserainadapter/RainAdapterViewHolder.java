package com.velviria.almanac.base.baserainadapter;

/**
 * adapter的ViewHolder标记接口
 *
 */
public interface RainAdapterViewHolder {
}
