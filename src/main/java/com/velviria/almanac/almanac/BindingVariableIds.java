package com.velviria.almanac.almanac;

/**
 * 数据绑定的变量 id，同 {@link BR}
 */
public class BindingVariableIds extends BR {
}
