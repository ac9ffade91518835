/*
 * Classifies the active connection as "none", "wifi", "net" or "wap" from ConnectivityManager's
 * network info.
 */
package app.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkTypeUtil {

    public static String getNetworkType(Context context) {
        /* cmwap 中国移动梦网
         * cmnet 中国移动互联网
         * uniwap 中国联通梦网
         * ctwap 中国电信梦网
         * ctnet 中国电信互联网 */

        String strNetworkType = "none";

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return "none";
        }

        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            String extraInfo = networkInfo.getExtraInfo();
            // A mobile connection is "net" only when its extra info equals "cmnet", ignoring case.
            // Any other APN, or a null extra info, counts as "wap".
            if (extraInfo != null && extraInfo.toLowerCase().equals("cmnet")) {
                strNetworkType = "net";
            } else {
                strNetworkType = "wap";
            }
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            // Any other transport type keeps the initial "none", even though a connection is
            // active.
            strNetworkType = "wifi";
        }
        return strNetworkType;
    }
}
