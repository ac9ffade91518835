// Stand-in for the SVGA player's SVGACallback: told of a playing movie's steps, pause, end and
// repeat.
package com.opensource.svgaplayer;

public interface SVGACallback {
    default void onPause() {
    }

    default void onStep(int frame, double percentage) {
    }

    default void onFinished() {
    }

    default void onRepeat() {
    }
}
