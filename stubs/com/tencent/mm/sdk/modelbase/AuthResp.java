/*
 * Stand-in for the WeChat SDK, a sign-in and billing service that no registry here serves: a
 * login result (type 1), with the auth code.
 */
package com.tencent.mm.sdk.modelbase;

public class AuthResp extends BaseResp {
    public String code;

    public AuthResp() {
        super(1);
    }
}
