/*
 * Inflates or wraps the umeng_fb_activity_conversation layout: a RelativeLayout root holding an
 * EditText, a wrapping RelativeLayout, a ListView and a TextView. The inflate overloads defer to
 * bind. bind looks up each child by id in a fixed order and builds the binding only if all four
 * are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;
import com.velviria.almanac.base.R.ViewIds;

public final class UmengFbActivityConversationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Bound as EditText here, although the same ViewIds.umeng_fb_reply_content constant is bound
     * as a TextView in the list item binding. Each lookup searches only its own layout.
     */
    @NonNull
    public final EditText umengFbReplyContent;
    @NonNull
    public final RelativeLayout umengFbReplyContentWrapper;
    @NonNull
    public final ListView umengFbReplyList;
    @NonNull
    public final TextView umengFbSend;

    /**
     * Reachable only from bind, which guarantees that all four child views exist before
     * construction.
     */
    private UmengFbActivityConversationBinding(@NonNull RelativeLayout rootView,
                                               @NonNull EditText umengFbReplyContent,
                                               @NonNull RelativeLayout umengFbReplyContentWrapper,
                                               @NonNull ListView umengFbReplyList,
                                               @NonNull TextView umengFbSend) {
        this.rootView = rootView;
        this.umengFbReplyContent = umengFbReplyContent;
        this.umengFbReplyContentWrapper = umengFbReplyContentWrapper;
        this.umengFbReplyList = umengFbReplyList;
        this.umengFbSend = umengFbSend;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UmengFbActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UmengFbActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root for bind. Attaching
        // happens afterwards and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.umeng_fb_activity_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UmengFbActivityConversationBinding bind(@NonNull View rootView) {
        // A missing child view breaks out so its id can be reported.
        int id;
        missingId:
        {
            // Lookup order: reply content, its wrapper, the reply list, then send. Because id is
            // reassigned just before each search, a break leaves the id of the first missing view.
            id = ViewIds.umeng_fb_reply_content;
            EditText umengFbReplyContent = ViewBindings.findChildViewById(rootView, id);
            if (umengFbReplyContent == null) {
                break missingId;
            }
            id = ViewIds.umeng_fb_reply_content_wrapper;
            // Typed as RelativeLayout. A view of another class under this id throws
            // ClassCastException rather than counting as missing.
            RelativeLayout umengFbReplyContentWrapper = ViewBindings.findChildViewById(rootView, id);
            if (umengFbReplyContentWrapper == null) {
                break missingId;
            }
            id = ViewIds.umeng_fb_reply_list;
            // Assigned to ListView, so the view under this id must be a ListView instance.
            ListView umengFbReplyList = ViewBindings.findChildViewById(rootView, id);
            if (umengFbReplyList == null) {
                break missingId;
            }
            id = ViewIds.umeng_fb_send;
            TextView umengFbSend = ViewBindings.findChildViewById(rootView, id);
            if (umengFbSend == null) {
                break missingId;
            }
            // The cast to RelativeLayout happens only once all children are found, and it throws
            // ClassCastException for a root of another type.
            return new UmengFbActivityConversationBinding((RelativeLayout) rootView,
                    umengFbReplyContent, umengFbReplyContentWrapper, umengFbReplyList, umengFbSend);
        }
        // Only runs after a break. The resource name of the failed id replaces the raw integer in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
