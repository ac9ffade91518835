/*
 * Produces one cache key per package name that stands for the installed versionCode, so keys built
 * under different app versions differ. The first getSignature call for a package builds an
 * ObjectKey of the version string, and later calls reuse it from the concurrent map.
 */
package app.key;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import app.cache.CacheKey;

/** A factory class for producing and caching signatures based on the app version. */
public final class AppVersionSignature {
    /**
     * Entries are never removed, so a package's key lasts for the whole process.
     */
    private static final ConcurrentMap<String, CacheKey> signatureCache =
            new ConcurrentHashMap<>();

    /** Returns {@code null} if the version code cannot be resolved. */
    @Nullable
    private static PackageInfo getPackageInfo2(@NonNull Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(),
                    0 /*no flags*/);
        } catch (PackageManager.NameNotFoundException e) {
            new StringBuilder().append("Cannot resolve info for").append(context.getPackageName());
            return null;
        }
    }

    @NonNull
    private static String getVersionString(@Nullable PackageInfo packageInfo) {
        // When package info cannot be read, a random UUID is used instead, so the key differs on
        // each process start and matches no earlier one.
        return packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID()
                .toString();
    }

    @NonNull
    public static CacheKey getSignature(@NonNull Context context) {
        String packageName = context.getPackageName();
        CacheKey result = signatureCache.get(packageName);
        // Two threads can both build a signature here; putIfAbsent keeps the first one stored and
        // the other thread adopts it, so every caller for a package gets the same key.
        if (result == null) {
            result = createSignature(context);
            CacheKey alreadyInCache = signatureCache.putIfAbsent(packageName, result);
            if (alreadyInCache != null) {
                result = alreadyInCache;
            }
        }
        return result;
    }

    @NonNull
    private static CacheKey createSignature(@NonNull Context context) {
        PackageInfo packageInfo = getPackageInfo2(context);
        String versionString = getVersionString(packageInfo);
        return new ObjectKey(versionString);
    }
}
