/*
 * Public mutable holder of a list position and title, both printed by toString.
 */
package selection;

public class BaseSelectionItem {
    public int position;
    public String title;

    @Override
    public String toString() {
        return "BaseSelectionItem{" +
                "pos=" + position +
                ", title='" + title + '\'' +
                '}';
    }
}
