/*
 * Abstract container that passes animation, background, label and click setup on to each of its
 * children, and fades a glow background behind them. Each child loop casts getChildAt(i) to
 * FiveFuView, so every child must be one or the call throws ClassCastException. The glow uses a
 * lazily created FrameAnimator that drives the background drawable's alpha. stopLightAnimation
 * cancels it and clears the background, and the next startLightAnimation sets the drawable again
 * because the background is then null.
 */
package oms.mmc.fu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import animation.FrameAnimator;
import oms.mmc.fu.R;
import oms.mmc.fu.module.bean.UserLabel;

public abstract class UnknowFuLayout extends ViewGroup {
    public boolean expanded = false;
    public int currentIndex = 0;
    FuLayoutClickListener clickListener;
    private FrameAnimator lightAnimator;
    public int[] bgResIds = new int[]{
            R.drawable.fy_gerenfu1,
            R.drawable.fy_gerenfu2,
            R.drawable.fy_gerenfu3,
            R.drawable.fy_gerenfu4,
            R.drawable.fy_gerenfu5
    };

    public UnknowFuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnknowFuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 开始播放动画
     */
    public void startAnimations() {
        for (int i = 0;i<getChildCount();i++) {
            FiveFuView view = (FiveFuView) getChildAt(i);
            view.startAnimation();
        }
    }

    /**
     * 结束动画
     */
    public void stopAnimations() {
        for (int i = 0;i<getChildCount();i++) {
            FiveFuView view = (FiveFuView) getChildAt(i);
            view.stopAnimation();
        }
    }

    /**
     * 加持的光：整组符后面的光晕一明一暗，6 秒一次，直到停止
     */
    public void startLightAnimation() {
        if (getBackground() == null) {
            // mutate gives this view its own drawable state, so changing its alpha does not change
            // other drawables loaded from the same resource.
            setBackground(getResources().getDrawable(R.drawable.fy_dalroza_light_wai).mutate());
        }
        if (lightAnimator == null) {
            // Alpha goes from 0 to 255 and back to 0 over 6000 ms, and a repeat count of -1
            // repeats without end. The animator is created once and reused by later calls.
            lightAnimator = FrameAnimator.ofInt(0, 255, 0);
            lightAnimator.setDuration(6000);
            lightAnimator.setRepeatCount(-1);
            lightAnimator.addUpdateListener(new FrameAnimator.UpdateListener() {
                @Override
                public void onUpdate(FrameAnimator animator) {
                    // stopLightAnimation may have cleared the background, so it is checked before
                    // each alpha change.
                    if (getBackground() != null) {
                        getBackground().setAlpha((Integer) animator.getAnimatedValue());
                    }
                }
            });
        }
        // Skipping start while the animator is running stops a second call from restarting the
        // fade mid-cycle.
        if (!lightAnimator.isRunning()) {
            lightAnimator.start();
        }
    }

    public void stopLightAnimation() {
        if (lightAnimator != null) {
            // Cancelled before the background is cleared, and the animator is kept, so a later
            // startLightAnimation reuses it.
            lightAnimator.cancel();
        }
        setBackground(null);
    }

    public void pauseAnimations() {
        for (int i = 0;i<getChildCount();i++) {
            FiveFuView view = (FiveFuView) getChildAt(i);
            view.pauseAnimation();
        }
    }

    public void resumeAnimations() {
        for (int i = 0;i<getChildCount();i++) {
            FiveFuView view = (FiveFuView) getChildAt(i);
            view.resumeAnimation();
        }
    }

    public void setChildBackgroundResource(int resId) {
        for (int i = 0;i<getChildCount();i++) {
            FiveFuView view = (FiveFuView) getChildAt(i);
            view.setBackgroundResource(resId);
        }
    }

    public void setChildFuBackground(int pos) {
        for (int i = 0;i<getChildCount();i++) {
            FiveFuView view = (FiveFuView) getChildAt(i);
            view.setFubg(pos);
        }
    }

    public abstract void initViews();

    public abstract void refreshViews();

    /**
     * Only children present at this call get a listener, each bound to its child position. The
     * click reads the clickListener field when it fires, so a later call changes the target for
     * every child.
     */
    public void setFuLayoutCkickListener(final FuLayoutClickListener clickListener) {
        this.clickListener = clickListener;
        for (int i = 0;i<getChildCount();i++) {
            final int index = i;
            FiveFuView view = (FiveFuView) getChildAt(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    UnknowFuLayout.this.clickListener.onClick(v, index);
                }
            });
        }
    }

    public interface FuLayoutClickListener {
        public void onClick(View view, int currentIndex);
    }

    public void setUserLabel(UserLabel userLabel) {
        for (int i = 0;i<getChildCount();i++) {
            FiveFuView view = (FiveFuView) getChildAt(i);
            view.setUserLabel(userLabel);
        }
    }

    public void setVisibility(boolean v) {
        // false maps to INVISIBLE, which keeps the layout space, not to GONE.
        setVisibility(v ? View.VISIBLE : View.INVISIBLE);
    }
}
