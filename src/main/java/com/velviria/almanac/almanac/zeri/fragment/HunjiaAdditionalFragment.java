/*
 * Collects two names and two birth dates and then opens the result through
 * AlmanacJumper.openHunjiaShu for a fixed target day. On first creation the target day and the
 * starting birth times come from the arguments; after a recreation they come from the saved state,
 * which onSaveInstanceState marks with a boolean flag. Each date TextView keeps its chosen
 * Calendar in its tag: onViewCreated seeds it, onDateSet replaces it after the picker closes, and
 * onClick reads it when building. Names are written to preferences on build and read back as
 * defaults next time.
 */
package com.velviria.almanac.almanac.zeri.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.alg.lunar.Lunar;
import com.velviria.alg.lunar.LunarCalendarUtils;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.fragment.AlcBaseDateFragment;
import com.velviria.almanac.util.res.AlmanacPreferences;

import almanac.navigation.AlmanacJumper;

import java.util.Calendar;

public class HunjiaAdditionalFragment extends AlcBaseDateFragment implements View.OnClickListener {

    /**
     * Serves both as the preference key and as the saved-state key for each of the two names.
     */
    private final String MALE = "name_male";
    private final String FEMALE = "name_female";
    private EditText mNameMaleEdit;
    private EditText mNameFemaleEdit;
    private TextView mTimeMaleText;
    private TextView mTimeFemaleText;
    /**
     * Target day in epoch milliseconds; it is converted to a lunar date only when the build button
     * is pressed.
     */
    private long mThatDayInMillions;

    /**
     * Stores the two birth times and the target day under ext_data, ext_data_1 and ext_data_2; a
     * birth time of 0 makes onViewCreated fall back to the current time.
     */
    public static HunjiaAdditionalFragment newInstance(long maleTimeInMillis, long femaleTimeInMillis, long that) {
        HunjiaAdditionalFragment f = new HunjiaAdditionalFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("ext_data", maleTimeInMillis);
        bundle.putLong("ext_data_1", femaleTimeInMillis);
        bundle.putLong("ext_data_2", that);
        f.setArguments(bundle);
        return f;
    }

    public static HunjiaAdditionalFragment newInstance(Bundle data) {
        HunjiaAdditionalFragment f = new HunjiaAdditionalFragment();
        f.setArguments(data);
        return f;
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alc_zeri_result_hunjiashu_info, null);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.alc_zeri_hunjia_addition_build_text) {
            String maleName = mNameMaleEdit.getText().toString();
            String femaleName = mNameFemaleEdit.getText().toString();
            // Empty names are refused before the length check, and the return ensures only one
            // toast shows per click.
            if (TextUtils.isEmpty(maleName) || TextUtils.isEmpty(femaleName)) {
                Toast.makeText(getActivity(), R.string.alc_zeri_tips_name_not_null, Toast.LENGTH_SHORT).show();
                return;
            }
            // The limit counts UTF-16 chars through String.length, so a five-character name passes
            // and a six-character name is rejected.
            if (maleName.length() > 5 || femaleName.length() > 5) {
                Toast.makeText(getActivity(), R.string.alc_zeri_tips_name_too_long, Toast.LENGTH_SHORT).show();
                return;
            }

            // Both tags are Calendars here because onViewCreated sets them before the button can
            // be clicked, and onDateSet only ever replaces them with Calendars.
            long maleTime = ((Calendar) mTimeMaleText.getTag()).getTimeInMillis();
            long femaleTime = ((Calendar) mTimeFemaleText.getTag()).getTimeInMillis();

            Calendar thatDay = Calendar.getInstance();
            thatDay.setTimeInMillis(mThatDayInMillions);
            Lunar lunar = LunarCalendarUtils.solarToLunar(thatDay);

            // Names are saved before leaving so onViewCreated can prefill them next time; each key
            // uses the same preference method pairing as the matching getter there.
            AlmanacPreferences.setStringPreference(getActivity(), FEMALE, femaleName);
            AlmanacPreferences.setStringValue(getActivity(), MALE, maleName);
            AlmanacJumper.openHunjiaShu(getActivity(), maleName, femaleName, maleTime, femaleTime, lunar);
            // Finishing the hosting activity closes this form once the result screen has been
            // started.
            getActivity().finish();
        } else {
            // Any other click comes from one of the two date texts; the picker opens at the
            // Calendar in that view's tag, or at the current time if the tag is empty, and reports
            // back through onDateSet with this view's id.
            Calendar c = (Calendar) v.getTag();
            if (c == null) {
                c = Calendar.getInstance();
            }
            showDatePickerDialog(c,
                    1048560L,
                    v.getId());
        }
    }

    @Override
    protected void onDateSet(int type, int viewId, String timeString, Calendar c, Lunar l) {
        super.onDateSet(type, viewId, timeString, c, l);
        if (viewId == R.id.alc_zeri_hunjia_addition_time_male_text) {
            mTimeMaleText.setText(timeString);
            // A fresh Calendar goes into the tag so it does not share the picker's instance;
            // clear() has no lasting effect, because setTimeInMillis then sets every field.
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.setTimeInMillis(c.getTimeInMillis());
            mTimeMaleText.setTag(calendar);
        } else if (viewId == R.id.alc_zeri_hunjia_addition_time_female_text) {
            mTimeFemaleText.setText(timeString);
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.setTimeInMillis(c.getTimeInMillis());
            mTimeFemaleText.setTag(calendar);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // This flag tells onViewCreated to restore from this bundle instead of from the fragment
        // arguments.
        outState.putBoolean("hunjia_saved", true);
        outState.putString(MALE, mNameMaleEdit.getText().toString());
        outState.putString(FEMALE, mNameFemaleEdit.getText().toString());
        outState.putLong("that_day", mThatDayInMillions);

        // A time is written only when a tag exists; a missing key reads back as 0, which
        // onViewCreated then replaces with the current time.
        Calendar c = (Calendar) mTimeMaleText.getTag();
        if (c != null) {
            outState.putLong("time_male", c.getTimeInMillis());
        }
        c = (Calendar) mTimeFemaleText.getTag();
        if (c != null) {
            outState.putLong("time_female", c.getTimeInMillis());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String maleName, femaleName;
        long maleTime;
        long femaleTime;
        // Without the flag the bundle is ignored and the arguments are used instead, so
        // getArguments must then be non-null.
        if (savedInstanceState != null && savedInstanceState.getBoolean("hunjia_saved", false)) {
            maleTime = savedInstanceState.getLong("time_male");
            femaleTime = savedInstanceState.getLong("time_female");
            mThatDayInMillions = savedInstanceState.getLong("that_day");
            maleName = savedInstanceState.getString(MALE);
            femaleName = savedInstanceState.getString(FEMALE);
        } else {
            Bundle args = getArguments();
            maleTime = args.getLong("ext_data");
            femaleTime = args.getLong("ext_data_1");
            mThatDayInMillions = args.getLong("ext_data_2");
            femaleName = AlmanacPreferences.getStringPreference(getActivity(), FEMALE);
            maleName = AlmanacPreferences.getStringValue(getActivity(), MALE);
        }

        Calendar maleTimeCalendar = Calendar.getInstance();
        Calendar femaleTimeCalendar = Calendar.getInstance();
        // A time of 0, whether from missing arguments or missing saved keys, means no date was
        // given, so the current moment is used.
        if (0 == maleTime) {
            maleTime = maleTimeCalendar.getTimeInMillis();
        }
        if (0 == femaleTime) {
            femaleTime = femaleTimeCalendar.getTimeInMillis();
        }

        mNameMaleEdit = (EditText) view.findViewById(R.id.alc_zeri_hunjia_addition_name_male_edit);
        mNameFemaleEdit = (EditText) view.findViewById(R.id.alc_zeri_hunjia_addition_name_female_edit);
        mTimeMaleText = (TextView) view.findViewById(R.id.alc_zeri_hunjia_addition_time_male_text);
        mTimeFemaleText = (TextView) view.findViewById(R.id.alc_zeri_hunjia_addition_time_female_text);

        mTimeMaleText.setOnClickListener(this);
        mTimeFemaleText.setOnClickListener(this);
        view.findViewById(R.id.alc_zeri_hunjia_addition_build_text).setOnClickListener(this);

        if (!TextUtils.isEmpty(maleName)) {
            mNameMaleEdit.setText(maleName);
        }

        if (!TextUtils.isEmpty(femaleName)) {
            mNameFemaleEdit.setText(femaleName);
        }

        // Calendar.MONTH is zero-based, so one is added: a March date has MONTH 2 and is shown as
        // 3.
        maleTimeCalendar.setTimeInMillis(maleTime);
        mTimeMaleText.setText(getString(R.string.alc_base_date_format_ymd,
                maleTimeCalendar.get(Calendar.YEAR) + "",
                (maleTimeCalendar.get(Calendar.MONTH) + 1) + "",
                maleTimeCalendar.get(Calendar.DATE) + ""
        ));
        // The tag must be set here because onClick casts it to Calendar without a null check.
        mTimeMaleText.setTag(maleTimeCalendar);

        femaleTimeCalendar.setTimeInMillis(femaleTime);
        mTimeFemaleText.setText(getString(R.string.alc_base_date_format_ymd,
                femaleTimeCalendar.get(Calendar.YEAR) + "",
                (femaleTimeCalendar.get(Calendar.MONTH) + 1) + "",
                femaleTimeCalendar.get(Calendar.DATE) + ""
        ));
        mTimeFemaleText.setTag(femaleTimeCalendar);
    }



    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

    }
}
