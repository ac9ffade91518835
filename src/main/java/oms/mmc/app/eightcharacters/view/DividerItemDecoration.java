/*
 * Keeps the library divider's placement and orientation but replaces the theme's listDivider with
 * a drawable looked up by resource id.
 */
package oms.mmc.app.eightcharacters.view;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * RecyclerView's divider drawn with the given drawable.
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation, int drawableId) {
        super(context, orientation);
        setDrawable(ContextCompat.getDrawable(context, drawableId));
    }
}
