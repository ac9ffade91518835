/*
 * Loads typefaces from app assets and keeps them in a static HashMap keyed by asset path, so
 * repeated requests reuse the first Typeface created. A failed load returns null and is not
 * stored, so a later call tries again.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class TypefaceCache {
    private static HashMap<String, Typeface> typefaceCache = new HashMap<String, Typeface>();

    public static Typeface loadTypeface(String assetNameUTF8, Context ctx) {
        Typeface t = typefaceCache.get(assetNameUTF8);
        if (t == null) {
            try {
                t = Typeface.createFromAsset(ctx.getAssets(), assetNameUTF8);
            } catch (Exception e) {
                return null;
            }

            typefaceCache.put(assetNameUTF8, t);
        }

        return t;
    }

}
