/*
 * Runs a started service that places a floating tip bar across the bottom of the screen through
 * WindowManager and holds a string for the clipboard. start passes the string as the "ext_data"
 * extra. onCreate builds and adds the overlay once per service instance, while onStartCommand
 * stores the string on each start. Both buttons in the overlay copy the stored string to the
 * clipboard and stop the service, and onDestroy then removes the overlay.
 */
package com.velviria.almanac.settings.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.velviria.almanac.settings.R;

import oms.mmc.util.FragmentHost;

public class WXService extends Service implements FragmentHost {

	public static void start(Context activity, String copyData) {
		Intent service = new Intent(activity, WXService.class);
		service.putExtra("ext_data", copyData);
		activity.startService(service);
	}

	WindowManager windowManager;
	WindowManager.LayoutParams layoutParams;
	RelativeLayout tipView;

	/**
	 * Read only when a button is tapped, so the value from the latest start is used. This matters
	 * because the overlay is added in onCreate, before onStartCommand delivers the string.
	 */
	String copyData;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The intent can be null when the system restarts the service; the earlier string is then
		// kept.
		if (intent != null) {
			copyData = intent.getStringExtra("ext_data");
		}
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		showWeixinTip();
	}

	Button copyButton;

	private void showWeixinTip() {
		layoutParams = new LayoutParams();
		windowManager = (WindowManager) getApplication().getSystemService(getApplication().WINDOW_SERVICE);
		new StringBuilder().append("mWindowManager--->").append(windowManager);
		//设置window type   
		layoutParams.type = LayoutParams.TYPE_SYSTEM_ALERT;
		//设置图片格式，效果为背景透明      
		layoutParams.format = PixelFormat.RGBA_8888;
		//设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）      
		layoutParams.flags |= LayoutParams.FLAG_NOT_FOCUSABLE;
		//调整悬浮窗显示的停靠位置为底部居中      
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
		// 设置x、y初始值，相对于gravity      
		layoutParams.x = 0;
		layoutParams.y = 0;

		// 设置悬浮窗口长宽数据     
		layoutParams.width = LayoutParams.MATCH_PARENT;
		layoutParams.height = LayoutParams.WRAP_CONTENT;

		//通过inflate获取xml定义的View实例对象    
		//LayoutInflater:   layoutinflater是用来找res/layout/下的xml布局文件，并且实例化,    
		//										而findViewById()是找xml布局文件下,具体的widget控件(如ImageView,Buttion）.       
		LayoutInflater layoutInflater = LayoutInflater.from(getApplication());
		tipView = (RelativeLayout) layoutInflater.inflate(R.layout.mmc_social_follow_weixin_tip, null);
		windowManager.addView(tipView, layoutParams);

		copyButton = (Button) tipView.findViewById(R.id.weixin_float_dlg_btn_copy);

		// Both measure specs are UNSPECIFIED with size 0, so the view measures to its own
		// preferred size.
		tipView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));

		final ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

		tipView.findViewById(R.id.weixin_float_dlg_btn_colse).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				clipboard.setText(copyData);
				stopSelf();
			}
		});
		copyButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				clipboard.setText(copyData);
				stopSelf();
			}
		});

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// removeView needs a view that was added; the check skips it when no overlay was created.
		if (tipView != null) {
			windowManager.removeView(tipView);
		}
	}

}
