/*
 * Single no-argument callback, onDismiss, for implementers to react to dismissal.
 */
package ui.callback;

public interface DismissListener {
    public void onDismiss();
}
