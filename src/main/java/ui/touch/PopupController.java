/*
 * Two no-argument methods, show and hide, for toggling a popup.
 */
package ui.touch;

public interface PopupController {
    public void show();
    public void hide();
}
