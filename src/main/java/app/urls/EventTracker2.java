/*
 * Fixed event ids for each page, all sent through EventTracker: each method supplies the id and,
 * where there is one, the label. Several ids take a small fixed set of labels, e.g. almanac_card
 * with the tapped section's name, daily_page with prev or next, web_share with text or image.
 * Counts and booleans are sent as their decimal or true/false text.
 */
package app.urls;

import android.content.Context;

/**
 * 各页面的友盟事件：每个方法一个事件 id，标签为点击的内容。
 */
public class EventTracker2 {

    /**
     * A null label reaches EventTracker, which then sends the event without one.
     */
    private static void event(Context context, String eventId, String label) {
        EventTracker.onEvent(context, eventId, label);
    }

    private static void event(Context context, String eventId) {
        EventTracker.onEvent(context, eventId);
    }

    /** 卡片与功能入口点击，标签为入口名 */
    public static void onEvent(Context context, String label) {
        event(context, "module_click", label);
    }

    /**
     * The argument is only the label; the id is fixed.
     */
    public static void track(Context context, String label) {
        event(context, "desktop_notify", label);
    }

    public static void trackEvent(Context context, String label) {
        event(context, "note_page", label);
    }

    public static void trackClick(Context context, String title) {
        event(context, "discovery_top_card", title);
    }

    public static void trackItemClick(Context context, String name) {
        event(context, "discovery_baishitong", name);
    }

    public static void trackAdClick(Context context, String adContent) {
        event(context, "ad_click", adContent);
    }

    /**
     * Start and end of the exit ad are two separate ids with no label, so shows and closes are
     * counted apart.
     */
    public static void trackAdStart(Context context) {
        event(context, "exit_ad_show");
    }

    public static void trackAdEnd(Context context) {
        event(context, "exit_ad_close");
    }

    public static void trackBegin(Context context) {
        event(context, "home_recommend_show");
    }

    public static void trackEnd(Context context) {
        event(context, "home_recommend_close");
    }

    public static void trackStartup(Context context) {
        event(context, "app_startup");
    }

    public static void trackCheckIn(Context context) {
        event(context, "check_in");
    }

    /**
     * The new state goes as "true" or "false" through String.valueOf.
     */
    public static void setShakeEnabled(Context context, boolean enabled) {
        event(context, "setting_shake", String.valueOf(enabled));
    }

    /**
     * Despite the name this only logs message_click with the url as label; it opens nothing.
     */
    public static void openUrl(Context context, String url) {
        event(context, "message_click", url);
    }

    public static void trackAllRead(Context context) {
        event(context, "message_all_read");
    }

    public static void trackDayUpdate(Context context) {
        event(context, "calendar_day_update");
    }

    public static void trackShare(Context context, String title) {
        event(context, "daily_share", title);
    }

    /**
     * Both directions share daily_page; the label prev or next tells them apart.
     */
    public static void trackPrevPage(Context context) {
        event(context, "daily_page", "prev");
    }

    public static void trackNextPage(Context context) {
        event(context, "daily_page", "next");
    }

    public static void trackLike(Context context, String title) {
        event(context, "daily_like", title);
    }

    public static void trackNoteAdd(Context context, String type) {
        event(context, "note_add", type);
    }

    public static void trackNoteTab(Context context, String title) {
        event(context, "note_tab", title);
    }

    /** 黄历翻页，标签为本次打开后的翻页次数 */
    public static void trackFlip(Context context, int count) {
        // The count becomes its decimal text, e.g. 3 flips send the label "3", so each count is
        // its own label value.
        event(context, "huangli_flip", String.valueOf(count));
    }

    public static void trackPageFlip(Context context, int count) {
        // Same form as trackFlip under another id.
        event(context, "huangli_lite_flip", String.valueOf(count));
    }

    public static void trackPageTurn(Context context, int count) {
        event(context, "huangli_calendar_turn", String.valueOf(count));
    }

    /**
     * The lottery and football cards have their own ids, each labeled by the tapped title.
     */
    public static void onLotteryCardClick(Context context, String title) {
        event(context, "card_lottery", title);
    }

    public static void onFootballCardClick(Context context, String title) {
        event(context, "card_football", title);
    }

    /**
     * The card and the entry for luopan report under two different ids.
     */
    public static void onLuopanCardClick(Context context) {
        event(context, "card_luopan");
    }

    public static void onLuopanClick(Context context) {
        event(context, "huangli_luopan");
    }

    public static void trackFeixingCardClick(Context context) {
        event(context, "card_feixing");
    }

    public static void trackHotZixunClick(Context context) {
        event(context, "card_hot_zixun");
    }

    /**
     * Shares card_mingsu with trackMingSuItemClick; the fixed label more marks the more button,
     * while item titles mark items.
     */
    public static void trackMingSuMoreClick(Context context) {
        event(context, "card_mingsu", "more");
    }

    public static void trackMingSuItemClick(Context context, String title) {
        event(context, "card_mingsu", title);
    }

    public static void onJieqiClick(Context context) {
        // Every almanac card section reports under almanac_card with its own fixed label.
        event(context, "almanac_card", "jieqi");
    }

    public static void onWuxingClick(Context context) {
        event(context, "almanac_card", "wuxing");
    }

    public static void onJishenClick(Context context) {
        event(context, "almanac_card", "jishen");
    }

    public static void onXiongshenClick(Context context) {
        event(context, "almanac_card", "xiongshen");
    }

    public static void onTianqiClick(Context context) {
        event(context, "almanac_card", "tianqi");
    }

    public static void onRiluClick(Context context) {
        event(context, "almanac_card", "rilu");
    }

    public static void onLiuyaoClick(Context context) {
        event(context, "almanac_card", "liuyao");
    }

    public static void onJinfujingClick(Context context) {
        event(context, "almanac_card", "jinfujing");
    }

    public static void onWuhouClick(Context context) {
        event(context, "almanac_card", "wuhou");
    }

    public static void trackCopy(Context context) {
        event(context, "web_copy");
    }

    public static void trackShareText(Context context) {
        event(context, "web_share", "text");
    }

    public static void trackShareImage(Context context) {
        event(context, "web_share", "image");
    }

    public static void trackPageFinished(Context context, boolean error, String url) {
        // The error flag picks the id, e.g. error true sends web_load_error with the url as label.
        event(context, error ? "web_load_error" : "web_load_finish", url);
    }
}
