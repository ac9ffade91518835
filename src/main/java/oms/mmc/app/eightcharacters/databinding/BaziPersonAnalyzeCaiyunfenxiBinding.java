/*
 * Binds the bazi_person_analyze_caiyunfenxi layout, a FrameLayout root holding a NestedScrollView
 * and a Button. Either inflate overload produces the tree and calls bind. bind finds the two
 * children by id in that order and returns a binding, or throws a NullPointerException naming the
 * first absent id.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class BaziPersonAnalyzeCaiyunfenxiBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found by id anywhere below the root, not only among its direct children.
     */
    @NonNull
    public final NestedScrollView baZiPersonAnalyzeCaiYunNestedScrollView;

    @NonNull
    public final Button baZiPersonAnalyzeCaiYunYiJianPay;

    private BaziPersonAnalyzeCaiyunfenxiBinding(@NonNull FrameLayout rootView,
                                                @NonNull NestedScrollView baZiPersonAnalyzeCaiYunNestedScrollView,
                                                @NonNull Button baZiPersonAnalyzeCaiYunYiJianPay) {
        this.rootView = rootView;
        this.baZiPersonAnalyzeCaiYunNestedScrollView = baZiPersonAnalyzeCaiYunNestedScrollView;
        this.baZiPersonAnalyzeCaiYunYiJianPay = baZiPersonAnalyzeCaiYunYiJianPay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaziPersonAnalyzeCaiyunfenxiBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: with no parent, the returned root has no LayoutParams from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaziPersonAnalyzeCaiyunfenxiBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.bazi_person_analyze_caiyunfenxi, parent, false);
        // A true flag with a null parent fails here at addView, so pass a parent whenever
        // attaching.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static BaziPersonAnalyzeCaiyunfenxiBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // If the scroll view is found but the button is not, the break leaves id at
        // R.id.baZiPersonAnalyzeCaiYunYiJianPay.
        missingId: {
            id = R.id.baZiPersonAnalyzeCaiYunNestedScrollView;
            NestedScrollView baZiPersonAnalyzeCaiYunNestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (baZiPersonAnalyzeCaiYunNestedScrollView == null) {
                break missingId;
            }

            id = R.id.baZiPersonAnalyzeCaiYunYiJianPay;
            Button baZiPersonAnalyzeCaiYunYiJianPay = ViewBindings.findChildViewById(rootView, id);
            if (baZiPersonAnalyzeCaiYunYiJianPay == null) {
                break missingId;
            }

            // The root must be a FrameLayout; otherwise the cast throws a ClassCastException.
            return new BaziPersonAnalyzeCaiyunfenxiBinding((FrameLayout) rootView,
                    baZiPersonAnalyzeCaiYunNestedScrollView, baZiPersonAnalyzeCaiYunYiJianPay);
        }
        // Reached only via break; the full resource name of id identifies the missing view in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
