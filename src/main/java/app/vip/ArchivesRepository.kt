/*
 * Holds the current record in a LiveData that starts from a JSON copy cached in the key-value
 * store, or from a built-in example record when no readable cache exists. saveRecord updates that
 * LiveData and, by default, the cache, so the next process start begins from the same record.
 * createRecord and createDefaultRecord build RecordModel instances, isPurchased and
 * isExampleRecord classify them, and applyAttributes copies server-sent key/value attributes onto
 * a record's fields.
 */
package app.vip

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.PayHelper
import com.talvavan.pay.model.RecordModel
import com.talvavan.pay.model.ResultModel
import com.talvavan.pay.model.ServiceModel
import com.velviria.almanac.expansion.formatDate
import com.velviria.almanac.expansion.toJson
import com.velviria.almanac.util.MmkvStore as PreferenceStore
import java.util.Calendar

object ArchivesRepository {

    /**
     * Initialized once, when the object is first accessed, so the cache is read only at that
     * moment; later changes reach observers only through saveRecord or the instance returned by
     * getLiveRecord.
     */
    private val liveRecord = MutableLiveData(loadCachedRecord() ?: createDefaultRecord())

    /**
     * Returns null for a missing or empty entry and for JSON that Gson cannot parse, which makes
     * the initializer fall back to createDefaultRecord.
     */
    private fun loadCachedRecord(): RecordModel? {
        return PreferenceStore.getString("CACHE_RECORD_MODEL")?.let { record ->
            if (record.isEmpty()) null else try {
                val type = object : TypeToken<RecordModel>() {}.type
                Gson().fromJson<RecordModel>(record, type)
            } catch (exception: Exception) {
                null
            }
        }
    }

    /**
     * Builds a fresh solar record with an empty service list, so isPurchased reports false for it;
     * isMale is true only for the exact string "male", so "Male" or "" give false.
     */
    fun createRecord(name: String, gender: String, calendar: Calendar) : RecordModel {
        return RecordModel().apply {
            this.name = name
            this.isSolar = true
            this.isMale = gender == "male"
            this.attributes = JsonObject()
            this.isDefaultHour = false
            this.timezone = PayHelper.getTimeZoneOffsetHours()
            // The birthday string comes from the calendar's epoch milliseconds through PayHelper,
            // and timezone is the device's current offset from the same helper.
            this.birthday = PayHelper.formatTimestamp(calendar.timeInMillis)
            this.services = ResultModel<ServiceModel>().apply {
                this.list = arrayListOf()
            }
        }
    }

    /**
     * Its id "example" is the marker that isExampleRecord tests. The birthday is epoch 0 formatted
     * as yyyyMMddHHmmss, and the twenty services get empty params and no order id here.
     */
    fun createDefaultRecord() : RecordModel {
        return RecordModel().apply {
            this.id = "example"
            this.isSolar = true
            this.isMale = true
            this.isDefaultHour = false
            this.attributes = JsonObject()
            this.timezone = PayHelper.getTimeZoneOffsetHours()
            this.birthday = formatDate(0L, "yyyyMMddHHmmss")
            this.name = "示例用戶"
            this.services = ResultModel<ServiceModel>().apply {
                this.list = arrayListOf(
                    ServiceModel().apply { name = "name"; params = JsonObject() },
                    ServiceModel().apply { name = "fortune"; params = JsonObject() },
                    ServiceModel().apply { name = "health"; params = JsonObject() },
                    ServiceModel().apply { name = "cause"; params = JsonObject() },
                    ServiceModel().apply { name = "master"; params = JsonObject() },
                    ServiceModel().apply { name = "ziwei_year"; params = JsonObject() },
                    ServiceModel().apply { name = "ziwei_month"; params = JsonObject() },
                    ServiceModel().apply { name = "bazi_month"; params = JsonObject() },
                    ServiceModel().apply { name = "bazi_year"; params = JsonObject() },
                    ServiceModel().apply { name = "ten_year_luck"; params = JsonObject() },
                    ServiceModel().apply { name = "ten_god_explain"; params = JsonObject() },
                    ServiceModel().apply { name = "constellation_explain"; params = JsonObject() },
                    ServiceModel().apply { name = "marriage_opportunity"; params = JsonObject() },
                    ServiceModel().apply { name = "love_opportunity"; params = JsonObject() },
                    ServiceModel().apply { name = "emotion_development"; params = JsonObject() },
                    ServiceModel().apply { name = "emotion_analysis"; params = JsonObject() },
                    ServiceModel().apply { name = "keep_health"; params = JsonObject() },
                    ServiceModel().apply { name = "career_analysis"; params = JsonObject() },
                    ServiceModel().apply { name = "investment_financing"; params = JsonObject() },
                    ServiceModel().apply { name = "fortune_analysis"; params = JsonObject() }
                )
            }
        }
    }

    /**
     * Purchased when the record lists services and every one of them carries an order id.
     */
    fun isPurchased(record: RecordModel?) : Boolean {
        val services = record?.services?.list
        // For example, a null record or an empty list gives false, and a list of three services
        // where one orderId is "" also gives false.
        return !services.isNullOrEmpty() && services.all { !it.orderId.isNullOrEmpty() }
    }

    /**
     * Compares by id only, so a null record or a record with a null id is never an example.
     */
    fun isExampleRecord(record: RecordModel?) : Boolean {
        return "example" == record?.id
    }

    /**
     * LiveData.value must be set on the main thread. With isCache false, observers see the new
     * record but the cache keeps the previous one, so a restart reverts to it.
     */
    fun saveRecord(record: RecordModel, isCache:Boolean = true) {
        if(isCache) {
            PreferenceStore.putString("CACHE_RECORD_MODEL", toJson(record))
        }
        liveRecord.value = record
    }

    /**
     * Returns the shared mutable instance itself; values set through it bypass the cache that
     * saveRecord writes.
     */
    fun getLiveRecord() : MutableLiveData<RecordModel> {
        return liveRecord
    }

    // Copies the key/value pairs of the record's "list" attribute onto its fields.
    fun applyAttributes(record: RecordModel): RecordModel {
        // Expects attributes shaped like {"list":[{"key":"timezone","value":"8"}]}, which sets
        // timezone to 8; a record without attributes is returned unchanged.
        val attributes = record.attributes ?: return record
        try {
            // getAsJsonArray yields null when "list" is absent, so no fields change; a "list" that
            // is not an array throws and lands in the catch.
            val items = attributes.getAsJsonArray("list")
            items?.forEach { item ->
                if (item.isJsonObject) {
                    val node = item as JsonObject
                    // A missing or non-string key or value throws here. The catch then ends the
                    // loop, so fields set by earlier items stay and later items are skipped.
                    val key = node["key"].asString
                    val value = node["value"].asString

                    // Unknown keys are ignored. The three timezone keys parse with toInt and throw
                    // NumberFormatException on non-numbers; default_hour becomes true only for
                    // "true" in any letter case, while male_default_hour and female_default_hour
                    // keep the raw string.
                    when (key) {
                        "name" -> record.name = value
                        "timezone" -> record.timezone = value.toInt()
                        "birthday" -> record.birthday = value

                        "relation" -> record.relation = value
                        "gender" -> record.gender = value
                        "calendar_type" -> record.calendarType = value
                        "default_hour" -> record.defaultHour = value.toBoolean()
                        "given_name" -> record.givenName = value
                        "family_name" -> record.familyName = value

                        "male_name" -> record.maleName = value
                        "male_timezone" -> record.maleTimezone = value.toInt()
                        "male_birthday" -> record.maleBirthday = value
                        "male_calendar_type" -> record.maleCalendarType = value
                        "male_default_hour" -> record.maleDefaultHour = value

                        "female_name" -> record.femaleName = value
                        "female_birthday" -> record.femaleBirthday = value
                        "female_calendar_type" -> record.femaleCalendarType = value
                        "female_default_hour" -> record.femaleDefaultHour = value
                        "female_timezone" -> record.femaleTimezone = value.toInt()
                    }
                }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
        // Returns the same instance that was passed in and mutated, which may be only partly
        // updated when an item failed.
        return record
    }
}
