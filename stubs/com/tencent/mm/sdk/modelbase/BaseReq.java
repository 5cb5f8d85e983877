/*
 * Stand-in for the WeChat SDK, a sign-in and billing service that no registry here serves: a
 * request from WeChat. This stand-in never sends one.
 */
package com.tencent.mm.sdk.modelbase;

public class BaseReq {
}
