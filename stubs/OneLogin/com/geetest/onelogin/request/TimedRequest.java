/*
 * Stand-in for the Geetest OneLogin SDK (one-tap sign-in through the mobile operator), which no
 * registry serves: own code written from this app's callers and the in-tree request package.
 */
package com.geetest.onelogin.request;

import android.content.Context;

import com.geetest.onelogin.model.RequestParams;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * One pre-token attempt with its time limit: runs PreTokenTask and schedules a TimeoutTask after
 * the SDK timeout; finish() stops both.
 */
public class TimedRequest {

    final RequestParams params;
    private final Context context;
    private ScheduledExecutorService executor;
    private PreTokenTask task;
    private long startMillis;

    public TimedRequest(Context context, RequestParams params) {
        this.context = context;
        this.params = params;
    }

    /**
     * Must be called on the main thread (PreTokenTask is an AsyncTask).
     */
    public void start() {
        startMillis = System.currentTimeMillis();
        executor = Executors.newSingleThreadScheduledExecutor();
        executor.schedule(new TimeoutTask(this), params.getSdkTimeout(), TimeUnit.MILLISECONDS);
        task = new PreTokenTask(context, executor, params);
        task.execute();
    }

    /**
     * Stops the request and its timer, and records how long the attempt took.
     */
    public void finish() {
        params.setPreGetTokenTime(System.currentTimeMillis() - startMillis);
        if (task != null) {
            task.stop();
            task.cancel(true);
        }
        if (executor != null) {
            executor.shutdownNow();
        }
    }
}
