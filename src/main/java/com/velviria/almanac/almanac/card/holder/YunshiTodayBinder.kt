/*
 * Shows a card with today's four fate scores in a multitype recycler list, loading them once per
 * user and keeping them on the binder. On a bind, cached scores are reused when the user id
 * matches. Otherwise the cache is cleared, the birthday is parsed, and a request starts. Its
 * callback decrypts the reply's "data" string, parses it with Gson into NewYunshiBean, stores it
 * on the binder and fills the four score views. The loading flag is shared by binder and callback,
 * so only one request runs at a time.
 */
package com.velviria.almanac.almanac.card.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.drakeet.multitype.ItemViewBinder
import com.google.gson.Gson
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.calravio.bean.NewYunshiBean
import com.velviria.almanac.almanac.databinding.AlcCardTodayFateBinding
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.util.DateFormatUtil
import com.velviria.almanac.widget.EmptyAndLoadView
import com.garnemex.textview.view.SuperTextView
import app.user.UserSession
import services.AppServices
import app.urls.EventTracker
import model.ratio.Ratio as BaseCardItem
import callback.ResponseCallback
import app.crypto.AesDecryptor
import net.alvatec.HttpResponse
import org.json.JSONObject
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * One binder instance holds the cached bean and its user id, so every card it binds shows the same
 * scores.
 */
class YunshiTodayBinder : ItemViewBinder<YunshiTodayBinder.YunshiItem, RecyclerHolder>() {
    private var holder: RecyclerHolder? = null
    private var yunshiBean: NewYunshiBean? = null // 今天运势
    /**
     * Set just before the request and cleared on every callback path, including cache replies.
     */
    private var loading = false
    /**
     * Compared with the current user's id to decide whether the cached scores still apply.
     */
    private var lastUserId = ""

    class YunshiItem @JvmOverloads constructor(marginTop: Float = 0f) :
        BaseCardItem(marginTop)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        return RecyclerHolder(AlcCardTodayFateBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerHolder, item: YunshiItem) {
        val b = holder.binding as AlcCardTodayFateBinding
        this.holder = holder
        val sharedUtil = UserSession.getDefaultUser()
        val rl = holder.getView<LinearLayout>(R.id.fate_layout)
        rl?.setOnClickListener { v -> onFateClick(holder, v) }
        // Same user with scores already loaded: the views are refilled with no network call.
        if (yunshiBean != null && sharedUtil.file_user_id == lastUserId) {
            bindEmotionScore(holder)
            bindWealthScore(holder)
            bindHealthScore(holder)
            bindBusinessScore(holder)
            return
        }
        // The id is recorded before the request, so the reply is treated as belonging to this
        // user; scores kept for an earlier user are dropped.
        lastUserId = sharedUtil.file_user_id
        yunshiBean = null
        // A bind during a request stops here; the reply fills the holder captured when that
        // request started.
        if (loading) return
        val df = SimpleDateFormat("yyyyMMddHHss")
        // If the birthday can't be parsed (a null birthday becomes an empty string), the bind ends
        // with no request and loading stays false, so the next bind tries again.
        val dateStr = try { df.parse(sharedUtil.birthday ?: "") } catch (e: ParseException) { return }
        loading = true
        ApiClient.requestYunshi(
            sharedUtil.username ?: "",
            DateFormatUtil.format("yyyy-MM-dd HH:mm:ss", dateStr),
            DateFormatUtil.formatNow("yyyy-MM-dd 23:59:59"),
            sharedUtil.gender ?: 0, false, YunshiDataCallback(holder, this)
        )
    }

    private fun onFateClick(holder: RecyclerHolder, view: View) {
        EventTracker.onEvent(holder.context, "V543_huangli_todayyunshi")
        AppServices.getInstance().getYunShiProvider().openYunShi(holder.context)
    }

    private fun bindWealthScore(holder: RecyclerHolder) {
        bindScore(3, holder, R.id.vTvWealthScore, R.id.vStvWealthTag)
    }

    private fun bindHealthScore(holder: RecyclerHolder) {
        bindScore(0, holder, R.id.vTvHealthScore, R.id.vStvHealthTag)
    }

    private fun bindEmotionScore(holder: RecyclerHolder) {
        bindScore(1, holder, R.id.vTvEmotionScore, R.id.vStvEmotionTag)
    }

    private fun bindBusinessScore(holder: RecyclerHolder) {
        bindScore(2, holder, R.id.vTvBusinessScore, R.id.vStvBusinessTag)
    }

    /**
     * @param type    0 : health  1 : emotion 2 : business 3 : wealth
     * @param tvId    TextView的id
     * @param tipId   SuperTextView的id
     */
    fun bindScore(type: Int, holder: RecyclerHolder, tvId: Int, tipId: Int) {
        // Index 0 is health, 1 emotion, 2 business and 3 wealth, matching the four bind wrappers.
        Gson()
        yunshiBean?.let { yunshiBean ->
            try {
                val todayScores = yunshiBean.data?.today?.scores
                // Null or empty scores leave the views as they are.
                if (todayScores.isNullOrEmpty()) {
                    return
                }
                // The type is used directly as a list index; any exception here is caught below,
                // leaving that card's views unchanged.
                val score = todayScores[type].score
                holder.getView<TextView>(tvId).text = score.toString()
                val desc = todayScores[type].desc

                val stringBuilder = StringBuffer()
                // Each word gets a trailing space, so ["good", "calm"] shows as "good calm ".
                desc?.forEach {
                    stringBuilder.append("$it ")
                }
                holder.getView<SuperTextView>(tipId).text = stringBuilder
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The holder is the one from the bind that started the request, so results go to that view.
     */
    class YunshiDataCallback(private val holder: RecyclerHolder?, private val binder: YunshiTodayBinder) : ResponseCallback() {

        override fun onError(response: HttpResponse<String>?) {
            super.onError(response)
            binder.loading = false
            holder?.getView<EmptyAndLoadView>(R.id.vEmptyBox)?.showEmptyTip()
        }

        override fun onSuccess(response: HttpResponse<String>?) {
            @Suppress("LocalVariableName")
            try {
                holder?.getView<EmptyAndLoadView>(R.id.vEmptyBox)?.showLoading()
                // A null response throws here and lands in the catch, which shows the empty tip.
                val res = response!!.getData()
                val resJson = JSONObject(res)
                // The encrypted payload is the string under "data"; RIJI is passed as both decrypt
                // arguments.
                val resResponse = resJson.getString("data")
                // 解密
                val RIJI = "YOUR_AES_KEY_16B"
                val finallyResResponse = AesDecryptor.decrypt(
                    resResponse,
                    RIJI,
                    RIJI
                )

                val gson = Gson()
                val t_data = gson.fromJson(finallyResResponse, NewYunshiBean::class.java)
                // Stored before binding so later binds for the same user use the cache.
                binder.yunshiBean = t_data
                holder?.let {
                    // 绑定新数据
                    binder.bindEmotionScore(holder)
                    binder.bindWealthScore(holder)
                    binder.bindHealthScore(holder)
                    binder.bindBusinessScore(holder)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val errorMsg = "错误:${e.localizedMessage}"
                holder?.getView<EmptyAndLoadView>(R.id.vEmptyBox)?.showEmptyTip()
            }
            // Cleared whether the reply parsed or failed, so the next bind can request again.
            binder.loading = false
        }

        override fun onCacheSuccess(response: HttpResponse<String>?) {
            super.onCacheSuccess(response)
            // Cached replies take the same decrypt-and-bind path as network replies.
            onSuccess(response)
            binder.loading = false
        }
    }
}
