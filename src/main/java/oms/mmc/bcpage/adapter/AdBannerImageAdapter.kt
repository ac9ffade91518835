/*
 * Banner adapter for ad content that supplies each item's img as the image path and reuses the
 * base adapter's rounded image views.
 */
package oms.mmc.bcpage.adapter

import oms.mmc.repository.dto.model.AdContentModel

/**
 * 轮播图适配器
 *
 */
class AdBannerImageAdapter : BannerImageAdapter<AdContentModel> {

    constructor(data: MutableList<AdContentModel>) : super(data)

    constructor(data: MutableList<AdContentModel>?, radius: Float) : super(data, radius)

    override fun getPath(data: AdContentModel?): Any? {
        return data?.img
    }

}
