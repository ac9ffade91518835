// Stand-in for GSYVideoPlayer's OrientationUtils under its R8 name xe.i_2: turns the screen for
// full-screen play. u() = resolveByClick(), which switches between portrait and landscape;
// t() = releaseListener(). The stand-in listens to no orientation sensor.
package xe;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class i_2 {
    private final Activity activity;

    public i_2(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
    }

    public void u() {
        boolean landscape = activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public void t() {
    }
}
