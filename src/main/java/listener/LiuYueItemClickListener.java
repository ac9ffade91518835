/*
 * Carries the tapped position plus the luck-period and year indexes that locate it, then the data.
 */
package listener;

import android.view.View;

/**
 * Tap on one row of the chart's decade pager; T is the row's data.
 */
public interface LiuYueItemClickListener<T> {

    void onItemClick(View view, int position, int dayunindex, int liunianindex, T t);
}
