/*
 * Deprecated callback interface with three no-argument menu action hooks.
 */
package ui.touch;

@Deprecated
public interface MainMenuListener {
    public void onShowGanzhi();
    public void onCardManage();
    public void onSettings();
}
