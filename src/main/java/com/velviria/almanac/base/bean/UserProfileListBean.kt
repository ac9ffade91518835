/*
 * Holds a list of user profiles whose fields can be filled from key/value attribute records.
 * Calling parse() on the list walks every profile and copies the attribute values for name,
 * gender, birthday, calendar type, default hour and timezone into that profile's fields. Profiles
 * are passed as Parcelables, which write the thirteen constructor strings and read them back in
 * one fixed order.
 */
package com.velviria.almanac.base.bean

import android.os.Parcel
import android.os.Parcelable
import com.velviria.almanac.expansion.getGenderText

class UserProfileListBean {
    var list: List<UserProfile>? = null
        private set

    /**
     * Updates each profile in place and returns the same list, or null when list is null.
     */
    fun parse(): List<UserProfile>? {
        list?.forEach {
            it.parse()
        }
        return list
    }

    class UserProfile(
        var id: String? = null,
        val created_at: String? = null,
        val updated_at: String? = null,
        val app_id: String? = null,
        val device_sn: String? = null,
        val user_id: String? = null,
        val entity_name: String? = null,
        var name: String? = null,
        var gender: String? = null,
        var birthday: String? = null,
        var calendar_type: String? = null,//solar   lunar
        var default_hour: String? = null,
        var timezone: String? = null
    ) : Parcelable {

        /**
         * attributes and services are not written to the parcel, so a profile read back from a
         * parcel has both set to null.
         */
        var attributes: ListBean<Attr>? = null
            private set
        var services: Any? = null
            private set

        /**
         * Returns the value of the first attribute whose key matches; it is null when attributes,
         * its list or the key is missing.
         */
        private fun getValue(key: String): String? {
            return attributes?.list?.firstOrNull { it.key == key }?.value
        }

        /**
         * The write order must match the read order in Creator field by field, or values land in
         * the wrong properties.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(created_at)
            parcel.writeString(updated_at)
            parcel.writeString(app_id)
            parcel.writeString(device_sn)
            parcel.writeString(user_id)
            parcel.writeString(entity_name)
            parcel.writeString(name)
            parcel.writeString(gender)
            parcel.writeString(birthday)
            parcel.writeString(calendar_type)
            parcel.writeString(default_hour)
            parcel.writeString(timezone)
        }

        override fun describeContents(): Int {
            return 0
        }


        fun getGenderStr(): String? = getGenderText(gender)
        /**
         * Any value other than "solar", including null or "lunar", yields 农历.
         */
        fun getCalendarTypeStr(): String = if (calendar_type == "solar") "公历" else "农历"


        /**
         * Fills the profile fields from the attribute list.
         */
        fun parse() {
            // Every field is overwritten, so a key that is absent from attributes sets its field
            // to null even if it held a value; on a profile read from a parcel, all six fields
            // become null.
            this.name = getValue("name")
            this.gender = getValue("gender")
            this.birthday = getValue("birthday")
            this.calendar_type = getValue("calendar_type")
            this.default_hour = getValue("default_hour")
            this.timezone = getValue("timezone")
        }

        class Creator : Parcelable.Creator<UserProfile> {
            override fun createFromParcel(parcel: Parcel): UserProfile {
                return UserProfile(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<UserProfile?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UserProfile> = Creator()
        }
    }

    class ListBean<T> {
        var list: List<T>? = null
            private set
    }

    class Attr {
        var key: String? = null
            private set
        var record_id: String? = null
            private set
        var value: String? = null
            private set
    }
}
