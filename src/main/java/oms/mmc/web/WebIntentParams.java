/*
 * Carries a web page's launch settings between components as a Parcelable. writeToParcel and the
 * Parcel constructor must write and read the same fields in the same order: the strings first,
 * then the ten flags as single bytes, then the three ints. A new field has to be added at the same
 * spot in both places, or every value after it is read into the wrong field. Android uses CREATOR
 * to rebuild the object on the receiving side.
 */
package oms.mmc.web;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a web page is opened with: its url and title, the app it is opened for (product, channel,
 * key), what the page shows and how it is told about the app (user agent extra info).
 */
public class WebIntentParams implements Parcelable {
    /**
     * Any of the strings may be null; Parcel.writeString and readString carry null through
     * unchanged.
     */
    private String url;
    private String title;
    private String channel;
    private String productId;
    private String appId;
    private String appKey;
    private String apiVersion;
    private String userId;
    private String sourceId;
    private String extra;
    private String onlySign;
    /**
     * The flags default to false and cross the parcel as one byte each, 1 for true and 0 for
     * false.
     */
    private boolean gm;
    private boolean showTitle;
    private boolean showShare;
    private boolean showLoading;
    private boolean showTip;
    private boolean needLogin;
    private boolean openAlipay;
    private boolean arkEnabled;
    private boolean appZxMode;
    private boolean sslWarningEnabled;
    /**
     * The ints default to 0 when never set.
     */
    private int mode;
    private int platform;
    private int payVersion;

    public WebIntentParams() {
    }

    /**
     * Called by CREATOR.createFromParcel; it reads the values back in the exact order
     * writeToParcel wrote them.
     */
    protected WebIntentParams(Parcel in) {
        url = in.readString();
        title = in.readString();
        channel = in.readString();
        productId = in.readString();
        appId = in.readString();
        appKey = in.readString();
        apiVersion = in.readString();
        userId = in.readString();
        sourceId = in.readString();
        extra = in.readString();
        onlySign = in.readString();
        // Any nonzero byte reads as true, which matches the 1 that writeToParcel writes for true.
        gm = in.readByte() != 0;
        showTitle = in.readByte() != 0;
        showShare = in.readByte() != 0;
        showLoading = in.readByte() != 0;
        showTip = in.readByte() != 0;
        needLogin = in.readByte() != 0;
        openAlipay = in.readByte() != 0;
        arkEnabled = in.readByte() != 0;
        appZxMode = in.readByte() != 0;
        sslWarningEnabled = in.readByte() != 0;
        // The ints come last, after the flags, just as writeToParcel writes them.
        mode = in.readInt();
        platform = in.readInt();
        payVersion = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes defines the layout that the constructor reads back, so the two
        // must change together.
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(channel);
        dest.writeString(productId);
        dest.writeString(appId);
        dest.writeString(appKey);
        dest.writeString(apiVersion);
        dest.writeString(userId);
        dest.writeString(sourceId);
        dest.writeString(extra);
        dest.writeString(onlySign);
        // Each flag is stored as one byte, 1 or 0, which the constructor turns back into a
        // boolean.
        dest.writeByte((byte) (gm ? 1 : 0));
        dest.writeByte((byte) (showTitle ? 1 : 0));
        dest.writeByte((byte) (showShare ? 1 : 0));
        dest.writeByte((byte) (showLoading ? 1 : 0));
        dest.writeByte((byte) (showTip ? 1 : 0));
        dest.writeByte((byte) (needLogin ? 1 : 0));
        dest.writeByte((byte) (openAlipay ? 1 : 0));
        dest.writeByte((byte) (arkEnabled ? 1 : 0));
        dest.writeByte((byte) (appZxMode ? 1 : 0));
        dest.writeByte((byte) (sslWarningEnabled ? 1 : 0));
        dest.writeInt(mode);
        dest.writeInt(platform);
        dest.writeInt(payVersion);
    }

    @Override
    public int describeContents() {
        // 0 tells Android that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks this field up by name when unparcelling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<WebIntentParams> CREATOR = new Creator<WebIntentParams>() {
        @Override
        public WebIntentParams createFromParcel(Parcel in) {
            return new WebIntentParams(in);
        }

        @Override
        public WebIntentParams[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable contract expects
            // for arrays.
            return new WebIntentParams[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * The extra info that the page reads from the user agent.
     */
    public String getExtraInfo() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setOnlySign(String onlySign) {
        this.onlySign = onlySign;
    }

    public void setGm(boolean gm) {
        this.gm = gm;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setShowShare(boolean showShare) {
        this.showShare = showShare;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void setShowTip(boolean showTip) {
        this.showTip = showTip;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public void setOpenAlipay(boolean openAlipay) {
        this.openAlipay = openAlipay;
    }

    public void setArkEnabled(boolean arkEnabled) {
        this.arkEnabled = arkEnabled;
    }

    public void setAppZxMode(boolean appZxMode) {
        this.appZxMode = appZxMode;
    }

    public boolean isSslWarningEnabled() {
        return sslWarningEnabled;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getPayVersion() {
        return payVersion;
    }
}
