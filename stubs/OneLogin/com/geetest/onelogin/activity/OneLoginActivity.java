/*
 * Stand-in for the Geetest OneLogin SDK (one-tap sign-in through the mobile operator), which no
 * registry serves: own code written from this app's callers and the in-tree request package.
 */
package com.geetest.onelogin.activity;

import android.app.Activity;
import android.os.Bundle;

import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.utils.ListenerHolder;

/**
 * The one-tap login page, which shows the masked number for the user to confirm. With no operator
 * token here there is no number to show: the page registers itself (so dismissAuthActivity can
 * close it) and closes at once; closing ends the flow with the listener's onFinish.
 */
public class OneLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OneLoginHelper.with().attachAuthActivity(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        OneLoginHelper.with().detachAuthActivity(this);
        if (ListenerHolder.getInstance().getListener() != null) {
            ListenerHolder.getInstance().getListener().onFinish();
        }
        super.onDestroy();
    }
}
