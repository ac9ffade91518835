/*
 * Derives membership from pay-server service records. saveRecords flattens the synced RecordModel
 * list into ServiceModel entries and stores them as JSON under a per-channel, per-user key;
 * loadRecords replays that JSON when no sync is possible. Both end in applyRecords, which rebuilds
 * the purchased-name set and posts the latest-expiring service. Every membership check reads
 * serviceLiveData.value, and the one-line aliases forward to isVip, openPay, refresh or pay.
 */
package vip

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.PayContactHelper
import com.talvavan.pay.model.PayParams
import com.talvavan.pay.model.RecordModel
import com.talvavan.pay.model.ResultModel
import com.talvavan.pay.model.ServiceModel
import com.velviria.almanac.util.MmkvStore
import com.velviria.almanac.utils.Utils
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.pay.PayManager
import services.AppServices
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 会员状态：只由支付服务端同步来的服务记录决定（[saveRecords]），没有记录或记录已过期时为非会员。
 */
object VipManager {

    private const val KEY_RECORDS = "vip_service_records"
    private const val DAY_MILLIS = 24L * 3600 * 1000

    /** 支付的应用 id，与八字支付相同 */
    private const val PAY_APP_ID = "10207"

    /**
     * 当前会员服务（到期最晚的一条），没有时为 null；会员状态变化时通知
     */
    @JvmStatic
    val serviceLiveData = MutableLiveData<ServiceModel?>()

    /**
     * 支付结果同步后的订单状态变化
     */
    @JvmStatic
    val orderStatus = MutableLiveData<Int>()

    /** 已购买的服务名（解锁的罗盘、功能） */
    private val purchased = HashSet<String>()

    @JvmStatic
    fun isVip(): Boolean {
        // Reads the current LiveData value, which applyRecords sets through postValue only later
        // on the main thread, so a check made right after saveRecords may still see the old
        // service.
        val expiredAt = serviceLiveData.value?.expiredAt ?: return false
        // expiredAt is treated as seconds: an expiredAt of 100 becomes 100000 ms before it is
        // compared with the clock.
        return expiredAt * 1000 > System.currentTimeMillis()
    }

    @JvmStatic
    fun isVipUser(): Boolean = isVip()

    @JvmStatic
    fun hasAccess(): Boolean = isVip()

    @JvmStatic
    fun isAccessGranted(): Boolean = isVip()

    @JvmStatic
    fun hasFengshuiBiaopan(): Boolean = isVip()

    @JvmStatic
    fun isUnlocked(): Boolean = isVip()

    /**
     * 会员，或单独买过这项（罗盘、皮肤等的名字）
     */
    @JvmStatic
    fun isUnlocked(key: String?): Boolean = isVip() || (key != null && synchronized(purchased) { key in purchased })

    /**
     * 服务期一年及以上
     */
    @JvmStatic
    fun isLongTermService(model: ServiceModel): Boolean {
        // createdAt is parsed in the default time zone; a null or unparseable value makes the
        // service count as short-term.
        val created = model.createdAt?.let {
            try {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(it)?.time
            } catch (e: Exception) {
                null
            }
        } ?: return false
        // The expiry is converted from seconds to milliseconds first; a span of exactly 365 days
        // passes and 364 days does not.
        return model.expiredAt * 1000 - created >= 365 * DAY_MILLIS
    }

    /**
     * 档案对应的本地联系人（没有真实的时用示例）
     */
    @JvmStatic
    fun findContact(recordId: String?): ContactWrapper? {
        if (recordId == null) return null
        val app = Utils.getApp()
        // The second lookup runs only when the first returns null.
        return PayContactHelper.getContact(app, recordId, false) ?: PayContactHelper.getContact(app, recordId, true)
    }

    @JvmStatic
    fun loadContact(recordId: String?): ContactWrapper? = findContact(recordId)

    /**
     * 会员，或这位联系人有已付款的订单
     */
    @JvmStatic
    fun isContactVip(contact: ContactWrapper?): Boolean = isVip() || contact?.orders?.isNotEmpty() == true

    /**
     * 保存服务端同步来的服务记录并更新状态
     */
    @JvmStatic
    fun saveRecords(channel: String?, userId: String?, result: ResultModel<*>?) {
        // Entries that are not RecordModel are dropped, and a null result, list or services list
        // yields an empty list, which is still saved and applied: purchases are cleared and a null
        // service is posted.
        val services = result?.list?.filterIsInstance<RecordModel>()?.flatMap { it.services?.list.orEmpty() } ?: emptyList()
        // Saved before applying, so that loadRecords later restores exactly this state.
        MmkvStore.putString(recordsKey(channel, userId), Gson().toJson(services))
        applyRecords(services)
    }

    /**
     * 服务端同步来的联系人记录（连同已购服务）存为本地联系人，替换同 id 的旧记录
     */
    @JvmStatic
    fun removeContactRecords(result: ResultModel<RecordModel>) {
        PayContactHelper.saveContacts(Utils.getApp(), result.list ?: return, PAY_APP_ID, true)
    }

    /**
     * 同步失败时用上次保存的记录
     */
    @JvmStatic
    fun loadRecords(channel: String?, userId: String?) {
        // With nothing stored, the current state is left as it is; a corrupt or empty JSON string
        // instead applies an empty list, and the user then reads as non-VIP.
        val json = MmkvStore.getString(recordsKey(channel, userId)) ?: return
        val services: List<ServiceModel> = try {
            Gson().fromJson(json, object : TypeToken<List<ServiceModel>>() {}.type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
        applyRecords(services)
    }

    /**
     * String templates print null as text: channel "gp" with a null userId gives
     * "vip_service_records_gp_null".
     */
    private fun recordsKey(channel: String?, userId: String?) = "${KEY_RECORDS}_${channel}_${userId}"

    private fun applyRecords(services: List<ServiceModel>) {
        synchronized(purchased) {
            purchased.clear()
            // Services without a name are skipped; the set is rebuilt under the same lock that
            // isUnlocked reads with, so readers never see it half-filled.
            services.mapNotNullTo(purchased) { it.name }
        }
        serviceLiveData.postValue(services.maxByOrNull { it.expiredAt })
        // The posted value is the number of services, not a status code; postValue lets this run
        // off the main thread.
        orderStatus.postValue(services.size)
    }

    /** 重新同步订单 */
    @JvmStatic
    fun refresh(context: Context) = PayManager.syncOrders(context)

    @JvmStatic
    fun refreshVipInfo(context: Context) = refresh(context)

    /** 打开会员页 */
    @JvmStatic
    fun openPay(activity: Activity) = AppServices.getInstance().featureProvider.openVipIntroUI(activity)

    @JvmStatic
    fun buy(activity: Activity) = openPay(activity)

    @JvmStatic
    fun buyBazi(activity: Activity) = openPay(activity)

    /**
     * 购买会员商品 payPoint（会员页的订阅商品）
     */
    @JvmStatic
    @JvmOverloads
    fun pay(activity: Activity, payPoint: String?, subscribe: Boolean = false) {
        if (payPoint == null) return
        val params = PayParams.genPayParams(PAY_APP_ID, null)
        params.module = "vip"
        params.products = listOf(PayParams.Products().apply { id = payPoint })
        params.isGoogleSub = subscribe
        PayManager.launchPayWithParams(activity, params)
    }

    @JvmStatic
    @JvmOverloads
    fun startPay(activity: Activity, payPoint: String?, subscribe: Boolean = false) = pay(activity, payPoint, subscribe)
}
