/*
 * Connects a view to pan and scale handling: the ViewGroup's touch listener feeds a
 * ZoomGestureDetector, whose ZoomGestureListener moves the view. setScale forwards a scale factor
 * to that listener. setFitScreen forwards its flag and resizes the view to fit the ViewGroup
 * before the next draw. The field named container holds the scaled view, and gestureHandler holds
 * the ViewGroup.
 */
package zoom;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class ZoomController {
  private ZoomGestureListener target;
  private ZoomGestureDetector zoomDetector;
  private boolean autoCenter = true;
  private float scale = 1.0F;
  private boolean fitScreen = false;
  private View container;
  private ViewGroup gestureHandler;

  private ZoomController(Context context, final ViewGroup vg, View v) {
    this.container = v;
    this.gestureHandler = vg;
    this.target = new ZoomGestureListener(v, vg);
    this.zoomDetector = new ZoomGestureDetector(context, this.target);
    // Returning the detector's result lets the ViewGroup consume events it handles, including each
    // down.
    vg.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent ev) {
        return ZoomController.this.zoomDetector.onTouchEvent(ev);
      }
    });
  }

  public static ZoomController create(Context context, final ViewGroup vg, View v) {
    return new ZoomController(context, vg, v);
  }

  private void fitTargetToContainer() {
    container.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        ViewTreeObserver vto = container.getViewTreeObserver();
        // Removed at once, so the resize runs on one pre-draw only.
        vto.removeOnPreDrawListener(this);
        float fitWidth;
        float fitHeight;

        float targetWidth = container.getWidth();
        float targetHeight = container.getHeight();
        float containerWidth = gestureHandler.getWidth();
        float containerHeight = gestureHandler.getHeight();
        ViewGroup.LayoutParams params = container.getLayoutParams();

        // Fits width first, keeping aspect ratio, else height. Example: view 200×100 in 400×300 →
        // 400×200; view 100×200 in 400×300 gives a width-fit height of 800, which is too tall, so
        // 150×300. If neither fit stays inside, params stay unchanged.
        if (targetWidth < containerWidth && (fitHeight = containerWidth / targetWidth * targetHeight) <= containerHeight) {
          fitWidth = containerWidth;
          params.width = (int) fitWidth;
          params.height = (int) fitHeight;
        } else if (targetHeight < containerHeight) {
          fitHeight = containerHeight;
          fitWidth = containerHeight / targetHeight * targetWidth;
          if (fitWidth <= containerWidth) {
            params.height = (int) fitHeight;
            params.width = (int) fitWidth;
          }
        }
        container.setLayoutParams(params);
        return true;
      }
    });
  }

  public void setFitScreen(boolean fitScreen) {
    this.fitScreen = fitScreen;
    this.target.setFitScreen(fitScreen);
    fitTargetToContainer();
  }

  public void setScale(float scale) {
    this.scale = scale;
    this.target.setScale(scale);
  }

}
