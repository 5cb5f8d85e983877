/*
 * Stand-in for the WeChat SDK, a sign-in and billing service that no registry here serves: a
 * result from WeChat, of a type such as 1 (login), 2 (message sent) or 5 (pay).
 */
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    public int errCode;
    public String errStr;
    private final int type;

    /**
     * Fixed type here; real getType is abstract.
     */
    public BaseResp(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
