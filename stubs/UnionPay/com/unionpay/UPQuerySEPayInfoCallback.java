/*
 * Stand-in for the UnionPay payment SDK (UPPayAssistEx: the 云闪付 wallet and phone-maker pay),
 * which no registry serves: own code written from this app's callers. It is billing, so it never
 * reports a payment as made: every payment ends "cancel" (not paid) unless a test sets another
 * answer.
 */
package com.unionpay;

import android.os.Bundle;

/**
 * Outcome of asking which phone-maker pay (Samsung Pay, Huawei Pay, ...) this device offers.
 */
public interface UPQuerySEPayInfoCallback {

    /**
     * @param seName   the display name of the device's pay
     * @param seType   its type code (e.g. "02", "04")
     * @param cardCount the number of cards in it
     * @param extra    more details
     */
    void onResult(String seName, String seType, int cardCount, Bundle extra);

    /**
     * @param seName    the display name of the device's pay, if known
     * @param seType    its type code, if known
     * @param errorCode why there is none
     * @param errorDesc the reason in words
     */
    void onError(String seName, String seType, String errorCode, String errorDesc);
}
