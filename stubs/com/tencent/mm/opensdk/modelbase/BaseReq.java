// Stand-in for the WeChat SDK's BaseReq: a request sent to WeChat.
package com.tencent.mm.opensdk.modelbase;

/**
 * Empty here; the SDK's request also has transaction and openId fields.
 */
public abstract class BaseReq {
}
