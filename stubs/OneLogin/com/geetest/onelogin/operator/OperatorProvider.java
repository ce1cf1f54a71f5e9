/*
 * Stand-in for the Geetest OneLogin SDK (one-tap sign-in through the mobile operator), which no
 * registry serves: own code written from this app's callers and the in-tree request package.
 */
package com.geetest.onelogin.operator;

import android.content.Context;

import com.geetest.onelogin.constant.ErrorCode;
import com.geetest.onelogin.listener.CallbackDispatcher;
import com.geetest.onelogin.listener.result.ResultBuilder;
import com.geetest.onelogin.model.RequestParams;

import java.util.concurrent.ScheduledExecutorService;

/**
 * One mobile operator's part of the one-tap login: getting the masked number (pre-token) and the
 * login token from the operator's gateway. No operator gateway is reachable here, so both steps
 * report OPERATOR_UNREACHABLE through the app's listener. After stop() nothing more is reported.
 */
public abstract class OperatorProvider {

    protected final Context context;
    protected final ScheduledExecutorService executor;
    protected final RequestParams params;
    private volatile boolean stopped;

    protected OperatorProvider(Context context, ScheduledExecutorService executor, RequestParams params) {
        this.context = context;
        this.executor = executor;
        this.params = params;
    }

    /**
     * @return the operator's display name, used in messages
     */
    protected abstract String operatorName();

    public void preGetToken() {
        if (!stopped) {
            CallbackDispatcher.dispatch(params, ResultBuilder.build(ErrorCode.OPERATOR_UNREACHABLE, params,
                    ResultBuilder.message(operatorName() + " gateway not reachable, pre-token failed")), executor);
        }
    }

    public void requestToken() {
        if (!stopped) {
            CallbackDispatcher.dispatch(params, ResultBuilder.build(ErrorCode.OPERATOR_UNREACHABLE, params,
                    ResultBuilder.message(operatorName() + " gateway not reachable, token request failed")), executor);
        }
    }

    public void stop() {
        stopped = true;
    }
}
