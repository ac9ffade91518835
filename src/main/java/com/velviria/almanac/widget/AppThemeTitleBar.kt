/*
 * A custom title bar view that inflates a layout holding a back icon, two right icons, a title, a
 * right text menu and a divider line, then configures them from XML attributes when it is
 * constructed. Each setter writes straight to one bound child view. Icon setters hide their view
 * when given null, and the right menu hides when its text is null or empty. Two setters reach the
 * hosting activity to change its status bar, and full mode also pads the bar's top by the status
 * bar height.
 */
package com.velviria.almanac.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.velviria.almanac.base.R
import com.velviria.almanac.base.databinding.TitleThemeFullBarBinding
import com.velviria.almanac.expansion.onClick as click
import com.velviria.almanac.expansion.findActivity
import com.velviria.almanac.expansion.getStatusBarHeight
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.expansion.setFullStatusBar
import com.velviria.almanac.expansion.setLightStatusBar

@Suppress("MemberVisibilityCanBePrivate", "unused")
class AppThemeTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * FrameLayout. Because it is declared before init, it is already set when the attribute
     * setters below run.
     */
    val fullBinding = TitleThemeFullBarBinding.inflate(layoutInflater, this, true)

    init {
        // Most attributes missing from the XML are skipped, so the layout's own defaults remain.
        // Title, right menu, divider visibility and both status-bar flags are always applied.
        context.obtainStyledAttributes(attrs, R.styleable.AppThemeTitleBar).apply {
            if (hasValue(R.styleable.AppThemeTitleBar_leftIcon))
                setLeftIcon(getDrawable(R.styleable.AppThemeTitleBar_leftIcon))
            if (hasValue(R.styleable.AppThemeTitleBar_leftIconTint))
                setLeftIconTint(
                    getColor(R.styleable.AppThemeTitleBar_leftIconTint, Color.BLACK)
                )
            if (hasValue(R.styleable.AppThemeTitleBar_rightIcon))
                setRightIcon(getDrawable(R.styleable.AppThemeTitleBar_rightIcon))
            if (hasValue(R.styleable.AppThemeTitleBar_rightIconTint))
                setRightIconTint(
                    getColor(R.styleable.AppThemeTitleBar_rightIconTint, Color.BLACK)
                )
            if (hasValue(R.styleable.AppThemeTitleBar_rightIcon2))
                setRightIcon2(getDrawable(R.styleable.AppThemeTitleBar_rightIcon2))
            if (hasValue(R.styleable.AppThemeTitleBar_rightIconTint2))
                setRightIconTint2(
                    getColor(R.styleable.AppThemeTitleBar_rightIconTint2, Color.BLACK)
                )
            // getString returns null when barTitle is unset, which clears any title text the
            // layout had.
            setBarTitle(getString(R.styleable.AppThemeTitleBar_barTitle))
            if (hasValue(R.styleable.AppThemeTitleBar_barTitleColor))
                setTitleTextColor(getColor(R.styleable.AppThemeTitleBar_barTitleColor, Color.BLACK))
            // A missing rightMenu gives null, so the right text view ends up hidden.
            setRightMenu(getString(R.styleable.AppThemeTitleBar_rightMenu))
            if (hasValue(R.styleable.AppThemeTitleBar_rightMenuTint))
                setRightMenuColor(getColor(R.styleable.AppThemeTitleBar_rightMenuTint, Color.BLACK))
            // The divider is hidden unless actionbarLineEnable is set to true.
            setActionbarLineEnable(getBoolean(R.styleable.AppThemeTitleBar_actionbarLineEnable, false))
            if (hasValue(R.styleable.AppThemeTitleBar_actionbarLineColor))
                setActionbarLineColor(
                    getColor(R.styleable.AppThemeTitleBar_actionbarLineColor, Color.LTGRAY)
                )
            // fullStatusBar defaults to true, so a bar with no such attribute pads itself by the
            // status bar height.
            setFullStatusBarEnable(getBoolean(R.styleable.AppThemeTitleBar_fullStatusBar, true))
            // Light status bar mode defaults to false and is applied on every construction.
            setLightStatusModel(getBoolean(R.styleable.AppThemeTitleBar_lightStatusBarModel, false))
            // Releases the TypedArray; no attribute may be read after this.
            recycle()
        }
    }

    fun setLeftIcon(drawable: Drawable?) {
        // Visibility follows the drawable's nullness: passing null makes the back view GONE
        // instead of leaving an empty slot.
        fullBinding.back.isGone = drawable == null
        fullBinding.back.setImageDrawable(drawable)
    }

    /**
     * Resolves the resource through ContextCompat and reuses the drawable overload, so its
     * hide-on-null rule applies here too.
     */
    fun setLeftIcon(@DrawableRes resId: Int) {
        setLeftIcon(ContextCompat.getDrawable(context, resId))
    }

    fun setRightIcon(drawable: Drawable?) {
        fullBinding.rightImage.isGone = drawable == null
        fullBinding.rightImage.setImageDrawable(drawable)
    }

    fun setRightIcon(@DrawableRes resId: Int) {
        setRightIcon(ContextCompat.getDrawable(context, resId))
    }

    fun setRightIcon2(drawable: Drawable?) {
        fullBinding.rightImage2.isGone = drawable == null
        fullBinding.rightImage2.setImageDrawable(drawable)
    }

    fun setRightIcon2(@DrawableRes resId: Int) {
        setRightIcon2(ContextCompat.getDrawable(context, resId))
    }

    fun setBarTitle(title: String?) {
        fullBinding.titleText.text = title
    }

    fun setTitleTextColor(@ColorInt value: Int) {
        fullBinding.titleText.setTextColor(value)
    }

    fun setLeftIconClick(listener: OnClickListener?) {
        // The listener is captured now. Passing null installs a handler whose body does nothing.
        fullBinding.back.click { listener?.onClick(it) }
    }

    fun setRightIconClick(listener: OnClickListener?) {
        fullBinding.rightImage.click { listener?.onClick(it) }
    }

    fun setRightIcon2Click(listener: OnClickListener?) {
        fullBinding.rightImage2.click { listener?.onClick(it) }
    }

    fun setTitleClick(listener: OnClickListener?) {
        fullBinding.titleText.click { listener?.onClick(it) }
    }

    /**
     * Only the left tint accepts null, and null clears the tint so the drawable's own colors show.
     */
    fun setLeftIconTint(@ColorInt value: Int?) {
        if (value == null) {
            fullBinding.back.imageTintList = null
        } else {
            fullBinding.back.imageTintList = ColorStateList.valueOf(value)
        }
    }

    fun setRightIconTint(@ColorInt value: Int) {
        fullBinding.rightImage.imageTintList = ColorStateList.valueOf(value)
    }

    fun setRightMenu(value: String?) {
        // Both null and "" hide the text view, because isNullOrEmpty covers both cases.
        fullBinding.rightText.isVisible = !value.isNullOrEmpty()
        fullBinding.rightText.text = value
    }

    fun setRightMenuClick(listener: OnClickListener?) {
        fullBinding.rightText.click { listener?.onClick(it) }
    }

    fun setRightMenuColor(@ColorInt value: Int) {
        fullBinding.rightText.setTextColor(value)
    }

    fun setRightIconTint2(@ColorInt value: Int) {
        fullBinding.rightImage2.imageTintList = ColorStateList.valueOf(value)
    }

    fun setActionbarLineEnable(value: Boolean) {
        fullBinding.actionBarLine.isVisible = value
    }

    fun setLightStatusModel(value: Boolean) {
        // The safe call makes this a no-op when no activity is found for the view.
        fullBinding.root.findActivity()?.setLightStatusBar(value)
    }

    fun setActionbarLineColor(@ColorInt value: Int) {
        fullBinding.actionBarLine.setBackgroundColor(value)
    }

    fun setFullStatusBarEnable(value: Boolean) {
        // If no activity is found, the status bar is left unchanged, but the padding below is
        // still applied.
        fullBinding.root.findActivity()?.setFullStatusBar(value)
        // Only the top padding changes; left, right and bottom keep their current values. With
        // true, the top becomes the status bar height; with false, it becomes 0, which also
        // discards any top padding set in XML.
        setPadding(
            paddingLeft,
            if (value) {
                context.getStatusBarHeight()
            } else {
                0
            },
            paddingRight,
            paddingBottom
        )
    }
}
