// Stand-in for bilibili's ijkplayer IjkMediaPlayer, a native media player. There is no native
// player here; the app only creates one.
package tv.danmaku.ijk.media.player;

/**
 * Unlike ijkplayer, constructing this loads no native library.
 */
public class IjkMediaPlayer {
}
