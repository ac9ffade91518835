package com.velviria.almanac.widget.fragment;

/**
 * 控件Fragment 持有类
 */
public final class WidgetFragmentHolder {
}
