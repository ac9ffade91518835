/*
 * One entry with an image URL and a paid_at string, both nullable.
 */
package com.velviria.almanac.base.bean

data class LuckListData(val image_url: String?, val paid_at: String?)
