/*
 * Listener called when some work starts and when it finishes.
 */
package braratra;

public interface ProgressListener {

    void onStart();

    void onFinish();
}
