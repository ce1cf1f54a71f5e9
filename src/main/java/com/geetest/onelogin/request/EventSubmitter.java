/*
 * Queues an EventTask for the event and its parameters on the shared thread pool, so the caller
 * does not wait for it.
 */
package com.geetest.onelogin.request;

import com.geetest.onelogin.model.RequestParams;
import com.geetest.onelogin.utils.ThreadPool;

/**
 * @Description one-click login network task handling
 */
public class EventSubmitter {
    
    public static void submit(RequestParams params, String event) {
        ThreadPool.getInstance().execute(new EventTask(event, params));
    }
}
