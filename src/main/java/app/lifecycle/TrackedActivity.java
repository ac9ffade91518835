/*
 * An activity implements this to take part; the single method is its hook.
 */
package app.lifecycle;

/**
 * An activity whose pages the tracker records on its own; it hears when its creation was tracked.
 */
public interface TrackedActivity {

    void onActivityTracked();
}
