/*
 * Runs a task on a handler's thread and hands its result back to a waiting caller. A latch blocks
 * the caller and a list carries the value out of the posted lambda. Each runner serves one call,
 * because awaitResult clears its handler and task.
 */
package com.longtailvideo.jwplayer.utils;

import android.os.Handler;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class MainThreadRunner<T> {
    private Handler handler;
    private Task<T> task;

    public MainThreadRunner(Handler handler, Task<T> task) {
        this.handler = handler;
        this.task = task;
    }

    // Runs the task on the handler's thread and blocks until it has produced a result.
    public final T awaitResult() {
        List<Object> results = new LinkedList<>();
        CountDownLatch countDownLatch = new CountDownLatch(1);

        handler.post(() -> executeAndStore(results, countDownLatch));

        boolean interrupted = false;
        while (true) {
            try {
                // This must not run on the handler's own thread, because the posted task could
                // never run while this call blocks.
                countDownLatch.await();
                break;
            } catch (InterruptedException e) {
                e.printStackTrace();
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        // Dropping the references lets the task and handler be collected; a second awaitResult on
        // this runner would find no handler.
        task = null;
        handler = null;
        return (T) results.get(0);
    }

    private void executeAndStore(List<Object> list, CountDownLatch countDownLatch) {
        list.add(task.execute());
        countDownLatch.countDown();
    }

    public interface Task<T> {
        T execute();
    }
}
