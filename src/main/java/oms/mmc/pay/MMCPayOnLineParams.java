/*
 * Describes the payment options offered online. parseParams turns a JSON array string, such as one
 * of the two default string resources, into a list of entries. filterAvailable then sorts
 * recommended entries first and drops the options whose payment client is missing. Entries also
 * travel between components as Parcels.
 */
package oms.mmc.pay;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import app.pay.alipay.AliPayManager;
import app.unionpay.UnionPayHandler;
import oms.mmc.R;
import oms.mmc.util.LogUtil;
import oms.mmc.pay.wxpay.WXPay;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 线上的支付配置，可以与本地化进行对应
 */

public class MMCPayOnLineParams implements Parcelable {

    public String payModeId; // 配置ID
    public String payModeName; // 配置名称
    public String isRecommend; // 是否推荐1：推荐，0不推荐
    public String recommendText; // 推荐文案
    public String description; // 描述

    public MMCPayOnLineParams() {

    }

    /**
     * 读取本地默认的支付配置并解析
     */
    public static List<MMCPayOnLineParams> loadDefaultParams(Context context, boolean isGooglePY) {
        // The flag only picks which of the two string resources is parsed; parsing failures
        // surface as an empty or partial list.
        String str = isGooglePY ? context.getString(R.string.com_velviria_pay_default_online_params_gm) : context.getString(R.string.com_velviria_pay_default_online_params); // 固定字符串
        return parseParams(str);
    }


    /**
     * 按推荐排序，并过滤出用户能使用的支付方式
     *
     * @param source    原始配置
     * @param alipay    阿里支付
     * @param weixinpay 微信支付
     * @param unionpay  银联支付
     */
    public static List<MMCPayOnLineParams> filterAvailable(List<MMCPayOnLineParams> source, AliPayManager alipay, WXPay weixinpay, UnionPayHandler unionpay) {
        // Sorts the caller's list in place. Only a "1"/"0" pair is ordered, and any other pair
        // compares equal. Collections.sort is stable, so equal entries keep their input order; for
        // example, [A "0", B "1", C "1"] becomes [B, C, A].
        Collections.sort(source, new Comparator<MMCPayOnLineParams>() {
            @Override
            public int compare(MMCPayOnLineParams lhs, MMCPayOnLineParams rhs) {
                if (lhs.isRecommend.equals("1") && rhs.isRecommend.equals("0")) {
                    return -1;
                } else if (lhs.isRecommend.equals("0") && rhs.isRecommend.equals("1")) {
                    return 1;
                }
                return 0;
            }
        });
        // Removes entries while iterating. The index steps back after each removal so that the
        // element shifted into slot i is checked next. The list must therefore be modifiable, and
        // the LinkedList from parseParams is.
        for (int i = 0; i < source.size(); i++) {
            MMCPayOnLineParams params = source.get(i);
            // Ids are matched as exact strings, so a value such as "01" falls to the final branch
            // and is removed.
            if (params.payModeId.equals("1")) { // 如果是支付宝
                // 如果不存在，那么移除
                if (alipay == null) {
                    source.remove(i);
                    i--;
                }
            } else if (params.payModeId.equals("2")) { // 如果是微信
                // 如果不存在，那么移除
                if (weixinpay == null) {
                    source.remove(i);
                    i--;
                }
            } else if (params.payModeId.equals("3")) { // 如果是银联
                // 如果不存在，那么移除
                if (unionpay == null) {
                    source.remove(i);
                    i--;
                }
            } else if (params.payModeId.equals("4")) {
                // 此方式不做额外判断，直接保留
            } else { // 如果其他情况，直接移除
                source.remove(i);
                i--;
            }
        }
        // The same list object is returned, now both sorted and filtered.
        return source;
    }

    /**
     * 解析线上支付配置
     *
     * @param onlineValues JSON格式字符串
     */
    public static List<MMCPayOnLineParams> parseParams(String onlineValues) {
        // Never returns null. Empty input gives an empty list after a warning is logged.
        List<MMCPayOnLineParams> result = new LinkedList<>();
        if (!TextUtils.isEmpty(onlineValues)) {
            try {
                // Every entry needs all five keys. The first bad element or JSON error stops
                // parsing, but the entries parsed before it stay in the result.
                JSONArray array = new JSONArray(onlineValues);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    MMCPayOnLineParams params = new MMCPayOnLineParams();
                    // The JSON keys differ from the field names; "paymodeId", "paymodeName" and
                    // "recommendString" map to the fields on the left.
                    params.payModeId = jsonObject.getString("paymodeId");
                    params.isRecommend = jsonObject.getString("isRecommend");
                    params.payModeName = jsonObject.getString("paymodeName");
                    params.recommendText = jsonObject.getString("recommendString");
                    params.description = jsonObject.getString("description");
                    result.add(params);
                }
            } catch (JSONException e) {
                LogUtil.error("MMCPayOnLineParams", "values/string 下面的com_mmc_pay_default_online_params字符串配置出错或者友盟在线参数配置出错", e);
            }
        } else {
            LogUtil.warn("MMCPayOnLineParams", "values/string 下面的com_mmc_pay_default_online_params字符串配置出错或者友盟在线参数配置为空");
        }
        return result;
    }

    @Override
    public String toString() {
        // Labels the fields with their JSON key names rather than the Java field names.
        return "MMCPayOnLineParams={" +
                "paymodeId='" + payModeId + '\'' +
                ", paymodeName='" + payModeName + '\'' +
                ", isRecommend='" + isRecommend + '\'' +
                ", recommendString='" + recommendText + '\'' +
                ", description='" + description + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five strings are written in the order the Parcel constructor reads them; changing
        // one side requires changing the other.
        dest.writeString(this.payModeId);
        dest.writeString(this.payModeName);
        dest.writeString(this.isRecommend);
        dest.writeString(this.recommendText);
        dest.writeString(this.description);
    }

    public static final Parcelable.Creator<MMCPayOnLineParams> CREATOR = new Parcelable.Creator<MMCPayOnLineParams>() {
        public MMCPayOnLineParams createFromParcel(Parcel source) {
            return new MMCPayOnLineParams(source);
        }

        public MMCPayOnLineParams[] newArray(int size) {
            return new MMCPayOnLineParams[size];
        }
    };

    protected MMCPayOnLineParams(Parcel in) {
        this.payModeId = in.readString();
        this.payModeName = in.readString();
        this.isRecommend = in.readString();
        this.recommendText = in.readString();
        this.description = in.readString();
    }
}
