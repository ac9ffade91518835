/*
 * A single-method contract with no default, so every implementer must return a decision.
 */
package helper;

/**
 * A fragment that handles the back key first; its activity goes back only when this returns false.
 */
public interface BackPressFragment {

    boolean onBackPressed();
}
