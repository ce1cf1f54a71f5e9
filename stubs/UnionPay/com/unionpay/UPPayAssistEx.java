/*
 * Stand-in for the UnionPay payment SDK (UPPayAssistEx: the 云闪付 wallet and phone-maker pay),
 * which no registry serves: own code written from this app's callers. It is billing, so it never
 * reports a payment as made: every payment ends "cancel" (not paid) unless a test sets another
 * answer.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

/**
 * Starts a UnionPay payment. The wallet counts as installed only when its app (package
 * "com.unionpay") is. A started payment returns to the calling activity's onActivityResult
 * (request code REQUEST_CODE, RESULT_OK) with the extra "pay_result": always "cancel" here, so
 * the app takes its not-paid path; only a test may choose another answer with
 * setPayResultForTests. No phone-maker pay is offered: getSEPayInfo reports onError.
 */
public final class UPPayAssistEx {

    /** The request code of the payment's result. */
    public static final int REQUEST_CODE = 10;
    /** The result extra, read as "success", "fail" or "cancel". */
    public static final String EXTRA_PAY_RESULT = "pay_result";
    /** The wallet app's package. */
    public static final String WALLET_PACKAGE = "com.unionpay";

    private static final String DEFAULT_RESULT = "cancel";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile String payResult = DEFAULT_RESULT;

    private UPPayAssistEx() {
    }

    /**
     * For tests only: the pay_result that the next payments report ("success", "fail" or
     * "cancel"); null restores the default "cancel".
     */
    public static void setPayResultForTests(String result) {
        payResult = result == null ? DEFAULT_RESULT : result;
    }

    /**
     * @return whether the wallet app is installed
     */
    public static boolean checkWalletInstalled(Context context) {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(WALLET_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts a wallet payment of the order (tn) in mode "00" (production) or "01" (test).
     *
     * @return 0 when started, -1 when it cannot start (no activity to return to)
     */
    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        // Ignores spId, sysProvider and mode and opens no payment screen; it only posts the chosen
        // pay_result back to the activity. The UnionPay SDK opens its payment flow and uses mode
        // to choose its environment.
        return start(context, tn);
    }

    /**
     * Starts a phone-maker pay of the order (tn) with that pay's type code.
     *
     * @return 0 when started, -1 when it cannot start (no activity to return to)
     */
    public static int startSEPay(Context context, String spId, String sysProvider, String tn, String mode, String seType) {
        // Works the same as startPay here. seType is ignored too, whereas the UnionPay SDK uses it
        // to pick the phone-maker pay.
        return start(context, tn);
    }

    /**
     * Asks which phone-maker pay this device offers; the answer comes later on the main thread,
     * always onError here.
     */
    public static void getSEPayInfo(Context context, final UPQuerySEPayInfoCallback callback) {
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onError("", "", "01", "no phone-maker pay on this device");
            }
        });
    }

    private static int start(Context context, String tn) {
        if (!(context instanceof Activity) || tn == null || tn.isEmpty()) {
            return -1;
        }
        final Activity activity = (Activity) context;
        final Intent data = new Intent();
        data.putExtra(EXTRA_PAY_RESULT, payResult);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                deliver(activity, data);
            }
        });
        return 0;
    }

    /**
     * Hands the result to the activity's onActivityResult, as the wallet does when it closes.
     */
    private static void deliver(Activity activity, Intent data) {
        if (activity.isFinishing()) {
            return;
        }
        try {
            Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            method.setAccessible(true);
            method.invoke(activity, REQUEST_CODE, Activity.RESULT_OK, data);
        } catch (Exception e) {
            throw new IllegalStateException("cannot return the payment result", e);
        }
    }
}
