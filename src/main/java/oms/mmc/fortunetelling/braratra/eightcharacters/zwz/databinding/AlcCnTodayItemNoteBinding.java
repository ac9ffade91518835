/*
 * Binds the alc_cn_today_item_note layout, a LinearLayout root holding an included add-reminder
 * block, a note container and a text view, to typed fields. bind finds each id in order. For the
 * included block, it passes the found view to AlcFragmentCardAddRemindItemBinding.bind, so that
 * block's children are reached through a nested binding. A missing id at this level raises the
 * missing-view exception built here.
 */
package oms.mmc.fortunetelling.braratra.eightcharacters.zwz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.perpetualcalendar.databinding.AlcFragmentCardAddRemindItemBinding;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;

public final class AlcCnTodayItemNoteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding rather than a plain view, so callers reach the included block's children
     * through its fields and its root through its getRoot.
     */
    @NonNull
    public final AlcFragmentCardAddRemindItemBinding alcTodayNoteAddLayout;

    @NonNull
    public final LinearLayout alcTodayNoteLayout;

    @NonNull
    public final TextView alcTodayNoteMore;

    private AlcCnTodayItemNoteBinding(@NonNull LinearLayout rootView,
            @NonNull AlcFragmentCardAddRemindItemBinding alcTodayNoteAddLayout,
            @NonNull LinearLayout alcTodayNoteLayout, @NonNull TextView alcTodayNoteMore) {
        this.rootView = rootView;
        this.alcTodayNoteAddLayout = alcTodayNoteAddLayout;
        this.alcTodayNoteLayout = alcTodayNoteLayout;
        this.alcTodayNoteMore = alcTodayNoteMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlcCnTodayItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlcCnTodayItemNoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.alc_cn_today_item_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlcCnTodayItemNoteBinding bind(@NonNull View rootView) {
        // Records the id being looked up. If the add layout and note layout are found but
        // alc_today_note_more is not, id ends as R.id.alc_today_note_more, and that name appears
        // in the message.
        int id;
        missingId: {
            id = R.id.alc_today_note_add_layout;
            // Found as a plain View. The nested bind below resolves its children and its type.
            View alcTodayNoteAddLayout = ViewBindings.findChildViewById(rootView, R.id.alc_today_note_add_layout);
            if (alcTodayNoteAddLayout == null) {
                break missingId;
            }
            // Runs before the remaining two lookups, so any exception the nested bind throws is
            // raised before alc_today_note_layout and alc_today_note_more are checked.
            AlcFragmentCardAddRemindItemBinding binding_alcTodayNoteAddLayout = AlcFragmentCardAddRemindItemBinding.bind(alcTodayNoteAddLayout);

            id = R.id.alc_today_note_layout;
            LinearLayout alcTodayNoteLayout = (LinearLayout) ViewBindings.findChildViewById(rootView,
                    R.id.alc_today_note_layout);
            if (alcTodayNoteLayout == null) {
                break missingId;
            }

            id = R.id.alc_today_note_more;
            TextView alcTodayNoteMore = (TextView) ViewBindings.findChildViewById(rootView, R.id.alc_today_note_more);
            if (alcTodayNoteMore == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every child lookup succeeds, so a wrong
            // root type gives ClassCastException here.
            return new AlcCnTodayItemNoteBinding((LinearLayout) rootView,
                    binding_alcTodayNoteAddLayout, alcTodayNoteLayout, alcTodayNoteMore);
        }
        // Only break paths arrive here. The last id tried is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
