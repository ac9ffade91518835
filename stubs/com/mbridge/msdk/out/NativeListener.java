// Stand-in for Mintegral's NativeListener: the shapes of a native ad request.
package com.mbridge.msdk.out;

public class NativeListener {

    public interface NativeAdListener {
        default void onAdLoadError(String message) {
        }
    }

    public static class Template {
        public Template(int id, int adNum) {
        }
    }
}
