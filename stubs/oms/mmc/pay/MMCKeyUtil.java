// Stand-in for the pay order server's key kit (its app key, signing key and addresses). The
// server and its keys can't be had: nothing is signed, no reply's signature verifies, so no
// order is ever taken as paid. The addresses point at this machine (setting "pay.server").
package oms.mmc.pay;

public final class MMCKeyUtil {

    private MMCKeyUtil() {
    }

    private static String server() {
        return System.getProperty("pay.server", "http://localhost:8080/");
    }

    public static String getAppKey() {
        return "";
    }

    public static String sign(String content) {
        return "";
    }

    public static boolean verify(String content, String sign) {
        return false;
    }

    /**
     * The addresses are this machine's, never the order server's test ones.
     */
    public static boolean isTestEnv() {
        return false;
    }

    public static String getAddOrderUrl() {
        return server() + "order/add";
    }

    public static String getGoodInfoUrl() {
        return server() + "product/info";
    }

    public static String getGooglePlayUrl() {
        return server() + "order/googleplay";
    }

    public static String getOrderBackUrl() {
        return server() + "order/recover";
    }

    public static String getOnlineOrderUrl() {
        return server() + "order/online";
    }

    public static String getCheckUrl(String key) {
        return server() + "order/check/" + key;
    }

    public static String getPrizeInfoUrl() {
        return server() + "prize/info";
    }
}
