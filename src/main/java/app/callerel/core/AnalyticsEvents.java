/*
 * Reports user clicks to Umeng's MobclickAgent. Each event id is "V" plus the app version plus a
 * screen and action suffix, and since getAppVersion returns "100", every id starts with "V100_".
 * Methods that take a name send it as the event label through sendEvent. The others call onEvent
 * directly with a fixed Chinese label, or with no label at all.
 */
package app.callerel.core;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class AnalyticsEvents {

    public static void reportSuccessRecommendClick(Context activity, int position) {
        // With position 2 this sends id "V100_chenggongye_tuijian_click" with label "推荐位2".
        sendEvent(activity, "V" + getAppVersion(activity) + "_chenggongye_tuijian_click", "推荐位" + position);
    }

    public static void reportHomeReRequestClick(Context activity) {
        // Calling onEvent directly gives the same result as sendEvent here, because toEventName
        // returns a String id unchanged.
        MobclickAgent.onEvent(activity, "V" + getAppVersion(activity) + "_shouye_zaiqingyizhun_click", "首页-再请一尊-点击");
    }

    public static void reportHomeTopCategoryClick(Context activity, String name) {
        sendEvent(activity, "V" + getAppVersion(activity) + "_shouye_dingbufenlei_click", name);
    }

    public static void reportHomeServiceClick(Context activity, String name) {
        sendEvent(activity, "V" + getAppVersion(activity) + "_shouye_gongqing_click", name);
    }

    public static void reportDetailThumbnailClick(Context activity) {
        MobclickAgent.onEvent(activity, "V" + getAppVersion(activity) + "_xingqingye_xiaotu_click", "详情页-小图-点击");
    }

    public static void reportDetailBigImageClick(Context activity) {
        MobclickAgent.onEvent(activity, "V" + getAppVersion(activity) + "_xingqingye_datu_click", "详情页-大图(返回小图）-点击");
    }

    public static void reportDetailDescriptionClick(Context activity, String name) {
        sendEvent(activity, "V" + getAppVersion(activity) + "_xingqingye_shuoming_click", name);
    }

    public static void reportDetailPrayClick(Context activity) {
        MobclickAgent.onEvent(activity, "V" + getAppVersion(activity) + "_xingqingye_qiyaun_click", "详情页-祈愿-点击");
    }

    public static void reportDetailBenefitClick(Context activity) {
        MobclickAgent.onEvent(activity, "V" + getAppVersion(activity) + "_xingqingye_gongxiao_click", "详情页-功效-点击");
    }

    public static void reportDetailServiceClick(Context activity) {
        MobclickAgent.onEvent(activity, "V" + getAppVersion(activity) + "_xingqingye_gongqing_click", "详情页-恭请圣品-点击");
    }

    public static void reportDetailServiceSelect(Context activity, String name) {
        sendEvent(activity, "V" + getAppVersion(activity) + "_xingqingye_gongqing_fuwuxuanze_click", name);
    }

    public static void reportDetailDoajiaClick(Context activity, String name) {
        sendEvent(activity, "V" + getAppVersion(activity) + "_xingqingye_gongqingdoajia_click", name);
    }

    public static void reportDetailDoajiaFillClick(Context activity, String name) {
        sendEvent(activity, "V" + getAppVersion(activity) + "_xingqingye_gongqingdoajia_tianxie_click", name);
    }

    public static void reportDetailContinueServiceClick(Context activity, String name) {
        sendEvent(activity, "V" + getAppVersion(activity) + "_xingqingye_jixugongqing_click", name);
    }

    //详情页大图设为桌面点击
    public static void reportDetailBigImageSetWallpaperClick(Context activity) {
        // This is the wallpaper action on the big-image view, as opposed to the plain big-image
        // click reported by reportDetailBigImageClick.
        MobclickAgent.onEvent(activity, "V" + getAppVersion(activity) + "_xingqingye_datu_sheweishuomian_click", "详情页-大图-设为桌面-点击");
    }

    public static void reportMyProductClick(Context activity) {
        MobclickAgent.onEvent(activity, "V" + getAppVersion(activity) + "_wodeshengpin_click", "我的圣品-点击");
    }

    public static void reportMyProductDoajiaClick(Context activity) {
        MobclickAgent.onEvent(activity, "V" + getAppVersion(activity) + "_wodeshengpin_gongqingdaojai_click", "我的圣品-恭请到家-点击");
    }

    public static void reportMyProductOrderClick(Context activity) {
        MobclickAgent.onEvent(activity, "V" + getAppVersion(activity) + "_wodeshengpin_shengpindingdan_click", "我的圣品-圣品订单-点击");
    }

    public static void reportLoginClick(Context activity, String name) {
        sendEvent(activity, "V" + getAppVersion(activity) + "_denglu_click", name);
    }


    public static void reportTreasureProductDetail(Context activity) {
        // The two-argument onEvent sends the event id with no label.
        MobclickAgent.onEvent(activity, "V" + getAppVersion(activity) + "_cangbao_shengpin_xiangqing");
    }

    public static void reportTreasureHomeEnter(Context activity) {
        // Unlike the other no-argument reports, this one goes through sendEvent with a fixed
        // label.
        sendEvent(activity, "V" + getAppVersion(activity) + "_callerel_zhuye", "进入藏宝阁主页");
    }


    /**
     * eventId is typed Object so that a Class can also be passed as the id; toEventName turns it
     * into a String.
     */
    private static void sendEvent(Context activity, Object eventId, String type) {
        MobclickAgent.onEvent(activity, toEventName(eventId), type);
        //debug
        new StringBuilder().append("[events] ").append(toEventName(eventId)).append(" : ").append(type);
    }

    /**
     * String.valueOf turns a null id into "null". A Class becomes its simple name, so
     * AnalyticsEvents.class gives "AnalyticsEvents".
     */
    private static String toEventName(Object eventId) {
        String eventName = String.valueOf(eventId);
        if (eventId instanceof Class) {
            eventName = ((Class<?>) eventId).getSimpleName();
        }

        return eventName;
    }

    /**
     * The context is ignored and the version is a constant, so every event id carries "V100".
     */
    private static String getAppVersion(Context activity) {
        return "100";
    }
}
