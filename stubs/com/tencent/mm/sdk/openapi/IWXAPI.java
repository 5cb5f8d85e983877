/*
 * Stand-in for the WeChat SDK, a sign-in and billing service that no registry here serves.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

/**
 * Real interface has many more methods.
 */
public interface IWXAPI {
    /** Hands the WeChat result carried by the intent to the handler; false where it carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
