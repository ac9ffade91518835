// Stand-in for the one-tap (carrier) login pre-fetch: that sign-in service is not here, so there
// is no number to fetch ahead and nothing is kept.
package preload;

import android.content.Context;

public class LoginPreloader {

    public static void preload(Context context) {
    }
}
