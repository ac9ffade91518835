/*
 * Static helpers that compare an installed package against AppInfo and open that package's
 * launcher activity.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.update.AppInfo;

public class AppLauncher {
	/***
	 * 是否需要更新应用
	 */
	public static boolean isUpdateNeeded(Context context,
										AppInfo appInfo){

			boolean result = false;
		PackageManager packageManager = context.getPackageManager();
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(
					appInfo.packName, PackageManager.GET_ACTIVITIES);

			if (packageInfo.versionCode < appInfo.version) {
				result = true;
			}
		} catch (Exception e) {
			result = true;
		}
		return result;

	}

	/**
	 * 启动应用
	 */
	public static void launchApp(Context context,
								 AppInfo appInfo){
		PackageManager packageManager = context.getPackageManager();
			Intent intent =packageManager.getLaunchIntentForPackage(appInfo.packName) ;
		if (intent == null) {
			return;
		}
		// Required when context is not an Activity; start failures below are swallowed, so the
		// call is silent either way.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				context.startActivity(intent);
			}catch (Exception ex){

			}
	}

}
