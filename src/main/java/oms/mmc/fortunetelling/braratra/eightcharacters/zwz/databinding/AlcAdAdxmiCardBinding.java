/*
 * Binds the views of the alc_ad_adxmi_card layout, whose root is a CardView, to typed fields. The
 * inflate overloads build the layout and pass it to bind. bind looks up each required child by id
 * and either builds the binding or throws, naming the first id it could not find. The constructor
 * is private, so every instance comes from bind with all fields already checked non-null.
 */
package oms.mmc.fortunetelling.braratra.eightcharacters.zwz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;

public final class AlcAdAdxmiCardBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView alcAdContent;

    @NonNull
    public final TextView alcAdTitle;

    /**
     * Same object as rootView. The layout root itself is this view, so bind casts the root instead
     * of searching for a child.
     */
    @NonNull
    public final CardView alcAdViewGroup;

    @NonNull
    public final RelativeLayout alcAdxmiadTvLayout;

    private AlcAdAdxmiCardBinding(@NonNull CardView rootView, @NonNull TextView alcAdContent,
            @NonNull TextView alcAdTitle, @NonNull CardView alcAdViewGroup,
            @NonNull RelativeLayout alcAdxmiadTvLayout) {
        this.rootView = rootView;
        this.alcAdContent = alcAdContent;
        this.alcAdTitle = alcAdTitle;
        this.alcAdViewGroup = alcAdViewGroup;
        this.alcAdxmiadTvLayout = alcAdxmiadTvLayout;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AlcAdAdxmiCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlcAdAdxmiCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params, and the addView
        // below does the attaching. Passing true with a null parent throws NullPointerException at
        // that call.
        View root = inflater.inflate(R.layout.alc_ad_adxmi_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlcAdAdxmiCardBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so the exception names exactly the view that
        // failed. For example, if the content view is found but the title is not, id is still
        // R.id.alc_ad_title when the block is left, and the message ends with a name like
        // <package>:id/alc_ad_title.
        int id;
        missingId: {
            id = R.id.alc_ad_content;
            TextView alcAdContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.alc_ad_content);
            if (alcAdContent == null) {
                break missingId;
            }

            id = R.id.alc_ad_title;
            TextView alcAdTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.alc_ad_title);
            if (alcAdTitle == null) {
                break missingId;
            }

            // A cast rather than a lookup. A root that is not a CardView fails here with
            // ClassCastException instead of the missing-view error.
            CardView alcAdViewGroup = (CardView) rootView;

            id = R.id.alc_adxmiad_tv_layout;
            RelativeLayout alcAdxmiadTvLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView,
                    R.id.alc_adxmiad_tv_layout);
            if (alcAdxmiadTvLayout == null) {
                break missingId;
            }

            return new AlcAdAdxmiCardBinding((CardView) rootView, alcAdContent, alcAdTitle,
                    alcAdViewGroup, alcAdxmiadTvLayout);
        }
        // Reached only through a break, because the successful path returns from inside the
        // labelled block. getResourceName turns the int id back into its readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
