/*
 * Lifecycle observer that keeps a LifecycleComponent. On ON_START and ON_STOP it only calls
 * getClass on that component, which throws NullPointerException if it is null. Every other event
 * does nothing.
 */
package lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleOwnerObserver implements LifecycleEventObserver {
    public final LifecycleComponent owner;

    public LifecycleOwnerObserver(LifecycleComponent owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        LifecycleComponent owner = this.owner;

        if (event == Lifecycle.Event.ON_START) {
            owner.getClass();
        } else if (event == Lifecycle.Event.ON_STOP) {
            owner.getClass();
        }
    }
}
