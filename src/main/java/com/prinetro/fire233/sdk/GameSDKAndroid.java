/*
 * Turns each WeChat result into a JavaScript call on the last registered game page; results that
 * arrive with no page are logged and dropped.
 */
package com.prinetro.fire233.sdk;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

import com.tencent.mm.sdk.modelbase.AuthResp;
import com.tencent.mm.sdk.modelbase.BaseResp;

import org.json.JSONObject;

/**
 * Passes WeChat results on to the game page by calling its JavaScript functions.
 */
public class GameSDKAndroid {
    public static final String TAG = "GameSDKAndroid";

    /**
     * Static: only the most recent page gets calls.
     */
    private static WebView sWebView;

    public static void setWebView(WebView webView) {
        sWebView = webView;
    }

    public static void onHandleAuthResponse(Context context, BaseResp resp) {
        // Needs an AuthResp, or the cast throws; code C1 with errCode 0 gives
        // onWXAuthResponse(0,"C1").
        callPage("onWXAuthResponse(" + resp.errCode + "," + JSONObject.quote(((AuthResp) resp).code) + ")");
    }

    public static void onHandleSentMessageResponse(Context context, BaseResp resp) {
        callPage("onWXShareResponse(" + resp.errCode + ")");
    }

    public static void onHandlePayMessageResponse(Context context, BaseResp resp) {
        callPage("onWXPayResponse(" + resp.errCode + ")");
    }

    private static void callPage(String script) {
        if (sWebView == null) {
            Log.w(TAG, "no game page, dropped: " + script);
            return;
        }
        // The script's return value is ignored.
        sWebView.evaluateJavascript(script, null);
    }
}
