/*
 * Supplies a per-device id kept in Android's system settings. getOrCreateId first reads the
 * primary settings key, then copies an id found under a second key, then falls back to the
 * telephony device id or, if that is empty or shorter than 10 characters, a random id, and stores
 * the result under the primary key. Writes go through putSetting, which does nothing unless
 * WRITE_SETTINGS is granted, so without it a random id may be regenerated on each call.
 */
package device.id;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Random;

public class DeviceIdentity {

	private static final String KEY = "dxCRMxhQkdGePGnp";

	private static String generateRandomId() {

		String str = System.currentTimeMillis() + "";
		// Keeps the last 10 digits of the millisecond clock, so the id is "t" plus 10 clock digits
		// plus 5 random digits, 16 characters in all.
		str = str.substring(str.length() - 10, str.length());
		Random r = new Random();
		return "t" + str + r.nextInt(10) + r.nextInt(10) + r.nextInt(10)
				+ r.nextInt(10) + r.nextInt(10);
	}

	private static String getDeviceId2(Context context) {

		String id = "";
		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			// getDeviceId may return null, and any exception, such as a null service, leaves the
			// id empty; the caller's isEmpty check covers both.
			id = tm.getDeviceId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return id;

	}

	public static String getOrCreateId(Context context) {

		String primeKey = "";

		primeKey = getSetting(context, "hjURMjinfdinGenp");
		if (TextUtils.isEmpty(primeKey)) {
			// 其次读取备用键下保存的id，并写回首选键
			String savedKey = getSetting(context, KEY);
			if (!TextUtils.isEmpty(savedKey)) {
				putSetting(context, "hjURMjinfdinGenp", savedKey);
				return savedKey;
			}

			primeKey = getDeviceId2(context);
			// A telephony id under 10 characters is treated as unusable and replaced.
			if (TextUtils.isEmpty(primeKey) || primeKey.length() < 10) {
				primeKey = generateRandomId(); // 生成一个随机的id
			}
			putSetting(context, "hjURMjinfdinGenp", primeKey);

		}
		return primeKey;
	}

	private static String getSetting(Context context, String key) {
		return Settings.System.getString(context.getContentResolver(), key);
	}

	private static void putSetting(Context context, String key, String value) {
		ContentResolver resolver = context.getContentResolver();
		if (context.getPackageManager().checkPermission(
				Manifest.permission.WRITE_SETTINGS, context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
			return;
		}
		Settings.System.putString(resolver, key, value);
	}

}
