/*
 * Binds an ad block in a recycler list. It sets the item view's margins, background and padding
 * first, then the title row, then the banner. The banner part is skipped when the view's tag
 * already holds the same key of position, block and ads, so rebinding an unchanged block neither
 * restarts autoplay nor replaces the adapter. Clicks on the title image and on banner pages are
 * tracked and passed to the config's click listener. For ads that need login, banner clicks go
 * through the login interceptor first.
 */
package oms.mmc.bcpage.viewbinder

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import display.DensityUtil as DensityUtils
import ui.helper.ViewClickUtils
import imageloader.ImageLoaderProvider
import app.urls.EventTracker
import oms.mmc.bcpage.R
import oms.mmc.bcpage.adapter.AdBannerImageAdapter
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.fast.multitype.MultiTypeViewBinder
import oms.mmc.fast.multitype.RViewHolder
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

/**
 * Binds an ad block shown as an auto-scrolling banner with an optional title row above it.
 */
open class BannerAdBlockViewBinder(private val mActivity: FragmentActivity, val config: BCPageConfig) :
    MultiTypeViewBinder<AdBlockModel>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RViewHolder {
        return super.onCreateViewHolder(context, parent)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_ad_block_banner
    }

    /**
     * Subclasses override this to give their banner pages a ratio other than the shared banner
     * style's; it is read once per full banner setup.
     */
    protected open fun getBannerRatio(): Float {
        return BCPageConfig.bannerStyle.bannerRatio
    }

    override fun onBindViewHolder(holder: RViewHolder, item: AdBlockModel) {
        holder.itemView.run {
            // Margins and padding are reset on every bind, because a recycled item view keeps the
            // values from the block it showed before.
            if (layoutParams != null && layoutParams is RecyclerView.LayoutParams) {
                (layoutParams as RecyclerView.LayoutParams).topMargin = DensityUtils.dpToPx(item.top)
                (layoutParams as RecyclerView.LayoutParams).leftMargin =
                    DensityUtils.dpToPx(item.left)
                (layoutParams as RecyclerView.LayoutParams).rightMargin =
                    DensityUtils.dpToPx(item.right)
            }
        }
        // A block with its own background also gets its own padding, each side converted from dp.
        if (item.blockBgDrawable != null) {
            holder.itemView.background = item.blockBgDrawable
            holder.itemView.setPadding(
                DensityUtils.dpToPx(item.blockPaddingLeft),
                DensityUtils.dpToPx(item.blockPaddingTop),
                DensityUtils.dpToPx(item.blockPaddingRight),
                DensityUtils.dpToPx(item.blockPaddingBottom)
            )
        } else {
            // Clears the previous block's background and padding, so a recycled view does not show
            // another block's style.
            holder.itemView.background = ColorDrawable(Color.TRANSPARENT)
            holder.itemView.setPadding(0, 0, 0, 0)
        }
        val vAdBlockL = holder.getView<FrameLayout>(R.id.vAdBlockL)
        val vAdBlockTitle = holder.getView<TextView>(R.id.vAdBlockTitle)
        val vAdBlockTitleImage = holder.getView<ImageView>(R.id.vAdBlockTitleImage)
        val bannerView = holder.getView<Banner<AdContentModel, AdBannerImageAdapter>>(R.id.vAdBanner)
        val bannerViewIndicator = holder.getView<CircleIndicator>(R.id.vAdBannerIndicator)
        vAdBlockL.run {
            // titleMargin becomes the gap below the title container only when that container sits
            // in a LinearLayout; otherwise it is ignored.
            if (layoutParams != null && layoutParams is LinearLayout.LayoutParams) {
                (layoutParams as LinearLayout.LayoutParams).bottomMargin = DensityUtils.dpToPx(item.titleMargin)
            }
        }
        // There are three title modes: no title hides both views, an empty img shows the text
        // title, and any other img shows the clickable image title instead.
        if (item.showTitle()) {
            // TextUtils.isEmpty counts both null and an empty string as no image.
            if (TextUtils.isEmpty(item.img)) {
                vAdBlockTitle.visibility = View.VISIBLE
                vAdBlockTitle.text = item.title
                vAdBlockTitle.run {
                    layoutParams?.run {
                        // The title text and the title image share a fixed 345x24 dp size; only
                        // one of them is visible at a time.
                        width = DensityUtils.dpToPx(345)
                    }
                }
                vAdBlockTitle.run {
                    layoutParams?.run {
                        height = DensityUtils.dpToPx(24)
                    }
                }
                vAdBlockTitleImage.visibility = View.GONE
            } else {
                vAdBlockTitle.visibility = View.GONE
                vAdBlockTitleImage.visibility = View.VISIBLE
                vAdBlockTitleImage.run {
                    layoutParams?.run {
                        width = DensityUtils.dpToPx(345)
                    }
                }
                vAdBlockTitleImage.run {
                    layoutParams?.run {
                        height = DensityUtils.dpToPx(24)
                    }
                }
                // The listener is set again on every bind, so it acts on the block now bound
                // rather than one this recycled view showed before.
                ViewClickUtils.setClickListener(vAdBlockTitleImage) {
                    // The event name joins flag and title, so flag home and title Tools are
                    // tracked as home_click|Tools.
                    EventTracker.track("${item.flag}_click|${item.title}", item.trackPoint)
                    // A title click passes position -1 and no content, which sets it apart from
                    // banner item clicks.
                    config.clickListener?.onClick(item, -1, null)
                }
                // The title image is loaded only when a loader strategy is set; the view stays
                // visible either way.
                ImageLoaderProvider.getInstance().strategy?.let { loader ->
                    loader.loadImage(mActivity, item.img, vAdBlockTitleImage)
                }
            }
        } else {
            vAdBlockTitle.visibility = View.GONE
            vAdBlockTitleImage.visibility = View.GONE
        }
        // The banner at this position is already set up and running with these ads
        val bannerKey = listOf(holder.bindingAdapterPosition, item, item.adList?.toList(), "started")
        // The key is compared with equals. So the banner is rebuilt when the block moves to
        // another position, when the model differs, or when its ads differ. The title and outer
        // layout above are still refreshed on every bind.
        if (bannerView.tag == bannerKey) {
            return
        }
        // Banner size comes from the block's width and height in dp, and its bottom margin from
        // item.bottom when it sits in a LinearLayout.
        bannerView.run {
            layoutParams?.run {
                width = DensityUtils.dpToPx(item.width)
            }
            layoutParams?.run {
                height = DensityUtils.dpToPx(item.height)
            }
            if (layoutParams != null && layoutParams is LinearLayout.LayoutParams) {
                (layoutParams as LinearLayout.LayoutParams).bottomMargin = DensityUtils.dpToPx(item.bottom)
            }
        }

        // Ties the banner's autoplay to the activity lifecycle, so it stops and resumes with the
        // activity.
        bannerView.addBannerLifecycleObserver(mActivity)
        // adList is copied into a new list, so later changes to the model's list do not affect the
        // running adapter; a null list gives the adapter null.
        bannerView.setAdapter(AdBannerImageAdapter(item.adList?.toMutableList(), getBannerRatio()))

        // Indicator display and colours come from the shared banner style, not from the block, so
        // every banner block looks alike.
        if (BCPageConfig.bannerStyle.showIndicator) {
            bannerViewIndicator.visibility = View.VISIBLE
            // false attaches the indicator view that already sits in this layout instead of adding
            // it to the banner.
            bannerView.setIndicator(bannerViewIndicator, false)
            bannerViewIndicator.indicatorConfig.setNormalColor(BCPageConfig.bannerStyle.normalColor)
            bannerViewIndicator.indicatorConfig.setSelectedColor(BCPageConfig.bannerStyle.selectedColor)
        } else {
            bannerViewIndicator.visibility = View.GONE
        }
        // A new listener replaces the old one on each full setup, so data and position are the
        // clicked page's ad and its index in this block's list. For an ad that needs login,
        // nothing is tracked or sent when no interceptor is set.
        bannerView.setOnBannerListener { data, position ->
            if (data.isNeedLogin) {
                // As with the content cells, tracking and the click run only after the login
                // interceptor lets the request through.
                BCPageConfig.loginInterceptor?.invoke {
                    EventTracker.track("${item.flag}_click|${data.title}", item.trackPoint)
                    config.clickListener?.onClick(item, position, data)
                }
            } else {
                EventTracker.track("${item.flag}_click|${data.title}", item.trackPoint)
                config.clickListener?.onClick(item, position, data)
            }
        }
        bannerView.start()
        // Set only after start(), so a bind that fails partway is tried again on the next bind.
        bannerView.tag = bannerKey
    }
}
