/*
 * Builds threads from the default factory, each wrapped in SafeRunnable and given the same fixed
 * name.
 */
package app.threading;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import threadutil.SafeRunnable;

public final class SimpleThreadFactory implements ThreadFactory {

    public final ThreadFactory defaultFactory;
    public final String threadName;

    public SimpleThreadFactory(String name) {
        defaultFactory = Executors.defaultThreadFactory();
        // The name is checked when the factory is built, so newThread never sees a null name.
        if (name == null) {
            throw new NullPointerException("Name must not be null");
        }
        this.threadName = name;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        final Thread thread = defaultFactory.newThread(new SafeRunnable(runnable));
        // Every thread from this factory gets the same name, so names do not tell threads apart.
        thread.setName(threadName);
        return thread;
    }
}
