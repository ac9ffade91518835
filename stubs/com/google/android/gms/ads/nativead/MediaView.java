// Stand-in for Google Mobile Ads' native MediaView, which shows a native ad's image or video.
// It stays empty.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here; the real view scales its image by it.
     */
    public void setImageScaleType(ImageView.ScaleType scaleType) {
    }
}
