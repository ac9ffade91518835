/*
 * Collects the string keys that name dynamic module layouts and the extra flags that go with them.
 * Each key is a compile-time String constant, so callers compare the raw text.
 */
package com.velviria.almanac.base.bean

/**
 *    Des: 动态模块类型扩展
 */
object AdBlockModelExt {
    /**
     * 动态模块自定义类型
     */
    const val EXTRA_LAYOUT = "customize_layout"

    /**
     * 契福动态控制
     */
    const val EXTRA_QIFU = "qifu_enable"

    /**
     * 首页 图片2张
     */
    const val HOME_TAB_COLUMNS2 = "home_tab_columns2"

    /**
     * 首页推荐 图片4张
     */
    const val DISCOVER_TAB_COLUMNS4 = "discover_tab_columns4"

    /**
     * 首页推荐 图片2列
     */
    const val DISCOVER_TAB_COLUMNS2 = "discover_tab_columns2"

    /**
     * 首页推荐 契福
     */
    const val DISCOVER_TAB_QIFU = "discover_tab_qifu"

    /**
     * 日历活动
     */
    const val ACTIVITY_GRID = "activity_grid"

    /**
     * 日历图片单张
     */
    const val IMAGE = "image"
    /**
     * These are the two-column and three-column versions of the single IMAGE key above.
     */
    const val IMAGE_COLUMNS2 = "image_columns2"
    const val IMAGE_COLUMNS3 = "image_columns3"

    /**
     * 培训机构
     */
    const val VERTICAL_RECYCLER_IMAGE = "vertical_recycler_image"
    const val HORIZONTAL_RECYCLER_IMAGE = "horizontal_recycler_image"
    const val BLOCK_TEACHER = "block_teacher"
    const val BLOCK_GRID_IMAGE = "block_grid_image"
    /**
     * The values here end in column1 and column2, without the trailing s that the constant names
     * carry, so the exact string has to be used when matching.
     */
    const val BLOCK_IMAGE_COLUMNS_1 = "block_image_column1"
    const val BLOCK_IMAGE_COLUMNS_2 = "block_image_column2"
    const val BLOCK_TEXT_LINK = "block_text_link"

    /**
     * 资讯
     */
    const val NEWS_PAGE_NEWS = "news_page_news"
    /**
     * VIP壁纸
     */
    const val VIP_WALLPAPER = "vip_wallpaper"

    /**
     * VIP课程
     */
    const val VIP_COURSE = "vip_course"

    /**
     * 新用户专享
     */
    const val VIP_NEW_USER = "block_vip_welfare"

    /**
     * 卡牌
     */
    const val CARDS_COLUMNS4 = "cards_columns4"


}
