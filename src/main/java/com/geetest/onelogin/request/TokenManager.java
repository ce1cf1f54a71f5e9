/*
 * Turns a token request into either an operator provider's requestToken or a launch of
 * OneLoginActivity. requestToken first refuses with PRE_TOKEN_REQUIRED unless the pre-token step
 * succeeded on the shared RequestParams. It then maps the operator code to a provider the same way
 * PreTokenTask does. cancel and stop act on that provider only if one was built, and notifyFinish
 * calls the registered listener.
 */
package com.geetest.onelogin.request;

import android.content.Context;
import android.content.Intent;

import com.geetest.onelogin.activity.OneLoginActivity;
import com.geetest.onelogin.constant.ErrorCode;
import com.geetest.onelogin.listener.CallbackDispatcher;
import com.geetest.onelogin.listener.result.ResultBuilder;
import com.geetest.onelogin.model.RequestParams;
import com.geetest.onelogin.operator.MobileProvider;
import com.geetest.onelogin.operator.OperatorProvider;
import com.geetest.onelogin.operator.TelecomProvider;
import com.geetest.onelogin.operator.UnicomProvider;
import com.geetest.onelogin.utils.ListenerHolder;

import org.json.JSONObject;

/**
 * @Description requests the token through the operator's provider or opens the login activity
 */
public class TokenManager {
    
    private OperatorProvider provider;
    private Context context;
    private RequestParams info;

    public TokenManager(Context context, RequestParams info) {
        this.context = context;
        this.info = info;
    }

    public void requestToken(boolean isObfuscate) {
        if (!this.info.isPreTokenSuccess()) {
            CallbackDispatcher.dispatch(this.info, ResultBuilder.build(ErrorCode.PRE_TOKEN_REQUIRED, this.info, ResultBuilder.message("Please call preGetToken before calling requestToken")));
            return;
        }
        // "CM" hashes to 2154, "CT" to 2161 and "CU" to 2162, and equals confirms each match.
        char operatorIndex = 65535;
        switch (this.info.getOperator().hashCode()) {
            case 2154:
                if (this.info.getOperator().equals("CM")) {
                    operatorIndex = 0;
                    break;
                }
                break;
            case 2161:
                if (this.info.getOperator().equals("CT")) {
                    operatorIndex = 2;
                    break;
                }
                break;
            case 2162:
                if (this.info.getOperator().equals("CU")) {
                    operatorIndex = 1;
                    break;
                }
                break;
        }
        switch (operatorIndex) {
            case 0:
                // Providers here get a null executor, and the dispatch calls in this class pass
                // none, unlike PreTokenTask.
                this.provider = new MobileProvider(this.context, null, this.info);
                break;
            case 1:
                this.provider = new UnicomProvider(this.context, null, this.info);
                break;
            case 2:
                this.provider = new TelecomProvider(this.context, null, this.info);
                break;
            default:
                CallbackDispatcher.dispatch(this.info, ResultBuilder.build(ErrorCode.OPERATOR_ERROR, this.info, ResultBuilder.message("Currently getting operators error:" + this.info.getOperator())));
                break;
        }
        if (!isObfuscate || this.provider == null) {
            launchActivity(OneLoginActivity.class);
        } else {
            this.provider.requestToken();
        }
    }

    public void notifyFinish() {
        // The listener may be unset, and then nothing is called.
        if (ListenerHolder.getInstance().getListener() != null) {
            ListenerHolder.getInstance().getListener().onFinish();
        }
    }

    public void cancel() {
        if (this.provider != null) {
            this.provider.requestToken();
        }
    }

    public void stop() {
        if (this.provider != null) {
            this.provider.stop();
        }
    }

    private void launchActivity(Class cls) {
        Intent intent = new Intent(this.context, cls);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK. Without it, startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }

    public void reportError(JSONObject result, String code) {
        // The caller's code and result object are passed through unchanged.
        CallbackDispatcher.dispatch(this.info, ResultBuilder.build(code, this.info, result));
    }
}
