/*
 * Copies a builder's boxed value, weight and label lists into fixed arrays. It also allocates a
 * bins array sized to the value count and starts index at zero.
 */
package app.ads2;

import java.util.List;

import stats.SeriesBuilder;

public final class SeriesData {
    public final double[] values;
    public final double[] weights;
    public final String[] labels;
    public final int[] bins;
    public int index;

    public SeriesData(SeriesBuilder builder) {
        int size = ((List) builder.values).size();
        // Sized by the value count: a shorter label list leaves trailing nulls, and a longer one
        // gets an array of its own length.
        labels = (String[]) ((List) builder.labels).toArray(new String[size]);
        List valueList = (List) builder.values;
        values = new double[valueList.size()];
        for (int i = 0; i < values.length; i++) {
            // Unboxing throws NullPointerException if any list element is null.
            values[i] = (Double) valueList.get(i);
        }

        List weightList = (List) builder.weights;
        weights = new double[weightList.size()];
        for (int i = 0; i < weights.length; i++) {
            weights[i] = (Double) weightList.get(i);
        }

        bins = new int[size];
        index = 0;
    }
}
