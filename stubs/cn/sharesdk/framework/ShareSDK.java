// Stand-in for MobTech's ShareSDK: no sharing platform (WeChat, QQ, Weibo, ...) is part of this
// build, so every platform lookup finds none.
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return null;
    }
}
