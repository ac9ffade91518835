/*
 * Widget views bind the inflated layout, then set alpha and refresh.
 */
package app.widget.empty;

import android.view.View;

public interface WidgetRefresher {

	/**
	 * 设置透明度
	 */
	public void setBgAlpha(int alpha);
	
	public void refresh();
	
	public void bindViews(View v);
}
