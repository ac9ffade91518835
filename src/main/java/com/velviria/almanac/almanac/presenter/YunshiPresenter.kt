/*
 * Loads the yunshi reading for the saved contact and shows it. requestYunshi reads the stored
 * contact JSON. If it cannot build a contact, it opens the yunshi screen and stops. Otherwise it
 * calls WelleTor.fetchYunshi with the contact's name, birth time, the end of today and sex. The
 * callback decrypts the response's "data" field, parses it into NewYunshiBean and passes it to the
 * view together with the contact.
 */
package com.velviria.almanac.almanac.presenter

import com.google.gson.Gson
import com.velviria.almanac.almanac.calravio.bean.NewYunshiBean
import com.velviria.almanac.base.util.WelleTor
import com.velviria.almanac.modelnterface.module.calendar.YunshiContacts
import com.velviria.almanac.util.DateFormatUtil
import app.util4.ContactsStorage
import app.crypto.AesDecryptor
import almanac.navigation.AlmanacJumper
import contract.YunshiView
import callback.ResponseCallback
import net.alvatec.HttpResponse
import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperPresenter
import org.json.JSONObject
import java.util.Date

class YunshiPresenter : BaseSuperPresenter<YunshiView>() {

    fun requestYunshi() {
        doUILaunch {
            val json = ContactsStorage.getContactsJson(mActivity)
            val contact = YunshiContacts().toBean(json)
            // A null contact means there is no usable saved contact. The user is sent to the
            // yunshi screen and no request is made.
            if (contact == null) {
                AlmanacJumper.openYunshi(mActivity)
                return@doUILaunch
            }
            // birth is in seconds and is multiplied by 1000 for Date. The end time is today at
            // 23:59:59, and sex true is sent as 1, false as 0.
            WelleTor.fetchYunshi(contact.name, DateFormatUtil.format("yyyy-MM-dd HH:mm:ss", Date(contact.birth * 1000)),
                DateFormatUtil.formatNow("yyyy-MM-dd 23:59:59"), if (contact.sex) 1 else 0, false, object : ResponseCallback() {

                // A cached response is handled by the same parsing and decryption as a network
                // response.
                override fun onCacheSuccess(response: HttpResponse<String>?) {
                    super.onCacheSuccess(response)
                    onSuccess(response)
                }

                // On error the loading indicator is hidden, but the view gets no message.
                override fun onError(response: HttpResponse<String>?) {
                    super.onError(response)
                    mView?.hideLoading()
                }

                override fun onSuccess(response: HttpResponse<String>?) {
                    mView?.hideLoading()
                    // The loading indicator is already hidden at this point, so a parse or
                    // decryption failure leaves the screen with no result and no error shown.
                    try {
                        val data = response!!.data
                        val jsonObject = JSONObject(data)
                        // The reading comes as an encrypted string in the "data" field. getString
                        // throws if that field is missing, and the catch below handles it.
                        val responseData = jsonObject.getString("data")
                        //解密数据
                        val resultText = AesDecryptor.decrypt(responseData, "DECRYPT_KEY_PLACEHOLDER", "DECRYPT_KEY_PLACEHOLDER")
                        // The decrypted text is JSON that maps directly to NewYunshiBean.
                        val newYunshiBean = Gson().fromJson(resultText, NewYunshiBean::class.java)
                        mView?.requestYunshiSuccess(newYunshiBean, contact)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val errorMsg = "错误:${e.localizedMessage}"
                    }
                }
            })
        }
    }
}
