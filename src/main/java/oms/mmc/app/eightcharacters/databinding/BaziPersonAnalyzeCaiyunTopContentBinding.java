/*
 * Binds the bazi_person_analyze_caiyun_top_content layout, a LinearLayout root with four TextViews
 * and a SimpleAnimView. The inflate overloads build the tree and pass the root to bind. bind looks
 * up the five ids one at a time and stops at the first one missing, throwing a
 * NullPointerException with that id's resource name. Only a fully found set reaches the private
 * constructor, so callers can use every field without null checks.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.widget.graphics.SimpleAnimView;

/**
 * Holds references only; the binding sets no text and starts no animation.
 */
public final class BaziPersonAnalyzeCaiyunTopContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView baZiPersonAnalyzeCaiYunFangWei;

    @NonNull
    public final TextView baZiPersonAnalyzeCaiYunLiuNian;

    /**
     * Typed as SimpleAnimView, so the view under this id must be that class or a subclass; any
     * other type fails the cast implied by the generic lookup in bind.
     */
    @NonNull
    public final SimpleAnimView baZiPersonAnalyzeCaiYunSimpleAnimView;

    @NonNull
    public final TextView baZiPersonAnalyzeCaiYunXianTian;

    @NonNull
    public final TextView baZiPersonAnalyzeCaiYunZhuYi;

    /**
     * Parameters arrive in the order bind found them; the constructor does no checking of its own.
     */
    private BaziPersonAnalyzeCaiyunTopContentBinding(@NonNull LinearLayout rootView,
                                                     @NonNull TextView baZiPersonAnalyzeCaiYunFangWei,
                                                     @NonNull TextView baZiPersonAnalyzeCaiYunLiuNian,
                                                     @NonNull SimpleAnimView baZiPersonAnalyzeCaiYunSimpleAnimView,
                                                     @NonNull TextView baZiPersonAnalyzeCaiYunXianTian,
                                                     @NonNull TextView baZiPersonAnalyzeCaiYunZhuYi) {
        this.rootView = rootView;
        this.baZiPersonAnalyzeCaiYunFangWei = baZiPersonAnalyzeCaiYunFangWei;
        this.baZiPersonAnalyzeCaiYunLiuNian = baZiPersonAnalyzeCaiYunLiuNian;
        this.baZiPersonAnalyzeCaiYunSimpleAnimView = baZiPersonAnalyzeCaiYunSimpleAnimView;
        this.baZiPersonAnalyzeCaiYunXianTian = baZiPersonAnalyzeCaiYunXianTian;
        this.baZiPersonAnalyzeCaiYunZhuYi = baZiPersonAnalyzeCaiYunZhuYi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaziPersonAnalyzeCaiyunTopContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, without a parent to supply LayoutParams for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaziPersonAnalyzeCaiyunTopContentBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent,
                                                                   boolean attachToParent) {
        // Passing the parent while keeping attachToRoot false gives the root parent-specific
        // LayoutParams without adding it, so the addView below is the only place it is attached.
        View view = inflater.inflate(R.layout.bazi_person_analyze_caiyun_top_content, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static BaziPersonAnalyzeCaiyunTopContentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Example: if the root has FangWei and LiuNian but no SimpleAnimView, id ends at
        // R.id.baZiPersonAnalyzeCaiYunSimpleAnimView, and the XianTian and ZhuYi lookups never
        // run.
        missingId: {
            id = R.id.baZiPersonAnalyzeCaiYunFangWei;
            TextView baZiPersonAnalyzeCaiYunFangWei = ViewBindings.findChildViewById(rootView, id);
            if (baZiPersonAnalyzeCaiYunFangWei == null) {
                break missingId;
            }

            id = R.id.baZiPersonAnalyzeCaiYunLiuNian;
            TextView baZiPersonAnalyzeCaiYunLiuNian = ViewBindings.findChildViewById(rootView, id);
            if (baZiPersonAnalyzeCaiYunLiuNian == null) {
                break missingId;
            }

            id = R.id.baZiPersonAnalyzeCaiYunSimpleAnimView;
            SimpleAnimView baZiPersonAnalyzeCaiYunSimpleAnimView = ViewBindings.findChildViewById(rootView, id);
            if (baZiPersonAnalyzeCaiYunSimpleAnimView == null) {
                break missingId;
            }

            id = R.id.baZiPersonAnalyzeCaiYunXianTian;
            TextView baZiPersonAnalyzeCaiYunXianTian = ViewBindings.findChildViewById(rootView, id);
            if (baZiPersonAnalyzeCaiYunXianTian == null) {
                break missingId;
            }

            id = R.id.baZiPersonAnalyzeCaiYunZhuYi;
            TextView baZiPersonAnalyzeCaiYunZhuYi = ViewBindings.findChildViewById(rootView, id);
            if (baZiPersonAnalyzeCaiYunZhuYi == null) {
                break missingId;
            }

            // Reached only with all five views found; the root must be a LinearLayout for the
            // cast.
            return new BaziPersonAnalyzeCaiyunTopContentBinding((LinearLayout) rootView,
                    baZiPersonAnalyzeCaiYunFangWei, baZiPersonAnalyzeCaiYunLiuNian,
                    baZiPersonAnalyzeCaiYunSimpleAnimView, baZiPersonAnalyzeCaiYunXianTian,
                    baZiPersonAnalyzeCaiYunZhuYi);
        }
        // id still holds the failed lookup's id, converted to a readable resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
