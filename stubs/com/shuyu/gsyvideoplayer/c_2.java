// Stand-in for GSYVideoPlayer's GSYVideoManager under its R8 name c_2: G() = releaseAllVideos().
// The stand-in player plays nothing, so there is nothing to release.
package com.shuyu.gsyvideoplayer;

public class c_2 {
    public static void G() {
    }
}
