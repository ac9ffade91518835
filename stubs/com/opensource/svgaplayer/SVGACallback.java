// Stand-in for the SVGA player's SVGACallback: told of a playing movie's steps, pause, end and
// repeat. The app implements the end and repeat under their R8 names too: a() = onFinished(),
// c() = onRepeat(); the player calls onFinished() and onRepeat(), which reach a() and c().
package com.opensource.svgaplayer;

public interface SVGACallback {
    default void onPause() {
    }

    default void onStep(int frame, double percentage) {
    }

    default void onFinished() {
        a();
    }

    default void a() {
    }

    default void onRepeat() {
        c();
    }

    default void c() {
    }
}
