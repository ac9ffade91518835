// Stand-in for XBanner's LocalImageInfo (com.xhb:xbanner, not served): a page showing a drawable.
package com.stx.xhb.androidx.entity;

public class LocalImageInfo extends SimpleBannerInfo {
    private final int bannerRes;

    public LocalImageInfo(int bannerRes) {
        this.bannerRes = bannerRes;
    }

    @Override
    public Integer getXBannerUrl() {
        return bannerRes;
    }
}
