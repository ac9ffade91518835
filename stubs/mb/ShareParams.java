// Stand-in for the share library's ShareParams (over ShareSDK, not rebuilt): what one share sends.
package mb;

import android.graphics.Bitmap;

public class ShareParams {
    public String url;
    public Bitmap bitmap;
    public String title;
    public String content;
    public android.view.View view;
    public int imageId;
    public String imageUrl;
    public String downloadUrl;
}
