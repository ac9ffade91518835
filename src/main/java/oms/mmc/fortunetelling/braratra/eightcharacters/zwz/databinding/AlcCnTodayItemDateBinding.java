/*
 * Binds the alc_cn_today_item_date layout, a RelativeLayout holding a checkbox and four text
 * views, to public final fields. bind checks the five ids in a fixed order: checkbox, date,
 * ganzhi, luar, week. It stops at the first absent view and reports that id, so views later in the
 * order are not checked. The inflate overloads build the layout without attaching it and then
 * delegate to bind. The constructor is private, so every binding object has all five fields
 * non-null.
 */
package oms.mmc.fortunetelling.braratra.eightcharacters.zwz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;

public final class AlcCnTodayItemDateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox alcTodayVoiceCheckbox;

    @NonNull
    public final TextView alcTodayVoiceDateTv;

    @NonNull
    public final TextView alcTodayVoiceGanzhiTv;

    @NonNull
    public final TextView alcTodayVoiceLuarTv;

    @NonNull
    public final TextView alcTodayVoiceWeekTv;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     */
    private AlcCnTodayItemDateBinding(@NonNull RelativeLayout rootView,
            @NonNull CheckBox alcTodayVoiceCheckbox, @NonNull TextView alcTodayVoiceDateTv,
            @NonNull TextView alcTodayVoiceGanzhiTv, @NonNull TextView alcTodayVoiceLuarTv,
            @NonNull TextView alcTodayVoiceWeekTv) {
        this.rootView = rootView;
        this.alcTodayVoiceCheckbox = alcTodayVoiceCheckbox;
        this.alcTodayVoiceDateTv = alcTodayVoiceDateTv;
        this.alcTodayVoiceGanzhiTv = alcTodayVoiceGanzhiTv;
        this.alcTodayVoiceLuarTv = alcTodayVoiceLuarTv;
        this.alcTodayVoiceWeekTv = alcTodayVoiceWeekTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlcCnTodayItemDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlcCnTodayItemDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets the parent provide layout params without attaching. A true
        // flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.alc_cn_today_item_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlcCnTodayItemDateBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error names the view that failed. For example, if the
        // checkbox and date view exist but the ganzhi view does not, the block is left with id
        // equal to R.id.alc_today_voice_ganzhi_tv, and the luar and week lookups never run.
        int id;
        missingId: {
            id = R.id.alc_today_voice_checkbox;
            CheckBox alcTodayVoiceCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView,
                    R.id.alc_today_voice_checkbox);
            if (alcTodayVoiceCheckbox == null) {
                break missingId;
            }

            id = R.id.alc_today_voice_date_tv;
            TextView alcTodayVoiceDateTv = (TextView) ViewBindings.findChildViewById(rootView,
                    R.id.alc_today_voice_date_tv);
            if (alcTodayVoiceDateTv == null) {
                break missingId;
            }

            id = R.id.alc_today_voice_ganzhi_tv;
            TextView alcTodayVoiceGanzhiTv = (TextView) ViewBindings.findChildViewById(rootView,
                    R.id.alc_today_voice_ganzhi_tv);
            if (alcTodayVoiceGanzhiTv == null) {
                break missingId;
            }

            id = R.id.alc_today_voice_luar_tv;
            TextView alcTodayVoiceLuarTv = (TextView) ViewBindings.findChildViewById(rootView,
                    R.id.alc_today_voice_luar_tv);
            if (alcTodayVoiceLuarTv == null) {
                break missingId;
            }

            id = R.id.alc_today_voice_week_tv;
            TextView alcTodayVoiceWeekTv = (TextView) ViewBindings.findChildViewById(rootView,
                    R.id.alc_today_voice_week_tv);
            if (alcTodayVoiceWeekTv == null) {
                break missingId;
            }

            // The root cast comes last. A root that is not a RelativeLayout throws
            // ClassCastException even when all five children are present.
            return new AlcCnTodayItemDateBinding((RelativeLayout) rootView, alcTodayVoiceCheckbox,
                    alcTodayVoiceDateTv, alcTodayVoiceGanzhiTv, alcTodayVoiceLuarTv,
                    alcTodayVoiceWeekTv);
        }
        // Reached only from a break. getResourceName converts the last id tried into its readable
        // name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
