/*
 * A fortune card that fetches today's scores for the signed-in user and fills four score rows,
 * each with a number and a line of tags. bind reuses the cached NewYunshiBean while the user id is
 * unchanged; otherwise it starts one request through ApiClient, guarded by the loading flag.
 * YunshiCallback later calls updateYunshiBean, the update row methods and updateLoading to deliver
 * the result, so bindScore draws every row from the shared yunshiBean.
 */
package com.velviria.almanac.almanac.calravio.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import card.BaseCardView
import services.AppServices
import app.user.UserSession
import com.google.gson.Gson
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.calravio.bean.NewYunshiBean
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder
import com.velviria.almanac.util.DateFormatUtil
import com.garnemex.textview.view.SuperTextView
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * 校验更新 运势
 */
class YunshiView(context: Context) : BaseCardView(context) {
    /**
     * The user whose fortune was last requested; a different current user forces a reload.
     */
    private var lastUserId = ""

    //for update
    fun updateEmotion(holder: ViewHolder) {
        bindEmotion(holder)
    }

    fun updateWealth(holder: ViewHolder) {
        bindWealth(holder)
    }

    fun updateHealth(holder: ViewHolder) {
        bindHealth(holder)
    }

    fun updateBusiness(holder: ViewHolder) {
        bindBusiness(holder)
    }

    fun updateLoading(loading: Boolean) {
        this.loading = loading
    }

    fun updateYunshiBean(bean: NewYunshiBean?) {
        yunshiBean = bean
    }

    @SuppressLint("SetTextI18n")
    override fun bind(holder: ViewHolder?, data: Any?, position: Int) {
        super.bind(holder, data, position)
        val userBean = UserSession.getDefaultUser()
        // Skipping the request needs both a bean and the same user; after a failed load the bean
        // stays null, so the next bind asks again.
        if (yunshiBean != null && userBean.file_user_id == lastUserId) {
            holder?.run {
                bindEmotion(this)
                bindWealth(this)
                bindHealth(this)
                bindBusiness(this)
            }
            return
        }
        lastUserId = userBean.file_user_id
        holder?.run {
            getView<TextView>(R.id.vTvYunshi)?.setOnClickListener { v: View -> openYunshiDetail(v) }
        }
        // Stops a second request while one is in flight; YunshiCallback clears this flag.
        if (loading) return
        //load yunshi
        val sdf: DateFormat = SimpleDateFormat("yyyyMMddHHss")
        // A null birthday becomes an empty string, which fails to parse, so bind returns without
        // loading and loading stays false.
        val date = try { sdf.parse(userBean.birthday ?: "") } catch (e: ParseException) { return }
        loading = true
        ApiClient.loadNewYunshi(userBean.username ?: "", DateFormatUtil.format("yyyy-MM-dd HH:mm:ss", date), DateFormatUtil.formatNow("yyyy-MM-dd 23:59:59"), userBean.gender ?: 0, false, YunshiCallback(holder, this))
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    private fun openYunshiDetail(v: View) {
        AppServices.getInstance().getYunShiProvider().openYunShi(context)
    }

    private fun bindEmotion(holder: ViewHolder) {
        bindScore(1, holder, R.id.vTvEmotionScore, R.id.vStvEmotionTag)
    }

    private fun bindWealth(holder: ViewHolder) {
        bindScore(3, holder, R.id.vTvWealthScore, R.id.vStvWealthTag)
    }

    private fun bindHealth(holder: ViewHolder) {
        bindScore(0, holder, R.id.vTvHealthScore, R.id.vStvHealthTag)
    }

    private fun bindBusiness(holder: ViewHolder) {
        bindScore(2, holder, R.id.vTvBusinessScore, R.id.vStvBusinessTag)
    }

    private var yunshiBean: NewYunshiBean? = null
    private var loading = false
    /**
     * The type is an index into today's scores: health 0, emotion 1, business 2, wealth 3. A list
     * with fewer entries throws, the catch swallows it, and the row stays unchanged. Tags are
     * joined with a trailing space, so descs [a, b] show as "a b ".
     */
    fun bindScore(type: Int, holder: ViewHolder, scoreId: Int, tagId: Int) {
        val gson = Gson()
        if (yunshiBean != null && yunshiBean?.data != null && yunshiBean?.data?.today != null) {
            try {
                val scores = yunshiBean!!.data?.today?.scores
                if (scores != null && scores.isNotEmpty()) {
                    (holder.getView<View>(scoreId) as TextView).text = scores[type].score.toString() + ""
                    val descs = yunshiBean!!.data?.today?.scores!![type].desc
                    val stringBuffer = StringBuffer()
                    if (descs != null && descs.isNotEmpty()) {
                        for (o in descs) {
                            stringBuffer.append(o.toString() + " ")
                        }
                    }
                    (holder.getView<View>(tagId) as SuperTextView).text = stringBuffer
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
