/*
 * Handles the fortune request started by YunshiView. On success it decrypts the response's data
 * field, parses it into a NewYunshiBean, stores it on the view and redraws the four score rows
 * through the holder. Network errors and failures at any step show the empty tip instead. Every
 * path ends by clearing the view's loading flag, so a later bind may request again.
 */
package com.velviria.almanac.almanac.calravio.view

import callback.ResponseCallback
import app.crypto.AesDecryptor
import net.alvatec.HttpResponse
import com.google.gson.Gson
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.calravio.bean.NewYunshiBean
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder
import com.velviria.almanac.widget.EmptyAndLoadView
import org.json.JSONObject

class YunshiCallback(private val holder: ViewHolder?, private val yunshiView: YunshiView) : ResponseCallback() {
    override fun onError(response: HttpResponse<String>?) {
        super.onError(response)
        yunshiView.updateLoading(false)
        holder?.getView<EmptyAndLoadView>(R.id.vEmptyBox)?.showEmptyTip()
    }

    override fun onSuccess(response: HttpResponse<String>?) {
        try {
            holder?.getView<EmptyAndLoadView>(R.id.vEmptyBox)?.showLoading()
            // A missing response, a non-JSON body, an absent data key, or a failed decrypt or
            // parse all land in the catch below.
            val responseBody = response!!.getData()
            var encryptedData = JSONObject(responseBody).getString("data")
            encryptedData = AesDecryptor.decrypt(encryptedData, "abcdefghijklmnop", "abcdefghijklmnop")
            val gson = Gson()
            yunshiView.updateYunshiBean(gson.fromJson(encryptedData, NewYunshiBean::class.java))
            holder?.run {
                yunshiView.updateEmotion(this)
                yunshiView.updateWealth(this)
                yunshiView.updateHealth(this)
                yunshiView.updateBusiness(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "错误:${e.localizedMessage}"
            holder?.getView<EmptyAndLoadView>(R.id.vEmptyBox)?.showEmptyTip()
        }
        yunshiView.updateLoading(false)
    }

    /**
     * Cached responses take the same decrypt-and-redraw path as live ones.
     */
    override fun onCacheSuccess(response: HttpResponse<String>?) {
        super.onCacheSuccess(response)
        onSuccess(response)
        yunshiView.updateLoading(false)
    }
}
