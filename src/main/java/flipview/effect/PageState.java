package flipview.effect;

import android.view.View;

/**
 * Page State
 *
 */
public class PageState {
    /**
     * The view of this page
     */
    public
    View view;
    /**
     * The position of this page
     */
    public int position;
    /**
     * The number of all pages
     */
    public int pageCount;
    /**
     * Whether this page is selected
     */
    public boolean selected;
    /**
     * Whether there is a page to draw
     */
    public boolean valid;
}
