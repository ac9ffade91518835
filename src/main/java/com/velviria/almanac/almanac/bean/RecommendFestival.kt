/*
 * Mutable holder of nullable fields; countdown and is_closest are Int, all others are strings.
 */
package com.velviria.almanac.almanac.bean

data class RecommendFestival(
		var color: String?,
		var countdown: Int?,
		var day: String?,
		var festival_alisa: String?,
		var festival_name: String?,
		var festival_remark: String?,
		var time: String?,
		var week: String?,
		var group: String?,
		var is_closest: Int?)
