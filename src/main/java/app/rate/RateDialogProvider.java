/*
 * Provider whose two factory methods both return null, so callers always receive no card.
 */
package app.rate;

import android.content.Context;

import app.base.BaseLocationBridge;
import card.BaseListCard;

public class RateDialogProvider extends BaseLocationBridge {
    public BaseListCard createPrimaryDialog(Context context) {
        return null;
    }

    public BaseListCard createSecondaryDialog(Context context) {
        return null;
    }
}
