/*
 * Binds the bazi_person_analyze_caiyun_fufei layout, a LinearLayout root with one required Button.
 * inflate builds the tree and hands the root to bind. bind returns a binding if the button is
 * found and throws a NullPointerException naming its id if not.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class BaziPersonAnalyzeCaiyunFufeiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The single required child; bind throws before construction if it is missing, so this is
     * never null.
     */
    @NonNull
    public final Button baZiPersonAnalyzeCaiYunBottomFuFeiButton;

    private BaziPersonAnalyzeCaiyunFufeiBinding(@NonNull LinearLayout rootView,
                                                @NonNull Button baZiPersonAnalyzeCaiYunBottomFuFeiButton) {
        this.rootView = rootView;
        this.baZiPersonAnalyzeCaiYunBottomFuFeiButton = baZiPersonAnalyzeCaiYunBottomFuFeiButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaziPersonAnalyzeCaiyunFufeiBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: nothing is attached, and the root's own layout parameters from XML are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaziPersonAnalyzeCaiyunFufeiBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // A given parent only lends LayoutParams here; attaching happens below, so the returned
        // view is always this layout's root.
        View view = inflater.inflate(R.layout.bazi_person_analyze_caiyun_fufei, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static BaziPersonAnalyzeCaiyunFufeiBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the view that is missing.
        int id;
        // With one lookup, the block has a single break, and it leads only to the throw below.
        missingId: {
            id = R.id.baZiPersonAnalyzeCaiYunBottomFuFeiButton;
            Button baZiPersonAnalyzeCaiYunBottomFuFeiButton = ViewBindings.findChildViewById(rootView, id);
            if (baZiPersonAnalyzeCaiYunBottomFuFeiButton == null) {
                break missingId;
            }

            // The cast fails with a ClassCastException if the given root is not a LinearLayout.
            return new BaziPersonAnalyzeCaiyunFufeiBinding((LinearLayout) rootView,
                    baZiPersonAnalyzeCaiYunBottomFuFeiButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
