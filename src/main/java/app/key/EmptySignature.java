/*
 * Singleton cache key that writes nothing into a disk-cache digest, so adding it leaves the digest
 * unchanged; callers share the one instance from getInstance.
 */
package app.key;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import app.cache.CacheKey;

public final class EmptySignature implements CacheKey {

    private static final EmptySignature instance = new EmptySignature();

    private EmptySignature() {
    }

    @NonNull
    public static EmptySignature getInstance() {
        return instance;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
