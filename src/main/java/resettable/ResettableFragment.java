/*
 * A one-method contract that lets a caller return a page to its initial state.
 */
package resettable;

/**
 * A page that the router can put back to its first state (ActionDispatcher.resetFragment).
 */
public interface ResettableFragment {
    void reset();
}
