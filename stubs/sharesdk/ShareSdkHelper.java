// Stand-in for the share library's ShareSdkHelper, which registers the ShareSDK platforms. ShareSDK is
// not rebuilt, so there are none to register.
package sharesdk;

import android.content.Context;

public class ShareSdkHelper {

    public static void init(Context context) {
    }
}
