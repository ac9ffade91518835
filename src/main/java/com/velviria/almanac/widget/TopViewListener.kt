package com.velviria.almanac.widget

/**
 * 顶部栏的点击回调；BaseTopView.setTopViewListener 还未接上
 */
interface TopViewListener
