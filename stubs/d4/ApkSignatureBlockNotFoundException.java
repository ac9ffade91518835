// Stand-in for the multi-channel reader's ApkSignatureBlockNotFoundException (the Flutter plugin
// wz_multi_channels' Android side): an APK without an APK Signing Block.
package d4;

public class ApkSignatureBlockNotFoundException extends Exception {
    public ApkSignatureBlockNotFoundException(String message) {
        super(message);
    }
}
