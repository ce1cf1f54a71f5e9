/*
 * Stand-in for the Geetest OneLogin SDK (one-tap sign-in through the mobile operator), which no
 * registry serves: own code written from this app's callers and the in-tree request package.
 */
package com.geetest.onelogin;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.constant.ErrorCode;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.geetest.onelogin.listener.CallbackDispatcher;
import com.geetest.onelogin.listener.result.ResultBuilder;
import com.geetest.onelogin.model.RequestParams;
import com.geetest.onelogin.request.TimedRequest;
import com.geetest.onelogin.request.TokenManager;
import com.geetest.onelogin.utils.IdUtils;
import com.geetest.onelogin.utils.ListenerHolder;

import java.lang.ref.WeakReference;

/**
 * Entry point of the one-tap login. Flow: init(context), then preGetToken(appId, timeout,
 * listener); only after a successful pre-token may requestToken(themeConfig, listener) get the login token.
 * The operator is taken from the SIM card; with no SIM of a supported operator (as here) the
 * pre-token fails at once with ErrorCode.OPERATOR_ERROR, and with one, PreTokenTask runs and
 * fails because no login server or operator gateway is reachable. Every result reaches the
 * listener's onResult on the main thread (see AbstractOneLoginListener for its fields), so the
 * app falls back to its other login.
 */
public class OneLoginHelper {

    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    private Context context;
    private RequestParams params;
    private TimedRequest request;
    private TokenManager tokenManager;
    private WeakReference<Activity> authActivity;
    private OneLoginThemeConfig themeConfig;
    private long preTokenStartMillis;

    private OneLoginHelper() {
    }

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    public OneLoginHelper init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return this;
    }

    /**
     * Starts a new attempt (ending any earlier one) and gets the masked number of the SIM's
     * operator. Call on the main thread, after init.
     *
     * @param timeoutMillis time limit of the attempt in milliseconds
     */
    public void preGetToken(String appId, int timeoutMillis, AbstractOneLoginListener listener) {
        cancel();
        ListenerHolder.getInstance().setListener(listener);
        RequestParams attempt = new RequestParams();
        attempt.setCustomId(appId);
        attempt.setSdkTimeout(timeoutMillis);
        attempt.setProcessId(IdUtils.newId());
        attempt.setRandom(IdUtils.newId());
        params = attempt;
        preTokenStartMillis = System.currentTimeMillis();
        if (context == null) {
            CallbackDispatcher.dispatch(attempt, ResultBuilder.build(ErrorCode.OPERATOR_ERROR, attempt,
                    ResultBuilder.message("OneLoginHelper.init(Context) was not called")));
            return;
        }
        attempt.setOperator(operatorOfSim(context));
        if (attempt.getOperator().isEmpty()) {
            CallbackDispatcher.dispatch(attempt, ResultBuilder.build(ErrorCode.OPERATOR_ERROR, attempt,
                    ResultBuilder.message("No SIM card of a supported operator")));
            return;
        }
        request = new TimedRequest(context, attempt);
        request.start();
    }

    /**
     * @return whether the last preGetToken succeeded and its result has not expired yet
     */
    public boolean isPreGetTokenResultValidate() {
        return params != null && params.isPreTokenSuccess()
                && System.currentTimeMillis() - preTokenStartMillis < params.getExpireTime() * 1000L;
    }

    /**
     * Opens the login page (styled by themeConfig) and gets the login token of the current
     * attempt; without a valid pre-token the listener gets ErrorCode.PRE_TOKEN_REQUIRED.
     */
    public void requestToken(OneLoginThemeConfig themeConfig, AbstractOneLoginListener listener) {
        this.themeConfig = themeConfig;
        ListenerHolder.getInstance().setListener(listener);
        if (params == null) {
            params = new RequestParams();
        }
        params.setState(false);
        tokenManager = new TokenManager(context, params);
        tokenManager.requestToken(true);
    }

    /**
     * Closes the one-tap login page if it is open.
     */
    public void dismissAuthActivity() {
        Activity activity = authActivity == null ? null : authActivity.get();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
        authActivity = null;
    }

    /**
     * Ends the current attempt; it reports nothing more.
     */
    public void cancel() {
        if (request != null) {
            request.finish();
            request = null;
        }
        if (tokenManager != null) {
            tokenManager.stop();
            tokenManager = null;
        }
        if (params != null) {
            params.setState(true);
        }
    }

    /**
     * @return the look of the login page given to the last requestToken, or null
     */
    public OneLoginThemeConfig getThemeConfig() {
        return themeConfig;
    }

    /**
     * Called by the login page when it opens.
     */
    public void attachAuthActivity(Activity activity) {
        authActivity = new WeakReference<>(activity);
    }

    /**
     * Called by the login page when it closes.
     */
    public void detachAuthActivity(Activity activity) {
        if (authActivity != null && authActivity.get() == activity) {
            authActivity = null;
        }
    }

    /**
     * @return "CM", "CU" or "CT" from the SIM's MCC+MNC, or "" when there is no SIM of these
     */
    private static String operatorOfSim(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = telephony == null ? null : telephony.getSimOperator();
        if (simOperator == null) {
            return "";
        }
        switch (simOperator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return "CM";
            case "46001":
            case "46006":
            case "46009":
                return "CU";
            case "46003":
            case "46005":
            case "46011":
                return "CT";
            default:
                return "";
        }
    }
}
