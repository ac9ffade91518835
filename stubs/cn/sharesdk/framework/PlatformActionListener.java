// Stand-in for ShareSDK's PlatformActionListener: the outcome of a share.
package cn.sharesdk.framework;

/**
 * Empty, whereas ShareSDK's declares onComplete, onError and onCancel.
 */
public interface PlatformActionListener {
}
