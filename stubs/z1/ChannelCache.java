// Stand-in for the multi-channel reader's channel cache (the Flutter plugin wz_multi_channels'
// Android side): the channel read once per process.
package z1;

public final class ChannelCache {
    public static String channel;
}
