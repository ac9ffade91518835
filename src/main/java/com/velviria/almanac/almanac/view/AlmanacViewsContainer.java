/*
 * Stacks two full-size almanac views, a red one and then a green one, in a FrameLayout, so the
 * green one is drawn on top. Callers pick which one to fill or show through the two getters. The
 * listener constructor sets the listener on both views again after chaining, because initViews ran
 * while the field was still null.
 */
package com.velviria.almanac.almanac.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 黄历容器，可容纳绿色和红色两个底图
 */
public class AlmanacViewsContainer extends FrameLayout{
	private AlmanacHuangLiView greenView;
	private AlmanacHuangLiView redView;
	private AlmanacHuangLiView.OnAlmanacListener listener;
	public AlmanacViewsContainer(Context context, AlmanacHuangLiView.OnAlmanacListener l){
		this(context,null,0);
		listener = l;
		redView.setOnAlmanacListener(this.listener);
		greenView.setOnAlmanacListener(this.listener);
	}
	public AlmanacViewsContainer(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public AlmanacViewsContainer(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}
	private void initViews(Context context){
		redView = new AlmanacRedView(context);
		greenView = new AlmanacGreenView(context);

		redView.setOnAlmanacListener(listener);
		greenView.setOnAlmanacListener(listener);

		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(redView,params);
		addView(greenView, params);
	}

	public AlmanacHuangLiView getGreenAlmanacView(){
		return greenView;
	}

	public AlmanacHuangLiView getRedAlmanacView(){
		return redView;
	}
}
