// Stand-in for the cover-flow carousel library's RecyclerCoverFlow (not served on Maven Central):
// a horizontal list that snaps an item to the centre, reports the centred item as selected, spaces
// items by the interval ratio and, when looping, wraps from one end to the other.
package recycler.coverflow;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerCoverFlow extends RecyclerView {

    public interface OnSelected {
        void onItemSelected(int position);
    }

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private boolean loop;
    private float intervalRatio = 1f;
    private OnSelected onSelected;
    private int selected = NO_POSITION;

    public RecyclerCoverFlow(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerCoverFlow(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Items are laid out by a plain horizontal LinearLayoutManager, so every item keeps its
        // full size. The cover-flow library instead lays items out with its own layout manager,
        // which shrinks and overlaps the items away from the centre.
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                int width = view.getLayoutParams().width > 0 ? view.getLayoutParams().width : parent.getHeight();
                int gap = (int) ((intervalRatio - 1f) * width / 2);
                outRect.set(gap, 0, gap, 0);
            }
        });
    }

    public void setLoop() {
        loop = true;
    }

    public void setIntervalRatio(float ratio) {
        intervalRatio = ratio;
        invalidateItemDecorations();
    }

    public void setOnItemSelectedListener(OnSelected listener) {
        onSelected = listener;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        Adapter<?> adapter = getAdapter();
        if (loop && adapter != null && adapter.getItemCount() > 0) {
            if (velocityX > 0 && !canScrollHorizontally(1)) {
                smoothScrollToPosition(0);
                return true;
            }
            if (velocityX < 0 && !canScrollHorizontally(-1)) {
                smoothScrollToPosition(adapter.getItemCount() - 1);
                return true;
            }
        }
        return super.fling(velocityX, velocityY);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || onSelected == null || getLayoutManager() == null) {
            return;
        }
        View centre = snapHelper.findSnapView(getLayoutManager());
        int position = centre == null ? NO_POSITION : getChildAdapterPosition(centre);
        if (position != NO_POSITION && position != selected) {
            selected = position;
            onSelected.onItemSelected(position);
        }
    }
}
