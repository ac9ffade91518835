// Stand-in for the multi-channel reader's ApkChannelReader (the Flutter plugin wz_multi_channels'
// Android side), which reads a channel name from an APK: from an ID-value pair of its APK Signing
// Block (v2) or from its ZIP comment (v1). This build reads no signing block (every APK counts as
// having none); the ZIP comment is read.
package c4;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;
import java.util.zip.ZipFile;

import d4.ApkSignatureBlockNotFoundException;

public final class ApkChannelReader {

    public static ByteBuffer findApkSigningBlock(File apk) throws IOException, ApkSignatureBlockNotFoundException {
        throw new ApkSignatureBlockNotFoundException("APK Signing Block is not read: " + apk);
    }

    public static Map<Integer, ByteBuffer> findIdValues(ByteBuffer apkSigningBlock) {
        return Collections.emptyMap();
    }

    /** The APK's ZIP comment, or "" when it has none. */
    public static String readZipComment(File apk) throws IOException {
        try (ZipFile zip = new ZipFile(apk)) {
            String comment = zip.getComment();
            return comment == null ? "" : comment;
        }
    }
}
