/*
 * Lays out only its first child at full width, pinned to the top or the bottom by gravity; its
 * AbsListView layout params let it serve as a list row.
 */
package listview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

public class GravityLayout extends ViewGroup {
  /**
   * Gravity.TOP pins the child to the top; any other value aligns the child to the bottom.
   */
  private int gravity = Gravity.TOP;

  public GravityLayout(Context context) {
    super(context);
    setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  @Override
  protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
    // Children added without params get MATCH_PARENT in both directions.
    return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
  }

  public int getGravity() {
    return this.gravity;
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    View child = getChildAt(0);
    if (child == null) {
      return;
    }
    if (this.gravity == Gravity.TOP) {
      // Top gravity places the child at y 0; otherwise its bottom meets this view's bottom, e.g.
      // height 300 with a 120 child → child spans 180 to 300.
      child.layout(0, 0, getMeasuredWidth(), child.getMeasuredHeight());
    } else {
      child.layout(0, getMeasuredHeight() - child.getMeasuredHeight(), getMeasuredWidth(), getMeasuredHeight());
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int heightMeasureSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);
    int widthMeasureSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);
    int heightMeasureSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);
    View child = getChildAt(0);
    if (child == null) {
      setMeasuredDimension(0, widthMeasureSpecSize);
      return;
    }
    // The child is measured with unbounded height only when it asked for layout; otherwise its
    // last measured size is reused.
    if (child.isLayoutRequested()) {
      int childHeightUnspecifiedMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
      measureChild(child, widthMeasureSpec, childHeightUnspecifiedMeasureSpec);
    }
    // With no height bound, a positive layout-params height wins; WRAP_CONTENT and MATCH_PARENT
    // are negative, so the child's height is used.
    if (heightMeasureSpecMode == View.MeasureSpec.UNSPECIFIED) {
      heightMeasureSpecSize = getLayoutParams().height;
      if (heightMeasureSpecSize <= 0) {
        heightMeasureSpecSize = child.getMeasuredHeight();
      }
    }
    setMeasuredDimension(widthMeasureSpecSize, heightMeasureSpecSize);
  }

  public void setGravity(int gravity) {
    this.gravity = gravity;
  }
}
