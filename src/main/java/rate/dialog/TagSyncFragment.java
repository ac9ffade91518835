package rate.dialog;

import app.rate.AbstractActivityHolder;

/**
 * The GM app's holder for the settings screen: it keeps the holder's plain show and hide, and opens the
 * store for a rating.
 */
public class TagSyncFragment extends AbstractActivityHolder {
}
