/*
 * Stand-in for the host runtime's Scheduler: functions are scheduled on new strands and run in
 * turn by start() on a pool of numThreads threads, made only then, until none is left; a non-immortal
 * scheduler then lets its threads go. A function that panics records the panic on its future.
 */
package org.ballerinalang.jvm.scheduling;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;

public class Scheduler {

    private final int numThreads;
    private final boolean immortal;
    private final Queue<Runnable> runnables = new ArrayDeque<>();

    public Scheduler(int numThreads, boolean immortal) {
        this.numThreads = numThreads;
        this.immortal = immortal;
    }

    /**
     * Schedules fp on a new strand, which it gets as params[0].
     */
    public FutureValue scheduleConsumer(Object[] params, FPValue fp, Strand parent) {
        FutureValue future = new FutureValue(new Strand(this, parent, null));
        params[0] = future.strand;
        synchronized (runnables) {
            runnables.add(() -> {
                try {
                    fp.apply(params);
                } catch (Throwable panic) {
                    future.panic = panic;
                }
            });
        }
        return future;
    }

    public void start() throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(numThreads);
        try {
            Runnable next;
            while ((next = poll()) != null) {
                pool.submit(next).get();
            }
        } finally {
            if (!immortal) {
                pool.shutdown();
            }
        }
    }

    private Runnable poll() {
        synchronized (runnables) {
            return runnables.poll();
        }
    }
}
