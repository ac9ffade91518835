/*
 * Resource lookups for code with no Context at hand: most methods go through getResources2, which
 * takes Resources from the application context held by AppContextHolder, while the identifier
 * helpers that take a Context use that context's package and resources. Some methods check
 * getResources2 for null and return a fallback of -1, 0, an empty string or an empty array, and
 * the rest call straight through. Name-based lookups use Resources.getIdentifier, which returns 0
 * when no resource of that name and type exists.
 */
package com.velviria.almanac.util.res;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ArrayRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.util2.AppContextHolder;

public class ResourceUtils {
	// ------------------------------------------
	// getColor
	// ------------------------------------------
	public static int getColor2(int resId) {
		// The fallback -1 is also the ARGB int of opaque white.
		if (getResources2() == null)
			return -1;
		return getResources2().getColor(resId);
	}

	// ------------------------------------------
	// getDrawable
	// ------------------------------------------
	public static Drawable getDrawable2(@DrawableRes int resId) {
		return getResources2().getDrawable(resId);
	}

	public static int getDrawableId(Context context, String resname) {
		return getResourceId(context, "drawable", resname);
	}

	public static int getIdId(Context context, String resname) {
		String packname = context.getPackageName();
		Resources resources = context.getResources();
		// Looks up an id-type resource by name in the context's own package, giving 0 when there
		// is none.
		int id = resources.getIdentifier(resname, "id", packname);
		return id;
	}

	public static int getResourceId(Context context, String type, String func) {
		String packname = context.getPackageName();
		Resources resources = context.getResources();
		int id = resources.getIdentifier(func, type, packname);
		return id;
	}

	public static int getResourceIdByType(String resName, String type,
			String packName) {
		if (getResources2() == null)
			return 0;
		return getResources2().getIdentifier(resName, type, packName);
	}

	public static int getSolarDrawableId(Context context, int solarTerms) {
		String packname = context.getPackageName();
		Resources resources = context.getResources();
		// solarTerms 5 looks up the drawable alc_wdt_solar_5, giving 0 if the app has none by that
		// name.
		int resId = resources.getIdentifier("alc_wdt_solar_" + solarTerms, "drawable", packname);
		return resId;
	}

	// ------------------------------------------
	// getString
	// ------------------------------------------
	public static String getStringById(@StringRes int resId) {
		return getResources2().getString(resId);
	}

	public static String getFormattedString(int formatId, Object... args) {
		if (getResources2() == null)
			return "";
		// args fill the string's format placeholders, so a %1$s placeholder with argument x gives
		// x.
		return getResources2().getString(formatId, args);
	}

	// ------------------------------------------
	// getStringArray
	// ------------------------------------------
	public static String[] getStringArray4(@ArrayRes int resId) {
		if (getResources2() == null)
			return new String[0];
		return getResources2().getStringArray(resId);
	}

	public static String[] getStringArray(@ArrayRes int resId) {
		// Same result as getStringArray4, empty-array fallback included.
		return getStringArray4(resId);
	}

	public static String getString(@StringRes int resId) {
		return getStringById(resId);
	}

	// ------------------------------------------
	// getIntArray
	// ------------------------------------------
	public static int[] getIntArray2(@ArrayRes int resId) {
		if (getResources2() == null)
			return new int[0];
		return getResources2().getIntArray(resId);
	}

	public static int getDimensionPixelSize2(@DimenRes int resId) {
		return getResources2().getDimensionPixelSize(resId);
	}

	public static int getDrawableIdByName(String drawName, String packageName) {
		Resources resources = getResources2();
		int drawId = resources.getIdentifier(drawName, "drawable", packageName);
		if (drawId == 0) {
			drawId = resources.getIdentifier(drawName, "drawable", packageName);
		}
		return drawId;
	}

	public static Resources getResources2() {
		// Every getResources2-based method resolves against this application context.
		Context context = AppContextHolder.getInstance().getContext();
		return context.getResources();
	}
}
