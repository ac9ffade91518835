/*
 * Callback interface with one method, save(), which takes no arguments.
 */
package storage;

public interface OnYueLiPopItemClickListener {

    void save();
}
