/*
 * Runnables posted from any thread wait in a lock-free concurrent queue. post only enqueues them,
 * and dealMessage drains the queue and runs them in FIFO order on whichever thread calls it.
 */
package com.evlevio.smarthome.viewer.business.impl;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Work handed from the UI thread to the GL thread: post queues it, dealMessage (called at the
 * start of each frame on the GL thread) runs what is queued, in order.
 */
public class QueueHandler {
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public void post(Runnable runnable) {
        // Null is dropped here because ConcurrentLinkedQueue rejects null elements with a
        // NullPointerException.
        if (runnable != null) {
            queue.add(runnable);
        }
    }

    public void dealMessage() {
        Runnable runnable;
        // poll continues until the queue is empty, so a task posted while draining, even by a task
        // being run, is still executed in this same pass.
        while ((runnable = queue.poll()) != null) {
            runnable.run();
        }
    }
}
