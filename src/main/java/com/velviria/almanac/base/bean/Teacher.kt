/*
 * Carries one teacher's profile as a Parcelable value, and all fields have defaults, so any subset
 * can be passed.
 */
package com.velviria.almanac.base.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcel code is generated only from the constructor properties.
 */
@Parcelize
data class Teacher(
		val uid: String? = null,
		val nickname: String? = null,
		val avatar: String? = null,
		val online: String? = null,
		val is_follow: Boolean = false,
		val is_free_chat: Boolean = false,
		val answers: String? = null,
		val background_avatar: String? = null,
		val introduce: String? = null,
		val job_title: String? = null,
		val level: String? = null,
		val level_image: String? = null,
		val monthly: Boolean = false,
		val score: String? = null,
		val sex: String? = null,
		val user_type: String? = null,
		val year: String? = null) : Parcelable {
	
	/**
	 * Zero means no field holds a file descriptor.
	 */
	override fun describeContents(): Int {
		return 0
	}
}
