/*
 * Provides a floating image button that lives in its own window. A JSON string set through setData
 * is parsed by refresh to load the image, store the click link and show the image only inside its
 * time window. Touches drag the window through WindowManager or, for short presses, open the link
 * in a browser. setParams must be called before any drag.
 */
package oms.mmc.app.eightcharacters.floatwindow.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.WebBrowserActivity;
import oms.mmc.app.eightcharacters.utils.BaZiWebParams;
import app.imageload.ImageLoader2;
import oms.mmc.web.WebIntentParams;

import org.json.JSONException;
import org.json.JSONObject;

public class FloatLayout extends FrameLayout{
    private final WindowManager windowManager;
    
    private String imgUrl;
    
    private String clickUrl;
    
    private final ImageView imageView;

	private float downX;

	private float downY;

	private WindowManager.LayoutParams layoutParams;

	private long downTime;

	private long upTime;

	private boolean isClick;
	
	private String data;
	
	private Context context;
	
	
	public FloatLayout(Context context) {
		this(context, null);
		// Only this constructor assigns context, which the click handling needs for analytics and
		// for starting the browser.
		this.context = context;
	}

	public FloatLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

		// 初始化布局文件
		LayoutInflater.from(context).inflate(R.layout.float_xuanfu_layout, this);
		// 图标控件的初始化
		imageView = (ImageView)findViewById(R.id.float_id);
	}

	/**
	 * 解析json字符串
	 */
	private void updateFromJson(String data) {
		JSONObject json;
		try {
			// start_time and stop_time are read as seconds. A missing or non-numeric value makes
			// Long.valueOf throw, which is caught, so the image is still loaded and clickUrl set
			// but the visibility stays as it was.
			json = new JSONObject(data);
			// 图片路径
			imgUrl = json.optString("img_url");
			ImageLoader2.getInstance().displayImage(imgUrl, imageView);
			// 点击跳转链接
			clickUrl = json.optString("lick_url");
			//开始时间
			Long startTime =  Long.valueOf(json.optString("start_time"));
			//结束时间
			Long stopTime = Long.valueOf(json.optString("stop_time"));
			long nowTime = System.currentTimeMillis()/1000;
			// Both bounds are exclusive: with start 100 and stop 200, a current time of 150 shows
			// the image while 200 hides it.
			if(startTime < nowTime && nowTime < stopTime){
				imageView.setVisibility(View.VISIBLE);
			}else{
				imageView.setVisibility(View.GONE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

	}
	
	public void refresh(){
		// Parses whatever setData last stored; setData alone leaves the view unchanged.
		updateFromJson(data);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int rawX = (int) event.getRawX();
		int rawY = (int) event.getRawY();
		
		switch (event.getAction()) {
		// 时时更新，拖拽
		case MotionEvent.ACTION_MOVE:
			float moveX = event.getX();
			float moveY = event.getY();
			
			// The window only moves once the finger has travelled more than 3 pixels on both axes,
			// so a purely horizontal or vertical slide does not drag it.
			if(Math.abs(downX - moveX)>3 && Math.abs(downY - moveY)>3){
				// 重新确定动态参数的x和y坐标
				layoutParams.x = (int) (rawX - downX);
				layoutParams.y = (int) (rawY - downY);
				windowManager.updateViewLayout(FloatLayout.this, layoutParams);
				return false;
			}
			
			break;
		// 手指按下时，记录拖拽的值
		case MotionEvent.ACTION_DOWN:
			
			downTime = System.currentTimeMillis();
			downX = event.getX();
			downY = event.getY();
			isClick = false;
			
			break;
			
			// 手指抬起时，判断是否为点击
		case MotionEvent.ACTION_UP:
			upTime = System.currentTimeMillis();
			// Only duration decides a click: down at 1000 ms and up at 1080 ms opens the link,
			// while up at 1150 ms does not.
			if(upTime - downTime > 100){
				isClick = false;
			}else{
				isClick = true;
			}
			
			
			break;
		}
		
		
		if (isClick) {
			// 统计首页浮动按钮点击数
			MobclickAgent.onEvent(context, "shouye_fudonganniu_click", "首頁_浮動按鈕點擊數");
			
			WebIntentParams params = BaZiWebParams.createWebParamsWithUrl(true, clickUrl);
			WebBrowserActivity.goBrowser(context, params);
		}
		
    	return true;
    }

	public void setDragFlagViewText( int text) {
	}

	public void setDragFlagViewVisibility( int visibility) {
	}
	
	public void setParams(WindowManager.LayoutParams params){
		this.layoutParams = params;
	}
	
	//保存待解析的json数据
	public void setData(String data) {
		this.data = data;
	}

}
