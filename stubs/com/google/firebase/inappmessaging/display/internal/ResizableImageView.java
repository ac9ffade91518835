// Stand-in for Firebase In-App Messaging's ResizableImageView, an ImageView that keeps its
// image's aspect ratio when it is sized.
package com.google.firebase.inappmessaging.display.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ResizableImageView extends ImageView {

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdjustViewBounds(true);
    }
}
