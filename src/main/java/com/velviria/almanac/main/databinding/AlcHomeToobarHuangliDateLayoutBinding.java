/*
 * Exposes the views of alc_home_toobar_huangli_date_layout: a RelativeLayout root with a date
 * TextView, a location TextView, a weather ImageView and a temperature TextView. bind looks these
 * four up by id in order, takes alcHomeToolbarHuangliLayout from the root itself, and passes
 * everything to the private constructor; both inflate overloads only create the tree and delegate
 * to bind.
 */
package com.velviria.almanac.main.databinding;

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

import com.velviria.almanac.main.R;

public final class AlcHomeToobarHuangliDateLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView alcCalendarToobarDateText;

    /**
     * Same object as rootView: bind sets it by casting the root, not by lookup, so it is never
     * reported missing.
     */
    @NonNull
    public final RelativeLayout alcHomeToolbarHuangliLayout;

    @NonNull
    public final TextView alcToolbarLocation;

    @NonNull
    public final ImageView alcToolbarWeatherIcon;

    @NonNull
    public final TextView alcToolbarWeatherTempTv;

    private AlcHomeToobarHuangliDateLayoutBinding(@NonNull RelativeLayout rootView,
                                                  @NonNull TextView alcCalendarToobarDateText,
                                                  @NonNull RelativeLayout alcHomeToolbarHuangliLayout,
                                                  @NonNull TextView alcToolbarLocation,
                                                  @NonNull ImageView alcToolbarWeatherIcon,
                                                  @NonNull TextView alcToolbarWeatherTempTv) {
        this.rootView = rootView;
        this.alcCalendarToobarDateText = alcCalendarToobarDateText;
        this.alcHomeToolbarHuangliLayout = alcHomeToolbarHuangliLayout;
        this.alcToolbarLocation = alcToolbarLocation;
        this.alcToolbarWeatherIcon = alcToolbarWeatherIcon;
        this.alcToolbarWeatherTempTv = alcToolbarWeatherTempTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlcHomeToobarHuangliDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlcHomeToobarHuangliDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds to parent afterwards, because true would
        // return parent rather than the root that bind casts; attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.alc_home_toobar_huangli_date_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlcHomeToobarHuangliDateLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The same id name appears in the calendar toolbar binding, but each lookup searches
            // only the descendants of its own rootView, so the two layouts do not interfere.
            id = R.id.alc_calendar_toobar_date_text;
            TextView alcCalendarToobarDateText = ViewBindings.findChildViewById(rootView, id);
            if (alcCalendarToobarDateText == null) {
                break missingId;
            }

            // The cast runs between lookups: a missing date text is reported first, but with a
            // root of another type ClassCastException is thrown before location, icon and
            // temperature are checked.
            RelativeLayout alcHomeToolbarHuangliLayout = (RelativeLayout) rootView;

            id = R.id.alc_toolbar_location;
            TextView alcToolbarLocation = ViewBindings.findChildViewById(rootView, id);
            if (alcToolbarLocation == null) {
                break missingId;
            }

            id = R.id.alc_toolbar_weather_icon;
            ImageView alcToolbarWeatherIcon = ViewBindings.findChildViewById(rootView, id);
            if (alcToolbarWeatherIcon == null) {
                break missingId;
            }

            // Last check; reaching it means the date text, the root cast, the location and the
            // icon all succeeded.
            id = R.id.alc_toolbar_weather_temp_tv;
            TextView alcToolbarWeatherTempTv = ViewBindings.findChildViewById(rootView, id);
            if (alcToolbarWeatherTempTv == null) {
                break missingId;
            }

            return new AlcHomeToobarHuangliDateLayoutBinding((RelativeLayout) rootView, alcCalendarToobarDateText,
                    alcHomeToolbarHuangliLayout, alcToolbarLocation, alcToolbarWeatherIcon, alcToolbarWeatherTempTv);
        }
        // A missing weather icon, for example, yields a message ending in
        // id/alc_toolbar_weather_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
