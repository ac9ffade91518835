// Stand-in for the WeChat SDK's IWXAPIEventHandler: what receives WeChat's answers. The stand-in
// never answers.
package com.tencent.mm.opensdk.openapi;

/**
 * No onReq or onResp here, unlike the SDK's handler.
 */
public interface IWXAPIEventHandler {
}
