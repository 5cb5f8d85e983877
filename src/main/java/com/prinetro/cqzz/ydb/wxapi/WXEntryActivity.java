/*
 * Relays WeChat login and share results from this wxapi entry activity to GameSDKAndroid. Each
 * incoming intent goes to an IWXAPI's handleIntent, which calls back onReq or onResp on this
 * object. onResp forwards responses of type 1 or 2 and then finishes; any other type leaves the
 * activity open.
 */
package com.prinetro.cqzz.ydb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.prinetro.fire233.sdk.GameSDKAndroid;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI mWXAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            if (mWXAPI == null) {
                mWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
            }

            mWXAPI.handleIntent(intent, this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent runs first so that later getIntent calls return this newer intent.
        setIntent(intent);
        mWXAPI.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // 1: auth response, 2: message sent to WeChat
        if (resp.getType() == 1) {
            // The application context is passed because this activity finishes on the next line.
            GameSDKAndroid.onHandleAuthResponse(getApplicationContext(), resp);
            finish();
        } else if (resp.getType() == 2) {
            GameSDKAndroid.onHandleSentMessageResponse(this, resp);
            finish();
        }
    }

}
