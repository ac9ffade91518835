/*
 * Carries a payment's order data and options between screens as a Parcelable: writeToParcel writes
 * the fields in a fixed order, and the Parcel constructor reads them back in that same order. All
 * fields are public and are filled directly after the empty constructor; isOnlinePay tells an
 * online order from the others.
 */
package oms.mmc.pay;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * What a payment is for and how it may be paid; travels to the pay screen and back under
 * "com_velviria_pay_intent_params".
 */
public class PayIntentParams implements Parcelable {

    public String appId;
    public String userId;
    public String productId;
    public String productName;
    public String productContent;
    public String serverId;
    public String orderId;
    public String orderTitle;
    public String orderBody;
    public String price;
    public String originalPrice;
    public String couponPrice;
    public String prizeId;
    public String onlineId;
    public String onlineOrderId;
    public String onlineServerId;
    public String checkUrlKey;
    public String mmPayCode;
    public int extraInfo;
    public boolean wechatAppId;
    public boolean subscription;
    public boolean payModes;
    public boolean enableAliPay;
    public boolean enableWxPay;
    public boolean enableUnionPay;
    public boolean showPrize;
    public boolean hidePrice;
    public boolean useCustomName;
    public boolean requestPhonePermission;
    public MMCPayController.ServiceContent serviceContent;

    public PayIntentParams() {
    }

    /**
     * An order placed online carries its online order id.
     */
    public static boolean isOnlinePay(PayIntentParams params) {
        // False for null params and for an online order id that is null or empty.
        return params != null && !TextUtils.isEmpty(params.onlineOrderId);
    }

    /**
     * Reads must follow writeToParcel exactly, field for field; a new field needs a read here and
     * a write there at the same position, or every later value is shifted.
     */
    protected PayIntentParams(Parcel in) {
        appId = in.readString();
        userId = in.readString();
        productId = in.readString();
        productName = in.readString();
        productContent = in.readString();
        serverId = in.readString();
        orderId = in.readString();
        orderTitle = in.readString();
        orderBody = in.readString();
        price = in.readString();
        originalPrice = in.readString();
        couponPrice = in.readString();
        prizeId = in.readString();
        onlineId = in.readString();
        onlineOrderId = in.readString();
        onlineServerId = in.readString();
        checkUrlKey = in.readString();
        mmPayCode = in.readString();
        extraInfo = in.readInt();
        // The ten flags travel as one boolean array; this array's length must match the one
        // written, or reading it fails.
        boolean[] flags = new boolean[10];
        in.readBooleanArray(flags);
        // Flag positions match the array literal in writeToParcel; e.g. index 3 is enableAliPay in
        // both.
        wechatAppId = flags[0];
        subscription = flags[1];
        payModes = flags[2];
        enableAliPay = flags[3];
        enableWxPay = flags[4];
        enableUnionPay = flags[5];
        showPrize = flags[6];
        hidePrice = flags[7];
        useCustomName = flags[8];
        requestPhonePermission = flags[9];
        // The class loader of ServiceContent is passed so that its class can be found when
        // unparcelling.
        serviceContent = in.readParcelable(MMCPayController.ServiceContent.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(userId);
        dest.writeString(productId);
        dest.writeString(productName);
        dest.writeString(productContent);
        dest.writeString(serverId);
        dest.writeString(orderId);
        dest.writeString(orderTitle);
        dest.writeString(orderBody);
        dest.writeString(price);
        dest.writeString(originalPrice);
        dest.writeString(couponPrice);
        dest.writeString(prizeId);
        dest.writeString(onlineId);
        dest.writeString(onlineOrderId);
        dest.writeString(onlineServerId);
        dest.writeString(checkUrlKey);
        dest.writeString(mmPayCode);
        dest.writeInt(extraInfo);
        // The order here defines the flag indices the constructor reads, so keep both lists in
        // step.
        dest.writeBooleanArray(new boolean[]{wechatAppId, subscription, payModes, enableAliPay, enableWxPay,
                enableUnionPay, showPrize, hidePrice, useCustomName, requestPhonePermission});
        dest.writeParcelable(serviceContent, flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the reading constructor.
     */
    public static final Creator<PayIntentParams> CREATOR = new Creator<PayIntentParams>() {
        @Override
        public PayIntentParams createFromParcel(Parcel in) {
            return new PayIntentParams(in);
        }

        @Override
        public PayIntentParams[] newArray(int size) {
            return new PayIntentParams[size];
        }
    };
}
