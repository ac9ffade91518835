// Stand-in for Flutter's MethodChannel: a named channel whose handler answers calls from Dart.
// There is no Flutter engine here, so no call ever arrives.
package io.flutter.plugin.common;

public class MethodChannel {
    private MethodCallHandler handler;

    public MethodChannel(BinaryMessenger messenger, String name) {
    }

    /**
     * The handler is only stored here, so it is never called; Flutter's registers it with the
     * messenger under the channel name.
     */
    public void setMethodCallHandler(MethodCallHandler handler) {
        this.handler = handler;
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
