package lifecycle;

import androidx.lifecycle.g_2;
import androidx.lifecycle.i_2;
import androidx.lifecycle.k_2;

/**
 * Receives lifecycle events for the owner supplied at construction.
 */
public final class LifecycleOwnerObserver implements i_2 {
    public final LifecycleComponent owner;

    public LifecycleOwnerObserver(LifecycleComponent owner) {
        this.owner = owner;
    }

    @Override
    public final void c(k_2 source, g_2.b_2 event) {
        LifecycleComponent owner = this.owner;

        // Only ON_START and ON_STOP are acted on. Every other event is ignored.
        if (event == g_2.b_2.ON_START) {
            owner.getClass();
        } else if (event == g_2.b_2.ON_STOP) {
            owner.getClass();
        }
    }
}
