/*
 * Binds the bazi_person_analyze_caiyun_top layout, a FrameLayout root holding two required
 * LinearLayouts. The inflate overloads create the tree and call bind. bind finds both children by
 * id, in order, and either returns a binding or throws a NullPointerException naming the missing
 * id.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

/**
 * Immutable holder: all fields are final and set once by the private constructor.
 */
public final class BaziPersonAnalyzeCaiyunTopBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout baZiPersonAnalyCaiYunTopFuFei;

    @NonNull
    public final LinearLayout baZiPersonAnalyCaiYunTopLayout;

    private BaziPersonAnalyzeCaiyunTopBinding(@NonNull FrameLayout rootView,
                                              @NonNull LinearLayout baZiPersonAnalyCaiYunTopFuFei,
                                              @NonNull LinearLayout baZiPersonAnalyCaiYunTopLayout) {
        this.rootView = rootView;
        this.baZiPersonAnalyCaiYunTopFuFei = baZiPersonAnalyCaiYunTopFuFei;
        this.baZiPersonAnalyCaiYunTopLayout = baZiPersonAnalyCaiYunTopLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaziPersonAnalyzeCaiyunTopBinding inflate(@NonNull LayoutInflater inflater) {
        // The caller places the root itself; no parent means no parent-derived LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaziPersonAnalyzeCaiyunTopBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.bazi_person_analyze_caiyun_top, parent, false);
        // Attaching here rather than in the inflater makes inflate always return the root
        // FrameLayout for bind; a true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static BaziPersonAnalyzeCaiyunTopBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // If both children were absent, the break comes after the first lookup and the message
        // names baZiPersonAnalyCaiYunTopFuFei.
        missingId: {
            id = R.id.baZiPersonAnalyCaiYunTopFuFei;
            LinearLayout baZiPersonAnalyCaiYunTopFuFei = ViewBindings.findChildViewById(rootView, id);
            if (baZiPersonAnalyCaiYunTopFuFei == null) {
                break missingId;
            }

            id = R.id.baZiPersonAnalyCaiYunTopLayout;
            LinearLayout baZiPersonAnalyCaiYunTopLayout = ViewBindings.findChildViewById(rootView, id);
            if (baZiPersonAnalyCaiYunTopLayout == null) {
                break missingId;
            }

            return new BaziPersonAnalyzeCaiyunTopBinding((FrameLayout) rootView, baZiPersonAnalyCaiYunTopFuFei,
                    baZiPersonAnalyCaiYunTopLayout);
        }
        // Only the break path reaches here, with id holding the id of the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
