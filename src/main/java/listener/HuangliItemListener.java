/*
 * Passes only the view, and the host page finds what it needs inside it.
 */
package listener;

import android.view.View;

/**
 * The almanac page that hosts the huangli card; it sets up the card's page view once it is bound.
 */
public interface HuangliItemListener {
    void initHuangli(View view);
}
