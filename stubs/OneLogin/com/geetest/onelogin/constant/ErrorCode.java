/*
 * Stand-in for the Geetest OneLogin SDK (one-tap sign-in through the mobile operator), which no
 * registry serves: own code written from this app's callers and the in-tree request package.
 */
package com.geetest.onelogin.constant;

/**
 * The error codes put in the "errorCode" field of a failed result. The values are this
 * stand-in's own.
 */
public final class ErrorCode {

    /** No usable mobile operator (no SIM card, or an operator that is not supported). */
    public static final String OPERATOR_ERROR = "-40101";
    /** The pre_get_token request failed or the server refused it. */
    public static final String PRE_TOKEN_FAILED = "-40102";
    /** The server reply could not be decrypted. */
    public static final String DECRYPT_FAILED = "-40103";
    /** No final result within the time limit. */
    public static final String TIMEOUT = "-40104";
    /** requestToken was called before a successful preGetToken. */
    public static final String PRE_TOKEN_REQUIRED = "-40105";
    /** The operator's gateway cannot be reached from this device. */
    public static final String OPERATOR_UNREACHABLE = "-40106";

    private ErrorCode() {
    }
}
