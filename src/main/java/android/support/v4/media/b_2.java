package android.support.v4.media;

public final class b_2 {
    /** A StringBuilder that starts with the string. */
    public static StringBuilder c(String str) {
        return new StringBuilder(str);
    }
}
