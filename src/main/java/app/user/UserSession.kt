/*
 * Keeps the app's user profiles: a Room-backed store of UserFile rows, a default profile
 * serialized as JSON in the "fateTable" preferences, and an upload path that posts a contact saved
 * in the "alc_yunshi" preferences to the archives endpoint. uploadArchive sends the request, and
 * AddUserFileCallback turns the reply into a UserFile, inserts it through saveUser, makes it the
 * default through setDefaultUser and clears the pending contact. The DAO in database is created
 * lazily by ensureDatabase unless initDatabase runs first, and getDefaultUser falls back to the
 * built-in JSON when nothing is stored.
 */
package app.user

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import androidx.room.Room
import app.appcontext.AppGlobals
import com.velviria.almanac.ext.sendLocalBroadcast
import com.velviria.user_lib.databases.UserFileDataBase
import com.velviria.user_lib.entity.AddUserFileResult
import com.velviria.user_lib.entity.UserFile
import user.dao.UserFileDao
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

object UserSession {
    /**
     * Fallback profile that getDefaultUser writes to preferences when no default is stored; it is
     * marked is_example, and its birthday fields use the same 12-digit yyyyMMddHHmm shape that
     * uploadArchive produces.
     */
    private const val defaultUserJson = "{\"product_id\":\"ba_zi_da_jing_pi\",\"file_user_id\":\"528644160906797057\",\"user_id\":\"0\",\"username\":\"示例用戶\",\"gender\":1,\"clear_hour\":1,\"is_solar\":1,\"birthday\":\"197705100400\",\"nickname\":\"\",\"blood\":\"4\",\"emotion_state\":\"2\",\"career\":\"20\",\"income\":\"2\",\"edu\":\"4\",\"wed_day\":\"200003021000\",\"region\":\"\",\"address\":\"\",\"couple\":{\"username\":\"\",\"gender\":-1,\"birthday\":\"198010180700\",\"clear_hour\":1,\"is_solar\":1},\"father\":{\"username\":\"\",\"gender\":1,\"birthday\":\"195010051800\",\"clear_hour\":1,\"is_solar\":1},\"mother\":{\"username\":\"\",\"gender\":0,\"birthday\":\"195306080900\",\"clear_hour\":1,\"is_solar\":1},\"child_num\":2,\"child\":[{\"username\":\"梁优秀\",\"gender\":1,\"birthday\":\"200306192000\",\"clear_hour\":1,\"is_solar\":1},{\"username\":\"梁出众\",\"gender\":1,\"birthday\":\"200702201100\",\"clear_hour\":1,\"is_solar\":1}],\"career_state\":3,\"status\":1,\"device\":\"\",\"birth_province\":\"\",\"birth_city\":\"\",\"paid_status\":1,\"is_example\":true}"

    /**
     * Shared DAO, null until initDatabase runs; saveUser relies on ensureDatabase to fill it
     * before the non-null assertion.
     */
    private var database: UserFileDao? = null

    /**
     * When no database exists yet, builds one that allows main-thread queries, so the first
     * saveUser call can open it on the caller's thread.
     */
    private fun ensureDatabase(app: Application?) {
        if (database == null) {
            initDatabase(AppGlobals.getApplication(), true)
        }
    }

    /**
     * Posts the pending contact as a new archive when it has a name. It returns without calling
     * successCallback when no contact or no name is stored, and otherwise the callback answers
     * only after the request finishes.
     */
    fun uploadArchive(deviceId: String, successCallback: (Boolean) -> Unit)  {
        val preferences = AppGlobals.getApplication().getSharedPreferences("alc_yunshi", Context.MODE_PRIVATE)
        val aliContact: String? = preferences.getString("alc_yunshi_contacts", "")

        if ((aliContact?.length ?: 0) == 0) {
            return
        }

        // The stored value must be a JSON object; the org.json constructor throws JSONException on
        // anything else, and nothing here catches it.
        val jsonObject = JSONObject(aliContact)
        val name: String = jsonObject.optString("name", "")
        val sex: Boolean = jsonObject.optBoolean("sex", false)
        val birth: Long = jsonObject.optLong("birth", 0)
        val calendarType: Boolean = jsonObject.optBoolean("islunar", false)

        if ((name?.length ?: 0) == 0) {
            return
        }

        // birth holds seconds since the epoch, so 1000 becomes Date(1000000), which is then
        // formatted in the device's default time zone as a 12-digit yyyyMMddHHmm string.
        val date = Date(birth * 1000)
        val birthday = SimpleDateFormat("yyyyMMddHHmm").format(date)

        val url = com.velviria.almanac.base.api.ApiClient.getBaseUrl() + "/api/app/archives"
        // Gender is sent as "1" when sex is true and "0" otherwise, and isSolar is sent as "0"
        // when the contact is marked lunar and "1" otherwise; user_id comes from the logged-in
        // user's info and may be null.
        com.lzy.okgo.OkGo.post<AddUserFileResult?>(url)
                .params("user_id", login.UserSession.getInstance().userInfo?.userId)
                .params("mmc_devicesn", deviceId)
                .params("username", name)
                .params("gender", if (sex) "1" else "0")
                .params("isSolar", if (calendarType) "0" else "1")
                .params("birthday", birthday)
                .execute(AddUserFileCallback(sex, preferences, successCallback))
    }

    /**
     * Returns the stored default profile. When the key is missing or empty, it stores
     * defaultUserJson and calls itself once more; that second call finds the value because
     * SharedPreferences.apply updates the in-memory copy before returning.
     */
    fun getDefaultUser(): UserFile {
        var json = AppGlobals.getApplication()
                .getSharedPreferences("fateTable", Context.MODE_PRIVATE)
                .getString("defaultUser", "")
        val gson: com.google.gson.Gson = com.google.gson.Gson()

        return if (json?.isNotEmpty() == true) {
            gson.fromJson<UserFile>(json, UserFile::class.java)
        } else {
            AppGlobals.getApplication()
                .getSharedPreferences("fateTable", Context.MODE_PRIVATE)
                .edit().putString("defaultUser", defaultUserJson)
                .apply()
            getDefaultUser()
        }
    }

    /**
     * Both branches build the same "user_file" database with no migrations and differ only in
     * whether Room permits queries on the main thread. Each call replaces the DAO with one from a
     * newly built database.
     */
    fun initDatabase(application: Application, allowMainThreadQueries: Boolean) {
        if (allowMainThreadQueries) {
            database = Room.databaseBuilder(application, UserFileDataBase::class.java, "user_file")
                    .addMigrations()
                    .allowMainThreadQueries()
                    .build().userDataBase()
        } else {
            database = Room.databaseBuilder(application, UserFileDataBase::class.java, "user_file")
                    .addMigrations()
                    .build().userDataBase()
        }

    }

    /**
     * Inserts on the calling thread; a null userFile is ignored, but the database is still created
     * first.
     */
    fun saveUser(userFile: UserFile?, app: Application? = null) {
        ensureDatabase(app)
        if (userFile != null) database!!.insert(userFile)
    }

    /**
     * Writes under the same key that getDefaultUser reads, then sends a local broadcast so
     * listeners can reload the default profile.
     */
    fun setDefaultUser(userFile: UserFile) {
        val preferences = AppGlobals.getApplication().getSharedPreferences("fateTable", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putString("defaultUser", com.google.gson.Gson().toJson(userFile))
        editor.apply()
        AppGlobals.getApplication().sendLocalBroadcast("com.velviria.user_lib.defaultUserChange")
    }

    /**
     * Handles the archive-creation reply; male is captured from the request because the stored
     * UserFile takes its gender from it rather than from the reply.
     */
    class AddUserFileCallback(private val male: Boolean, private val preferences: SharedPreferences, private val successCallback: (Boolean) -> Unit) : callback.NetworkCallback<AddUserFileResult?>() {
        override fun onError(response: net.alvatec.HttpResponse<AddUserFileResult?>?) {
            super.onError(response)
            // Shows a short failure toast and reports false; the pending contact stays in
            // preferences, so a later uploadArchive sends it again.
            Toast.makeText(AppGlobals.getApplication(), "用户添加失败", Toast.LENGTH_SHORT).show()
            successCallback(false)
        }

        override fun onSuccess(response: net.alvatec.HttpResponse<AddUserFileResult?>?) {
            // Runs only when the reply carries data; a missing file_user_id becomes an
            // empty-string id.
            response?.getData()?.data?.let { data ->
                val userFile = UserFile(data.file_user_id ?: "", data.username, data.birthday, if (male) 1 else 0)
                UserSession.saveUser(userFile)
                UserSession.setDefaultUser(userFile)

                // Clearing the contact after saving makes later uploadArchive calls return early
                // instead of creating the same archive again.
                preferences.edit().putString("alc_yunshi_contacts", "").apply()

                successCallback(true)
            }

        }

    }

}
