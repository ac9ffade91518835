/*
 * Web fragment that shows a personal fortune page only when a stored contact card parses.
 * Otherwise it shows an add-card prompt and blanks the URL before the base initialisation runs.
 * Tapping the prompt opens the card screen. When request 598 returns OK, it reads the card again
 * and loads a URL built from the card's fields.
 */
package com.velviria.almanac.base.web.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velviria.almanac.base.databinding.OmsMmcWebbrowserYunshiBinding
import com.velviria.almanac.modelnterface.module.calendar.YunshiContacts
import com.velviria.almanac.utils.Utils
import almanac.navigation.AlmanacJumper
import app.util4.AppConfig
import app.util4.ContactsStorage
import java.util.Calendar

class YunshiBrowserFragment : WebBrowserFragment() {

    /**
     * Set in onCreateView. initView and onActivityResult both use it, so they must run after the
     * view is created.
     */
    private lateinit var mainBinding: OmsMmcWebbrowserYunshiBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mainBinding = OmsMmcWebbrowserYunshiBinding.inflate(inflater, container, false)
        return mainBinding.root
    }

    override fun initView() {
        //判断是否有合法的命卡
        val jsonData = ContactsStorage.getContactsJson(context)
        // toBean returning null means there is no usable card, and that result decides which view
        // is shown.
        val contactsBean = YunshiContacts().toBean(jsonData)
        if (contactsBean != null) {
            mainBinding.vLlAddCard.visibility = View.GONE
        } else {
            mainBinding.vLlAddCard.visibility = View.VISIBLE
            mainBinding.vLlError.visibility = View.GONE
            // The URL is blanked before super.initView(), which runs last in this method.
            mIntentParams.setUrl("")
        }
        mainBinding.vLlAddCard.setOnClickListener {
            AlmanacJumper.openYunshi(context) //本地添加命卡
        }
        super.initView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 598) {
            if (resultCode == Activity.RESULT_OK) {
                //判断是否有合法的命卡
                val jsonData = ContactsStorage.getContactsJson(context)
                val contactsBean = YunshiContacts().toBean(jsonData)
                if (contactsBean != null) {
                    mainBinding.vLlAddCard.visibility = View.GONE
                } else {
                    mainBinding.vLlAddCard?.visibility = View.VISIBLE
                    mainBinding.vLlError?.visibility = View.GONE
                    mIntentParams.setUrl("")
                }
                //加载
                mIntentParams.setUrl(getYunshiUrl())
                load(getYunshiUrl())
                // The same URL goes both to load() and straight to the web view.
                mWebView.loadUrl(mIntentParams.getUrl())
            }
        }
    }

    fun getYunshiUrl(): String {
        // Seconds since the epoch; for example, 1,700,000,000,500 ms becomes 1,700,000,000.
        val curMillis = Calendar.getInstance().timeInMillis / 1000
        val urlBuilder = StringBuilder("https://almanac.example/wap/personal.html")
        val contactsJson = ContactsStorage.getContactsJson(Utils.getApp())
        val contacts = YunshiContacts().toBean(contactsJson)
        // The contacts are read again on each call. Without a card, the address is returned with
        // no query string.
        if (contacts != null) {
            // The sex and islunar booleans are sent as 1 or 0.
            urlBuilder.append("?name=").append(contacts.name)
                .append("&bir=").append(contacts.birth)
                .append("&date=").append(curMillis)
                .append("&sex=").append(if (contacts.sex) 1 else 0)
                .append("&islunar=").append(if (contacts.islunar) 1 else 0)
                .append("&lang=").append(AppConfig.getLanguage(Utils.getApp()))
        }
        return urlBuilder.toString()
    }
}
