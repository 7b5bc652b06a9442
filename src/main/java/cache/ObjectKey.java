package cache;

import java.security.MessageDigest;

import key.CacheKey;

/**
 * Cache key that wraps any value. Equality and hash code delegate to the wrapped value.
 */
public final class ObjectKey implements CacheKey {

    public final Object value;

    public ObjectKey(Object object) {
        z4.b_2.i(object);
        this.value = object;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {

        // The digest uses toString, so two values with equal strings hash identically even when
        // equals says they differ.
        messageDigest.update(value.toString().getBytes(CacheKey.CHARSET));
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
        StringBuilder builder = android.support.v4.media.b_2.c("ObjectKey{object=");
        builder.append(this.value);
        builder.append('}');

        return builder.toString();
    }
}
