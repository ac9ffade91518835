/*
 * Response wrapper holding an optional payload and an optional message.
 */
package com.velviria.user_lib.entity

data class AddUserFileResult(
    val `data`: AddUserFileResultData?,
    val msg: String?
)
