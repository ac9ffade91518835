/*
 * Switches a layout between content, a progress view with a frame animation, and a retry view, all
 * found by id under the parent view given to the constructor. The constructor binds the views,
 * wires the retry click and ends in the content state. setState then shows or hides the views by
 * an integer state: 0 hides both, 1 shows progress and runs the animation, and any other value
 * shows the retry view and stops the animation. Tapping the retry view calls the registered
 * listener and then switches to loading.
 */
package app.almanac.loading;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velviria.almanac.base.R;

/**
 * Description: provide state machine. contain progress, fail view
 */
public class LoadingView {
    private LinearLayout progressView;
    private AnimationDrawable progressAnim;

    private View failView;

    private OnRetryListener listener;

    private TextView emptyTip;

    /**
     * Last value passed to setState; starts at -1, the same value reset passes.
     */
    private int state = -1;

    public LoadingView(View parent) {
        if (failView == null) {
            failView = parent.findViewById(R.id.alc_item_loading_fali_view);
            // Without a retry view in the layout the constructor stops here, so every view field
            // stays null and setState only records the state.
            if (failView == null) {
                return;
            }
            failView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing until setListener has supplied a listener.
                    if (listener != null) {
                        listener.onRetry();
                        showLoading();
                    }
                }
            });
        }
        if (progressView == null) {
            progressView = (LinearLayout) parent.findViewById(R.id.alc_item_loading_progress_view);
        }
        if(progressAnim == null){
            // The image's background must be an AnimationDrawable, or this cast throws.
            progressAnim = (AnimationDrawable) ((ImageView)parent.findViewById(R.id.alc_item_loading_progress_img)).getBackground();
        }
        if (emptyTip == null) {
            emptyTip = (TextView) parent.findViewById(R.id.alc_home_hl_item_emty_tip);
        }
        showContent();
    }

    public void setState(int loadingState) {
        this.state = loadingState;
        // Until all three views are bound, only the state is stored and nothing is shown or
        // hidden.
        if (progressView == null || failView == null || emptyTip == null) {
            return;
        }
        // The empty tip is hidden in every state.
        emptyTip.setVisibility(View.GONE);
        if (loadingState == 0) {
            failView.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
        } else {
            if (loadingState == 1) {
                if(progressAnim !=null && !progressAnim.isRunning()){
                    progressAnim.start();
                }
            } else {
                if(progressAnim != null && progressAnim.isRunning()){
                    progressAnim.stop();
                }
            }
            // For example, reset passes -1, which makes the retry view visible and hides progress.
            failView.setVisibility((loadingState == 1 ? View.GONE : View.VISIBLE));
            progressView.setVisibility((loadingState == 1 ? View.VISIBLE : View.GONE));
        }
    }

    public void setListener(OnRetryListener listener) {
        this.listener = listener;
    }

    public void reset() {
        setState(-1);
    }

    public void showContent() {
        setState(0/*loading and fail views hide*/);
    }

    public void showLoading() {
        setState(1/*only loading view show, and show animation*/);
    }


    public interface OnRetryListener {
        void onRetry();
    }
}
