/*
 * Builds threads from the default factory, each wrapped in SafeRunnable and named with a shared
 * prefix and a sequence number.
 */
package app.threading;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import threadutil.SafeRunnable;

public final class NumberedThreadFactory implements ThreadFactory {

    public final ThreadFactory defaultFactory;
    public final String namePrefix;
    public final AtomicInteger threadCounter;

    public NumberedThreadFactory(String name) {
        threadCounter = new AtomicInteger();
        defaultFactory = Executors.defaultThreadFactory();
        this.namePrefix = name;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // The task is wrapped before the thread is created, so the thread runs the wrapper rather
        // than the raw runnable.
        final Thread thread = defaultFactory.newThread(new SafeRunnable(runnable));
        String prefix = this.namePrefix;
        // Atomic, so concurrent calls get distinct numbers; the first thread gets 0.
        final int threadId = this.threadCounter.getAndIncrement();
        // For example, the prefix "io" gives "io[0]", then "io[1]". The extra 13 chars fit the
        // brackets and any int, including negative values after the counter wraps. A null prefix
        // fails here, not in the constructor.
        thread.setName(new StringBuilder(prefix.length() + 13).append(prefix)
                .append("[")
                .append(threadId)
                .append("]")
                .toString());
        return thread;
    }
}
