/*
 * Shows a full-screen, nine-page introduction in a DialogFragment whose ViewPager2 pages pair each
 * image in imgRes with the text at the same index in textRes. Views are set up once, on the first
 * onResume; after that, each page change updates the done button, the indicator dots and an
 * analytics event. Leaving through done, close or the last page's go2017 button posts an empty
 * fragment result under resultKey and dismisses the dialog. The showNow overload that takes a
 * listener registers it under that key before showing, so the caller hears about any of these
 * exits.
 */
package oms.mmc.fu.ui.dialog

import app.sdk.UmengAnalytics
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import oms.mmc.fu.AppEnvironment
import oms.mmc.fu.R
import oms.mmc.fu.databinding.FyLayoutDialogIntroductionsBinding
import oms.mmc.fu.databinding.FyLayoutItemIntroductionsBinding

class IntroductionDialog : DialogFragment() {
    private lateinit var viewBinding: FyLayoutDialogIntroductionsBinding

    /**
     * Fully qualified class name; the same key registers the listener and posts the results, so
     * both sides match.
     */
    private val resultKey by lazy { javaClass.name }

    /**
     * Page images. This array must stay the same length as textRes, because the adapter takes its
     * page count from here while the page callback takes it from textRes.
     */
    private val imgRes = intArrayOf(
        R.drawable.fy_intro_dialog_1,
        R.drawable.fy_intro_dialog_2,
        R.drawable.fy_intro_dialog_5,
        R.drawable.fy_intro_dialog_8,
        R.drawable.fy_intro_dialog_3,
        R.drawable.fy_intro_dialog_7,
        R.drawable.fy_intro_dialog_9,
        R.drawable.fy_intro_dialog_6,
        R.drawable.fy_intro_dialog_4
    )
    private val textRes = intArrayOf(
        R.string.introdiction_dialog_text1,
        R.string.introdiction_dialog_text2,
        R.string.introdiction_dialog_text3,
        R.string.introdiction_dialog_text7,
        R.string.introdiction_dialog_text8,
        R.string.introdiction_dialog_text9,
        R.string.introdiction_dialog_text10,
        R.string.introdiction_dialog_text5,
        R.string.introdiction_dialog_text6
    )

    /**
     * Only the last page's go2017 button calls this, just before it posts the shared result.
     */
    var onMineTiaListener: OnMineTiaListener? = null

    private fun initViews(binding: FyLayoutDialogIntroductionsBinding) {
        // With no arguments or no "index" entry, the dialog opens on page 0.
        val index = arguments?.getInt("index", 0) ?: 0
        binding.content.adapter = IntroductionAdapter()
        binding.content.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Done shows done2 only on the last page, index 8 of nine; on every other page it
                // shows done1 and is set unclickable.
                if (position == (textRes.size - 1)) {
                    binding.done.isClickable = true
                    binding.done.setText(R.string.done2)
                } else {
                    binding.done.isClickable = false
                    binding.done.setText(R.string.done1)
                }

                // daohang must hold at least textRes.size ImageView children, since each index is
                // fetched and cast. The selected dot gets fy_introductions_putong and the rest get
                // fy_introductions_mei.
                for (i in 0 until textRes.size) {
                    if (i == position) {
                        (binding.daohang.getChildAt(i) as ImageView).setImageResource(R.drawable.fy_introductions_putong)
                    } else {
                        (binding.daohang.getChildAt(i) as ImageView).setImageResource(R.drawable.fy_introductions_mei)
                    }
                }

                // Logs the page number counting from one, so position 3 logs "第4页"; positions
                // outside 0 to 8 log nothing.
                when (position) {
                    0 -> UmengAnalytics.onEventWithValue(
                        AppEnvironment.getInstance().application,
                        "dade_explain",
                        "第1页"
                    )
                    1 -> UmengAnalytics.onEventWithValue(
                        AppEnvironment.getInstance().application,
                        "dade_explain",
                        "第2页"
                    )
                    2 -> UmengAnalytics.onEventWithValue(
                        AppEnvironment.getInstance().application,
                        "dade_explain",
                        "第3页"
                    )
                    3 -> UmengAnalytics.onEventWithValue(
                        AppEnvironment.getInstance().application,
                        "dade_explain",
                        "第4页"
                    )
                    4 -> UmengAnalytics.onEventWithValue(
                        AppEnvironment.getInstance().application,
                        "dade_explain",
                        "第5页"
                    )
                    5 -> UmengAnalytics.onEventWithValue(
                        AppEnvironment.getInstance().application,
                        "dade_explain",
                        "第6页"
                    )
                    6 -> UmengAnalytics.onEventWithValue(
                        AppEnvironment.getInstance().application,
                        "dade_explain",
                        "第7页"
                    )
                    7 -> UmengAnalytics.onEventWithValue(
                        AppEnvironment.getInstance().application,
                        "dade_explain",
                        "第8页"
                    )
                    8 -> UmengAnalytics.onEventWithValue(
                        AppEnvironment.getInstance().application,
                        "dade_explain",
                        "第9页"
                    )
                }
            }
        })

        binding.done.setOnClickListener {
            UmengAnalytics.onEventWithValue(
                AppEnvironment.getInstance().application,
                "dade_explain",
                "我已了解"
            )
            // Posts an empty Bundle before dismissing, so a listener registered under resultKey
            // runs even though no data is returned.
            parentFragmentManager.setFragmentResult(resultKey, Bundle())
            dismissAllowingStateLoss()
        }

        binding.close.setOnClickListener {
            UmengAnalytics.onEventWithValue(
                AppEnvironment.getInstance().application,
                "dade_explain",
                "关闭"
            )
            parentFragmentManager.setFragmentResult(resultKey, Bundle())
            dismissAllowingStateLoss()
        }

        //跳转某一页
        if (index >= 0 || index < imgRes.size) {
            // Jumps to the requested page with a smooth scroll; when that page differs from the
            // current one, onPageSelected fires for it.
            binding.content.setCurrentItem(index, true)
        }
    }

    /**
     * Builds the dialog window directly with the DadeIntroDialog style, no title and zero decor
     * padding, sized to fill the screen.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.DadeIntroDialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.decorView?.setPadding(0, 0, 0, 0)
            //window边距，dialog占满全屏
            window?.attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                gravity = Gravity.BOTTOM
                // Reassigns the edited attributes so the window applies the new size and gravity.
                window!!.attributes = this
            }
            // Touching outside the content does not dismiss the dialog.
            this.setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FyLayoutDialogIntroductionsBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * Guards initViews so the page callback and click listeners are attached only once, not again
     * on every resume.
     */
    private var isFirstLazyFlag: Boolean = true

    override fun onResume() {
        super.onResume()
        // viewBinding is assigned in onCreateView, which runs before onResume, so it is already
        // initialized here.
        if (isFirstLazyFlag) {
            isFirstLazyFlag = false
            initViews(viewBinding)
        }
    }

    /**
     * Shows under the class name without registering a result listener, so results posted by the
     * dialog go unheard by this caller.
     */
    fun showNow(fragmentManager: FragmentManager) {
        showNow(fragmentManager, IntroductionDialog::class.java.name)
    }

    /**
     * 显示dialog，并监听其返回的结果
     */
    fun showNow(
        lifecycleOwner: LifecycleOwner,
        fragmentManager: FragmentManager,
        tag: String = javaClass.name,
        listener: FragmentResultListener
    ) {
        // The listener is bound to lifecycleOwner: it is delivered only while that owner is at
        // least started, and it is removed when the owner is destroyed.
        fragmentManager.setFragmentResultListener(resultKey, lifecycleOwner, listener)
        super.showNow(fragmentManager, tag)
    }

    interface OnMineTiaListener {
        fun onClick()
    }

    /**
     * Declared inner so bound pages can read imgRes and textRes and reach the dialog's listener,
     * parentFragmentManager and resultKey.
     */
    inner class IntroductionAdapter : RecyclerView.Adapter<IntroductionAdapter.ItemHolder>() {
        inner class ItemHolder(val viewBinding: FyLayoutItemIntroductionsBinding) :
            RecyclerView.ViewHolder(viewBinding.root)

        override fun getItemCount(): Int = imgRes.size

        /**
         * Each bind sets the page's image and text from the same index and reattaches the go2017
         * click handler.
         */
        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            holder.viewBinding.img1.setImageResource(imgRes[position])
            holder.viewBinding.text.text = getString(textRes[position])
            // Only the last page shows go2017. Tapping it logs the event, notifies
            // onMineTiaListener, and closes the dialog.
            holder.viewBinding.go2017.visibility =
                if ((position == imgRes.size - 1)) View.VISIBLE else View.GONE
            holder.viewBinding.go2017.setOnClickListener {
                UmengAnalytics.onEventWithValue(
                    AppEnvironment.getInstance().application,
                    "dade_explain",
                    "前往请符"
                )
                onMineTiaListener?.onClick()
                // Posted after onMineTiaListener, so both the interface callback and the fragment
                // result listener see this exit.
                parentFragmentManager.setFragmentResult(resultKey, Bundle())
                dismissAllowingStateLoss()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
            return ItemHolder(
                FyLayoutItemIntroductionsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    companion object {
        /**
         * 创建介绍大德符咒和self的dialog
         * @param index 跳转index，默认0，有值跳至对应页 [0-8]
         */
        fun create(index: Int): IntroductionDialog {
            // The index goes into the arguments so it survives fragment recreation; initViews
            // reads it back on the first resume.
            return IntroductionDialog().apply {
                arguments = Bundle().also { it.putInt("index", index) }
            }
        }

        /**
         * 跳转index，默认0，有值跳至对应页 [0-8]
         */
        @JvmStatic
        fun newInstance(index: Int) = create(index)
    }
}
