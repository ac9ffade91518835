// Stand-in for GSYVideoPlayer's VideoAllCallBack: the events of a video player.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    /**
     * The library's interface has many more events; only this one exists here.
     */
    void onPlayError(String url, Object... objects);
}
