/*
 * Replaces the library's float view with a bitmap snapshot of one view inside the dragged row,
 * found by the id given to setItemLayoutId. onCreateFloatView makes the ImageView and the bitmap
 * and keeps both in fields. onDestroyFloatView recycles only that pair and hands any other view
 * back to the library.
 */
package dragsort;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mobeta.android.dslv.DragSortListView;

/**
 * The drag-sort list's controller; the row's item layout (setItemLayoutId) is what floats while a
 * row is dragged, on the controller's background colour.
 */
public class DragSortController extends com.mobeta.android.dslv.DragSortController {

    private final DragSortListView mListView;
    private int mItemLayoutId;
    /**
     * Stays 0, which is fully transparent, until setBackgroundColor is called.
     */
    private int mBackgroundColor;
    private ImageView mFloatView;
    private Bitmap mFloatBitmap;

    public DragSortController(DragSortListView dslv) {
        super(dslv);
        mListView = dslv;
    }

    public void setItemLayoutId(int id) {
        mItemLayoutId = id;
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        mBackgroundColor = color;
    }

    @Override
    public View onCreateFloatView(int position) {
        // getChildAt counts only on-screen children, headers included, so the position is shifted
        // by the header count and the first visible position; position 5 with one header and first
        // visible 3 gives child 3.
        View row = mListView.getChildAt(position + mListView.getHeaderViewsCount() - mListView.getFirstVisiblePosition());
        View item = row == null ? null : row.findViewById(mItemLayoutId);
        // Falls back to the library's float view when the row is off screen, the row lacks the
        // item, or the item is not laid out yet, because a bitmap of zero width or height cannot
        // be created.
        if (item == null || item.getWidth() == 0 || item.getHeight() == 0) {
            return super.onCreateFloatView(position);
        }
        // Clears the pressed state so the snapshot does not capture the touch highlight.
        item.setPressed(false);
        mFloatBitmap = Bitmap.createBitmap(item.getWidth(), item.getHeight(), Bitmap.Config.ARGB_8888);
        item.draw(new Canvas(mFloatBitmap));
        mFloatView = new ImageView(mListView.getContext());
        mFloatView.setBackgroundColor(mBackgroundColor);
        mFloatView.setPadding(0, 0, 0, 0);
        mFloatView.setImageBitmap(mFloatBitmap);
        mFloatView.setLayoutParams(new ViewGroup.LayoutParams(item.getWidth(), item.getHeight()));
        return mFloatView;
    }

    @Override
    public void onDestroyFloatView(View floatView) {
        if (floatView != mFloatView) {
            super.onDestroyFloatView(floatView);
            return;
        }
        mFloatView.setImageDrawable(null);
        mFloatBitmap.recycle();
        mFloatBitmap = null;
        mFloatView = null;
    }
}
