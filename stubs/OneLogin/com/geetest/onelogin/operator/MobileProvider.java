/*
 * Stand-in for the Geetest OneLogin SDK (one-tap sign-in through the mobile operator), which no
 * registry serves: own code written from this app's callers and the in-tree request package.
 */
package com.geetest.onelogin.operator;

import android.content.Context;

import com.geetest.onelogin.model.RequestParams;

import java.util.concurrent.ScheduledExecutorService;

/**
 * The China Mobile (CM) part of the one-tap login.
 */
public class MobileProvider extends OperatorProvider {

    public MobileProvider(Context context, ScheduledExecutorService executor, RequestParams params) {
        super(context, executor, params);
    }

    @Override
    protected String operatorName() {
        return "China Mobile (CM)";
    }
}
