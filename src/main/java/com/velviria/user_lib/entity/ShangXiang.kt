/*
 * Wraps exactly one ShangXiangResult in the result field, which cannot be null.
 */
package com.velviria.user_lib.entity

data class ShangXiang(
    val result: ShangXiangResult
)
