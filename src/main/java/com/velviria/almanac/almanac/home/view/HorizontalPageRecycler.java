/*
 * Horizontal RecyclerView that snaps to whole pages of spanRow by spanColumn items and keeps a
 * PageIndicatorView in step with the page count. onScrolled sums every dx into scrollX, the
 * absolute offset, and, while the user drags, also into slideDistance. When scrolling goes idle
 * after a drag, onScrollStateChanged uses those sums to choose a page and smooth-scrolls to its
 * left edge. setIndicator must be called before setAdapter, which reads the adapter's data list
 * and updates the indicator.
 */
package com.velviria.almanac.almanac.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.almanac.home.adapter.YiJiAdapter;

/**
 * 多行水平方向分页列表
 */
public class HorizontalPageRecycler extends RecyclerView {
    private YiJiAdapter myAdapter = null;
    private int spanRow = 3, spanColumn = 4;//每页默认 3 行 4 列
    private int totalPage = 0;//总页数
    private int currentPage = 1;//当前所在页数，默认为 1
    private PageIndicatorView mIndicatorView = null;//绑定指示器
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    private float scrollX = 0;
    private float slideDistance = 0;
    /**
     * Half the measured width, set in onMeasure: the distance a drag must cover to change page.
     */
    private int shortestDistance;

    public HorizontalPageRecycler(Context context) {
        this(context, null);
    }

    public HorizontalPageRecycler(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalPageRecycler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 刷新当前页面，主要刷新指示器
     */
    private void update() {
        // Example: 13 items at 3 by 4 per page give ceil(13/12) = 2 pages. The indicator is
        // touched only when that count differs from totalPage, so an empty list on the first call
        // (0 pages) leaves it alone.
        final int sizeScreen = spanColumn * spanRow;
        final int size = myAdapter.dataList.size();
        final int pageCount = (int) Math.ceil((double) size / sizeScreen);
        if (pageCount != totalPage) {
            mIndicatorView.setPageCount(pageCount);
            // When the page count shrinks while the view is on the last page, it moves to the new
            // last page and scrolls one width back.
            if (pageCount < totalPage && currentPage == totalPage) {
                currentPage = pageCount;
                smoothScrollBy(-getWidth(), 0);
            }
            mIndicatorView.setSelectedPage(currentPage - 1);
            totalPage = pageCount;
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        shortestDistance = getMeasuredWidth() / 2;
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE: // 空闲状态
                // Zero means the scroll was not a drag, such as the snap's own smooth scroll, so
                // no new snap starts.
                if (slideDistance == 0) {
                } else {
                    scrollState = RecyclerView.SCROLL_STATE_IDLE;
                    // Example with width 1000, slideDistance negative and scrollX 1700: ceil(1.7)
                    // = 2, and 2000 - 1700 = 300 is under 500, so page 3 and the view scrolls 300
                    // forward. At scrollX 1300 the gap is 700, giving page 2 and a scroll of -300.
                    if (slideDistance < 0) {//如果是左滑
                        currentPage = (int) Math.ceil(scrollX / getWidth());//得到当前页数
                        if (currentPage * getWidth() - scrollX < shortestDistance) {//还差一点离开当前页，所以再加1页，即equals（1）得到刚好下一页
                            currentPage += 1;
                        }
                    } else {//否则就是右滑
                        // Example with width 1000, 3 pages and scrollX 1300: ceil(1.3) + 1 = 3,
                        // and 1300 - 1000 = 300 is under 500, so page 2 and a scroll of -300. At
                        // 1700 the gap is 700, so page 3 stays and the view scrolls 300.
                        currentPage = (int) Math.ceil(scrollX / getWidth()) + 1;
                        if (currentPage <= totalPage) {//排除超过最后一页
                            if (currentPage == totalPage) {//刚好到最后一页
                                if (scrollX - (currentPage - 2) * getWidth() < shortestDistance) {//与上页相比滑动超过，那么还得返回到上一页，即equal(-1)减一页
                                    currentPage -= 1;
                                }
                            } else {
                                if (scrollX - (currentPage - 2) * getWidth() < shortestDistance) {//与上页相比滑动超过，那么还得返回到上一页，即equal(-1)减一页
                                    currentPage -= 1;
                                }
                            }
                        } else {//超过最后一页
                            currentPage = totalPage;
                        }
                    }
                    // Distance from the current offset to the chosen page's left edge, which is
                    // (page - 1) widths.
                    final int targetX = (int) (((currentPage - 1) * getWidth()) - scrollX);
                    smoothScrollBy(targetX, 0);
                    // Cleared so the idle state that ends this snap scroll does nothing.
                    slideDistance = 0;
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING: // 拖动状态
                scrollState = RecyclerView.SCROLL_STATE_DRAGGING;
                break;
            case RecyclerView.SCROLL_STATE_SETTLING: // 惯性滑动状态
                scrollState = RecyclerView.SCROLL_STATE_SETTLING;
                break;
        }
        super.onScrollStateChanged(state);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        scrollX = scrollX + dx;
        if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {//拖动时累计滑动距离
            slideDistance = slideDistance + dx;
        }
        super.onScrolled(dx, dy);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        super.setAdapter(adapter);
        // Only a YiJiAdapter works here; any other adapter fails this cast.
        myAdapter = (YiJiAdapter) adapter;
        update();
    }

    /**
     * 绑定页面指示器
     *
     * @param indicatorView 指示器
     */
    public void setIndicator(PageIndicatorView indicatorView) {
        this.mIndicatorView = indicatorView;
    }

    /**
     * 设置页面尺寸
     *
     * @param row    每页的item的行数
     * @param column 每页的列数
     */
    public void setPageSize(int row, int column) {
        // Non-positive values keep the previous size. The new size is used from the next
        // setAdapter, the only caller of update.
        spanRow = row <= 0 ? spanRow : row;
        spanColumn = column <= 0 ? spanColumn : column;
    }
}
