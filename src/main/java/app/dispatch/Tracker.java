/*
 * Serializes tasks per Token on one shared cached thread pool: execute queues a task and starts it
 * only when the token is idle, and runNext, called after each task, dispatches the next or marks
 * the token idle. Tasks of different tokens may run at the same time.
 */
package app.dispatch;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs tasks off the main thread. The tasks of one Token run one after another, in the order
 * given; each runs inside DispatchRunnable kind 0, which starts the next even when one throws.
 */
public final class Tracker {
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();

    public static Token newToken() {
        return new Token();
    }

    public static final class Token {
        private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
        private boolean running;

        public synchronized void execute(Runnable task) {
            queue.add(task);
            if (!running) {
                runNext();
            }
        }

        public synchronized void runNext() {
            Runnable next = queue.poll();
            // An empty queue leaves running false, so the next execute dispatches at once.
            running = next != null;
            if (running) {
                EXECUTOR.execute(new DispatchRunnable(0, this, next));
            }
        }
    }
}
