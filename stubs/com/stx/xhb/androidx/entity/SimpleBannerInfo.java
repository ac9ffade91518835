// Stand-in for XBanner's SimpleBannerInfo (com.xhb:xbanner, not served): one page's model.
package com.stx.xhb.androidx.entity;

public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
