/*
 * Holds an item's index, label and count with read-only getters; offset starts at 0 and extra
 * stays null unless code in this package assigns the fields directly.
 */
package app.config2;

public class ItemInfo {
    int index;
    String label;
    int count;
    String extra;
    int offset;

    public ItemInfo(int index, String label, int count) {
        this.index = index;
        this.label = label;
        this.count = count;
        this.offset = 0;
    }

    public int getIndex() {
        return index;
    }

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }

    public String getExtra() {
        return extra;
    }

    public int getOffset() {
        return offset;
    }
}
