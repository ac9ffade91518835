/*
 * Provides a base dialog fragment whose subclasses supply a layout id, a data setup step and a
 * view-binding step. onCreate reads the layout id, and onCreateView inflates it and then runs
 * initData before convertView. The chained setters only store values. initParams applies them to
 * the window in onStart, so setters called before the dialog starts take effect. Show and dismiss
 * calls are wrapped so that exceptions from the superclass are printed instead of thrown.
 */
package com.velviria.almanac.base.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.FloatRange
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.velviria.almanac.base.R

/**
 * DialogFragment的一些常用封装
 * @desc 当mWidth为0,宽度为屏幕宽度减两侧mMargin距离
 */
abstract class BaseDialogFragment : androidx.fragment.app.DialogFragment() {
    /**
     * Filled from setUpLayoutId in onCreate. onCreateView inflates it afterwards.
     */
    @LayoutRes
    protected var mLayoutResId: Int = 0
    private var mShowBottomEnable: Boolean = false
    /**
     * Given in dp and used only when mWidth is 0, where it is taken off both sides of the screen
     * width.
     */
    private var mMargin: Int = 0
    private var mWidth: Int = 0
    /**
     * Given in dp. The value 0 means WRAP_CONTENT.
     */
    private var mHeight: Int = 0
    private var mDimAmount = 0.5f//灰度深浅
    private var mOutCancel = true//是否点击外部取消
    /**
     * The value 0 keeps the window's default animations.
     */
    private var mAnimStyle = 0
    private var mContext: Context? = null
    abstract fun setUpLayoutId(): Int
    abstract fun convertView(holder: ViewHolder2, dialog: BaseDialogFragment)
    abstract fun initData()


    /**
     * Width example: with a 1080px screen, density 3 and mMargin 16, dpToPx gives 48. The width is
     * then 1080 - 96 = 984px. A non-zero mWidth is converted from dp on its own.
     */
    private fun initParams() {
        val window = dialog?.window
        if (window != null) {
            val params = window.attributes
            params.dimAmount = mDimAmount
            if (mShowBottomEnable) {
                params.gravity = Gravity.BOTTOM
            }
            if (mWidth == 0) {
                params.width = getScreenWidth(requireContext()) - dpToPx(requireContext(), mMargin.toFloat()) * 2
            } else {
                params.width = dpToPx(requireContext(), mWidth.toFloat())
            }

            if (mHeight == 0) {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
            } else {
                params.height = dpToPx(requireContext(), mHeight.toFloat())
            }
            if (mAnimStyle != 0) {
                window.setWindowAnimations(mAnimStyle)
            }
            // The attributes are written back so the window applies the changed values.
            window.attributes = params
        }
        // When this is false, the dialog can be closed neither by touching outside nor by pressing
        // back.
        isCancelable = mOutCancel
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.OMSMMCDialog)
        // The style is set before the dialog is created, and the layout id is read here, before
        // onCreateView needs it.
        mLayoutResId = setUpLayoutId()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(mLayoutResId, container, false)
        // initData runs before convertView, so the views can be filled from data that has already
        // been prepared.
        initData()
        convertView(ViewHolder2.create(view), this)
        return view
    }


    override fun onStart() {
        super.onStart()
        // Runs on every start, once the dialog window exists, so the latest setter values are
        // applied each time.
        initParams()
    }

    /**
     * width->dp
     */
    fun setSize(width: Int, height: Int) = apply {
        this.mWidth = width
        this.mHeight = height
    }

    open fun setMargin(margin: Int): BaseDialogFragment = apply {
        this.mMargin = margin
    }


    fun setShowBottom(showBottom: Boolean) = apply {
        this.mShowBottomEnable = showBottom
    }

    fun setAnimStyle(@StyleRes animStyle: Int) = apply {
        this.mAnimStyle = animStyle
    }

    fun setOutCancel(outCancel: Boolean) = apply {
        this.mOutCancel = outCancel
    }

    fun setDimAmout(@FloatRange(from = 0.0, to = 1.0) dimAmout: Float) = apply {
        this.mDimAmount = dimAmout
    }


    /**
     * The current time in milliseconds is used as the tag, so shows made at different moments get
     * different tags.
     */
    fun show(manager: FragmentManager): BaseDialogFragment {
        super.show(manager, System.currentTimeMillis().toString())
        return this
    }

    /**
     * Shows at once, under the same kind of tag as show(manager).
     */
    fun showNow(manager: FragmentManager) {
        super.showNow(manager, System.currentTimeMillis().toString())
    }


    companion object {
        /**
         * Adding 0.5 before the truncation rounds to the nearest pixel. For example, 10dp at
         * density 2.75 gives 27.5 + 0.5 = 28.
         */
        fun dpToPx(context: Context, dp: Float): Int {
            return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
        }

        fun getScreenWidth(context: Context): Int {
            return context.resources.displayMetrics.widthPixels
        }
    }


    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        try {
            super.onDismiss(dialog)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Calls that pass their own tag land here. A failure in the superclass is printed and the
     * caller carries on.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Wraps the inflated root view and caches the child views it looks up, keyed by id.
     */
    class ViewHolder2 private constructor(private val view: View) {
        private val views: SparseArray<View> = SparseArray()

        companion object ViewHolderFactory {
            fun create(view: View): ViewHolder2 {
                return ViewHolder2(view)
            }
        }

        /**
         * The first lookup of an id goes through findViewById and stores the result. Later lookups
         * return the cached view. The cast to T is unchecked, so asking for the wrong type fails
         * where the caller uses the result.
         */
        fun <T : View> findView(@IdRes viewId: Int): T {
            var fv: View? = views.get(viewId)
            if (null == fv) {
                fv = view.findViewById(viewId)
                views.put(viewId, fv)
            }
            return fv as T
        }

        fun setOnClickListener2(id: Int, listener: View.OnClickListener) {
            val view = findView<View>(id)
            view.setOnClickListener(listener)
        }

        fun setText2(id: Int, string: String) {
            val textView = findView<TextView>(id)
            textView.text = string
        }
    }
}
