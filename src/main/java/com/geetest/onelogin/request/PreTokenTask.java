/*
 * Runs the pre_get_token exchange as an AsyncTask. doInBackground builds a body of app id,
 * operator, risk info and pre-token type, encrypts it with the random value held in RequestParams,
 * signs it and posts it. onPostExecute then decrypts and parses the reply on the main thread. On
 * status 200 it stores the expiry, token id and token key in the shared RequestParams and starts
 * the matching operator provider's preGetToken. Every other outcome is sent as an error result
 * through CallbackDispatcher on the stored executor.
 */
package com.geetest.onelogin.request;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.geetest.onelogin.constant.ErrorCode;
import com.geetest.onelogin.core.SdkSettings;
import com.geetest.onelogin.crypto.CryptoUtils;
import com.geetest.onelogin.crypto.sign.Signer;
import com.geetest.onelogin.listener.CallbackDispatcher;
import com.geetest.onelogin.listener.result.ResultBuilder;
import com.geetest.onelogin.model.RequestParams;
import com.geetest.onelogin.operator.MobileProvider;
import com.geetest.onelogin.operator.OperatorProvider;
import com.geetest.onelogin.operator.TelecomProvider;
import com.geetest.onelogin.operator.UnicomProvider;
import com.geetest.onelogin.risk.RiskInfoCollector;
import com.geetest.onelogin.utils.HttpUtils;
import com.geetest.onelogin.utils.IdUtils;
import com.geetest.onelogin.utils.LogUtils;

import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description preGetToken network request
 */
public class PreTokenTask extends AsyncTask<String, Void, String> implements Task {
    
    private OperatorProvider provider;
    private Context context;
    private RequestParams params;
    /**
     * Passed on to the operator provider and to every CallbackDispatcher.dispatch call in this
     * class.
     */
    private ScheduledExecutorService executor;
    
    public PreTokenTask(Context context, ScheduledExecutorService executor, RequestParams params) {
        this.context = context;
        this.executor = executor;
        this.params = params;
    }

    /**
     * Maps "CM" to MobileProvider, "CU" to UnicomProvider and "CT" to TelecomProvider. Any other
     * code leaves the index at 65535, dispatches OPERATOR_ERROR and leaves provider null, so
     * preGetToken is not called.
     */
    private void selectOperatorProvider() {
        char operatorIndex = 65535;
        // The hash selects a candidate and equals confirms it. For example, "CM" hashes to
        // 67*31+77 = 2154, "CT" to 2161 and "CU" to 2162.
        switch (this.params.getOperator().hashCode()) {
            case 2154:
                if (this.params.getOperator().equals("CM")) {
                    operatorIndex = 0;
                    break;
                }
                break;
            case 2161:
                if (this.params.getOperator().equals("CT")) {
                    operatorIndex = 2;
                    break;
                }
                break;
            case 2162:
                if (this.params.getOperator().equals("CU")) {
                    operatorIndex = 1;
                    break;
                }
                break;
        }
        switch (operatorIndex) {
            case 0:
                this.provider = new MobileProvider(this.context, this.executor, this.params);
                break;
            case 1:
                this.provider = new UnicomProvider(this.context, this.executor, this.params);
                break;
            case 2:
                this.provider = new TelecomProvider(this.context, this.executor, this.params);
                break;
            default:
                CallbackDispatcher.dispatch(this.params, ResultBuilder.build(ErrorCode.OPERATOR_ERROR, this.params, ResultBuilder.message("Currently getting operators error:" + this.params.getOperator())), this.executor);
                break;
        }
        if (this.provider != null) {
            this.provider.preGetToken();
        }
    }

    /**
     * The same random value decrypts the reply in handleResponse.
     */
    public String encrypt(String data) {
        return CryptoUtils.encrypt(data, this.params.getRandom());
    }

    @Override
    protected void onPostExecute(String response) {
        // A cancelled task drops the response without dispatching any callback.
        if (isCancelled()) {
            LogUtils.debug("请求被关闭");
            return;
        }
        handleResponse(response);
    }

    public String requestPreToken() {
        // The signed string joins customId, "1", processId, the timestamp, "0.9.0" and the
        // encrypted body in that order, keyed by a value derived from processId. The body repeats
        // the same clienttype, sdk and timestamp values. The timestamp is in seconds, so
        // 1700000000123 ms becomes "1700000000".
        String encrypt = encrypt(buildBody());
        String timestamp = (System.currentTimeMillis() / 1000) + "";
        String processId = this.params.getProcessId();
        String sign = Signer.sign(this.params.getCustomId() + "1" + processId + timestamp + "0.9.0" + encrypt, IdUtils.keyOf(processId));
        JSONObject body = new JSONObject();
        try {
            body.put("opsalt", encrypt);
            body.put("clienttype", "1");
            body.put("sdk", "0.9.0");
            body.put("timestamp", timestamp);
            body.put("process_id", processId);
            body.put("sign", sign);
        } catch (JSONException e) {
            LogUtils.error("pre_get_token opsalt JSON构造错误:" + e.toString());
        }
        // handleResponse treats an empty or null result as a failed request.
        return HttpUtils.post(this.params.getApiServer() + "/pre_get_token", body, this.params.getSdkTimeout());
    }

    public void handleResponse(String response) {
        if (!TextUtils.isEmpty(response)) {
            LogUtils.debug("pre_get_token 请求成功" + response);
            String decrypted = CryptoUtils.decrypt(response, this.params.getRandom());
            // An empty decryption reports DECRYPT_FAILED and carries the raw server response
            // rather than the decrypted text.
            if (TextUtils.isEmpty(decrypted)) {
                CallbackDispatcher.dispatch(this.params, ResultBuilder.build(ErrorCode.DECRYPT_FAILED, this.params, ResultBuilder.message(response)), this.executor);
                return;
            }
            try {
                JSONObject result = new JSONObject(decrypted);
                // A missing status, expire_time, get_token_id or get_token_key throws into the
                // catch below. So does any exception raised while selecting or starting the
                // provider, and each is reported as PRE_TOKEN_FAILED.
                if (result.getInt("status") == 200) {
                    this.params.setExpireTime(result.getInt("expire_time"));
                    this.params.setTokenId(result.getString("get_token_id"));
                    this.params.setTokenKey(result.getString("get_token_key"));
                    selectOperatorProvider();
                    return;
                }
                // For a non-200 status the whole decrypted object is passed on as the result.
                CallbackDispatcher.dispatch(this.params, ResultBuilder.build(ErrorCode.PRE_TOKEN_FAILED, this.params, result), this.executor);
            } catch (Exception e) {
                LogUtils.error("pre_get_token 接口返回值异常,错误信息为:" + e.toString());
                // If the decrypted text parses as JSON it is passed as is. Otherwise it is wrapped
                // as a message, so "abc" becomes message("abc").
                try {
                    CallbackDispatcher.dispatch(this.params, ResultBuilder.build(ErrorCode.PRE_TOKEN_FAILED, this.params, new JSONObject(decrypted)), this.executor);
                } catch (JSONException unused) {
                    CallbackDispatcher.dispatch(this.params, ResultBuilder.build(ErrorCode.PRE_TOKEN_FAILED, this.params, ResultBuilder.message(decrypted)), this.executor);
                }
            }
        } else {
            CallbackDispatcher.dispatch(this.params, ResultBuilder.build(ErrorCode.PRE_TOKEN_FAILED, this.params, ResultBuilder.message("Currently pre_get_token request error")), this.executor);
        }
    }

    /**
     * pre_token_type is 1 when the SDK setting is enabled and 0 otherwise. The returned string is
     * encrypted by requestPreToken.
     */
    public String buildBody() {
        JSONObject body = new JSONObject();
        try {
            body.put("app_id", this.params.getCustomId());
            body.put("operator", this.params.getOperator());
            body.put("risk_info", RiskInfoCollector.collect(this.context));
            body.put("pre_token_type", SdkSettings.getInstance().isPreTokenTypeEnabled() ? 1 : 0);
        } catch (JSONException e) {
            LogUtils.error("pre_get_token JSON 构造错误:" + e.toString());
        }
        return body.toString();
    }

    /**
     * Before a successful reply no provider exists, so this does nothing.
     */
    public void stop() {
        if (this.provider != null) {
            this.provider.stop();
        }
    }

    @Override
    protected String doInBackground(String... args) {
        // Checking cancellation here skips the network call entirely.
        if (isCancelled()) {
            return null;
        }
        return requestPreToken();
    }
}
