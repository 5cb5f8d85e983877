/*
 * Relays WeChat payment results to GameSDKAndroid. onCreate passes the launching intent to an
 * IWXAPI's handleIntent, which calls back onResp on this object. A type 5 response is forwarded
 * and the activity finishes; any other type is only logged and leaves it open. The handler is
 * created once, on the first non-null intent.
 */
package com.prinetro.cqzz.sy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.prinetro.fire233.sdk.GameSDKAndroid;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private IWXAPI api;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
        if (intent != null) {
            if (api == null) {
                api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
            }

            api.handleIntent(intent, this);
        }
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// The whole response is logged before its type is checked, so every result appears in the
		// log.
		Log.d("onResp", "BaseResp:"+resp.toString());
		// 5: pay response
		if(resp.getType()==5){
        	GameSDKAndroid.onHandlePayMessageResponse(this, resp);
        	finish();
        }
	}

}
