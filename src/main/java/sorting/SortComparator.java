package sorting;

import java.io.File;
import java.util.Comparator;

/**
 * Orders file paths by modification time: mode 1 puts the newest first, any other mode the oldest.
 */
public final class SortComparator implements Comparator<Object> {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object a, Object b) {
        int order = Long.compare(new File(a.toString()).lastModified(), new File(b.toString()).lastModified());
        return mode == 1 ? -order : order;
    }
}
