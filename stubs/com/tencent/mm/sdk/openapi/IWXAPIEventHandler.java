/*
 * Stand-in for the WeChat SDK, a sign-in and billing service that no registry here serves: what
 * receives WeChat's requests and results.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
