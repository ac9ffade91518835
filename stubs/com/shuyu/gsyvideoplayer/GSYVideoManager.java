// Stand-in for GSYVideoPlayer's GSYVideoManager: releaseAllVideos() releases every player.
// The stand-in player plays nothing, so there is nothing to release.
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager {
    public static void releaseAllVideos() {
    }
}
