/*
 * Base for work run through a shared executor. execute() submits a DelayedTask built around this
 * instance. setRunnerThread records a thread on the task from outside.
 */
package app.ads2;

import com.google.android.gms.internal.ads.zzcag;
import com.google.android.gms.internal.ads.zzfwb;

import adtasks.DelayedTask;

public abstract class ThreadBoundTask {
    private final Runnable task = new DelayedTask(this, 1);
    /**
     * Volatile so a thread set by one thread is visible to others reading it.
     */
    private volatile Thread runnerThread;

    public abstract void run();

    public zzfwb execute() {
        return zzcag.zza.zza(this.task);
    }

    public static void setRunnerThread(ThreadBoundTask task, Thread thread) {
        task.runnerThread = thread;
    }
}
