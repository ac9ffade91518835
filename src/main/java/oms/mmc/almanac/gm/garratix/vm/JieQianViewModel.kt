/*
 * Drives a fortune-slip interpretation chat. It pages stored Conversation rows from the local
 * ConversationDb into conversationList, and it requests an interpretation for a slip number and
 * question type over HTTP, posting the result to garratixDetails. Both loaders do their work
 * through doIOResult inside doUILaunch and call loadingSuccess only on success. The remaining
 * methods build system and user Conversation entries. getAskType maps question text to one of the
 * TYPE_ codes by keyword matching.
 */
package oms.mmc.almanac.gm.garratix.vm

import androidx.lifecycle.MutableLiveData
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.talvavan.pay.http.PayHttpApi
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.BaseBean
import com.velviria.almanac.base.ext.toJsonString
import com.velviria.almanac.utils.Utils
import com.velviria.almanac.coroutine.other.onCheckError
import com.velviria.almanac.coroutine.other.onCheckSuccess
import com.velviria.almanac.coroutine.other.handleResult
import com.velviria.almanac.mvvm.LoadingViewModel
import com.velviria.almanac.util.res.ResourceUtils
import com.lzy.okgo.OkGo
import converter.JsonConverter
import oms.mmc.almanac.gm.garratix.R
import oms.mmc.almanac.gm.garratix.bean.Conversation
import oms.mmc.almanac.gm.garratix.bean.GarraTixDetail
import oms.mmc.almanac.gm.garratix.util.ConversationDb

/**
 * 解签逻辑
 */
class JieQianViewModel : LoadingViewModel() {

    /**
     * The keyword arrays are matched by plain substring search in getAskType, so short entries
     * such as 錢 or 婚 match any text that contains that character.
     */
    companion object {
        private val SHIYE_WORDS = arrayOf(
            "事業",
            "事業運",
            "工作",
            "职场",
            "事业",
            "事业运"
        )
        private val LOVE_WORDS =
            arrayOf("感情", "恋爱", "表白", "追求", "感情运", "戀愛", "愛情", "爱情", "戀情")

        private val CAIYUN_WORDS = arrayOf(
            "財運",
            "破財",
            "賺錢",
            "錢",
            "金錢",
            "財富",
            "财运",
            "破财",
            "赚钱",
            "钱",
            "金钱",
            "财富"
        )

        private val SHIJI_WORDS =
            arrayOf("時機", "決定", "決策", "重要", "时机", "决策", "决定")

        private val HUNYIN_WORDS = arrayOf("結婚", "婚姻", "婚", "结婚")

        private val XUEYE_WORDS = arrayOf(
            "學習",
            "學業",
            "考試",
            "上學",
            "学习",
            "学业",
            "读书",
            "考试",
            "上学",
            "求學",
            "讀書"
        )

        /**
         * 事業
         */
        const val TYPE_SHIYE = "shiye"

        /**
         * 愛情
         */
        const val TYPE_LOVE = "love"

        /**
         * 財運
         */
        const val TYPE_CAIYUN = "caiyun"

        /**
         * 時機
         */
        const val TYPE_SHIJI = "shiji"

        /**
         * 運勢
         */
        const val TYPE_YUNSHI = "yunshi"

        /**
         * 結婚
         */
        const val TYPE_HUNYIN = "hunyin"

        /**
         * 工作
         */
        const val TYPE_GONGZUO = "gongzuo"

        /**
         * 學業
         */
        const val TYPE_XUEYE = "xueye"
    }

    /**
     * Receives each page read by getConversationHistory, replacing the previous value.
     */
    val conversationList = MutableLiveData<List<Conversation>>()

    val garratixDetails = MutableLiveData<GarraTixDetail>()

    /**
     * 获取对话历史
     */
    fun getConversationHistory(pos: Int, size: Int) {
        // The DAO is called with size first and pos second, the reverse of this method's parameter
        // order.
        doUILaunch {
            val result = doIOResult {
                ConversationDb.getDatabase().conversationDao()
                    .queryConversations(size, pos)
            }

            // On error nothing is posted and loadingSuccess is not called, so observers keep the
            // last list.
            result.onCheckSuccess {
                conversationList.value = it
                loadingSuccess()
            }?.onCheckError {
                // failures are ignored
            }
        }
    }

    fun decodeGarraTix(number: Int, type: String) {
        doUILaunch {
            doIOResult {
                // The same path string is used here and in the header signing call below, so the
                // two must stay identical.
                val url = ApiClient.getBaseUrl(ApiClient.getApiHost()) + "/algorithm/v1/gylq"
                val params = HttpParams().apply {
                    put("encryption", "no")
                    put("qian", number)
                    put("type", type)
                }

                // buildSignedHeaders may return null; then the request is sent without extra
                // headers.
                val headers = PayHttpApi.buildSignedHeaders(
                    ApiClient.getApiHost(),
                    HttpMethod.GET.toString(),
                    "/algorithm/v1/gylq"
                )

                // BaseBeanTypeToken supplies the full generic type so the converter can parse
                // BaseBean<GarraTixDetail>.
                val result =
                    OkGo.get<BaseBean<GarraTixDetail>>(url).params(params).apply {
                        headers?.let {
                            this.headers(it)
                        }
                    }.converter(JsonConverter<BaseBean<GarraTixDetail>>(BaseBeanTypeToken().type)).adapt().execute()

                // A null or unsuccessful result throws its own error, or UnknownError if there is
                // none, and handleResult routes that throw to pullErrorConsumer.
                if (result != null && result.isSuccessful) {
                    val body = result.getData()

                    body
                } else {
                    throw result?.getError() ?: UnknownError()
                }
            }.handleResult(dataConsumer { detail: GarraTixDetail ->
                garratixDetails.value = detail
                // Runs only after the detail has been posted.
                loadingSuccess()
            }, pullErrorConsumer())
        }
    }

    /**
     * The wait, end and error messages differ only in their string resource, and all three use
     * role "system" with code 1.
     */
    fun jieQianWait(): Conversation {
        val text =
            Utils.getApp().resources.getString(R.string.garratix_jieqian_wait)
        return Conversation("system", text, 1)
    }

    fun jieQianEnd(): Conversation {
        val text =
            Utils.getApp().resources.getString(R.string.garratix_jieqian_end)
        return Conversation("system", text, 1)
    }

    fun jieQianError(): Conversation {
        val text =
            Utils.getApp().resources.getString(R.string.garratix_jieqian_error)
        return Conversation("system", text, 1)
    }

    /**
     * The greeting has empty text and code 0.
     */
    fun generateHello(): Conversation {
        return Conversation("system", "", 0)
    }

    /**
     * 提问
     */
    fun askJieQian(qianIndex: Int, question: String?, qianDetails: GarraTixDetail?): Conversation {
        // qianIndex is 1-based: qianIndex 1 reads title index 0, and 0 or a value past the array
        // length throws.
        val resources = ResourceUtils.getStringArray4(R.array.garratix_gy_title)
        val title = resources[qianIndex - 1]

        // A null question is passed as a format argument, and Java formatting renders it as
        // "null".
        val text = Utils.getApp().resources
            .getString(R.string.garratix_jieqian_ask, "$qianIndex", "$title", question)

        var conversation = Conversation(
            "user",
            text,
            3
        )
        // qianDetail holds the detail as JSON and is null when no detail was given.
        conversation.apply {
            qianDetail = qianDetails?.toJsonString()
            this.qianIndex = qianIndex
            isAnim = true
        }

        return conversation
    }

    /**
     * 獲取問題類型
     */
    fun getAskType(text: String?): String {
        // Blank input returns the same empty string as a question with no matching keyword.
        if (text.isNullOrBlank()) {
            return ""
        }

        // Categories are tried in the order shiye, love, hunyin, caiyun, shiji, xueye, and the
        // first match wins; for example "工作和感情" returns shiye.
        SHIYE_WORDS.forEach {
            if (text.contains(it)) {
                return TYPE_SHIYE
            }
        }

        LOVE_WORDS.forEach {
            if (text.contains(it)) {
                return TYPE_LOVE
            }
        }

        // Marriage is checked after love, so "婚姻感情" returns love even though 婚姻 is in this list.
        HUNYIN_WORDS.forEach {
            if (text.contains(it)) {
                return TYPE_HUNYIN
            }
        }

        CAIYUN_WORDS.forEach {
            if (text.contains(it)) {
                return TYPE_CAIYUN
            }
        }

        SHIJI_WORDS.forEach {
            if (text.contains(it)) {
                return TYPE_SHIJI
            }
        }

        XUEYE_WORDS.forEach {
            if (text.contains(it)) {
                return TYPE_XUEYE
            }
        }

        // No keyword matched.
        return ""
    }
}
