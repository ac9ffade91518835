/*
 * Scales a target view with setScaleX/Y and pans it by translation inside its container, keeping
 * each axis between limits. setScale captures the target's base size and margins on its first
 * call. It then recomputes the limits and pulls the offset back when a scale change leaves it out
 * of range; until that first call all limits are zero, so panning stays at offset 0. onScroll pans
 * through the clamping helpers. Downs go to the target, and a single tap goes to it only inside
 * the scaled target's area.
 */
package zoom;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
  private View target;
  private ViewGroup container;
  /**
   * Scale from the last setScale, compared with the next one to tell zooming in from zooming out.
   */
  private float currentScale = 1.0F;
  /**
   * Translation kept in step with the target: X runs from -leftLimit to rightLimit, Y from
   * -topLimit to bottomLimit.
   */
  private float offsetX = 0.0F;
  private float offsetY = 0.0F;

  private float scaledWidth = 0.0F;
  private float scaledHeight = 0.0F;

  private float previousScaledWidth = 0.0F;
  private float previousScaledHeight = 0.0F;
  private boolean initialized = false;
  private int baseWidth = 0;
  private int baseHeight = 0;
  private int containerWidth = 0;
  private int containerHeight = 0;
  private float leftLimit = 0.0F;
  private float topLimit = 0.0F;
  private float rightLimit = 0.0F;
  private float bottomLimit = 0.0F;
  private boolean fitScreen = false;

  ZoomGestureListener(View target, ViewGroup container) {
    this.target = target;
    this.container = container;
  }

  /**
   * Adds the move if the new offset stays inside the limits, otherwise clamps to the edge it would
   * pass. Example: leftLimit 50, offsetX -40, move -20 → -60 is past -50, so offsetX becomes -50.
   */
  private void scrollHorizontally(float distanceX) {
    if ((distanceX < 0.0F && -(this.offsetX + distanceX) < this.leftLimit) || (distanceX > 0.0F && this.offsetX + distanceX < this.rightLimit)) {
      this.offsetX += distanceX;
      this.target.setTranslationX(this.offsetX);
    } else if (distanceX < 0.0F && -(this.offsetX + distanceX) > this.leftLimit) {
      this.offsetX = (-this.leftLimit);
      this.target.setTranslationX(-this.leftLimit);
    } else if (distanceX > 0.0F && this.offsetX + distanceX > this.rightLimit) {
      this.offsetX = this.rightLimit;
      this.target.setTranslationX(this.rightLimit);
    }
  }

  /**
   * Same clamping as the horizontal helper, with topLimit and bottomLimit.
   */
  private void scrollVertically(float distanceY) {
    if ((distanceY < 0.0F && -(this.offsetY + distanceY) < this.topLimit) || (distanceY > 0.0F && this.offsetY + distanceY < this.bottomLimit)) {
      this.offsetY += distanceY;
      this.target.setTranslationY(this.offsetY);
    } else if (distanceY < 0.0F && -(this.offsetY + distanceY) > this.topLimit) {
      this.offsetY = (-this.topLimit);
      this.target.setTranslationY(-this.topLimit);
    } else if (distanceY > 0.0F && this.offsetY + distanceY > this.bottomLimit) {
      this.offsetY = this.bottomLimit;
      this.target.setTranslationY(this.bottomLimit);
    }
  }

  void setFitScreen(boolean fitScreen) {
    this.fitScreen = fitScreen;
  }


  /**
   * The first call records base and container sizes and the target's four margins as starting
   * limits. Every call then rebuilds the limits from the scaled size, assuming growth splits
   * evenly on both sides, as with the default centre pivot.
   */
  void setScale(float scale) {
    if (!this.initialized) {
      this.initialized = true;
      this.leftLimit = this.target.getLeft();
      this.topLimit = this.target.getTop();
      this.rightLimit = (this.container.getWidth() - this.target.getRight());
      this.bottomLimit = (this.container.getHeight() - this.target.getBottom());
      this.baseWidth = this.target.getWidth();
      this.baseHeight = this.target.getHeight();
      this.previousScaledWidth = this.baseWidth;
      this.previousScaledHeight = this.baseHeight;
      this.scaledWidth = this.baseWidth;
      this.scaledHeight = this.baseHeight;
      this.containerWidth = this.container.getWidth();
      this.containerHeight = this.container.getHeight();
    }
    this.target.setScaleX(scale);
    this.target.setScaleY(scale);
    this.scaledWidth = (this.baseWidth * scale);
    this.scaledHeight = (this.baseHeight * scale);
    // Narrower than the container: limits are the margins left after growth. Example: base 200,
    // margins 100, scale 1.5 → width 300, limits 50; zooming in from 1.0 with offset -80, past
    // -50, shifts it by (300-200)/2 = 50 to -30.
    if (this.scaledWidth < this.containerWidth) {
      if (this.fitScreen) {
        this.offsetX = 0.0F;
        this.target.setTranslationX(0.0F);
      }
      this.leftLimit = (this.target.getLeft() - (this.scaledWidth - this.baseWidth) / 2.0F);
      this.rightLimit = (this.container.getWidth() - this.target.getRight() - (this.scaledWidth - this.baseWidth) / 2.0F);
      if ((scale > this.currentScale) && (this.offsetX < 0.0F) && (-this.offsetX > this.leftLimit)) {
        float s = (this.scaledWidth - this.previousScaledWidth) / 2.0F;
        this.target.setTranslationX(this.target.getTranslationX() + s);
        this.offsetX += s;
      } else if ((scale > this.currentScale) && (this.offsetX > 0.0F) && (this.offsetX > this.rightLimit)) {
        float s = (this.scaledWidth - this.previousScaledWidth) / 2.0F;
        this.target.setTranslationX(this.target.getTranslationX() - s);
        this.offsetX -= s;
      }
    } else {
      // Wider than the container: limits are how far the view may shift before an edge enters the
      // container. Example: base 200, margins 100, scale 3 → width 600, half growth 200, limits
      // 100; zooming out pulls an offset past them back by half the shrink.
      this.leftLimit = ((this.scaledWidth - this.baseWidth) / 2.0F - (this.container.getWidth() - this.target.getRight()));
      this.rightLimit = ((this.scaledWidth - this.baseWidth) / 2.0F - this.target.getLeft());
      if ((scale < this.currentScale) && (this.offsetX < 0.0F) && (-this.offsetX > this.leftLimit)) {
        float s = (this.previousScaledWidth - this.scaledWidth) / 2.0F;
        this.target.setTranslationX(this.target.getTranslationX() + s);
        this.offsetX += s;
      } else if ((scale < this.currentScale) && (this.offsetX > 0.0F) && (this.offsetX > this.rightLimit)) {
        float s = (this.previousScaledWidth - this.scaledWidth) / 2.0F;
        this.target.setTranslationX(this.target.getTranslationX() - s);
        this.offsetX -= s;
      }
    }
    // The vertical axis follows the same two cases, using top and bottom margins.
    if (this.scaledHeight < this.containerHeight) {
      this.topLimit = (this.target.getTop() - (this.scaledHeight - this.baseHeight) / 2.0F);
      this.bottomLimit = (this.container.getHeight() - this.target.getBottom() - (this.scaledHeight - this.baseHeight) / 2.0F);
      if (this.fitScreen) {
        this.offsetY = 0.0F;
        this.target.setTranslationY(0.0F);
      }
      if ((scale > this.currentScale) && (this.offsetY < 0.0F) && (-this.offsetY > this.topLimit)) {
        float s = (this.scaledHeight - this.previousScaledHeight) / 2.0F;
        this.target.setTranslationY(this.target.getTranslationY() + s);
        this.offsetY += s;
      } else if ((scale > this.currentScale) && (this.offsetY > 0.0F) && (this.offsetY > this.bottomLimit)) {
        float s = (this.scaledHeight - this.previousScaledHeight) / 2.0F;
        this.target.setTranslationY(this.target.getTranslationY() - s);
        this.offsetY -= s;
      }
    } else {
      this.topLimit = ((this.scaledHeight - this.baseHeight) / 2.0F - (this.container.getHeight() - this.target.getBottom()));
      this.bottomLimit = ((this.scaledHeight - this.baseHeight) / 2.0F - this.target.getTop());
      if ((scale < this.currentScale) && (this.offsetY < 0.0F) && (-this.offsetY > this.topLimit)) {
        float s = (this.previousScaledHeight - this.scaledHeight) / 2.0F;
        this.target.setTranslationY(this.target.getTranslationY() + s);
        this.offsetY += s;
      } else if ((scale < this.currentScale) && (this.offsetY > 0.0F) && (this.offsetY > this.bottomLimit)) {
        float s = (this.previousScaledHeight - this.scaledHeight) / 2.0F;
        this.target.setTranslationY(this.target.getTranslationY() - s);
        this.offsetY -= s;
      }
    }
    // Kept for the next call's zoom direction and half-difference shift.
    this.previousScaledWidth = this.scaledWidth;
    this.previousScaledHeight = this.scaledHeight;
    this.currentScale = scale;
    // At scale 1 the view's translation and the stored offsets are zeroed.
    if(scale == 1.0F){
      this.offsetX = 0.0F;
      this.offsetY = 0.0F;
      this.target.setTranslationX(0);
      this.target.setTranslationY(0);
    }
  }

  /**
   * Forwards the down to the target and returns true, so the ViewGroup keeps receiving the rest of
   * the gesture.
   */
  @Override
  public boolean onDown(MotionEvent e) {
    this.target.onTouchEvent(e);
    return true;
  }

  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    // GestureDetector reports previous minus current position, so the signs are flipped to follow
    // the finger.
    distanceX = -distanceX;
    distanceY = -distanceY;
    // When zoomed in or in fit-screen mode, an axis pans only if the scaled view overflows the
    // container on it; otherwise both axes pan within the margin limits.
    if ((this.fitScreen) || (this.currentScale > 1.0F)) {
      if (this.scaledWidth > this.containerWidth) {
        scrollHorizontally(distanceX);
      }
      if (this.scaledHeight > this.containerHeight) {
        scrollVertically(distanceY);
      }
    } else {
      scrollHorizontally(distanceX);
      scrollVertically(distanceY);
    }
    return super.onScroll(e1, e2, distanceX, distanceY);
  }

  /**
   * The tap area is the layout bounds grown by half the size change, or the full container span on
   * an overflowing axis; right and bottom reduce to the target's right/bottom plus that half
   * growth. Example: left 100, right 300, scale 1.5 → 50 to 350.
   */
  @Override
  public boolean onSingleTapUp(MotionEvent e) {
    float left = this.scaledWidth > this.containerWidth ? 0.0F : this.target.getLeft() - (this.scaledWidth - this.baseWidth) / 2.0F;
    float top = this.scaledHeight > this.containerHeight ? 0.0F : this.target.getTop() - (this.scaledHeight - this.baseHeight) / 2.0F;
    float right = this.scaledWidth > this.containerWidth ? this.containerWidth : this.container.getWidth() - (this.container.getWidth() - this.target.getRight() - (this.scaledWidth - this.baseWidth) / 2.0F);
    float bottom = this.scaledHeight > this.containerHeight ? this.containerHeight : this.container.getHeight() - (this.container.getHeight() - this.target.getBottom() - (this.scaledHeight - this.baseHeight) / 2.0F);
    RectF region = new RectF(left, top, right, bottom);
    if (region.contains(e.getX(), e.getY())) {
      this.target.onTouchEvent(e);
    }
    return super.onSingleTapUp(e);
  }
}
