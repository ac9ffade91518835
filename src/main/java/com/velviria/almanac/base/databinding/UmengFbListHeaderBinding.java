/*
 * Inflates or wraps the umeng_fb_list_header layout, a RelativeLayout root with one required
 * ImageView. The inflate overloads defer to bind. bind performs the single lookup and either
 * returns the binding or throws a NullPointerException with the missing id's resource name.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;
import com.velviria.almanac.base.R.ViewIds;

public final class UmengFbListHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView umengFbConversationUmengLogo;

    /**
     * Private, so bind, which checks the ImageView first, is the only way to obtain an instance.
     */
    private UmengFbListHeaderBinding(@NonNull RelativeLayout rootView,
                                     @NonNull ImageView umengFbConversationUmengLogo) {
        this.rootView = rootView;
        this.umengFbConversationUmengLogo = umengFbConversationUmengLogo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UmengFbListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UmengFbListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind gets the layout root. When attachToParent is true, the
        // root is added to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.umeng_fb_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UmengFbListHeaderBinding bind(@NonNull View rootView) {
        // A missing child view breaks out so its id can be reported.
        int id;
        missingId:
        {
            // id is set before the search so the error path can name it. With a single lookup, any
            // failure reports this id.
            id = ViewIds.umeng_fb_conversation_umeng_logo;
            ImageView umengFbConversationUmengLogo = ViewBindings.findChildViewById(rootView, id);
            if (umengFbConversationUmengLogo == null) {
                break missingId;
            }
            // The root cast to RelativeLayout comes after the lookup, so a missing logo is
            // reported before a wrong root type would surface as ClassCastException.
            return new UmengFbListHeaderBinding((RelativeLayout) rootView, umengFbConversationUmengLogo);
        }
        // Reached only via the break above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
