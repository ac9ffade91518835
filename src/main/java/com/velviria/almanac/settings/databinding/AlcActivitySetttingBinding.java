/*
 * Binds the settings screen layout to typed, non-null view references. Callers either call
 * inflate, which inflates the layout and hands the new root to bind, or pass an already inflated
 * root straight to bind. bind looks up each child by resource id in a fixed order. The first
 * lookup that comes back null aborts the whole bind with a NullPointerException naming that id, so
 * an instance exists only when every view was found. The private constructor stores the found
 * views in public final fields, and getRoot exposes the ScrollView at the top of the tree those
 * views are found under.
 */
package com.velviria.almanac.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.base.view.AlcSettingSwitchView;
import com.velviria.almanac.settings.R;

/**
 * Holds one reference per bound view. Every field is final, so the set of views a binding points
 * at is fixed once it is built, and getRoot fulfils the ViewBinding contract.
 */
public final class AlcActivitySetttingBinding implements ViewBinding {
    /**
     * The top view of the layout, cast to ScrollView in bind. It is private and reached only
     * through getRoot, while every other view is a public field.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * A RelativeLayout rather than a TextView, so it can hold child views of its own. Like every
     * public field, it is set once in the constructor and is never null on a built instance,
     * because bind checks its lookup first.
     */
    @NonNull
    public final RelativeLayout settingAnimationLayout;

    @NonNull
    public final TextView settingAnimationTextview;

    /**
     * Typed as the project's AlcSettingSwitchView. bind assigns the lookup result to this type, so
     * if the layout places a view of some other class under setting_auto_update_checkbox, that
     * assignment fails with a ClassCastException instead of yielding null.
     */
    @NonNull
    public final AlcSettingSwitchView settingAutoUpdateCheckbox;

    @NonNull
    public final TextView settingAutoUpdateCheckboxTv;

    /**
     * Another RelativeLayout container, bound from setting_auto_update_view. It is a separate
     * field from the checkbox and its _tv text, and nothing here requires it to contain them.
     */
    @NonNull
    public final RelativeLayout settingAutoUpdateView;

    @NonNull
    public final AlcSettingSwitchView settingBadWeatherWindow;

    /**
     * A RelativeLayout bound from setting_bad_weather_window_root, alongside the switch above and
     * the TextView below. The binding stores all three independently.
     */
    @NonNull
    public final RelativeLayout settingBadWeatherWindowRoot;

    @NonNull
    public final TextView settingBadWeatherWindowTv;

    @NonNull
    public final TextView settingClearCacheText;

    @NonNull
    public final AlcSettingSwitchView settingDaoCheckbox;

    @NonNull
    public final TextView settingDaoCheckboxTv;

    /**
     * Typed as TextView even though its id ends in _layout, so the layout must declare a TextView
     * or a subclass under setting_firstday_layout. The same holds for the language, region and
     * weacolor _layout fields.
     */
    @NonNull
    public final TextView settingFirstdayLayout;

    @NonNull
    public final TextView settingFirstdayTextview;

    @NonNull
    public final AlcSettingSwitchView settingFoCheckbox;

    @NonNull
    public final TextView settingFoCheckboxTv;

    @NonNull
    public final TextView settingHelpAboutText;

    @NonNull
    public final TextView settingHelpFeedbackText;

    @NonNull
    public final TextView settingHelpRateText;

    @NonNull
    public final AlcSettingSwitchView settingInternationalCheckbox;

    @NonNull
    public final TextView settingInternationalCheckboxTv;

    @NonNull
    public final AlcSettingSwitchView settingJieqiCheckbox;

    @NonNull
    public final TextView settingJieqiCheckboxTv;

    @NonNull
    public final AlcSettingSwitchView settingJieqiEnable;

    @NonNull
    public final TextView settingJieqiEnableTv;

    @NonNull
    public final TextView settingLanguageLayout;

    @NonNull
    public final TextView settingLanguageTextview;

    @NonNull
    public final AlcSettingSwitchView settingLaunchYueliCheckbox;

    @NonNull
    public final TextView settingLaunchYueliCheckboxTv;

    @NonNull
    public final AlcSettingSwitchView settingLocalHolidayCheckbox;

    @NonNull
    public final TextView settingLocalHolidayCheckboxTv;

    @NonNull
    public final AlcSettingSwitchView settingLocalHolidayWindow;

    @NonNull
    public final TextView settingLocalHolidayWindowTv;

    /**
     * Bound from setting_local_notify_1_15_checkbox. The underscores between the digits drop out
     * of the field name, so search the layout for the id form rather than the field name.
     */
    @NonNull
    public final AlcSettingSwitchView settingLocalNotify115Checkbox;

    @NonNull
    public final TextView settingLocalNotify115CheckboxTv;

    @NonNull
    public final AlcSettingSwitchView settingLocalNotifyCheckbox;

    @NonNull
    public final TextView settingLocalNotifyCheckboxTv;

    @NonNull
    public final AlcSettingSwitchView settingLocalNotifyMonthCheckbox;

    @NonNull
    public final TextView settingLocalNotifyMonthCheckboxTv;

    @NonNull
    public final AlcSettingSwitchView settingLocalNotifyWethCheckbox;

    @NonNull
    public final TextView settingLocalNotifyWethCheckboxTv;

    @NonNull
    public final AlcSettingSwitchView settingNativeCheckbox;

    @NonNull
    public final TextView settingNativeCheckboxTv;

    @NonNull
    public final AlcSettingSwitchView settingNotifyNotesWindow;

    /**
     * A RelativeLayout from setting_notify_notes_window_root. It is the third and last
     * RelativeLayout field, after the animation, auto-update and bad-weather ones.
     */
    @NonNull
    public final RelativeLayout settingNotifyNotesWindowRoot;

    @NonNull
    public final TextView settingNotifyNotesWindowTv;

    @NonNull
    public final AlcSettingSwitchView settingOpenShakeCheckbox;

    @NonNull
    public final TextView settingOpenShakeCheckboxTv;

    @NonNull
    public final AlcSettingSwitchView settingPushInfoEnable;

    @NonNull
    public final TextView settingPushInfoEnableTv;

    @NonNull
    public final AlcSettingSwitchView settingQianqiuEnable;

    @NonNull
    public final TextView settingQianqiuEnableTv;

    @NonNull
    public final TextView settingRegionLayout;

    @NonNull
    public final TextView settingRegionTextview;

    @NonNull
    public final AlcSettingSwitchView settingShakeVoiceCheckbox;

    @NonNull
    public final TextView settingShakeVoiceCheckboxTv;

    @NonNull
    public final AlcSettingSwitchView settingShowGanzhiCheckbox;

    @NonNull
    public final TextView settingShowGanzhiCheckboxTv;

    @NonNull
    public final TextView settingToken;

    @NonNull
    public final AlcSettingSwitchView settingTraditionEnable;

    @NonNull
    public final TextView settingTraditionEnableTv;

    @NonNull
    public final AlcSettingSwitchView settingTraditionalCheckbox;

    @NonNull
    public final TextView settingTraditionalCheckboxTv;

    @NonNull
    public final AlcSettingSwitchView settingUserLiteCheckbox;

    @NonNull
    public final TextView settingUserLiteCheckboxTv;

    @NonNull
    public final TextView settingUserOrderText;

    @NonNull
    public final TextView settingUserRenberaText;

    /**
     * The only ProgressBar in the binding, bound from setting_version_update_progress. Its class
     * must match, or bind fails with a ClassCastException at the lookup.
     */
    @NonNull
    public final ProgressBar settingVersionUpdateProgress;

    @NonNull
    public final TextView settingVersionUpdateText;

    @NonNull
    public final AlcSettingSwitchView settingVoiceEnable;

    @NonNull
    public final TextView settingVoiceEnableTv;

    @NonNull
    public final TextView settingWeacolorLayout;

    @NonNull
    public final TextView settingWeacolorTextview;

    @NonNull
    public final TextView settingWeixinTv;

    /**
     * Bound from the id spelled textView, which keeps its camel-case spelling in R.ViewIds, unlike
     * the snake_case ids behind most other fields.
     */
    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView tvRemindSetting;

    /**
     * The only EditText here, and so the only field whose text a user can edit directly. Its id,
     * vEdtWebUrl, is used unchanged as the field name.
     */
    @NonNull
    public final EditText vEdtWebUrl;

    /**
     * The last field, filled from the last lookup bind performs, setting vTvRemoveAd.
     */
    @NonNull
    public final TextView vTvRemoveAd;

    private AlcActivitySetttingBinding(@NonNull ScrollView rootView,
            @NonNull RelativeLayout settingAnimationLayout,
            @NonNull TextView settingAnimationTextview,
            @NonNull AlcSettingSwitchView settingAutoUpdateCheckbox,
            @NonNull TextView settingAutoUpdateCheckboxTv,
            @NonNull RelativeLayout settingAutoUpdateView,
            @NonNull AlcSettingSwitchView settingBadWeatherWindow,
            @NonNull RelativeLayout settingBadWeatherWindowRoot,
            @NonNull TextView settingBadWeatherWindowTv,
            @NonNull TextView settingClearCacheText,
            @NonNull AlcSettingSwitchView settingDaoCheckbox,
            @NonNull TextView settingDaoCheckboxTv,
            @NonNull TextView settingFirstdayLayout,
            @NonNull TextView settingFirstdayTextview,
            @NonNull AlcSettingSwitchView settingFoCheckbox,
            @NonNull TextView settingFoCheckboxTv,
            @NonNull TextView settingHelpAboutText,
            @NonNull TextView settingHelpFeedbackText,
            @NonNull TextView settingHelpRateText,
            @NonNull AlcSettingSwitchView settingInternationalCheckbox,
            @NonNull TextView settingInternationalCheckboxTv,
            @NonNull AlcSettingSwitchView settingJieqiCheckbox,
            @NonNull TextView settingJieqiCheckboxTv,
            @NonNull AlcSettingSwitchView settingJieqiEnable,
            @NonNull TextView settingJieqiEnableTv,
            @NonNull TextView settingLanguageLayout,
            @NonNull TextView settingLanguageTextview,
            @NonNull AlcSettingSwitchView settingLaunchYueliCheckbox,
            @NonNull TextView settingLaunchYueliCheckboxTv,
            @NonNull AlcSettingSwitchView settingLocalHolidayCheckbox,
            @NonNull TextView settingLocalHolidayCheckboxTv,
            @NonNull AlcSettingSwitchView settingLocalHolidayWindow,
            @NonNull TextView settingLocalHolidayWindowTv,
            @NonNull AlcSettingSwitchView settingLocalNotify115Checkbox,
            @NonNull TextView settingLocalNotify115CheckboxTv,
            @NonNull AlcSettingSwitchView settingLocalNotifyCheckbox,
            @NonNull TextView settingLocalNotifyCheckboxTv,
            @NonNull AlcSettingSwitchView settingLocalNotifyMonthCheckbox,
            @NonNull TextView settingLocalNotifyMonthCheckboxTv,
            @NonNull AlcSettingSwitchView settingLocalNotifyWethCheckbox,
            @NonNull TextView settingLocalNotifyWethCheckboxTv,
            @NonNull AlcSettingSwitchView settingNativeCheckbox,
            @NonNull TextView settingNativeCheckboxTv,
            @NonNull AlcSettingSwitchView settingNotifyNotesWindow,
            @NonNull RelativeLayout settingNotifyNotesWindowRoot,
            @NonNull TextView settingNotifyNotesWindowTv,
            @NonNull AlcSettingSwitchView settingOpenShakeCheckbox,
            @NonNull TextView settingOpenShakeCheckboxTv,
            @NonNull AlcSettingSwitchView settingPushInfoEnable,
            @NonNull TextView settingPushInfoEnableTv,
            @NonNull AlcSettingSwitchView settingQianqiuEnable,
            @NonNull TextView settingQianqiuEnableTv,
            @NonNull TextView settingRegionLayout,
            @NonNull TextView settingRegionTextview,
            @NonNull AlcSettingSwitchView settingShakeVoiceCheckbox,
            @NonNull TextView settingShakeVoiceCheckboxTv,
            @NonNull AlcSettingSwitchView settingShowGanzhiCheckbox,
            @NonNull TextView settingShowGanzhiCheckboxTv,
            @NonNull TextView settingToken,
            @NonNull AlcSettingSwitchView settingTraditionEnable,
            @NonNull TextView settingTraditionEnableTv,
            @NonNull AlcSettingSwitchView settingTraditionalCheckbox,
            @NonNull TextView settingTraditionalCheckboxTv,
            @NonNull AlcSettingSwitchView settingUserLiteCheckbox,
            @NonNull TextView settingUserLiteCheckboxTv,
            @NonNull TextView settingUserOrderText,
            @NonNull TextView settingUserRenberaText,
            @NonNull ProgressBar settingVersionUpdateProgress,
            @NonNull TextView settingVersionUpdateText,
            @NonNull AlcSettingSwitchView settingVoiceEnable,
            @NonNull TextView settingVoiceEnableTv,
            @NonNull TextView settingWeacolorLayout,
            @NonNull TextView settingWeacolorTextview,
            @NonNull TextView settingWeixinTv,
            @NonNull TextView textView,
            @NonNull TextView tvRemindSetting,
            @NonNull EditText vEdtWebUrl,
            @NonNull TextView vTvRemoveAd) {
        // Stores the root already cast by bind. getRoot later returns this same reference, and no
        // further cast or lookup happens.
        this.rootView = rootView;
        this.settingAnimationLayout = settingAnimationLayout;
        this.settingAnimationTextview = settingAnimationTextview;
        this.settingAutoUpdateCheckbox = settingAutoUpdateCheckbox;
        this.settingAutoUpdateCheckboxTv = settingAutoUpdateCheckboxTv;
        this.settingAutoUpdateView = settingAutoUpdateView;
        this.settingBadWeatherWindow = settingBadWeatherWindow;
        this.settingBadWeatherWindowRoot = settingBadWeatherWindowRoot;
        this.settingBadWeatherWindowTv = settingBadWeatherWindowTv;
        this.settingClearCacheText = settingClearCacheText;
        this.settingDaoCheckbox = settingDaoCheckbox;
        this.settingDaoCheckboxTv = settingDaoCheckboxTv;
        this.settingFirstdayLayout = settingFirstdayLayout;
        this.settingFirstdayTextview = settingFirstdayTextview;
        this.settingFoCheckbox = settingFoCheckbox;
        this.settingFoCheckboxTv = settingFoCheckboxTv;
        this.settingHelpAboutText = settingHelpAboutText;
        this.settingHelpFeedbackText = settingHelpFeedbackText;
        this.settingHelpRateText = settingHelpRateText;
        this.settingInternationalCheckbox = settingInternationalCheckbox;
        this.settingInternationalCheckboxTv = settingInternationalCheckboxTv;
        this.settingJieqiCheckbox = settingJieqiCheckbox;
        this.settingJieqiCheckboxTv = settingJieqiCheckboxTv;
        this.settingJieqiEnable = settingJieqiEnable;
        this.settingJieqiEnableTv = settingJieqiEnableTv;
        this.settingLanguageLayout = settingLanguageLayout;
        this.settingLanguageTextview = settingLanguageTextview;
        this.settingLaunchYueliCheckbox = settingLaunchYueliCheckbox;
        this.settingLaunchYueliCheckboxTv = settingLaunchYueliCheckboxTv;
        this.settingLocalHolidayCheckbox = settingLocalHolidayCheckbox;
        this.settingLocalHolidayCheckboxTv = settingLocalHolidayCheckboxTv;
        this.settingLocalHolidayWindow = settingLocalHolidayWindow;
        this.settingLocalHolidayWindowTv = settingLocalHolidayWindowTv;
        this.settingLocalNotify115Checkbox = settingLocalNotify115Checkbox;
        this.settingLocalNotify115CheckboxTv = settingLocalNotify115CheckboxTv;
        this.settingLocalNotifyCheckbox = settingLocalNotifyCheckbox;
        this.settingLocalNotifyCheckboxTv = settingLocalNotifyCheckboxTv;
        this.settingLocalNotifyMonthCheckbox = settingLocalNotifyMonthCheckbox;
        this.settingLocalNotifyMonthCheckboxTv = settingLocalNotifyMonthCheckboxTv;
        this.settingLocalNotifyWethCheckbox = settingLocalNotifyWethCheckbox;
        this.settingLocalNotifyWethCheckboxTv = settingLocalNotifyWethCheckboxTv;
        this.settingNativeCheckbox = settingNativeCheckbox;
        this.settingNativeCheckboxTv = settingNativeCheckboxTv;
        this.settingNotifyNotesWindow = settingNotifyNotesWindow;
        this.settingNotifyNotesWindowRoot = settingNotifyNotesWindowRoot;
        this.settingNotifyNotesWindowTv = settingNotifyNotesWindowTv;
        this.settingOpenShakeCheckbox = settingOpenShakeCheckbox;
        this.settingOpenShakeCheckboxTv = settingOpenShakeCheckboxTv;
        this.settingPushInfoEnable = settingPushInfoEnable;
        this.settingPushInfoEnableTv = settingPushInfoEnableTv;
        this.settingQianqiuEnable = settingQianqiuEnable;
        this.settingQianqiuEnableTv = settingQianqiuEnableTv;
        this.settingRegionLayout = settingRegionLayout;
        this.settingRegionTextview = settingRegionTextview;
        this.settingShakeVoiceCheckbox = settingShakeVoiceCheckbox;
        this.settingShakeVoiceCheckboxTv = settingShakeVoiceCheckboxTv;
        this.settingShowGanzhiCheckbox = settingShowGanzhiCheckbox;
        this.settingShowGanzhiCheckboxTv = settingShowGanzhiCheckboxTv;
        this.settingToken = settingToken;
        this.settingTraditionEnable = settingTraditionEnable;
        this.settingTraditionEnableTv = settingTraditionEnableTv;
        this.settingTraditionalCheckbox = settingTraditionalCheckbox;
        this.settingTraditionalCheckboxTv = settingTraditionalCheckboxTv;
        this.settingUserLiteCheckbox = settingUserLiteCheckbox;
        this.settingUserLiteCheckboxTv = settingUserLiteCheckboxTv;
        this.settingUserOrderText = settingUserOrderText;
        this.settingUserRenberaText = settingUserRenberaText;
        this.settingVersionUpdateProgress = settingVersionUpdateProgress;
        this.settingVersionUpdateText = settingVersionUpdateText;
        this.settingVoiceEnable = settingVoiceEnable;
        this.settingVoiceEnableTv = settingVoiceEnableTv;
        this.settingWeacolorLayout = settingWeacolorLayout;
        this.settingWeacolorTextview = settingWeacolorTextview;
        this.settingWeixinTv = settingWeixinTv;
        this.textView = textView;
        this.tvRemindSetting = tvRemindSetting;
        this.vEdtWebUrl = vEdtWebUrl;
        // The constructor performs no checks and touches no view state. It only copies the
        // references, so any view configuration belongs to the caller after binding.
        this.vTvRemoveAd = vTvRemoveAd;
    }

    /**
     * Implements ViewBinding with a covariant ScrollView return type, so callers get
     * scroll-specific methods without casting.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the stored root every time. It does no lookup and cannot fail.
        return rootView;
    }

    /**
     * Shorthand for inflating with no container. Layout params on the layout's root element are
     * not resolved against any parent, and nothing is attached, so the caller must install
     * getRoot() itself.
     */
    @NonNull
    public static AlcActivitySetttingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes false for attachToParent, which keeps the three-argument overload from calling
        // addView on the null parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the settings layout and binds it. parent may be null only when attachToParent is
     * false, since the attach step below calls parent.addView directly.
     */
    @NonNull
    public static AlcActivitySetttingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when attaching. The inflater still uses a
        // non-null parent to build matching layout params for root but returns root itself, not
        // parent. bind needs root because it casts it to ScrollView and searches under it.
        View root = inflater.inflate(R.layout.alc_activity_settting, parent, false);
        // Attaching happens here, after inflation, so root is added as the last child of parent
        // with the params the inflater built. A null parent with attachToParent true throws
        // NullPointerException here, before any binding.
        if (attachToParent) {
            parent.addView(root);
        }
        // If any required view is missing, this throws. That can happen after root has already
        // been added to parent in the step above.
        return bind(root);
    }

    /**
     * Builds a binding from an already inflated tree. rootView must itself be a ScrollView, or the
     * cast at the final return fails with ClassCastException, and only after all lookups have
     * succeeded. A missing child produces a NullPointerException instead.
     */
    @NonNull
    public static AlcActivitySetttingBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // lookup that failed. Each step writes it just before looking up.
        int id;
        // A labeled block used as a forward jump. Any failed lookup breaks out to the error path
        // after the block, skipping the return. Success returns from inside the block, so the code
        // after it runs only on failure.
        missingId: {
            // Each step has the same three parts: store the id, look up the child, and break if
            // the result is null. For example, if the layout lacks setting_animation_textview, the
            // first lookup succeeds, id is then set to setting_animation_textview, and the second
            // lookup returns null. The break then carries that id to the error message.
            id = R.ViewIds.setting_animation_layout;
            // ViewBindings.findChildViewById searches under rootView for the id and returns null
            // rather than throwing when nothing matches. Its generic result is narrowed to
            // RelativeLayout by this assignment.
            RelativeLayout settingAnimationLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingAnimationLayout == null) {
                break missingId;
            }

            id = R.ViewIds.setting_animation_textview;
            TextView settingAnimationTextview = ViewBindings.findChildViewById(rootView, id);
            if (settingAnimationTextview == null) {
                break missingId;
            }

            id = R.ViewIds.setting_auto_update_checkbox;
            // The switch lookups use the same generic call. The assignment to AlcSettingSwitchView
            // is where a wrong view class would surface as ClassCastException, which bind does not
            // catch.
            AlcSettingSwitchView settingAutoUpdateCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (settingAutoUpdateCheckbox == null) {
                break missingId;
            }

            id = R.ViewIds.setting_auto_update_checkbox_tv;
            TextView settingAutoUpdateCheckboxTv = ViewBindings.findChildViewById(rootView, id);
            if (settingAutoUpdateCheckboxTv == null) {
                break missingId;
            }

            // Each search starts again from rootView and does not depend on earlier results.
            // Lookup order only decides which id gets reported when several are missing.
            id = R.ViewIds.setting_auto_update_view;
            RelativeLayout settingAutoUpdateView = ViewBindings.findChildViewById(rootView, id);
            if (settingAutoUpdateView == null) {
                break missingId;
            }

            // The switch, its root RelativeLayout and its _tv TextView are bound as three separate
            // fields. bind does not check that the root contains the other two; it only needs each
            // one somewhere under rootView.
            id = R.ViewIds.setting_bad_weather_window;
            AlcSettingSwitchView settingBadWeatherWindow = ViewBindings.findChildViewById(rootView, id);
            if (settingBadWeatherWindow == null) {
                break missingId;
            }

            id = R.ViewIds.setting_bad_weather_window_root;
            RelativeLayout settingBadWeatherWindowRoot = ViewBindings.findChildViewById(rootView, id);
            if (settingBadWeatherWindowRoot == null) {
                break missingId;
            }

            id = R.ViewIds.setting_bad_weather_window_tv;
            TextView settingBadWeatherWindowTv = ViewBindings.findChildViewById(rootView, id);
            if (settingBadWeatherWindowTv == null) {
                break missingId;
            }

            id = R.ViewIds.setting_clear_cache_text;
            TextView settingClearCacheText = ViewBindings.findChildViewById(rootView, id);
            if (settingClearCacheText == null) {
                break missingId;
            }

            id = R.ViewIds.setting_dao_checkbox;
            AlcSettingSwitchView settingDaoCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (settingDaoCheckbox == null) {
                break missingId;
            }

            id = R.ViewIds.setting_dao_checkbox_tv;
            TextView settingDaoCheckboxTv = ViewBindings.findChildViewById(rootView, id);
            if (settingDaoCheckboxTv == null) {
                break missingId;
            }

            // Looked up as TextView although the id ends in _layout, matching the field's declared
            // type. The language, region and weacolor _layout lookups below follow the same
            // pattern.
            id = R.ViewIds.setting_firstday_layout;
            TextView settingFirstdayLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingFirstdayLayout == null) {
                break missingId;
            }

            id = R.ViewIds.setting_firstday_textview;
            TextView settingFirstdayTextview = ViewBindings.findChildViewById(rootView, id);
            if (settingFirstdayTextview == null) {
                break missingId;
            }

            id = R.ViewIds.setting_fo_checkbox;
            AlcSettingSwitchView settingFoCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (settingFoCheckbox == null) {
                break missingId;
            }

            id = R.ViewIds.setting_fo_checkbox_tv;
            TextView settingFoCheckboxTv = ViewBindings.findChildViewById(rootView, id);
            if (settingFoCheckboxTv == null) {
                break missingId;
            }

            id = R.ViewIds.setting_help_about_text;
            TextView settingHelpAboutText = ViewBindings.findChildViewById(rootView, id);
            if (settingHelpAboutText == null) {
                break missingId;
            }

            id = R.ViewIds.setting_help_feedback_text;
            TextView settingHelpFeedbackText = ViewBindings.findChildViewById(rootView, id);
            if (settingHelpFeedbackText == null) {
                break missingId;
            }

            id = R.ViewIds.setting_help_rate_text;
            TextView settingHelpRateText = ViewBindings.findChildViewById(rootView, id);
            if (settingHelpRateText == null) {
                break missingId;
            }

            id = R.ViewIds.setting_international_checkbox;
            AlcSettingSwitchView settingInternationalCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (settingInternationalCheckbox == null) {
                break missingId;
            }

            id = R.ViewIds.setting_international_checkbox_tv;
            TextView settingInternationalCheckboxTv = ViewBindings.findChildViewById(rootView, id);
            if (settingInternationalCheckboxTv == null) {
                break missingId;
            }

            id = R.ViewIds.setting_jieqi_checkbox;
            AlcSettingSwitchView settingJieqiCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (settingJieqiCheckbox == null) {
                break missingId;
            }

            id = R.ViewIds.setting_jieqi_checkbox_tv;
            TextView settingJieqiCheckboxTv = ViewBindings.findChildViewById(rootView, id);
            if (settingJieqiCheckboxTv == null) {
                break missingId;
            }

            id = R.ViewIds.setting_jieqi_enable;
            AlcSettingSwitchView settingJieqiEnable = ViewBindings.findChildViewById(rootView, id);
            if (settingJieqiEnable == null) {
                break missingId;
            }

            id = R.ViewIds.setting_jieqi_enable_tv;
            TextView settingJieqiEnableTv = ViewBindings.findChildViewById(rootView, id);
            if (settingJieqiEnableTv == null) {
                break missingId;
            }

            id = R.ViewIds.setting_language_layout;
            TextView settingLanguageLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingLanguageLayout == null) {
                break missingId;
            }

            id = R.ViewIds.setting_language_textview;
            TextView settingLanguageTextview = ViewBindings.findChildViewById(rootView, id);
            if (settingLanguageTextview == null) {
                break missingId;
            }

            id = R.ViewIds.setting_launch_yueli_checkbox;
            AlcSettingSwitchView settingLaunchYueliCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (settingLaunchYueliCheckbox == null) {
                break missingId;
            }

            id = R.ViewIds.setting_launch_yueli_checkbox_tv;
            TextView settingLaunchYueliCheckboxTv = ViewBindings.findChildViewById(rootView, id);
            if (settingLaunchYueliCheckboxTv == null) {
                break missingId;
            }

            id = R.ViewIds.setting_local_holiday_checkbox;
            AlcSettingSwitchView settingLocalHolidayCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (settingLocalHolidayCheckbox == null) {
                break missingId;
            }

            id = R.ViewIds.setting_local_holiday_checkbox_tv;
            TextView settingLocalHolidayCheckboxTv = ViewBindings.findChildViewById(rootView, id);
            if (settingLocalHolidayCheckboxTv == null) {
                break missingId;
            }

            id = R.ViewIds.setting_local_holiday_window;
            AlcSettingSwitchView settingLocalHolidayWindow = ViewBindings.findChildViewById(rootView, id);
            if (settingLocalHolidayWindow == null) {
                break missingId;
            }

            id = R.ViewIds.setting_local_holiday_window_tv;
            TextView settingLocalHolidayWindowTv = ViewBindings.findChildViewById(rootView, id);
            if (settingLocalHolidayWindowTv == null) {
                break missingId;
            }

            // Here the id keeps the 1_15 digits separated by underscores; only the local and field
            // names drop them.
            id = R.ViewIds.setting_local_notify_1_15_checkbox;
            AlcSettingSwitchView settingLocalNotify115Checkbox = ViewBindings.findChildViewById(rootView, id);
            if (settingLocalNotify115Checkbox == null) {
                break missingId;
            }

            id = R.ViewIds.setting_local_notify_1_15_checkbox_tv;
            TextView settingLocalNotify115CheckboxTv = ViewBindings.findChildViewById(rootView, id);
            if (settingLocalNotify115CheckboxTv == null) {
                break missingId;
            }

            id = R.ViewIds.setting_local_notify_checkbox;
            AlcSettingSwitchView settingLocalNotifyCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (settingLocalNotifyCheckbox == null) {
                break missingId;
            }

            id = R.ViewIds.setting_local_notify_checkbox_tv;
            TextView settingLocalNotifyCheckboxTv = ViewBindings.findChildViewById(rootView, id);
            if (settingLocalNotifyCheckboxTv == null) {
                break missingId;
            }

            id = R.ViewIds.setting_local_notify_month_checkbox;
            AlcSettingSwitchView settingLocalNotifyMonthCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (settingLocalNotifyMonthCheckbox == null) {
                break missingId;
            }

            id = R.ViewIds.setting_local_notify_month_checkbox_tv;
            TextView settingLocalNotifyMonthCheckboxTv = ViewBindings.findChildViewById(rootView, id);
            if (settingLocalNotifyMonthCheckboxTv == null) {
                break missingId;
            }

            id = R.ViewIds.setting_local_notify_weth_checkbox;
            AlcSettingSwitchView settingLocalNotifyWethCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (settingLocalNotifyWethCheckbox == null) {
                break missingId;
            }

            id = R.ViewIds.setting_local_notify_weth_checkbox_tv;
            TextView settingLocalNotifyWethCheckboxTv = ViewBindings.findChildViewById(rootView, id);
            if (settingLocalNotifyWethCheckboxTv == null) {
                break missingId;
            }

            id = R.ViewIds.setting_native_checkbox;
            AlcSettingSwitchView settingNativeCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (settingNativeCheckbox == null) {
                break missingId;
            }

            id = R.ViewIds.setting_native_checkbox_tv;
            TextView settingNativeCheckboxTv = ViewBindings.findChildViewById(rootView, id);
            if (settingNativeCheckboxTv == null) {
                break missingId;
            }

            // The same three-part group as the bad-weather entries: switch, RelativeLayout root,
            // then TextView. Each is checked on its own.
            id = R.ViewIds.setting_notify_notes_window;
            AlcSettingSwitchView settingNotifyNotesWindow = ViewBindings.findChildViewById(rootView, id);
            if (settingNotifyNotesWindow == null) {
                break missingId;
            }

            id = R.ViewIds.setting_notify_notes_window_root;
            RelativeLayout settingNotifyNotesWindowRoot = ViewBindings.findChildViewById(rootView, id);
            if (settingNotifyNotesWindowRoot == null) {
                break missingId;
            }

            id = R.ViewIds.setting_notify_notes_window_tv;
            TextView settingNotifyNotesWindowTv = ViewBindings.findChildViewById(rootView, id);
            if (settingNotifyNotesWindowTv == null) {
                break missingId;
            }

            id = R.ViewIds.setting_open_shake_checkbox;
            AlcSettingSwitchView settingOpenShakeCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (settingOpenShakeCheckbox == null) {
                break missingId;
            }

            id = R.ViewIds.setting_open_shake_checkbox_tv;
            TextView settingOpenShakeCheckboxTv = ViewBindings.findChildViewById(rootView, id);
            if (settingOpenShakeCheckboxTv == null) {
                break missingId;
            }

            id = R.ViewIds.setting_push_info_enable;
            AlcSettingSwitchView settingPushInfoEnable = ViewBindings.findChildViewById(rootView, id);
            if (settingPushInfoEnable == null) {
                break missingId;
            }

            id = R.ViewIds.setting_push_info_enable_tv;
            TextView settingPushInfoEnableTv = ViewBindings.findChildViewById(rootView, id);
            if (settingPushInfoEnableTv == null) {
                break missingId;
            }

            id = R.ViewIds.setting_qianqiu_enable;
            AlcSettingSwitchView settingQianqiuEnable = ViewBindings.findChildViewById(rootView, id);
            if (settingQianqiuEnable == null) {
                break missingId;
            }

            id = R.ViewIds.setting_qianqiu_enable_tv;
            TextView settingQianqiuEnableTv = ViewBindings.findChildViewById(rootView, id);
            if (settingQianqiuEnableTv == null) {
                break missingId;
            }

            id = R.ViewIds.setting_region_layout;
            TextView settingRegionLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingRegionLayout == null) {
                break missingId;
            }

            id = R.ViewIds.setting_region_textview;
            TextView settingRegionTextview = ViewBindings.findChildViewById(rootView, id);
            if (settingRegionTextview == null) {
                break missingId;
            }

            id = R.ViewIds.setting_shake_voice_checkbox;
            AlcSettingSwitchView settingShakeVoiceCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (settingShakeVoiceCheckbox == null) {
                break missingId;
            }

            id = R.ViewIds.setting_shake_voice_checkbox_tv;
            TextView settingShakeVoiceCheckboxTv = ViewBindings.findChildViewById(rootView, id);
            if (settingShakeVoiceCheckboxTv == null) {
                break missingId;
            }

            id = R.ViewIds.setting_show_ganzhi_checkbox;
            AlcSettingSwitchView settingShowGanzhiCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (settingShowGanzhiCheckbox == null) {
                break missingId;
            }

            id = R.ViewIds.setting_show_ganzhi_checkbox_tv;
            TextView settingShowGanzhiCheckboxTv = ViewBindings.findChildViewById(rootView, id);
            if (settingShowGanzhiCheckboxTv == null) {
                break missingId;
            }

            // A plain TextView lookup like the others. bind neither reads nor sets its text; the
            // binding only hands out the reference.
            id = R.ViewIds.setting_token;
            TextView settingToken = ViewBindings.findChildViewById(rootView, id);
            if (settingToken == null) {
                break missingId;
            }

            id = R.ViewIds.setting_tradition_enable;
            AlcSettingSwitchView settingTraditionEnable = ViewBindings.findChildViewById(rootView, id);
            if (settingTraditionEnable == null) {
                break missingId;
            }

            id = R.ViewIds.setting_tradition_enable_tv;
            TextView settingTraditionEnableTv = ViewBindings.findChildViewById(rootView, id);
            if (settingTraditionEnableTv == null) {
                break missingId;
            }

            id = R.ViewIds.setting_traditional_checkbox;
            AlcSettingSwitchView settingTraditionalCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (settingTraditionalCheckbox == null) {
                break missingId;
            }

            id = R.ViewIds.setting_traditional_checkbox_tv;
            TextView settingTraditionalCheckboxTv = ViewBindings.findChildViewById(rootView, id);
            if (settingTraditionalCheckboxTv == null) {
                break missingId;
            }

            id = R.ViewIds.setting_user_lite_checkbox;
            AlcSettingSwitchView settingUserLiteCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (settingUserLiteCheckbox == null) {
                break missingId;
            }

            id = R.ViewIds.setting_user_lite_checkbox_tv;
            TextView settingUserLiteCheckboxTv = ViewBindings.findChildViewById(rootView, id);
            if (settingUserLiteCheckboxTv == null) {
                break missingId;
            }

            id = R.ViewIds.setting_user_order_text;
            TextView settingUserOrderText = ViewBindings.findChildViewById(rootView, id);
            if (settingUserOrderText == null) {
                break missingId;
            }

            id = R.ViewIds.setting_user_renbera_text;
            TextView settingUserRenberaText = ViewBindings.findChildViewById(rootView, id);
            if (settingUserRenberaText == null) {
                break missingId;
            }

            // The declared type here is ProgressBar. A view of another class under this id fails
            // at this assignment, and that exception escapes bind in place of the missing-id
            // message.
            id = R.ViewIds.setting_version_update_progress;
            ProgressBar settingVersionUpdateProgress = ViewBindings.findChildViewById(rootView, id);
            if (settingVersionUpdateProgress == null) {
                break missingId;
            }

            id = R.ViewIds.setting_version_update_text;
            TextView settingVersionUpdateText = ViewBindings.findChildViewById(rootView, id);
            if (settingVersionUpdateText == null) {
                break missingId;
            }

            id = R.ViewIds.setting_voice_enable;
            AlcSettingSwitchView settingVoiceEnable = ViewBindings.findChildViewById(rootView, id);
            if (settingVoiceEnable == null) {
                break missingId;
            }

            id = R.ViewIds.setting_voice_enable_tv;
            TextView settingVoiceEnableTv = ViewBindings.findChildViewById(rootView, id);
            if (settingVoiceEnableTv == null) {
                break missingId;
            }

            id = R.ViewIds.setting_weacolor_layout;
            TextView settingWeacolorLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingWeacolorLayout == null) {
                break missingId;
            }

            id = R.ViewIds.setting_weacolor_textview;
            TextView settingWeacolorTextview = ViewBindings.findChildViewById(rootView, id);
            if (settingWeacolorTextview == null) {
                break missingId;
            }

            id = R.ViewIds.setting_weixin_tv;
            TextView settingWeixinTv = ViewBindings.findChildViewById(rootView, id);
            if (settingWeixinTv == null) {
                break missingId;
            }

            // The ids textView, vEdtWebUrl and vTvRemoveAd keep their own spelling in R.ViewIds
            // and are used unchanged as field names.
            id = R.ViewIds.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.ViewIds.tv_remind_setting;
            TextView tvRemindSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvRemindSetting == null) {
                break missingId;
            }

            // The single EditText lookup. As with every other step, a null result breaks out with
            // id set to vEdtWebUrl.
            id = R.ViewIds.vEdtWebUrl;
            EditText vEdtWebUrl = ViewBindings.findChildViewById(rootView, id);
            if (vEdtWebUrl == null) {
                break missingId;
            }

            // The last lookup. Reaching the return below means every required view was found.
            id = R.ViewIds.vTvRemoveAd;
            TextView vTvRemoveAd = ViewBindings.findChildViewById(rootView, id);
            if (vTvRemoveAd == null) {
                break missingId;
            }

            // The success path. The cast to ScrollView happens only here, after every lookup. Each
            // local is passed in the order the constructor declares its parameters, so the two
            // lists must be kept in step.
            return new AlcActivitySetttingBinding((ScrollView) rootView, settingAnimationLayout,
                    settingAnimationTextview, settingAutoUpdateCheckbox, settingAutoUpdateCheckboxTv,
                    settingAutoUpdateView, settingBadWeatherWindow, settingBadWeatherWindowRoot,
                    settingBadWeatherWindowTv, settingClearCacheText, settingDaoCheckbox,
                    settingDaoCheckboxTv, settingFirstdayLayout, settingFirstdayTextview,
                    settingFoCheckbox, settingFoCheckboxTv, settingHelpAboutText,
                    settingHelpFeedbackText, settingHelpRateText, settingInternationalCheckbox,
                    settingInternationalCheckboxTv, settingJieqiCheckbox, settingJieqiCheckboxTv,
                    settingJieqiEnable, settingJieqiEnableTv, settingLanguageLayout,
                    settingLanguageTextview, settingLaunchYueliCheckbox, settingLaunchYueliCheckboxTv,
                    settingLocalHolidayCheckbox, settingLocalHolidayCheckboxTv, settingLocalHolidayWindow,
                    settingLocalHolidayWindowTv, settingLocalNotify115Checkbox,
                    settingLocalNotify115CheckboxTv, settingLocalNotifyCheckbox,
                    settingLocalNotifyCheckboxTv, settingLocalNotifyMonthCheckbox,
                    settingLocalNotifyMonthCheckboxTv, settingLocalNotifyWethCheckbox,
                    settingLocalNotifyWethCheckboxTv, settingNativeCheckbox, settingNativeCheckboxTv,
                    settingNotifyNotesWindow, settingNotifyNotesWindowRoot, settingNotifyNotesWindowTv,
                    settingOpenShakeCheckbox, settingOpenShakeCheckboxTv, settingPushInfoEnable,
                    settingPushInfoEnableTv, settingQianqiuEnable, settingQianqiuEnableTv,
                    settingRegionLayout, settingRegionTextview, settingShakeVoiceCheckbox,
                    settingShakeVoiceCheckboxTv, settingShowGanzhiCheckbox, settingShowGanzhiCheckboxTv,
                    settingToken, settingTraditionEnable, settingTraditionEnableTv,
                    settingTraditionalCheckbox, settingTraditionalCheckboxTv, settingUserLiteCheckbox,
                    settingUserLiteCheckboxTv, settingUserOrderText, settingUserRenberaText,
                    settingVersionUpdateProgress, settingVersionUpdateText, settingVoiceEnable,
                    settingVoiceEnableTv, settingWeacolorLayout, settingWeacolorTextview,
                    settingWeixinTv, textView, tvRemindSetting, vEdtWebUrl, vTvRemoveAd);
        }
        // Reached only through a break, with id holding the value of the failed lookup.
        // getResourceName turns it into the full resource name in package:type/entry form, so the
        // message names the missing view as the resources declare it. If rootView's resources do
        // not know the id, it throws Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals the absent required view with a NullPointerException, and no partial binding is
        // returned. The message is the fixed prefix followed by the name from the line above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
