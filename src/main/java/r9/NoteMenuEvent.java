/*
 * An immutable carrier: its three public final fields are set once in the constructor and read
 * directly by subscribers.
 */
package r9;

/**
 * EventBus event posted when the notes screen's menu changes: whether the note menu applies, the
 * page it comes from and, when it does not apply, which tab is current ("JIERI" or "SUBSCRIBER").
 */
public class NoteMenuEvent {
    public final boolean typeSelect;
    public final int page;
    public final String current;

    public NoteMenuEvent(boolean typeSelect, int page, String current) {
        this.typeSelect = typeSelect;
        this.page = page;
        this.current = current;
    }
}
