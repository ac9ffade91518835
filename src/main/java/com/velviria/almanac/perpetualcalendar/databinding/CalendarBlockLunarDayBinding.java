/*
 * Holds direct references to the views of the lunar-day calendar block, found once by ID and kept
 * in final fields. inflate creates the view tree and hands it to bind. bind looks up every
 * required child in a fixed order and either builds the holder or throws, naming the first ID it
 * could not find. No data is bound here: callers read the public fields and fill them in, and
 * getRoot returns the outer ConstraintLayout.
 */
package com.velviria.almanac.perpetualcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.view.SvgaFixImageView;
import com.velviria.almanac.perpetualcalendar.R;

/**
 * Implements ViewBinding so callers can treat it like any other view holder through getRoot.
 */
public final class CalendarBlockLunarDayBinding implements ViewBinding {

    /**
     * The inflated layout's top view, returned by getRoot; bind requires it to be a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout blockFestival;

    @NonNull
    public final ConstraintLayout blockWeather;

    @NonNull
    public final ConstraintLayout blockYiJi;

    @NonNull
    public final AppCompatTextView btnZeRi;

    /**
     * ivAdvert is typed as the app's SvgaFixImageView. The view found for this ID must be of that
     * class, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final SvgaFixImageView ivAdvert;

    @NonNull
    public final AppCompatImageView ivWeatherIcon;

    @NonNull
    public final RecyclerView rvLabels;

    @NonNull
    public final AppCompatTextView tvCity;

    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final AppCompatTextView tvJi;

    /**
     * tvLunarDate is a plain TextView, unlike the AppCompatTextView fields, so any TextView
     * subclass satisfies it.
     */
    @NonNull
    public final TextView tvLunarDate;

    @NonNull
    public final AppCompatTextView tvMsg;

    @NonNull
    public final AppCompatTextView tvTemperature;

    @NonNull
    public final AppCompatTextView tvTemperatureRange;

    @NonNull
    public final AppCompatTextView tvWeather;

    @NonNull
    public final AppCompatTextView tvYi;

    /**
     * Private, so instances come only through bind, which has already checked that every argument
     * was found; the constructor only stores them.
     */
    private CalendarBlockLunarDayBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout blockFestival,
            @NonNull ConstraintLayout blockWeather,
            @NonNull ConstraintLayout blockYiJi,
            @NonNull AppCompatTextView btnZeRi,
            @NonNull SvgaFixImageView ivAdvert,
            @NonNull AppCompatImageView ivWeatherIcon,
            @NonNull RecyclerView rvLabels,
            @NonNull AppCompatTextView tvCity,
            @NonNull AppCompatTextView tvDate,
            @NonNull AppCompatTextView tvJi,
            @NonNull TextView tvLunarDate,
            @NonNull AppCompatTextView tvMsg,
            @NonNull AppCompatTextView tvTemperature,
            @NonNull AppCompatTextView tvTemperatureRange,
            @NonNull AppCompatTextView tvWeather,
            @NonNull AppCompatTextView tvYi
    ) {
        this.rootView = rootView;
        this.blockFestival = blockFestival;
        this.blockWeather = blockWeather;
        this.blockYiJi = blockYiJi;
        this.btnZeRi = btnZeRi;
        this.ivAdvert = ivAdvert;
        this.ivWeatherIcon = ivWeatherIcon;
        this.rvLabels = rvLabels;
        this.tvCity = tvCity;
        this.tvDate = tvDate;
        this.tvJi = tvJi;
        this.tvLunarDate = tvLunarDate;
        this.tvMsg = tvMsg;
        this.tvTemperature = tvTemperature;
        this.tvTemperatureRange = tvTemperatureRange;
        this.tvWeather = tvWeather;
        this.tvYi = tvYi;
    }

    /**
     * Inflates with no parent, so the XML layout params are not resolved against a container and
     * the view is left unattached.
     */
    @NonNull
    public static CalendarBlockLunarDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarBlockLunarDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false always returns the layout's own root rather than the
        // parent, and the view is attached by hand afterwards if asked. When attachToParent is
        // true, parent must be non-null, since addView is called on it directly.
        View root = inflater.inflate(R.layout.calendar_block_lunar_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs the same lookup whether the view was just inflated here or inflated elsewhere.
        return bind(root);
    }

    @NonNull
    public static CalendarBlockLunarDayBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so a missing view can be reported by name
        int id;
        // The labeled block lets any failed lookup jump past the return to the error code below,
        // so all sixteen lookups share one throw.
        missingId:
        {
            // Lookups run in this order and stop at the first miss. If both blockWeather and tvYi
            // were absent, the error would name only blockWeather.
            id = R.ViewIds.blockFestival;
            // findChildViewById searches the root's children for the ID and returns null when none
            // matches; the expected type comes from the variable it is assigned to.
            ConstraintLayout blockFestival = ViewBindings.findChildViewById(rootView, id);
            if (blockFestival == null) {
                break missingId;
            }

            id = R.ViewIds.blockWeather;
            ConstraintLayout blockWeather = ViewBindings.findChildViewById(rootView, id);
            if (blockWeather == null) {
                break missingId;
            }

            id = R.ViewIds.blockYiJi;
            ConstraintLayout blockYiJi = ViewBindings.findChildViewById(rootView, id);
            if (blockYiJi == null) {
                break missingId;
            }

            id = R.ViewIds.btnZeRi;
            AppCompatTextView btnZeRi = ViewBindings.findChildViewById(rootView, id);
            if (btnZeRi == null) {
                break missingId;
            }

            id = R.ViewIds.ivAdvert;
            SvgaFixImageView ivAdvert = ViewBindings.findChildViewById(rootView, id);
            if (ivAdvert == null) {
                break missingId;
            }

            id = R.ViewIds.ivWeatherIcon;
            AppCompatImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivWeatherIcon == null) {
                break missingId;
            }

            id = R.ViewIds.rvLabels;
            RecyclerView rvLabels = ViewBindings.findChildViewById(rootView, id);
            if (rvLabels == null) {
                break missingId;
            }

            id = R.ViewIds.tvCity;
            AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.ViewIds.tvDate;
            AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.ViewIds.tvJi;
            AppCompatTextView tvJi = ViewBindings.findChildViewById(rootView, id);
            if (tvJi == null) {
                break missingId;
            }

            id = R.ViewIds.tvLunarDate;
            TextView tvLunarDate = ViewBindings.findChildViewById(rootView, id);
            if (tvLunarDate == null) {
                break missingId;
            }

            id = R.ViewIds.tvMsg;
            AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.ViewIds.tvTemperature;
            AppCompatTextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperature == null) {
                break missingId;
            }

            id = R.ViewIds.tvTemperatureRange;
            AppCompatTextView tvTemperatureRange = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperatureRange == null) {
                break missingId;
            }

            id = R.ViewIds.tvWeather;
            AppCompatTextView tvWeather = ViewBindings.findChildViewById(rootView, id);
            if (tvWeather == null) {
                break missingId;
            }

            id = R.ViewIds.tvYi;
            AppCompatTextView tvYi = ViewBindings.findChildViewById(rootView, id);
            if (tvYi == null) {
                break missingId;
            }

            // Casting rootView assumes the layout's top element is a ConstraintLayout; any other
            // root type fails here with ClassCastException.
            return new CalendarBlockLunarDayBinding(
                    (ConstraintLayout) rootView,
                    blockFestival,
                    blockWeather,
                    blockYiJi,
                    btnZeRi,
                    ivAdvert,
                    ivWeatherIcon,
                    rvLabels,
                    tvCity,
                    tvDate,
                    tvJi,
                    tvLunarDate,
                    tvMsg,
                    tvTemperature,
                    tvTemperatureRange,
                    tvWeather,
                    tvYi
            );
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // resource name so the message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as NullPointerException, so callers catching it must expect that
        // type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
