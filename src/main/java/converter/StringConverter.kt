/*
 * Lets Room write UserMan values and lists into TEXT columns through one Gson instance.
 */
package converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.velviria.user_lib.entity.UserMan

/**
 * Stores the relatives of a user file as JSON text columns.
 */
class StringConverter {
    private val gson = Gson()

    @TypeConverter
    fun childToString(child: List<UserMan>?): String? = child?.let { gson.toJson(it) }

    @TypeConverter
    fun personToString(person: UserMan?): String? = person?.let { gson.toJson(it) }
}
