/*
 * Shows one holiday image, passed by newInstance as a serializable HolidayImage under the key
 * "Data", in a subsampling scale image view. initView loads the image's URL as a bitmap with Glide
 * and gives it to the view with zoom disabled. The data, listener and lazy-load hooks do nothing,
 * and the fragment has no presenter.
 */
package com.velviria.almanac.almanac.fragment

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.bean.HolidayImage
import com.velviria.almanac.almanac.databinding.AlcFragmentHolidayBinding
import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperFragment

class AlcHolidayFragment : BaseSuperFragment() {

    companion object {
        /**
         * The argument key "Data" must match the key read in initView.
         */
        fun newInstance(data: HolidayImage): AlcHolidayFragment {
            val args = Bundle().apply {
                putSerializable("Data", data)
            }
            val fragment = AlcHolidayFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var mainBinding: AlcFragmentHolidayBinding

    override fun initView() {
        // With missing arguments, data is null and Glide is asked to load a null URL.
        val data = arguments?.getSerializable("Data") as HolidayImage?


        Glide.with(this).asBitmap().load(data?.url)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // These settings are made only once the bitmap is ready, just before the image
                    // is set.
                    mainBinding.ivImage.setMinimumScaleType(2)
                    mainBinding.ivImage.isZoomEnabled = false
                    // The view shows the Glide bitmap directly, starting from the fixed state
                    // given here rather than one restored from an earlier view.
                    mainBinding.ivImage.setImage(
                        ImageSource.cachedBitmap(resource),
                        ImageViewState(0f, PointF(0f, 0f), 0)
                    )
                }

                // Only the default handling runs, so a failed load leaves the image view empty.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                }

            })
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun getPresenterList(): MutableList<Any> {
        return mutableListOf()
    }

    override fun getLayoutId(): Int {
        return R.layout.alc_fragment_holiday
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mainBinding = AlcFragmentHolidayBinding.inflate(inflater, container, false)
        return mainBinding.root
    }

    override fun loadLazyData() {
        super.loadLazyData()

    }
}
