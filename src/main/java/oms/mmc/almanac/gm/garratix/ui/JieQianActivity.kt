/*
 * Runs a chat-style screen where the user asks about a numbered lot and gets a reply revealed in
 * stages, with every message kept in a local database and shown in a RecyclerView. At start it
 * resets the daily ask count when the last ask was on another day, loads the newest page of stored
 * history and, if the intent carries a lot number from 1 to 100, asks the view model to decode it.
 * Typed, tip or adapter questions go through sendQuestion, which either schedules an error reply
 * or opens a shake dialog whose result triggers decodeGarraTix. The garratixDetails observer then
 * fills answerList, and the adapter's animation callbacks drive MessageHandler through its message
 * codes to show one queued entry at a time. The isAnswering and isTextAniming flags are shared by
 * all these paths to block new questions and scrolling while a reply plays, and non-VIP users get
 * two asks per day.
 */
package oms.mmc.almanac.gm.garratix.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.util.KeyboardUtils
import com.velviria.almanac.base.activity.BindingBaseUI
import com.velviria.almanac.base.util.KeyboardUtils2
import com.velviria.almanac.expansion.ListJoiner
import com.velviria.almanac.expansion.ToastUtils
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.util.MissionManager
import com.velviria.almanac.util.res.ResourceUtils
import welletor.AlmanacService
import services.AppServices
import vip.VipManager
import app.urls.EventTracker
import app.calendar.CalendarUtils
import com.velviria.almanac.util.MmkvStore as PreferenceStore
import oms.mmc.almanac.gm.garratix.R
import oms.mmc.almanac.gm.garratix.adapter.ConversationAdapter
import oms.mmc.almanac.gm.garratix.bean.Conversation
import oms.mmc.almanac.gm.garratix.bean.GarraTixDetail
import oms.mmc.almanac.gm.garratix.databinding.GarratixActivityJieqianBinding
import oms.mmc.almanac.gm.garratix.dialog.DeleteTipDialog
import oms.mmc.almanac.gm.garratix.dialog.ShakeQianDialog
import oms.mmc.almanac.gm.garratix.util.ConversationDb
import oms.mmc.almanac.gm.garratix.vm.JieQianViewModel

class JieQianActivity : BindingBaseUI<GarratixActivityJieqianBinding>() {
    //请求次数
    private var askCount = 0
    /**
     * Lot number from the intent's "INDEX" extra or from the shake dialog; it is used 1-based, as
     * titles[currentQian - 1].
     */
    private var currentQian = 0

    /**
     * Set by loadMore and cleared 2000 ms after a history page arrives; the scroll listener skips
     * loadMore while it is true.
     */
    private var isLoading = false
    private var totalCount = 0
    private var pageSize = 20
    /**
     * Starts at 1 and is incremented on every history emission, so the first page handled by the
     * observer sees page == 2.
     */
    private var page = 1

    /**
     * Start offset of the next older page, recomputed as totalCount - pageSize * page. Example
     * with totalCount 50 and pageSize 20: after the first page findPosition is 10, so loadMore
     * asks for (10, 20); after that it is -10, so the next loadMore uses (0, 10) and sets
     * isNoMore.
     */
    private var findPosition = 0
    /**
     * Once true, loadMore returns at once, because the oldest rows have already been requested.
     */
    private var isNoMore = false
    /**
     * After the user closes the tip bar, showTipInput keeps it hidden for the rest of this
     * activity's life.
     */
    private var isCloseTip = false

    /**
     * Kept so that a dialog still showing can be dismissed before a new one is created.
     */
    private var shakeDialog: ShakeQianDialog? = null
    /**
     * While true, the layout manager refuses vertical scrolling and onAnimStep keeps the list
     * pinned to the last item.
     */
    private var isTextAniming = false

    private val viewModel: JieQianViewModel by viewModels()
    /**
     * History is read through viewModel.getConversationHistory, but every write and delete goes
     * straight through this DAO.
     */
    private val dataBase = ConversationDb.getDatabase()
    /**
     * Set by sendQuestion; it tells the garratixDetails observer to use the stored question rather
     * than the fixed fortune string as the asked text.
     */
    private var isFromInput = false


    /**
     * Adapter callback with a string: at the non-VIP limit it shows the banner and VIP intro;
     * non-blank text is asked at once, and blank text focuses the input and opens the keyboard.
     */
    private val conversationAdapter by lazy {
        ConversationAdapter {
            if (askCount >= 2 && !VipManager.isVip()) {
                ToastUtils.show(this@JieQianActivity, "您今日已达到提問次数上限")
                showLimit(true)
                val service: AlmanacService = AppServices.getInstance().featureProvider
                service.openVipIntroUI(this@JieQianActivity)
                return@ConversationAdapter
            }
            if (it.isNotBlank()) {
                getRandomGarraTix(it)
            } else {
                viewBinding.etText.requestFocus()
                KeyboardUtils2.showSoftInput(this@JieQianActivity, viewBinding.etText)
            }
        }
    }
    /**
     * Bound to the main looper so handleMessage can touch views; onDestroy removes its pending
     * messages.
     */
    private val handler = MessageHandler(Looper.getMainLooper())
    /**
     * Reply queue built by the garratixDetails observer: 0 wait text, 1 interpretation, 2 master
     * description, and on the first unclassified ask of the day 3 an end message and 4 a type-4
     * item.
     */
    private var answerList: ArrayList<Conversation> = arrayListOf()

    /**
     * Makes the unlock banner slide in only the first time showLimit(true) runs; later calls just
     * clear any animation.
     */
    private var isShowLimitAnim: Boolean = true


    /**
     * Message codes 0, 1 and 2 show answerList entries at those indexes, 404 shows an error reply
     * and 100 shows the closing entries.
     */
    inner class MessageHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                //回复队列，只要有一条消息处理好了，那么就进行下一条，以此重复
                0 -> {
                    isAnswering = true
                    val conversation = answerList[0]
                    conversationAdapter.addNotify(conversation)
                    // The answer queue runs in steps: 0 shows the waiting reply from
                    // answerList[0], then after 2000 ms step 1 shows the interpretation at
                    // answerList[1]. Step 2 is sent from onAnimFinished once step 1's typing
                    // animation ends. This ordering assumes answerList was filled by the
                    // garratixDetails observer before message 0 is sent.
                    viewBinding.rvConversation.scrollToPosition(conversationAdapter.itemCount - 1)

                    // msg.obj must be a GarraTixDetail; a null garratixDetails.value sent from
                    // onAnimFinished would make this cast throw.
                    val detail = msg.obj as GarraTixDetail
                    val newMsg = Message.obtain()
                    newMsg.what = 1
                    newMsg.obj = detail
                    handler.sendMessageDelayed(newMsg, 2000)
                }

                // Locks scrolling while entry 1 types out; when the adapter reports animation type
                // 1 finished, message 2 follows after 500 ms.
                1 -> {
                    isTextAniming = true
                    isAnswering = true
                    val conversation = answerList[1]
                    conversationAdapter.addNotify(conversation)
                    viewBinding.rvConversation.scrollToPosition(conversationAdapter.itemCount - 1)
                }

                // Entry 2 is the last animated one; when it finishes, the else branch of
                // onAnimFinished either schedules message 100 or ends answering.
                2 -> {
                    isTextAniming = true
                    isAnswering = true
                    val conversation = answerList[2]
                    conversationAdapter.addNotify(conversation)
                    viewBinding.rvConversation.scrollToPosition(conversationAdapter.itemCount - 1)
                }

                // Delivered 2000 ms after sendQuestion saved the error for an unclassified
                // question; both flags are cleared so a new question can be sent.
                404 -> {
                    val error = viewModel.jieQianError()
                    conversationAdapter.addNotify(error)
                    viewBinding.rvConversation.scrollToPosition(conversationAdapter.itemCount - 1)
                    isAnswering = false
                    isTextAniming = false

                }

                // Sent only when askCount is 1 after the last animation. Entry 3 comes from the
                // queue, but the type-4 item is created afresh here, not read from index 4, and
                // only when the question has no type.
                100 -> {
                    if (answerList.size >= 4) {
                        conversationAdapter.addNotify(answerList[3])
                        //判断是否是待测事件
                        val type = viewModel.getAskType(question)
                        if (type.isNullOrBlank()) {
                            val conversation = Conversation("system", "", 4)
                            conversationAdapter.addNotify(conversation)
                        }
                        viewBinding.rvConversation.scrollToPosition(conversationAdapter.itemCount - 1)
                    }
                    // Cleared even when the queue holds fewer than four entries, so answering
                    // always ends here.
                    isAnswering = false
                    isTextAniming = false
                }
            }
        }
    }

    override fun initBinding(binding: GarratixActivityJieqianBinding) {

    }

    /**
     * Order matters: the daily reset must run before loadData reads askCount from the store.
     */
    override fun initViews() {
        viewBinding.titleBar.setBarTitle(ResourceUtils.getStringById(R.string.garratix_jieqian))
        EventTracker.track(this, "V577_garratix_explain_main")
        //更新提问次数
        val lastAskDate =
            PreferenceStore.getLong("garratix_ask_time", 0L)
        // A stored time of 0 (never asked) is not today, so a first-ever visit also resets the
        // count.
        if (!CalendarUtils.isSameDayMillis(System.currentTimeMillis(), lastAskDate)) {
            askCount = 0
            PreferenceStore.put("garratix_ask_count", 0)
        }

        viewBinding.titleBar.setLeftIconClick {
            onBackPressed()
        }

        viewBinding.titleBar.setRightIconClick {
            showDeleteDialog()
        }

        // The adapter is attached before loadData so the history observer has a target; the layout
        // manager below replaces the default one.
        viewBinding.rvConversation.adapter = conversationAdapter
        loadData()

        viewBinding.rvConversation.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return !isTextAniming
            }
        }
        conversationAdapter.onAnimFinishListener = (object : ConversationAdapter.OnAnimFinishListener {
            // Keeps the newest item visible on each animation step, but only while a reply is
            // typing.
            override fun onAnimStep() {
                if (isTextAniming) {
                    viewBinding.rvConversation.scrollToPosition(conversationAdapter.itemCount - 1)
                }
            }

            override fun onAnimFinished(type: Int) {
                // After a delete or an error, isAnswering is false, so animation callbacks from
                // those items start no further steps.
                if (!isAnswering) return
                when (type) {
                    0 -> {
                        val msg = Message.obtain()
                        msg.what = 0
                        msg.obj = viewModel.garratixDetails.value
                        handler.sendMessage(msg)
                    }

                    1 -> {
                        val msg = Message.obtain()
                        msg.what = 2
                        msg.obj = viewModel.garratixDetails.value
                        handler.sendMessageDelayed(msg, 500)
                    }

                    else -> {
                        // saveAskCount has already run for this ask, so askCount == 1 means the
                        // first ask of the day, which gets the closing entries 2000 ms later.
                        isTextAniming = false
                        if (askCount == 1) {
                            handler.sendEmptyMessageDelayed(100, 2000)
                        } else {
                            isAnswering = false
                        }
                    }
                }
            }
        })

        //观察队列
        viewModel.conversationList.observe(this) { list ->
            page++
            findPosition = totalCount - pageSize * page
            // Older rows are prepended above the current items.
            conversationAdapter.insertFirstNotify(list)
            // The first page scrolls to the bottom; later pages scroll to index pageSize + 1 (21
            // when there are more than 20 rows) so the view stays near the rows that were on top
            // before.
            if (page == 2) {
                viewBinding.rvConversation.scrollToPosition(conversationAdapter.itemCount - 1)
            } else {
                viewBinding.rvConversation.scrollToPosition(if (pageSize < totalCount) pageSize + 1 else totalCount)
            }
            // The delay keeps the top-edge scroll listener from loading again right after a page
            // lands.
            handler.postDelayed({ isLoading = false }, 2000)
            // Empty history gets a greeting if no ask time was ever stored, otherwise a type-4
            // item; both are saved, so they count toward totalCount next time.
            if (conversationAdapter.itemCount == 0) {
                if (lastAskDate == 0L) {
                    val hello = viewModel.generateHello()
                    dataBase.conversationDao().addConversation(hello)
                    conversationAdapter.addNotify(hello)
                } else {
                    val conversation = Conversation("system", "", 4)
                    conversationAdapter.addNotify(conversation)
                    dataBase.conversationDao().addConversation(conversation)
                }
            }
        }

        // Runs for each decoded result. It stores the ask time and increments the count first, so
        // the unclassified error branch below still uses up an ask.
        viewModel.garratixDetails.observe(this) {
            answerList.clear()
            PreferenceStore.put(
                "garratix_ask_time",
                System.currentTimeMillis()
            )
            saveAskCount()
            //每日签筒任务
            MissionManager.run {
                val dailyTarget = findMission("mrlq")
                // The toast appears only when finishMission returns false.
                if (!finishMission(dailyTarget)) {
                    ToastUtils.show(this@JieQianActivity, "每日靈籤 已完成")
                }
            }
            var hasError = false
            //问题
            if (!isFromInput) {
                //不是输入框来的
                val conversation = viewModel.askJieQian(
                    currentQian,
                    getString(R.string.garratix_jieqian_yunshi),
                    it
                )
                // Without a typed question, the fixed fortune string is recorded as what was
                // asked.
                dataBase.conversationDao().addConversation(conversation)
                conversationAdapter.addNotify(conversation)
            } else {
                // Only typed questions can take the error branch; the shake dialog path was
                // already checked for a type in sendQuestion.
                val type = viewModel.getAskType(question)
                if (type.isNullOrBlank()) {
                    //没有类型(无法归类的问题)
                    hasError = true
                }
                val conversation = viewModel.askJieQian(currentQian, question, it)
                dataBase.conversationDao().addConversation(conversation)
                conversationAdapter.addNotify(conversation)
            }

            // The error reply is added straight to the adapter rather than queued, and the flags
            // are cleared so input stays open.
            if (hasError) {
                isTextAniming = false
                isAnswering = false
                val error = viewModel.jieQianError()
                conversationAdapter.addNotify(error)
                viewBinding.rvConversation.scrollToPosition(conversationAdapter.itemCount - 1)

                if (askCount >= 2 && !VipManager.isVip()) {
                    showLimit(true)
                }
                return@observe
            }


            // From here the reply is playing: both flags lock the input and the list, and the
            // keyboard and text are cleared.
            viewBinding.rvConversation.scrollToPosition(conversationAdapter.itemCount - 1)
            isTextAniming = true
            isAnswering = true
            KeyboardUtils.hideSoftInput(viewBinding.etText)
            viewBinding.etText.clearFocus()
            viewBinding.etText.setText("")


            val wait = viewModel.jieQianWait()
            answerList.add(wait)
            val titles = resources.getStringArray(R.array.garratix_gy_title)
            // Each section's lines are joined with newlines, and the two sections are separated by
            // a blank line.
            val jieqian =
                it.oneself?.jieqian?.lists?.let { ListJoiner.join(it, "\n") }
            val fanshi =
                it.oneself?.fanshizuoshi?.lists?.let { ListJoiner.join(it, "\n") }
            val interpretation =
                jieqian + "\n\n" + fanshi
            // titles[currentQian - 1] needs currentQian to be at least 1; loadData only checks the
            // 1..100 range for the intent path.
            val answer1 = getString(
                R.string.garratix_jieqian_answer,
                currentQian,
                titles[currentQian - 1],
                interpretation
            )
            val answer2 =
                Conversation("system", answer1, 1).apply {
                    answerIndex = 1
                    isAnim = true
                }
            answerList.add(answer2)

            val dec =
                Conversation("system", it.master?.dec, 1).apply {
                    answerIndex = 2
                    isAnim = true
                }
            answerList.add(dec)

            // Closing entries are queued only on the first ask of the day and only when the
            // question has no type.
            val type = viewModel.getAskType(question)
            if (type.isNullOrBlank()) {
                //第一次问
                if (askCount == 1) {
                    val second = viewModel.jieQianEnd()
                    answerList.add(second)
                    val conversation = Conversation("system", "", 4)
                    answerList.add(conversation)
                }
            }
            // The whole queue is saved before any of it is shown, so history already holds the
            // full reply.
            dataBase.conversationDao().addConversations(answerList)
        }

        //发送点击事件
        viewBinding.btnSend.onClick {
            val question = viewBinding.etText.text.toString().trim()
            if (question.isBlank()) {
                ToastUtils.show(this@JieQianActivity, "請輸入問題")
                return@onClick
            }
            EventTracker.track(this, "V577_garratix_explain_send")
            KeyboardUtils.hideSoftInput(viewBinding.etText)
            viewBinding.etText.clearFocus()
            // Hides the tip bar so it does not stay over the reply.
            viewBinding.clTip.visibility = View.GONE
            getRandomGarraTix(question)
        }

        //输入框监听
        viewBinding.etText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Maps the detected type to the tip titles at indexes 0 to 5; any other type gives a
            // null tip, which hides the bar. Blank text returns early and leaves the bar as it is.
            override fun afterTextChanged(s: Editable?) {
                val question = s?.toString()?.trim()
                if (question.isNullOrBlank()) {
                    return
                }
                val titles = resources.getStringArray(R.array.garratix_tips)
                var tip: String? = null
                //获取待测事件关键词
                when (viewModel.getAskType(question)) {
                    "shiye" -> tip = titles[0]
                    "love" -> tip = titles[1]
                    "caiyun" -> tip = titles[2]
                    "shiji" -> tip = titles[3]
                    "hunyin" -> tip = titles[4]
                    "xueye" -> tip = titles[5]
                }
                showTipInput(tip)
            }
        })

        viewBinding.tvUnlock.onClick {
            EventTracker.track(this@JieQianActivity, "V577_garratix_explain_vip")
            val service: AlmanacService = AppServices.getInstance().featureProvider
            service.openVipIntroUI(this@JieQianActivity)
        }
        // When scrolling stops at the top edge, the next older page is loaded unless a load is
        // already in flight.
        viewBinding.rvConversation.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!recyclerView.canScrollVertically(-1)) {
                        if (isLoading) {
                            return
                        }
                        loadMore()
                    }
                }
            }
        })
    }


    /**
     * Stores the question for the garratixDetails observer and message 100, which read it later.
     */
    fun getRandomGarraTix(question: String) {
        this.question = question
        sendQuestion(question)
    }

    /**
     * The first request covers the newest pageSize rows: with 50 stored rows it asks for (30, 50);
     * with 20 or fewer it asks for everything and sets isNoMore.
     */
    private fun loadData() {
        totalCount = dataBase.conversationDao().getTotalCount()

        if (pageSize >= totalCount) {
            isNoMore = true
            viewModel.getConversationHistory(0, totalCount)
        } else {
            isNoMore = false
            viewModel.getConversationHistory(totalCount - pageSize, totalCount)
        }

        askCount = PreferenceStore.getInt("garratix_ask_count", 0)

        //获取传递的签号
        currentQian = intent.getIntExtra("INDEX", 0)
        //判断有效性
        if (currentQian < 1 || currentQian > 100) {
            // isAnswering starts true, so returning here is what opens the input when no valid lot
            // was passed.
            isAnswering = false
            return
        }
        //提问次数是否已经超过上限
        if (askCount >= 2 && !VipManager.isVip()) {
            ToastUtils.show(this@JieQianActivity, "您今日已达到提問次数上限")
            isAnswering = false
            return
        }
        // A valid lot under the limit hides the banner and decodes with the "yunshi" type;
        // isAnswering stays true until that reply ends.
        showLimit(false)
        answerList.clear()
        viewModel.decodeGarraTix(currentQian, "yunshi")
        EventTracker.track(this@JieQianActivity, "V577_garratix_guanyin_explain", "yunshi")
    }

    /**
     * The branches use findPosition as the observer last set it; each branch that reaches the
     * oldest rows sets isNoMore.
     */
    private fun loadMore() {
        if (isNoMore) return
        isLoading = true
        if (pageSize > totalCount) {
            //总数量比请求数量还少直接全局查询
            isNoMore = true
            viewModel.getConversationHistory(0, totalCount)
        } else if (findPosition <= 0) {
            isNoMore = true
            viewModel.getConversationHistory(0, findPosition + pageSize)
        } else {
            isNoMore = false
            viewModel.getConversationHistory(findPosition, pageSize)
        }
    }

    /**
     * Starts true, blocking sendQuestion until loadData, a finished reply, an error or a delete
     * clears it.
     */
    private var isAnswering: Boolean = true

    private var question: String? = null

    /**
     * Increments and persists the count together, so the daily limit survives a restart of the
     * activity.
     */
    private fun saveAskCount() {
        askCount++
        PreferenceStore.put("garratix_ask_count", askCount)
    }

    /**
     * Rejects input while a reply plays or past the non-VIP limit, then sorts the question by
     * getAskType.
     */
    private fun sendQuestion(question: String) {

        //判断是否正在问事
        if (isAnswering) {
            ToastUtils.show(this@JieQianActivity, getString(R.string.garratix_answering_tips))
            return
        }
        //次数是否有限制
        if (!VipManager.isVip() && askCount >= 2) {
            ToastUtils.show(this@JieQianActivity, "您今日已达到提問次数上限")
            showLimit(true)
            val service: AlmanacService = AppServices.getInstance().featureProvider
            service.openVipIntroUI(this@JieQianActivity)
            return
        }

        isFromInput = true
        val type = viewModel.getAskType(question)
        // For an unclassified question, the user's text is saved and shown, the error is saved now
        // but shown 2000 ms later by message 404, and the ask still counts.
        if (type.isNullOrBlank()) {
            //没有类型(无法归类的问题)
            //添加问题
            val conversation =
                Conversation("user", question, 2)
            dataBase.conversationDao().addConversation(conversation)
            conversationAdapter.addNotify(conversation)

            //直接添加一个回复失败
            dataBase.conversationDao()
                .addConversation(viewModel.jieQianError())
            viewBinding.rvConversation.scrollToPosition(conversationAdapter.itemCount - 1)
            handler.sendEmptyMessageDelayed(404, 2000)
            //清空输入框
            viewBinding.etText.setText("")
            //更新提问次数
            saveAskCount()
            return
        }
        //匹配到则弹出摇签弹窗
        showShakeQianDialog(type)
    }


    /**
     * Delete clears the stored and shown history and unlocks both flags so a new question can
     * start.
     */
    private fun showDeleteDialog() {
        val dialog = DeleteTipDialog()
        dialog.onDeleteClickListener = View.OnClickListener {
            EventTracker.track(this, "V577_garratix_explain_delete")
            dataBase.conversationDao().deleteAll()
            conversationAdapter.resetNotify(arrayListOf())
            isAnswering = false
            isTextAniming = false
        }
        dialog.showNow(supportFragmentManager)
    }

    override fun onDestroy() {
        // Removes pending steps so no queued message touches views after destroy.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Shows or hides the VIP unlock banner; showing it also hides the keyboard so the banner is
     * not covered.
     */
    fun showLimit(show: Boolean) {
        if (show) {
            val animation: Animation =
                AnimationUtils.loadAnimation(this, R.anim.base_slide_bottom_in)
            animation.duration = 500L
            viewBinding.tvUnlock.visibility = View.VISIBLE
            if (isShowLimitAnim) {
                isShowLimitAnim = false
                viewBinding.tvUnlock.startAnimation(animation)
            } else {
                viewBinding.tvUnlock.clearAnimation()
            }
            KeyboardUtils.hideSoftInput(viewBinding.etText)
            viewBinding.etText.clearFocus()
        } else {
            viewBinding.tvUnlock.visibility = View.GONE
        }
    }

    /**
     * Dismisses a dialog still showing, then creates a fresh one whose result replaces
     * currentQian, clears the queue and decodes with the question's type.
     */
    private fun showShakeQianDialog(type: String) {
        val dialog = shakeDialog
        if (dialog != null) {
            if (dialog.dialog != null && dialog.dialog!!.isShowing) {
                dialog.dismiss()
            }
        }

        shakeDialog = ShakeQianDialog.createInstance()
        shakeDialog?.onShakeFinishListener = (object : ShakeQianDialog.ShakeFinishListener {
            override fun onFinish(qianIndex: Int) {
                currentQian = qianIndex
                answerList.clear()
                viewModel.decodeGarraTix(currentQian, type)
                EventTracker.track(this@JieQianActivity, "V577_garratix_explain_explain", type)
                shakeDialog?.dismiss()
            }
        })
        shakeDialog?.showNow(supportFragmentManager)
    }

    /**
     * The close button and tip click listeners are set again on each call; tapping the tip asks
     * its text directly as the question.
     */
    private fun showTipInput(tip: String?) {
        if (tip.isNullOrBlank() || isCloseTip) {
            viewBinding.clTip.visibility = View.GONE
            return
        }
        viewBinding.clTip.visibility = View.VISIBLE
        viewBinding.ivClose.setOnClickListener {
            isCloseTip = true
            viewBinding.clTip.visibility = View.GONE
        }

        viewBinding.tvTips.text = "${getString(R.string.garratix_jieqian_guess)}\n$tip"
        viewBinding.tvTips.onClick {
            EventTracker.track(this, "V577_garratix_explain_tips_click")
            viewBinding.etText.setText("")
            viewBinding.clTip.visibility = View.GONE
            getRandomGarraTix(tip)
        }
    }


    /**
     * Hides the limit banner for a user who became VIP while away from this screen.
     */
    override fun onResume() {
        super.onResume()
        if (VipManager.isVip()) {
            showLimit(false)
        }
    }

    companion object {
        /**
         * The lot number travels in the "INDEX" extra that loadData reads; with a null context the
         * safe call starts nothing.
         */
        fun start(context: Context?, currentQian: Int) {
            val intent = Intent(context, JieQianActivity::class.java)
            intent.putExtra("INDEX", currentQian)
            if ((intent as Any) !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context?.startActivity(intent)
        }
    }
}
