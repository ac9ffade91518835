/*
 * ScrollChecker that reports whether a view can still scroll toward its top, also exposed as a
 * static helper.
 */
package app.scroll;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ViewScrollChecker implements ScrollChecker {

	public ViewScrollChecker() {
	}

	@Override
	public boolean canScrollUp(View targetView) {
		return canViewScrollUp(targetView);
	}

	public static boolean canViewScrollUp(View targetView) {
		return ViewCompat.canScrollVertically(targetView, -1);
	}
}
