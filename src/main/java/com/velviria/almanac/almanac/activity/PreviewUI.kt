/*
 * Shows a list of image paths as a swipeable full-screen gallery that grows out of a thumbnail
 * when opened and shrinks back into it when closed. Launcher.start records the thumbnail's screen
 * position and sizes in a PreviewList and passes it in the intent. onCreate reads it back, fills
 * the pager and registers ZoomInLayoutListener. That listener sets screenRect once the pager is
 * measured and then calls startZoomInAnim, so screenRect must be set before either zoom method
 * runs. Tapping an unzoomed page jumps back to the starting page and runs the zoom-out, which
 * finishes the activity when it ends.
 */
package com.velviria.almanac.almanac.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.databinding.DiscoverUiPreviewBinding
import com.velviria.almanac.base.activity.FullUI
import com.velviria.almanac.expansion.ToastUtils
import java.io.Serializable

class PreviewUI : FullUI() {

    /**
     * Set once in onCreate from the intent, then read by the adapter and by both zoom methods.
     */
    private var bean: PreviewList? = null
    /**
     * The pager's bounds at first layout, with its origin at 0,0. ZoomInLayoutListener assigns it,
     * and it is the reference for centring and scaling.
     */
    lateinit var screenRect: RectF
    lateinit var mainBinding: DiscoverUiPreviewBinding

    override fun getFullTheme(): Int {
        return R.style.TransparentTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainBinding = DiscoverUiPreviewBinding.inflate(layoutInflater);
        setContentView(mainBinding.root)
        setDayStatus()
        // The cast fails if the extra is missing, so this screen must be opened through PreviewUI.start.
        bean = intent.getSerializableExtra(data) as PreviewList
        mainBinding.viewPager.adapter = pageAdapter
        mainBinding.viewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {

            }

            override fun onPageSelected(position: Int) {
                // The counter is one-based, so position 0 of 5 pages reads "1/5".
                mainBinding.tvNum.text =
                    String.format("%s/%s", position + 1, mainBinding.viewPager.adapter?.count)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        bean?.let {
            // A single image needs no counter, so the counter stays hidden.
            if (it.imagePaths.size <= 1) {
                mainBinding.tvNum.visibility = View.GONE
            }
            // A 15 dp gap between pages, converted to pixels with the screen density.
            mainBinding.viewPager.pageMargin = (15 * resources.displayMetrics.density).toInt()
            // Opens on the page that was tapped.
            mainBinding.viewPager.currentItem = it.position
            mainBinding.viewPager.viewTreeObserver.addOnGlobalLayoutListener(
                ZoomInLayoutListener(
                    mainBinding.viewPager,
                    this, it
                )
            )
        }
    }

    private val pageAdapter: PagerAdapter = object : PagerAdapter() {
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Each page object is its own PhotoView, as returned by instantiateItem.
            return view === `object`
        }

        override fun getCount(): Int {
            val list = bean
            // The count is zero while bean is unset, so no page is built before the intent data is
            // read.
            return if (list == null) 0 else list.imagePaths.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = PhotoView(container.context)
            view.scaleType = ImageView.ScaleType.FIT_CENTER
            // The non-null assertion holds because getCount is zero while bean is null, so no page
            // is instantiated then.
            Glide.with(view.context).load(bean!!.imagePaths[position]).into(view)
            container.addView(view)
            view.setOnClickListener {
                // A tap on a zoomed photo only resets its zoom. Only a tap at scale 1 closes the
                // screen.
                if (view.scale != 1f) {
                    view.setScale(1f, true)
                } else {
                    val list: PreviewList? = bean
                    if (list != null) {
                        // The exit animation shrinks the pager toward the original thumbnail, so
                        // the pager first jumps back, without scrolling, to the page that
                        // thumbnail showed.
                        mainBinding.viewPager.setCurrentItem(list.position, false)
                        startZoomOutAnim(list)
                    } else {
                        finish()
                    }
                }
            }
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    /**
     * Moves the pager between its resting place and the thumbnail's offset and scale while fading
     * the black backdrop. When zoomIn is true it goes from the thumbnail state to rest, and when
     * false it goes the other way. All five animators run together for 300 ms with deceleration,
     * and the optional listener reacts to the end.
     */
    private fun executeZoom(
        view: View,
        tranX: Int,
        tranY: Int,
        scale: Float,
        zoomIn: Boolean,
        onAnimationListener: Animator.AnimatorListener?
    ) {
        val transXValue1: Float
        val transXValue2: Float
        val transYValue1: Float
        val transYValue2: Float
        val scaleValue1: Float
        val scaleValue2: Float
        val alphaValue1: Float
        val alphaValue2: Float
        if (zoomIn) {
            transXValue1 = tranX.toFloat()
            transXValue2 = 0f; transYValue1 = tranY.toFloat()
            transYValue2 = 0f
            scaleValue1 = scale
            scaleValue2 = 1f
            alphaValue1 = 0f
            alphaValue2 = 1f
        } else {
            transXValue1 = 0f; transXValue2 = tranX.toFloat()
            transYValue1 = 0f; transYValue2 = tranY.toFloat()
            scaleValue1 = 1f
            scaleValue2 = scale
            alphaValue1 = 1f
            alphaValue2 = 0f
        }
        val animatorSet = AnimatorSet()
        // scaleX and scaleY share one factor, so the pager keeps its aspect ratio while resizing.
        animatorSet.play(ObjectAnimator.ofFloat(view, "translationX", transXValue1, transXValue2))
            .with(ObjectAnimator.ofFloat(view, "translationY", transYValue1, transYValue2))
            .with(ObjectAnimator.ofFloat(view, "scaleX", scaleValue1, scaleValue2))
            .with(ObjectAnimator.ofFloat(view, "scaleY", scaleValue1, scaleValue2))
            .with(
                ObjectAnimator.ofFloat(
                    mainBinding.ivBlackBg,
                    "alpha",
                    alphaValue1,
                    alphaValue2
                )
            )
        animatorSet.duration = 300
        if (onAnimationListener != null) {
            animatorSet.addListener(onAnimationListener)
        }
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.start()
    }

    /**
     * Picks the factor that maps the full pager onto the thumbnail. Example: a 1080x1920 pager has
     * ratio 0.5625, and a 300x600 picture has ratio 0.5. Because 0.5625 > 0.5, the method returns
     * scaleY = 600 / 1920 = 0.3125. Otherwise it returns viewWidth over the screenRect width.
     */
    private fun getImageViewScale(previewList: PreviewList): Float {
        val scaleX: Float = previewList.viewWidth * 1.0f / screenRect.width()
        val scaleY: Float =
            1.0f * previewList.pictureHeight / mainBinding.viewPager.height
        val preScale: Float = 1.0f * previewList.pictureWidth / previewList.pictureHeight
        val scale: Float = mainBinding.viewPager.width * 1.0f / mainBinding.viewPager.height
        return if (scale > preScale) {
            scaleY
        } else {
            scaleX
        }
    }

    private fun otherViewVisible(hide: Boolean) {
        mainBinding.tvNum.visibility =
            if (hide) View.GONE else View.VISIBLE
    }

    fun startZoomInAnim(previewList: PreviewList) {
        // A viewWidth of zero means start had no measured thumbnail to zoom from, so the backdrop
        // simply fades in.
        if (previewList.viewWidth == 0) {
            mainBinding.ivBlackBg.animate().alpha(1f).start()
            otherViewVisible(false)
            return
        }
        // The offset from the pager centre to the thumbnail centre. Example: a 200 px thumbnail at
        // x = 100 on a 1080 px pager gives 100 + 100 - 540 = -340.
        val tranX: Int =
            (previewList.onScreen[0] + previewList.viewWidth / 2 - screenRect.width() / 2).toInt()
        val tranY: Int =
            (previewList.onScreen[1] + previewList.viewHeight / 2 - screenRect.height() / 2).toInt()
        val scale = getImageViewScale(previewList)
        executeZoom(mainBinding.viewPager, tranX, tranY, scale, true, object :
            Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                // The counter appears only after the pager has settled.
                otherViewVisible(false)
            }

            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationCancel(animator: Animator) {}
        })
    }

    private fun startZoomOutAnim(previewList: PreviewList) {
        // Without thumbnail geometry, the screen closes at once.
        if (previewList.viewWidth == 0) {
            finish()
            return
        }
        // The counter is hidden first so it does not sit over the shrinking image.
        otherViewVisible(true)
        val tranX: Int =
            (previewList.onScreen[0] + previewList.viewWidth / 2 - screenRect.width() / 2).toInt()
        val tranY: Int =
            (previewList.onScreen[1] + previewList.viewHeight / 2 - screenRect.height() / 2).toInt()
        val scale = getImageViewScale(previewList)
        executeZoom(mainBinding.viewPager, tranX, tranY, scale, false, object :
            Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                finish()
            }

            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationCancel(animator: Animator) {}
        })
    }

    override fun finish() {
        super.finish()
        // Zero animations keep the system exit transition from playing over the custom zoom-out.
        overridePendingTransition(0, 0);

    }

    /**
     * 全屏显示大图
     */
    companion object Launcher {
        /**
         * The intent extra key. start uses the same literal "data".
         */
        private const val data = "data"

        fun start(
            context: Context,
            view: ImageView?,
            list: MutableList<String>,
            position: Int
        ) {
            // Stays at 0,0 when view is null, because getLocationOnScreen is then never called.
            val onScreen = IntArray(2)
            view?.getLocationOnScreen(onScreen)
            // Sizes come from the thumbnail's drawable bounds and from the view itself. With a
            // null view, every size is 0, which makes both zoom methods skip animating.
            val previewList = PreviewList(
                imagePaths = list,
                position = position,
                onScreen = onScreen,
                pictureWidth = view?.drawable?.bounds?.width() ?: 0,
                pictureHeight = view?.drawable?.bounds?.height() ?: 0,
                viewWidth = (view?.width ?: 0),
                viewHeight = (view?.height ?: 0)
            )
            val intent = ToastUtils.newIntent(context, PreviewUI::class.java)
            intent.putExtra("data", previewList)
            context.startActivity(intent)
            if (context is Activity) {
                // The opening transition is suppressed only when context is an Activity, since
                // overridePendingTransition is an Activity method.
                context.overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * A serializable snapshot of the request, carried in the intent: paths, start page, thumbnail
     * screen position and sizes.
     */
    class PreviewList(
        val imagePaths: MutableList<String>,
        val position: Int = 0,
        val onScreen: IntArray,
        val pictureWidth: Int = 0,// 图片原始宽度
        val pictureHeight: Int = 0,// 图片原始高度
        val viewWidth: Int = 0,// 控件宽度
        val viewHeight: Int = 0// 控件高度
    ) : Serializable
}
