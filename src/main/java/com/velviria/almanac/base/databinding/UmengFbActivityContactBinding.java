/*
 * Inflates or wraps the umeng_fb_activity_contact layout, whose root is a RelativeLayout, and
 * exposes five required descendants as typed final fields. Every field other than the root comes
 * from an id lookup in bind, with no field aliasing the root. The inflate overloads funnel into
 * bind, which stops at the first id it cannot find and throws a NullPointerException carrying that
 * id's resource name.
 */
package com.velviria.almanac.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.R;
import com.velviria.almanac.base.R.ViewIds;

public final class UmengFbActivityContactBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final Button umengFbBack;
    @NonNull
    public final RelativeLayout umengFbContactHeader;
    @NonNull
    public final EditText umengFbContactInfo;
    @NonNull
    public final TextView umengFbContactUpdateAt;
    @NonNull
    public final ImageView umengFbSave;

    /**
     * Private constructor: bind is the only caller, and it passes only views it has already found,
     * so each field is non-null.
     */
    private UmengFbActivityContactBinding(@NonNull RelativeLayout rootView, @NonNull Button umengFbBack,
                                          @NonNull RelativeLayout umengFbContactHeader,
                                          @NonNull EditText umengFbContactInfo,
                                          @NonNull TextView umengFbContactUpdateAt,
                                          @NonNull ImageView umengFbSave) {
        this.rootView = rootView;
        this.umengFbBack = umengFbBack;
        this.umengFbContactHeader = umengFbContactHeader;
        this.umengFbContactInfo = umengFbContactInfo;
        this.umengFbContactUpdateAt = umengFbContactUpdateAt;
        this.umengFbSave = umengFbSave;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UmengFbActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UmengFbActivityContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind gets the layout's own root; parent, when given,
        // supplies only layout params. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.umeng_fb_activity_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UmengFbActivityContactBinding bind(@NonNull View rootView) {
        // A missing child view breaks out so its id can be reported.
        int id;
        missingId:
        {
            // id is set before every search so that, after a break, it names exactly the view that
            // was not found. The order of these five blocks fixes which id is reported if several
            // are missing.
            id = ViewIds.umeng_fb_back;
            Button umengFbBack = ViewBindings.findChildViewById(rootView, id);
            if (umengFbBack == null) {
                break missingId;
            }
            id = ViewIds.umeng_fb_contact_header;
            // Assigned to RelativeLayout, so the view under this id must be a RelativeLayout or
            // the assignment throws ClassCastException instead of reporting a missing id.
            RelativeLayout umengFbContactHeader = ViewBindings.findChildViewById(rootView, id);
            if (umengFbContactHeader == null) {
                break missingId;
            }
            id = ViewIds.umeng_fb_contact_info;
            // Must be an EditText instance, since the generic result is cast by assignment to this
            // type.
            EditText umengFbContactInfo = ViewBindings.findChildViewById(rootView, id);
            if (umengFbContactInfo == null) {
                break missingId;
            }
            id = ViewIds.umeng_fb_contact_update_at;
            TextView umengFbContactUpdateAt = ViewBindings.findChildViewById(rootView, id);
            if (umengFbContactUpdateAt == null) {
                break missingId;
            }
            id = ViewIds.umeng_fb_save;
            ImageView umengFbSave = ViewBindings.findChildViewById(rootView, id);
            if (umengFbSave == null) {
                break missingId;
            }
            // The root is cast to RelativeLayout only at this point, after all lookups succeed. A
            // root of another type throws ClassCastException here.
            return new UmengFbActivityContactBinding((RelativeLayout) rootView, umengFbBack,
                    umengFbContactHeader, umengFbContactInfo, umengFbContactUpdateAt, umengFbSave);
        }
        // Reached only after a break. id holds the missing view's id, which getResourceName
        // expands to a qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
