// Stand-in for the share library's ShareUtil (over ShareSDK, not rebuilt): hands the share to the
// system's share sheet, since the ShareSDK stand-in has no platforms.
package u9;

import android.app.Activity;
import android.content.Intent;

import mb.ShareParams;

public class ShareUtil {

    public static void share(Activity activity, ShareParams params) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, params.title);
        send.putExtra(Intent.EXTRA_TEXT, params.url == null ? params.content : params.content + " " + params.url);
        activity.startActivity(Intent.createChooser(send, params.title));
    }
}
