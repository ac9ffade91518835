/*
 * Binds the views of the bazi_person_analyze layout: a LinearLayout root holding an app bar, a
 * user info block, a tab strip, a custom view pager and a tip frame. Both inflate overloads end in
 * bind. bind finds every required child by id, then either builds the binding or throws naming the
 * first id it could not find. The constructor is private and only bind calls it, so every view
 * field of an instance is non-null.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.view.CustomViewPager;

public final class BaziPersonAnalyzeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appLayout;

    @NonNull
    public final LinearLayout baZiLayoutUserInfo;

    @NonNull
    public final TabLayout baZiPersonAnalyzeTabLayout;

    @NonNull
    public final CustomViewPager baZiPersonAnalyzeViewPager;

    @NonNull
    public final FrameLayout baZiShowTip;

    /**
     * Only bind calls this, and only after checking each view for null.
     */
    private BaziPersonAnalyzeBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appLayout,
                                     @NonNull LinearLayout baZiLayoutUserInfo, @NonNull TabLayout baZiPersonAnalyzeTabLayout,
                                     @NonNull CustomViewPager baZiPersonAnalyzeViewPager, @NonNull FrameLayout baZiShowTip) {
        this.rootView = rootView;
        this.appLayout = appLayout;
        this.baZiLayoutUserInfo = baZiLayoutUserInfo;
        this.baZiPersonAnalyzeTabLayout = baZiPersonAnalyzeTabLayout;
        this.baZiPersonAnalyzeViewPager = baZiPersonAnalyzeViewPager;
        this.baZiShowTip = baZiShowTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaziPersonAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes get no LayoutParams and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaziPersonAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root itself, which is
        // the view bind needs. The parent, if any, only supplies LayoutParams before the explicit
        // addView.
        View view = inflater.inflate(R.layout.bazi_person_analyze, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static BaziPersonAnalyzeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Order matters for the message: if the tab layout and the pager were both absent, only
        // the tab layout's id would be named.
        missingId: {
            id = R.id.appLayout;
            AppBarLayout appLayout = ViewBindings.findChildViewById(rootView, id);
            if (appLayout == null) {
                break missingId;
            }

            id = R.id.baZiLayoutUserInfo;
            LinearLayout baZiLayoutUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (baZiLayoutUserInfo == null) {
                break missingId;
            }

            id = R.id.baZiPersonAnalyzeTabLayout;
            TabLayout baZiPersonAnalyzeTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (baZiPersonAnalyzeTabLayout == null) {
                break missingId;
            }

            id = R.id.baZiPersonAnalyzeViewPager;
            CustomViewPager baZiPersonAnalyzeViewPager = ViewBindings.findChildViewById(rootView, id);
            if (baZiPersonAnalyzeViewPager == null) {
                break missingId;
            }

            id = R.id.baZiShowTip;
            FrameLayout baZiShowTip = ViewBindings.findChildViewById(rootView, id);
            if (baZiShowTip == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; otherwise a
            // ClassCastException is thrown even when all five children were found.
            return new BaziPersonAnalyzeBinding((LinearLayout) rootView, appLayout, baZiLayoutUserInfo,
                    baZiPersonAnalyzeTabLayout, baZiPersonAnalyzeViewPager, baZiShowTip);
        }
        // Reached only through break, with id still holding the failed id; getResourceName turns
        // it into its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
