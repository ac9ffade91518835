/*
 * Combines the app-version signature with the night-mode bits of the current configuration, so
 * keys made in light and dark mode differ while sharing the version part. fromContext is the only
 * way to build one, because the constructor is private.
 */
package app.key;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import app.cache.CacheKey;
import app.util.Util;

/** A key that generates different cache keys for Glide requests based upon the Ui Mode. */
public final class UiModeKey implements CacheKey {
    private final int uiMode;
    private final CacheKey key;

    private UiModeKey(int uiMode, CacheKey key) {
        this.uiMode = uiMode;
        this.key = key;
    }

    @NonNull
    public static CacheKey fromContext(@NonNull Context context) {
        CacheKey key = AppVersionSignature.getSignature(context);
        // Only the night bits are kept, so other uiMode fields such as the device type leave the
        // key unchanged.
        int uiMode = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        return new UiModeKey(uiMode, key);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
        // The mode is appended as 4 big-endian bytes after the version bytes, which is
        // ByteBuffer's default order.
        messageDigest.update(ByteBuffer.allocate(4).putInt(uiMode).array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof UiModeKey) {
            UiModeKey other = (UiModeKey) o;
            return uiMode == other.uiMode && key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return Util.hashCode(key, uiMode);
    }
}
