/*
 * Player callbacks for start, progress and seek positions, buffering, pauses and integer error
 * codes.
 */
package app.player;

public interface PlayerListener {

    void onStart();

    void onProgressChanged(int seconds, int total);

    void onSeekChanged(int currentPosition, int duration);

    void onComplete();

    void onError(int code);

    void onPause();

    void onResume();

    void onBuffering();

    void onStop();

    void onPrepared();

    void onVideoPause();
}
