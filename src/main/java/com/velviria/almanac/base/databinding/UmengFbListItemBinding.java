/*
 * Inflates or wraps the umeng_fb_list_item layout: a RelativeLayout root with two TextViews and an
 * ImageView, all required. Both inflate overloads end in bind. bind resolves the three ids in
 * order and throws a NullPointerException naming the first missing one.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;
import com.velviria.almanac.base.R.ViewIds;

public final class UmengFbListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView umengFbReplyContent;
    @NonNull
    public final TextView umengFbReplyDate;
    @NonNull
    public final ImageView umengFbReplyUser;

    /**
     * Private: instances come only from bind, after all three children are confirmed present.
     */
    private UmengFbListItemBinding(@NonNull RelativeLayout rootView,
                                   @NonNull TextView umengFbReplyContent,
                                   @NonNull TextView umengFbReplyDate,
                                   @NonNull ImageView umengFbReplyUser) {
        this.rootView = rootView;
        this.umengFbReplyContent = umengFbReplyContent;
        this.umengFbReplyDate = umengFbReplyDate;
        this.umengFbReplyUser = umengFbReplyUser;
    }

    @NonNull
    public static UmengFbListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UmengFbListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the item's own root for bind. parent contributes layout
        // params, and attaching, if requested, is a separate addView that needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.umeng_fb_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UmengFbListItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out so its id can be reported.
        int id;
        missingId:
        {
            // Bound as TextView, whereas the conversation binding binds the same id constant as an
            // EditText. Each binding searches only its own layout. id is set first so a break
            // reports this exact id.
            id = ViewIds.umeng_fb_reply_content;
            TextView umengFbReplyContent = ViewBindings.findChildViewById(rootView, id);
            if (umengFbReplyContent == null) {
                break missingId;
            }
            id = ViewIds.umeng_fb_reply_date;
            TextView umengFbReplyDate = ViewBindings.findChildViewById(rootView, id);
            if (umengFbReplyDate == null) {
                break missingId;
            }
            id = ViewIds.umeng_fb_reply_user;
            ImageView umengFbReplyUser = ViewBindings.findChildViewById(rootView, id);
            if (umengFbReplyUser == null) {
                break missingId;
            }
            // The root is cast to RelativeLayout only after every lookup has succeeded.
            return new UmengFbListItemBinding((RelativeLayout) rootView, umengFbReplyContent,
                    umengFbReplyDate, umengFbReplyUser);
        }
        // Only reachable through a break. id still holds the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
