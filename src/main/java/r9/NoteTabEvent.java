/*
 * Holds a single mutable position value that subscribers read directly.
 */
package r9;

/**
 * EventBus event for the notes screen: 0 to 2 pick a tab, 3 asks the current tab to add a note.
 */
public class NoteTabEvent {
    public int position;

    public NoteTabEvent(int position) {
        this.position = position;
    }
}
