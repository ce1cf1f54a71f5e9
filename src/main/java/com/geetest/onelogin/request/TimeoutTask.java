/*
 * Fires when a request's time limit passes. If the owner's RequestParams state is still unset, it
 * marks them timed out, dispatches a TIMEOUT result and calls the owner's finish.
 */
package com.geetest.onelogin.request;

import com.geetest.onelogin.constant.ErrorCode;
import com.geetest.onelogin.listener.CallbackDispatcher;
import com.geetest.onelogin.listener.result.ResultBuilder;

/**
 * @Description request network timeout timer info
 */
class TimeoutTask implements Runnable {

    final TimedRequest owner;

    TimeoutTask(TimedRequest owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Once state is set, the timer does nothing, so no TIMEOUT is sent.
        if (!this.owner.params.isState()) {
            this.owner.params.setTimeout(true);
            CallbackDispatcher.dispatch(this.owner.params, ResultBuilder.build(ErrorCode.TIMEOUT, this.owner.params, ResultBuilder.message("Time out")));
            this.owner.finish();
        }
    }
}
