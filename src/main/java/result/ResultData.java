/*
 * Holds the varargs array it is given and returns that same array from getItems.
 */
package result;

/**
 * The answer of one 解惑 order: its items, in the order they are shown.
 */
public class ResultData {

    private final ResultItem[] items;

    public ResultData(ResultItem... items) {
        this.items = items;
    }

    public ResultItem[] getItems() {
        return items;
    }
}
