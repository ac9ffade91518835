/*
 * Binds the bazi_person_analyze_caiyun_bottom layout, a FrameLayout root with two LinearLayouts
 * and two TextViews. inflate creates the view tree and passes its root to bind. bind checks the
 * four ids in declaration order and builds the binding once all are found. Otherwise it throws a
 * NullPointerException whose message names the first missing id.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

/**
 * Fields are final references to views looked up once in bind, so a child later removed or
 * replaced in the hierarchy is not reflected here.
 */
public final class BaziPersonAnalyzeCaiyunBottomBinding implements ViewBinding {
    /**
     * Root view; bind casts whatever root it is given to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout baZiPersonAnalyCaiYunBottomLayout;

    @NonNull
    public final LinearLayout baZiPersonAnalyzeCaiYunBottomFuFei;

    @NonNull
    public final TextView baZiPersonAnalyzeCaiYunTouZiFX;

    @NonNull
    public final TextView baZiPersonAnalyzeCaiYunXinTai;

    /**
     * Stores the checked views; bind is the only caller.
     */
    private BaziPersonAnalyzeCaiyunBottomBinding(@NonNull FrameLayout rootView,
                                                 @NonNull LinearLayout baZiPersonAnalyCaiYunBottomLayout,
                                                 @NonNull LinearLayout baZiPersonAnalyzeCaiYunBottomFuFei,
                                                 @NonNull TextView baZiPersonAnalyzeCaiYunTouZiFX,
                                                 @NonNull TextView baZiPersonAnalyzeCaiYunXinTai) {
        this.rootView = rootView;
        this.baZiPersonAnalyCaiYunBottomLayout = baZiPersonAnalyCaiYunBottomLayout;
        this.baZiPersonAnalyzeCaiYunBottomFuFei = baZiPersonAnalyzeCaiYunBottomFuFei;
        this.baZiPersonAnalyzeCaiYunTouZiFX = baZiPersonAnalyzeCaiYunTouZiFX;
        this.baZiPersonAnalyzeCaiYunXinTai = baZiPersonAnalyzeCaiYunXinTai;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaziPersonAnalyzeCaiyunBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflater drops the root's XML layout parameters, so whoever adds
        // the root later must supply its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaziPersonAnalyzeCaiyunBottomBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding afterwards keeps the returned view equal to
        // the layout root in both cases, so bind always receives the FrameLayout.
        View view = inflater.inflate(R.layout.bazi_person_analyze_caiyun_bottom, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static BaziPersonAnalyzeCaiyunBottomBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // For example, if only baZiPersonAnalyzeCaiYunTouZiFX is absent, the first two lookups
        // succeed, id is left at that view's id, and the break skips the constructor.
        missingId: {
            id = R.id.baZiPersonAnalyCaiYunBottomLayout;
            LinearLayout baZiPersonAnalyCaiYunBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (baZiPersonAnalyCaiYunBottomLayout == null) {
                break missingId;
            }

            id = R.id.baZiPersonAnalyzeCaiYunBottomFuFei;
            LinearLayout baZiPersonAnalyzeCaiYunBottomFuFei = ViewBindings.findChildViewById(rootView, id);
            if (baZiPersonAnalyzeCaiYunBottomFuFei == null) {
                break missingId;
            }

            id = R.id.baZiPersonAnalyzeCaiYunTouZiFX;
            TextView baZiPersonAnalyzeCaiYunTouZiFX = ViewBindings.findChildViewById(rootView, id);
            if (baZiPersonAnalyzeCaiYunTouZiFX == null) {
                break missingId;
            }

            id = R.id.baZiPersonAnalyzeCaiYunXinTai;
            TextView baZiPersonAnalyzeCaiYunXinTai = ViewBindings.findChildViewById(rootView, id);
            if (baZiPersonAnalyzeCaiYunXinTai == null) {
                break missingId;
            }

            // All four children were found, but the root must still be a FrameLayout for this cast
            // to succeed.
            return new BaziPersonAnalyzeCaiyunBottomBinding((FrameLayout) rootView,
                    baZiPersonAnalyCaiYunBottomLayout, baZiPersonAnalyzeCaiYunBottomFuFei,
                    baZiPersonAnalyzeCaiYunTouZiFX, baZiPersonAnalyzeCaiYunXinTai);
        }
        // getResourceName throws Resources.NotFoundException if the id has no name in the root's
        // resources; for an R.id value it yields the full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
