/*
 * Binds the alc_cn_today_item_note_item layout, a LinearLayout with two text views and an included
 * horizontal line, to typed fields. bind looks up the content view, the line and the time view in
 * that order. It wraps the line's view in AlcHuangliGrayLineHorizontalBinding through that class's
 * own bind. Any id absent at this level throws an exception naming that id, and the private
 * constructor means every instance has all fields set.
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

import com.velviria.almanac.base.databinding.AlcHuangliGrayLineHorizontalBinding;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;

public final class AlcCnTodayItemNoteItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView alcTodayNoteContentTv;

    /**
     * A nested binding for the included line layout, not a plain view. Its root view is available
     * through its getRoot.
     */
    @NonNull
    public final AlcHuangliGrayLineHorizontalBinding alcTodayNoteItemLine;

    @NonNull
    public final TextView alcTodayNoteTimeTv;

    private AlcCnTodayItemNoteItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView alcTodayNoteContentTv,
            @NonNull AlcHuangliGrayLineHorizontalBinding alcTodayNoteItemLine,
            @NonNull TextView alcTodayNoteTimeTv) {
        this.rootView = rootView;
        this.alcTodayNoteContentTv = alcTodayNoteContentTv;
        this.alcTodayNoteItemLine = alcTodayNoteItemLine;
        this.alcTodayNoteTimeTv = alcTodayNoteTimeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlcCnTodayItemNoteItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlcCnTodayItemNoteItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, so a true flag with a null parent throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.alc_cn_today_item_note_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlcCnTodayItemNoteItemBinding bind(@NonNull View rootView) {
        // Set before each lookup. If the content view exists but the line does not, the block is
        // left with id equal to R.id.alc_today_note_item_line, and the time view is never
        // searched.
        int id;
        missingId: {
            id = R.id.alc_today_note_content_tv;
            TextView alcTodayNoteContentTv = (TextView) ViewBindings.findChildViewById(rootView,
                    R.id.alc_today_note_content_tv);
            if (alcTodayNoteContentTv == null) {
                break missingId;
            }

            id = R.id.alc_today_note_item_line;
            View alcTodayNoteItemLine = ViewBindings.findChildViewById(rootView, R.id.alc_today_note_item_line);
            if (alcTodayNoteItemLine == null) {
                break missingId;
            }
            // The nested bind runs before the time lookup, so an exception it throws surfaces
            // before alc_today_note_time_tv is checked.
            AlcHuangliGrayLineHorizontalBinding binding_alcTodayNoteItemLine = AlcHuangliGrayLineHorizontalBinding.bind(alcTodayNoteItemLine);

            id = R.id.alc_today_note_time_tv;
            TextView alcTodayNoteTimeTv = (TextView) ViewBindings.findChildViewById(rootView,
                    R.id.alc_today_note_time_tv);
            if (alcTodayNoteTimeTv == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only once all three children are found. A root of
            // another type fails here with ClassCastException.
            return new AlcCnTodayItemNoteItemBinding((LinearLayout) rootView,
                    alcTodayNoteContentTv, binding_alcTodayNoteItemLine, alcTodayNoteTimeTv);
        }
        // Reached only through a break. getResourceName maps the failing id back to its readable
        // name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
