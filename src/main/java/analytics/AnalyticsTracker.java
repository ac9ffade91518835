/*
 * A single global string, starting empty, that the latest call to track overwrites.
 */
package analytics;

/**
 * 记录用户从哪个渠道进入（如推送"友盟"），支付统计把它作为来源上报
 */
public class AnalyticsTracker {

    public static String sourceTag = "";

    public static void track(String source) {
        sourceTag = source;
    }
}
