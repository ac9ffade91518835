/*
 * Wraps a single list index in an object with a public field.
 */
package selection;

/**
 * 置顶位置
 *
 */
public class SelectedPosition {
    // 需要置顶的位置下标
    public int position;

    public SelectedPosition(int position) {
        this.position = position;
    }
}
