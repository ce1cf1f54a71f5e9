/*
 * Stand-in for the Geetest OneLogin SDK (one-tap sign-in through the mobile operator), which no
 * registry serves: own code written from this app's callers and the in-tree request package.
 */
package com.geetest.onelogin.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The shared background pool for reports and events (two daemon threads).
 */
public final class ThreadPool {

    private static final ThreadPool INSTANCE = new ThreadPool();

    private final ExecutorService executor;

    private ThreadPool() {
        final AtomicInteger count = new AtomicInteger();
        executor = Executors.newFixedThreadPool(2, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "onelogin-" + count.incrementAndGet());
                t.setDaemon(true);
                return t;
            }
        });
    }

    public static ThreadPool getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
