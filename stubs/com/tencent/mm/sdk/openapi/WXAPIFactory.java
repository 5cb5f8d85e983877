/*
 * Stand-in for the WeChat SDK, a sign-in and billing service that no registry here serves. Its
 * IWXAPI reads a result from the intent's extras "type", "errCode", "errStr" and, for a login,
 * "code".
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.AuthResp;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {

    /**
     * Ignores appId and checkSignature, which the real factory uses to check WeChat's signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return (intent, handler) -> {
            if (!intent.hasExtra("type")) {
                return false;
            }
            int type = intent.getIntExtra("type", 0);
            BaseResp resp;
            if (type == 1) {
                AuthResp auth = new AuthResp();
                auth.code = intent.getStringExtra("code");
                resp = auth;
            } else {
                resp = new BaseResp(type);
            }
            resp.errCode = intent.getIntExtra("errCode", 0);
            resp.errStr = intent.getStringExtra("errStr");
            handler.onResp(resp);
            return true;
        };
    }
}
