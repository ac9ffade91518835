/*
 * Callback pair: drag updates with offset and position, then release.
 */
package ui.callback;

public interface DragListener {


    public void onDragChange(int dx, float x, float y);

    public void onRelease();


}
