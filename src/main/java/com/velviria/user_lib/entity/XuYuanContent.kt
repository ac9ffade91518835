/*
 * Model that wraps a single result value under XuYuanData.data.
 */
package com.velviria.user_lib.entity

data class XuYuanContent(
    val result: Result
)
