/*
 * An immutable value describing a named range: lower and upper bounds, a percentage and a count.
 * Equality and hashing cover all five fields, so instances can serve as map keys or set members.
 */
package app.ads2;

import java.util.Arrays;

import objectutil.AppInternalUtil2;

public final class PercentileRange {
    public final String name;
    public final double maxBound;
    public final double minBound;
    public final double percent;
    public final int count;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PercentileRange)) {
            return false;
        }

        PercentileRange range = (PercentileRange) obj;
        // Bounds use ==, so a NaN bound never matches and 0.0 matches -0.0. Percent uses
        // Double.compare, so NaN matches NaN and 0.0 does not match -0.0.
        return AppInternalUtil2.equal(name, range.name)
                && maxBound == range.maxBound
                && minBound == range.minBound
                && count == range.count
                && Double.compare(percent, range.percent) == 0;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(
                new Object[]{
                        name, Double.valueOf(maxBound), Double.valueOf(minBound), Double.valueOf(percent), Integer.valueOf(count)
                });
    }

    @Override
    public final String toString() {
        // Output lists fields in the order name, minBound, maxBound, percent, count.
        AppInternalUtil2.ObjectFieldBuilder builder = new AppInternalUtil2.ObjectFieldBuilder(this);
        builder.add(name, "name");
        builder.add(minBound, "minBound");
        builder.add(maxBound, "maxBound");
        builder.add(percent, "percent");
        builder.add(count, "count");
        return builder.toString();
    }

    /**
     * Parameter order is min before max, the reverse of the field declaration order; swapping the
     * two arguments compiles silently.
     */
    public PercentileRange(String name, double minBound, double maxBound, double percent, int count) {
        this.name = name;
        this.minBound = minBound;
        this.maxBound = maxBound;
        this.percent = percent;
        this.count = count;
    }
}
