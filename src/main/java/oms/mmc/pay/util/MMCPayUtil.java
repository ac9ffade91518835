/*
 * Static helpers the payment code uses for app configuration, device identity, network state and
 * installed-app checks. Configuration values come from assets/app.properties first and then from
 * manifest meta-data. The channel string is the analytics channel plus an optional suffix kept in
 * a static field. Most checks swallow exceptions and answer false or null instead of throwing.
 */
package oms.mmc.pay.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import app.sdk.UmengAnalytics;

import device.id.DeviceIdentity;

/*
 * 基于云端支付的工具类
 */
public class MMCPayUtil {

	/**
	 * Empty until setChannelName is called, and appended unchanged by getChannel. For example,
	 * after setChannelName("abc") the channel becomes the analytics channel followed by "_abc".
	 */
	public static String channelName = "";

	/**
	 * 获得本地的AndroidManifest.xml中Activity或者Application的配置属性
	 * 
	 */
	@Deprecated
	public static String getMetaData(Context context, String key) {
		String metaData = null;
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			// Any failure, including a manifest without meta-data, is swallowed and leaves the
			// result null.
			metaData = info.metaData.getString(key);
		} catch (Exception e) {
		}
		return metaData;
	}

	// 获得assets目录下的app.proterties属性
	@Deprecated
	public static String getAppProperties(Context context, String key) {
		try {
			Properties pro = new Properties();
			// Reads the whole properties file on each call. A missing file raises IOException,
			// which is swallowed, so the method returns null without trying the manifest.
			InputStream propertiesIS = context.getAssets().open("app.properties");
			pro.load(propertiesIS);
			propertiesIS.close();

			String channel = pro.getProperty(key);
			// Only an empty or absent property falls back to manifest meta-data. Values from
			// either source are trimmed before they are returned.
			if (!TextUtils.isEmpty(channel)) {
				return channel.trim();
			} else {
				channel = getMetaData(context, key);
				if (!TextUtils.isEmpty(channel)) {
					return channel.trim();
				}
			}
		} catch (IOException e) {
		}
		return null;
	}

	/**
	 * 获取渠道信息
	 * 
	 * @return
	 */
	public static String getChannel(Context context) {
		return UmengAnalytics.getUmengChannel(context) + channelName;
	}

	public static void setChannelName(String string) {
		MMCPayUtil.channelName = "_" + string;
	}

	public static String getUniqueId(Context context) {
		return DeviceIdentity.getOrCreateId(context);
	}

	/**
	 * 判断网络是否可用
	 */
	public static boolean hasNetWork(Context mContext) {
		ConnectivityManager cm = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE));
		if (cm == null) {
			return false;
		}
		NetworkInfo ni = cm.getActiveNetworkInfo();
		// A network that is present but not available counts as no network.
		if (ni != null && ni.isAvailable()) {
			return true;
		}
		return false;
	}

	/**
	 * 判断该机器是否是中国大陆的手机卡
	 * 
	 */
	public static boolean isCN(Context mContext) {
		try {
			TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
			// Reading the subscriber id can throw, for example without the phone-state permission,
			// and the catch turns that into false.
			String iMSI = tm.getSubscriberId();
			// 获得当前的mcc
			if (!TextUtils.isEmpty(iMSI)) {
				// Only these five fixed prefixes match. Any other id, an empty id or no SIM gives
				// false.
				if (iMSI.startsWith("46000") || iMSI.startsWith("46002") || iMSI.startsWith("46007") || iMSI.startsWith("46001") || iMSI.startsWith("46003")) {
					return true;
				}
				return false;
			}
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * 
	 * 判断手机中是否已经安装了谷歌市场
	 */
	public static boolean isInstallGooglePlay(Context context) {
		return isInstallApp(context, "com.android.vending");
	}
	
	/**
	 * 判断是否安装了某个指定的应用
	 * 
	 * @param context 上下文
	 * @param packageName 包名
	 * @return
	 */
	public static boolean isInstallApp(Context context, String packageName) {
		PackageInfo packageInfo = null;
		try {
			// Only NameNotFoundException is caught. The flags do not affect the answer, which
			// depends only on whether the package exists.
			packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);
		} catch (PackageManager.NameNotFoundException e) {
			packageInfo = null;
		}
		if (packageInfo == null) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 在安卓市场下载软件
	 */
	public static void goMark(Context x, String packageName) {
		Uri uri = Uri.parse("market://details?id=" + packageName);
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			// If the store link cannot be opened, for example because no app handles market URIs,
			// the failure is ignored silently.
			x.startActivity(goToMarket);
		} catch (Exception e) {
		}
	}

	/**
	 * 去应用市场下载微信APP
	 */
	public static void goMarkWeChat(Context x) {
		goMark(x, "com.tencent.mm");
	}

	/**
	 * 是否安装了支付宝
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isInstallAliPay(Context context) {
		return isInstallApp(context, "com.eg.android.AlipayGphone");
	}

	/**
	 * 是否安装微信
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isInstallWeChat(Context context) {
		return isInstallApp(context, "com.tencent.mm");
	}

}
