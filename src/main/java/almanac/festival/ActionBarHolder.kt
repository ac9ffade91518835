/*
 * Wraps an action-bar view: it finds the back button, title, right image, right text and divider
 * line by id, sends their clicks to one optional listener, and offers setters that show, hide or
 * fill each part. Any child may be missing from the layout, so each setter returns early when its
 * view is absent. The constructor wires the clicks and then calls reset, so the bar starts with
 * every part hidden.
 */
package almanac.festival

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.velviria.almanac.base.R

class ActionBarHolder(private val actionBar: View, private val listener: ActionBarListener?) {
    /**
     * Only onTitleClick has an empty default, so implementers must supply the back and right
     * handlers.
     */
    interface ActionBarListener {
        fun onTitleClick(v: View) {}
        fun onRightClick(v: View)
        fun onBackClick(v: View)
    }

    /**
     * findViewById yields null when the layout lacks the id, which is why these fields are
     * nullable and every use of them is null-checked.
     */
    private val titleText: TextView? = actionBar.findViewById(R.id.titleText)
    private val backButton: ImageView? = actionBar.findViewById(R.id.back)
    private val rightImage: ImageView? = actionBar.findViewById(R.id.rightImage)
    private val rightText: TextView? = actionBar.findViewById(R.id.rightText)
    private val actionBarLine: View? = actionBar.findViewById(R.id.actionBarLine)

    init {
        // One shared listener serves all four views; dispatchClick tells them apart by identity.
        val clickListener = View.OnClickListener { v -> dispatchClick(v) }
        backButton?.setOnClickListener(clickListener)
        titleText?.setOnClickListener(clickListener)
        rightImage?.setOnClickListener(clickListener)
        rightText?.setOnClickListener(clickListener)

        reset()
    }

    /**
     * With no listener, clicks are dropped. The right image and right text both report as
     * onRightClick.
     */
    private fun dispatchClick(view: View) {
        if (listener == null) {
            return
        }
        if (view === backButton) {
            listener.onBackClick(view)
        } else if (view === rightImage) {
            listener.onRightClick(view)
        } else if (view === rightText) {
            listener.onRightClick(view)
        } else if (view === titleText) {
            listener.onTitleClick(view)
        }
    }

    fun setBackgroundRes(resId: Int) {
        actionBar.setBackgroundResource(resId)
    }

    fun setLineVisible(visible: Boolean) {
        actionBarLine?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * True sets a black back icon and black title and right text; false sets white ones. The
     * background is left as it is.
     */
    fun setTheme(isDarkTheme: Boolean) {
        if (isDarkTheme) {
            backButton?.setImageResource(R.mipmap.base_icon_back_black)
            titleText?.setTextColor(Color.BLACK)
            rightText?.setTextColor(Color.BLACK)
        } else {
            backButton?.setImageResource(R.mipmap.base_icon_back_white)
            titleText?.setTextColor(Color.WHITE)
            rightText?.setTextColor(Color.WHITE)
        }
    }

    /**
     * Hiding uses INVISIBLE, so the button keeps its space, and also turns clicks off. A resId of
     * 0 keeps the image already set.
     */
    fun setBackButton(show: Boolean, @DrawableRes resId: Int) {
        val button = backButton ?: return

        button.isClickable = show
        if (show) {
            button.visibility = View.VISIBLE
            if (resId != 0) {
                button.setImageResource(resId)
            }
        } else {
            button.visibility = View.INVISIBLE
        }
    }

    fun setRightImage(show: Boolean, @DrawableRes resId: Int) {
        val image = rightImage ?: return

        image.isClickable = show
        if (show) {
            image.visibility = View.VISIBLE
            if (resId != 0) {
                image.setImageResource(resId)
            }
        } else {
            image.visibility = View.INVISIBLE
        }
    }

    /**
     * Unlike the image setters, hiding uses GONE, so the text gives up its space; when shown,
     * resId is applied with no zero check.
     */
    fun setRightText(show: Boolean, @StringRes resId: Int) {
        val text = rightText ?: return

        text.isClickable = show

        if (show) {
            text.visibility = View.VISIBLE
            text.setText(resId)
        } else {
            text.visibility = View.GONE
        }
    }

    fun setTitle(show: Boolean, @StringRes resId: Int) {
        val title = titleText ?: return

        if (show) {
            title.visibility = View.VISIBLE
            title.setText(resId)
        } else {
            title.visibility = View.GONE
        }
    }

    fun setTitleText(show: Boolean, text: String?) {
        val title = titleText ?: return

        if (show) {
            title.visibility = View.VISIBLE
            title.text = text
        } else {
            title.visibility = View.GONE
        }
    }

    /**
     * The zero ids are never applied, because every call passes show as false.
     */
    fun reset() {
        setBackButton(false, 0)
        setRightImage(false, 0)
        setRightText(false, 0)
        setTitle(false, 0)
        setLineVisible(false)
    }
}
