/*
 * Glide cache key that wraps any non-null object. Equality and hash code come from the wrapped
 * object, and the disk-cache digest is fed with the bytes of its toString in Key.CHARSET.
 */
package cache;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

public final class ObjectKey implements Key {

    public final Object value;

    public ObjectKey(Object object) {
        // Rejects null up front, so equals, hashCode and toString below never dereference a null
        // value.
        Preconditions.checkNotNull(object);
        this.value = object;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {

        // Two keys that are equal by equals should also print the same toString, or they would
        // produce different disk-cache entries.
        messageDigest.update(value.toString().getBytes(Key.CHARSET));
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return this.value.equals(other.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ObjectKey{object=");
        builder.append(this.value);
        builder.append('}');

        return builder.toString();
    }
}
