/*
 * Cache key whose identity comes from a wrapped non-null object: equality and hash delegate to it,
 * and the disk digest receives the bytes of its toString in CacheKey.CHARSET.
 */
package app.key;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import app.cache.CacheKey;
import app.util.Preconditions;

/** A key that wraps an arbitrary {@link Object}. */
public final class ObjectKey implements CacheKey {
    private final Object object;

    public ObjectKey(@NonNull Object object) {
        this.object = Preconditions.checkNotNull(object);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Objects that are unequal but print the same text feed the same bytes, e.g. the String
        // "5" and the Integer 5.
        messageDigest.update(object.toString().getBytes(CacheKey.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + object + '}';
    }
}
