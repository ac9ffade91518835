/*
 * Shows one stored contact's daily Yunshi readings: scores, tips and positive and negative energy
 * lists. On start, initData reads the stored contacts JSON and parses it into YunshiContacts. If a
 * contact is found, it shows the content area and a loading state and asks the presenter for data.
 * The presenter answers through requestYunshiSuccess, which fills every view from the response. If
 * there is no contact, an empty prompt is shown; tapping it opens the Yunshi screen, and
 * onActivityResult repeats the same check when that screen returns with code 598.
 */
package com.velviria.almanac.almanac.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.databinding.AlcFragmentYunshiBinding
import com.velviria.almanac.almanac.presenter.YunshiPresenter
import com.velviria.almanac.modelnterface.module.calendar.YunshiContacts
import com.velviria.almanac.util.DateFormatUtil
import com.velviria.almanac.util.GlideUtil
import com.velviria.almanac.utils.Utils
import almanac.navigation.AlmanacJumper
import contract.YunshiView
import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperFragment
import display.DensityUtil
import app.util4.ContactsStorage
import java.util.Date

class AlcYunshiFragment : BaseSuperFragment(), YunshiView {
    /**
     * Created lazily, so getPresenterList and the request calls all use the same instance.
     */
    private val mPresenter: YunshiPresenter by lazy {
        YunshiPresenter()
    }

    /**
     * Set only in onCreateView, so any method that touches the binding must run after that or it
     * throws.
     */
    private lateinit var mainBinding: AlcFragmentYunshiBinding

    override fun getPresenterList(): MutableList<Any> {
        return mutableListOf(mPresenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passes false for attachToRoot because the fragment framework attaches the returned root
        // itself.
        mainBinding = AlcFragmentYunshiBinding.inflate(inflater, container, false)

        return mainBinding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.alc_fragment_yunshi
    }

    override fun initView() {}

    override fun initData() {
        //根据参数给顶部留出间距
        if (arguments?.getBoolean("alcSign", false) == true) {
            // The 120dp top padding is added only when the alcSign argument is true; missing
            // arguments or a missing key count as false.
            mainBinding.vLlParentBox.setPadding(0, DensityUtil.dp2px(context, 120f), 0, 0)
        }

        //判断本地是否存了联系人,有去掉上面无数据的样式,没有显示没数据样式
        val jsonStr = ContactsStorage.getContactsJson(Utils.getAppContext())
        // A null result is treated as having no contact, which selects the empty-prompt branch
        // below.
        val contactsBean = YunshiContacts().toBean(jsonStr)

        // The empty prompt and the scroll content are toggled as opposites, so exactly one of them
        // is visible.
        if (contactsBean != null) {
            mainBinding.vTvNoneContact.visibility = View.GONE
            mainBinding.vNscrollContent.visibility = View.VISIBLE

            // The loading state is cleared in requestYunshiSuccess.
            showLoading()
            mPresenter.requestYunshi()
        } else {
            mainBinding.vTvNoneContact.visibility = View.VISIBLE
            mainBinding.vNscrollContent.visibility = View.GONE
        }

    }

    override fun initListener() {
        //用户没有获取联系人，无数据显示点击去获取用户数据
        mainBinding.vTvNoneContact.setOnClickListener {
            // After this screen returns, onActivityResult checks the stored contacts again.
            AlmanacJumper.openYunshi(context)
        }
    }

    override fun loadLazyData() {
        super.loadLazyData()

    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //判断是否有联系人，有就显示
        if (requestCode == 598 && resultCode == Activity.RESULT_OK) {
            val jsonStr = ContactsStorage.getContactsJson(context)
            val contactsBean = YunshiContacts().toBean(jsonStr)

            if (contactsBean != null) {
                mainBinding.vTvNoneContact.visibility = View.GONE
                mainBinding.vNscrollContent.visibility = View.VISIBLE

                showLoading()
                mPresenter.requestYunshi()
            } else {
                mainBinding.vTvNoneContact.visibility = View.VISIBLE
                mainBinding.vNscrollContent.visibility = View.GONE
            }
        }
    }

    /**
     * 展示运势数据
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun requestYunshiSuccess(
        bean: com.velviria.almanac.almanac.calravio.bean.NewYunshiBean?,
        contactsBean: YunshiContacts?
    ) {
        // Runs before the null checks, so the loading state is cleared even when the method
        // returns early without drawing anything.
        hideLoading()

        if (contactsBean != null && bean != null) {
            // With no data object, nothing is drawn and the views keep their previous content.
            val data = bean.data ?: return

            //展示头像
            if (contactsBean.sex) {
                // A true sex flag selects the male avatar; false selects the female one.
                GlideUtil.loadObject(R.drawable.alc_base_icon_avator_male, mainBinding.vCimgHead)
            } else {
                GlideUtil.loadObject(R.drawable.alc_base_icon_avator_female, mainBinding.vCimgHead)
            }
            //获取当前日期
            val curTime = DateFormatUtil.format("yyyy-MM-dd", Date())

            mainBinding.vTvName?.text = contactsBean.name
            // birth holds seconds, and Date needs milliseconds; for example, 86400 becomes
            // 86,400,000 ms, which is one day after the epoch, shown in the local time zone.
            mainBinding.vTvBirthday?.text = DateFormatUtil.format(
                "yyyy-MM-dd HH:mm:ss",
                Date(contactsBean.birth * 1000)
            )
            mainBinding.vTvScoreDay?.text = "[$curTime 日程]"

            //展示分数
            mainBinding.vProgressComplex?.setProgress(data.today?.scores?.get(0)?.score ?: 0, true)
            mainBinding.vProgressEmotion?.setProgress(data.today?.scores?.get(1)?.score ?: 0, true)
            mainBinding.vProgressBusiness?.setProgress(data.today?.scores?.get(2)?.score ?: 0, true)
            mainBinding.vProgressWealth?.setProgress(data.today?.scores?.get(3)?.score ?: 0, true)
            mainBinding.vProgressHealth?.setProgress(data.today?.scores?.get(4)?.score ?: 0, true)

            mainBinding.vTvCompleteScore?.text = (data.today?.scores?.get(0)?.score ?: 0).toString()
            mainBinding.vTvEmotionScore?.text = (data.today?.scores?.get(1)?.score ?: 0).toString()
            mainBinding.vTvBusinessScore?.text = (data.today?.scores?.get(2)?.score ?: 0).toString()
            mainBinding.vTvWealthScore?.text = (data.today?.scores?.get(3)?.score ?: 0).toString()
            mainBinding.vTvHealthScore?.text = (data.today?.scores?.get(4)?.score ?: 0).toString()

            Gson().toJson(data.today?.scores)

            // The five tips are shown in the order 1, 2, 4, 0, 3, each as "title：value" on its own
            // line. The bold spans below use the same titles so they match this text.
            mainBinding.vStvLuck?.text = data.today?.tips?.get(1)?.title + "：" + data.today?.tips?.get(
                1
            )?.value + "\n" +
                    data.today?.tips?.get(2)?.title + "：" + data.today?.tips?.get(
                2
            )?.value + "\n" +
                    data.today?.tips?.get(4)?.title + "：" + data.today?.tips?.get(
                4
            )?.value + "\n" +
                    data.today?.tips?.get(0)?.title + "：" + data.today?.tips?.get(
                0
            )?.value + "\n" +
                    data.today?.tips?.get(3)?.title + "：" + data.today?.tips?.get(
                3
            )?.value

            //加粗
            mainBinding.vStvLuck?.setSpanBoldStr(data.today?.tips?.get(1)?.title + "：")
                ?.setSpanBoldStr(data.today?.tips?.get(2)?.title + "：")
                ?.setSpanBoldStr(data.today?.tips?.get(4)?.title + "：")
                ?.setSpanBoldStr(data.today?.tips?.get(0)?.title + "：")
                ?.setSpanBoldStr(data.today?.tips?.get(3)?.title + "：")

            //全部日程
            mainBinding.vTvCompleteTitle?.text =
                "[" + curTime + " " + resources.getString(R.string.alc_conplete) + "]"
            //正能量
            mainBinding.vTvPositiveTitle?.text =
                "[" + curTime + " " + resources.getString(R.string.alc_good_energy) + "]"
            //负能量
            mainBinding.vTvNegativeTitle?.text =
                "[" + curTime + " " + resources.getString(R.string.alc_bad_energy) + "]"
            //全部日程-内容
            mainBinding.vTvCompleteContent?.text = data.today?.generalComment
            //正能量-内容
            for ((index, value) in (data.today?.positiveEnergy ?: mutableListOf()).withIndex()) {
                // Only the last item gets no trailing newline. With three items, indices 0 and 1
                // end in "\n" and index 2 does not, so the text does not end on an empty line.
                if (index == (data.today?.positiveEnergy?.size ?: 0) - 1) {
                    mainBinding.vTvPositiveContent?.append(value)
                } else {
                    mainBinding.vTvPositiveContent?.append(value + "\n")
                }
            }

            //负能量-内容
            for ((index, value) in (data.today?.negativeEnergy ?: mutableListOf()).withIndex()) {
                // Uses the same last-index rule as the positive list above.
                if (index == (data.today?.negativeEnergy?.size ?: 0) - 1) {
                    mainBinding.vTvNegativeContent?.append(value)
                } else {
                    mainBinding.vTvNegativeContent?.append(value + "\n")
                }
            }
        }
    }

    companion object {

    }
}
