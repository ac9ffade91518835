/*
 * Shows a city's driving restrictions: today's restricted plates, region, rules and restriction
 * type, the plates for the next two days, and today's almanac date. onViewCreated binds the views.
 * onActivityCreated then reads the "city" extra from the host activity's intent and starts the
 * first request. Picking a city in the choose-city dialog starts another request. startRequest
 * fetches through WeatherDataManager, and its success callback fills the views and stores the
 * response in data, which a click on the penalty label reads to show the penalty text in a dialog.
 */
package com.velviria.almanac.weather.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.weather.WeatherDataManager;

import com.velviria.almanac.base.AlmanacApplication;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.weather.bean.WeatherDrivingData;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.almanac.modelnterface.module.weather.bean.CityInfo;
import com.velviria.almanac.weather.R;
import com.velviria.almanac.weather.view.dialog.DrivePunishDialog;

import java.util.Calendar;
import java.util.List;

import callback.NetworkCallback;

import net.alvatec.HttpResponse;

import oms.mmc.util.LogUtil;

public class DriveLimitFragment extends Fragment implements View.OnClickListener {

    private TextView alcDrivePunishTv;
    private TextView alcDriveLocationTv;
    /**
     * Last response that had at least one result; null until then, and while null a click on the
     * penalty label does nothing.
     */
    private WeatherDrivingData data;
    /**
     * City currently shown; it is preselected in the choose-city dialog and replaced when another
     * city is picked.
     */
    private String cityName;
    private TextView alcDriveLimitType;
    private LinearLayout alcDriveLimitCodeLl;
    private TextView alcDriveLimitAreaDescTv;
    private TextView alcDriveRuleTv;
    private TextView alcDriveNumTomorrowTv;
    private TextView alcDriveNumAfterTomorrowTv;
    private TextView alcDriveAfterTomorrowCodeTv;
    private TextView alcDriveTomorrowCodeTv;
    private TextView alcDriveTimeTv;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener is set before the city check, so the penalty label takes clicks even when
        // no city was passed; they do nothing until data is set.
        alcDrivePunishTv.setOnClickListener(this);
        // The host activity must put a serializable CityInfo under the key "city"; without it an
        // error is logged and no request, location text or date is set.
        CityInfo city = (CityInfo) getActivity().getIntent().getSerializableExtra("city");
        if (city == null) {
            LogUtil.log("错误:", "请传入参数city");
            return;
        }
        alcDriveLocationTv.setText(city.city);
        alcDriveLocationTv.setOnClickListener(this);
        cityName = city.city;
        startRequest(cityName);

        // The request above is asynchronous, so the date line is filled right away, before any
        // result arrives.
        AlmanacData almanacData = AlmanacDataManager.getAlmanacData(getContext(), Calendar.getInstance());
        // The month is printed plus one, so a stored 0 shows as 1; the text is year-month-day with
        // no zero padding, followed by the week string.
        String date = almanacData.solarYear + "-" + (almanacData.solarMonth + 1) + "-" + almanacData.solarDay + " " + almanacData.weekCNStr;
        alcDriveTimeTv.setText(date);
    }

    @Override
    public void onClick(View view) {
        // Clicks are matched by reference against the two bound labels; any other view is ignored.
        if (view == alcDrivePunishTv) {
            if (data == null) {
                return;
            }
            DrivePunishDialog dialog = new DrivePunishDialog();
            // The penalty always comes from the first result's restriction, whichever day is
            // shown.
            dialog.setMsg(data.getResults().get(0).getRestriction().getPenalty());
            dialog.show(getChildFragmentManager(), "");
        } else if (view == alcDriveLocationTv) {
            DriveChooseCityDialog dialog = new DriveChooseCityDialog();
            dialog.setCityName(cityName);
            dialog.setClickCityListener(new DriveChooseCityDialog.CityClickListener() {
                @Override
                public void onCityClick(String city) {
                    // The request takes the picked city directly, so updating cityName afterwards
                    // does not change what is fetched; the label and cityName change even if the
                    // request later fails and only shows the toast.
                    startRequest(city);
                    cityName = city;
                    dialog.dismiss();
                    alcDriveLocationTv.setText(city);
                }
            });
            dialog.show(getChildFragmentManager(), "");

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the fragment framework adds the view to container itself.
        return inflater.inflate(R.layout.alc_fragment_drive_limit, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here, which runs before onActivityCreated, so the listeners and texts
        // set there find the views already assigned.
        alcDrivePunishTv = view.findViewById(R.id.alcDrivePunishTv);
        alcDriveLocationTv = view.findViewById(R.id.alcDriveLocationTv);
        alcDriveLimitType = view.findViewById(R.id.alcDriveLimitType);
        alcDriveLimitCodeLl = view.findViewById(R.id.alcDriveLimitCodeLl);
        alcDriveLimitAreaDescTv = view.findViewById(R.id.alcDriveLimitAreaDescTv);
        alcDriveRuleTv = view.findViewById(R.id.alcDriveRuleTv);
        alcDriveNumTomorrowTv = view.findViewById(R.id.alcDriveNumTomorrowTv);
        alcDriveNumAfterTomorrowTv = view.findViewById(R.id.alcDriveNumAfterTomorrowTv);
        alcDriveAfterTomorrowCodeTv = view.findViewById(R.id.alcDriveAfterTomorrowCodeTv);
        alcDriveTomorrowCodeTv = view.findViewById(R.id.alcDriveTomorrowCodeTv);
        alcDriveTimeTv = view.findViewById(R.id.alcDriveTimeTv);
    }

    /**
     * The first argument true is passed through unchanged. The success path reads limits entries
     * 0, 1 and 2: today's plates, tomorrow and the day after. Days missing from a response with
     * fewer than three limits keep their previous values.
     */
    public void startRequest(String city) {
        WeatherDataManager.getInstance(getContext()).getDrivingRestrictionByCity(true, city, new NetworkCallback<WeatherDrivingData>() {

            @Override
            public void onError(HttpResponse<WeatherDrivingData> response) {
                super.onError(response);
                // Every error response is reported as the city not being supported, using the
                // application instance as the toast's context instead of the fragment's.
                Toast.makeText(AlmanacApplication.getInstance(), "抱歉,该功能不支持您所在的城市", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(HttpResponse<WeatherDrivingData> response) {
                // Responses that arrive after the fragment is detached, or that carry no data, are
                // dropped without touching the views.
                if (!isDetached() && response.getData() != null) {
                    WeatherDrivingData data = response.getData();
                    if (data.getResults() == null || data.getResults().isEmpty()) {
                        return;
                    }
                    // data is stored before the limits check, so the penalty dialog works even
                    // when a response has no limits.
                    DriveLimitFragment.this.data = data;
                    if (data.getResults().get(0).getRestriction().getLimits().isEmpty()) {
                        return;
                    }
                    List<String> plates =
                            data.getResults().get(0).getRestriction().getLimits().get(0).getPlates();
                    // Today's plate row is rebuilt on each response, so plates from a previous
                    // city do not remain.
                    alcDriveLimitCodeLl.removeAllViews();
                    // An empty plate list shows a single larger "— —" item instead of an empty
                    // row.
                    if (plates.size() == 0) {
                        // Without a context no item can be inflated, so the method stops here and
                        // the texts set below keep their previous values.
                        if (getContext() == null){
                            return;
                        }
                        TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.alc_drive_limit_item, alcDriveLimitCodeLl, false);
                        view.setText("— —");
                        view.setTextSize(30f);
                        alcDriveLimitCodeLl.addView(view);
                    }
                    for (int i = 0; i < plates.size(); i++) {
                        if (getContext() == null){
                            return;
                        }
                        TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.alc_drive_limit_item, alcDriveLimitCodeLl, false);
                        view.setText(String.valueOf(plates.get(i)));
                        alcDriveLimitCodeLl.addView(view);
                    }
                    alcDriveLimitAreaDescTv.setText(data.getResults().get(0).getRestriction().getRegion());
                    alcDriveRuleTv.setText(data.getResults().get(0).getRestriction().getRemarks());
                    // The type label is the fixed prefix followed by today's memo.
                    alcDriveLimitType.setText("限行类型:" + data.getResults().get(0).getRestriction().getLimits().get(0).getMemo());

                    if (data.getResults().get(0).getRestriction().getLimits().size() < 2) {
                        return;
                    }
                    List<String> tomorrowPlates =
                            data.getResults().get(0).getRestriction().getLimits().get(1).getPlates();
                    // Plates are joined with " / " between entries: ["1", "6"] gives "1 / 6",
                    // ["3"] gives "3", and an empty list gives "— —".
                    StringBuffer tomorrowCodesBuffer = new StringBuffer();
                    if (tomorrowPlates.size() == 0) {
                        tomorrowCodesBuffer.append("— —");
                    }
                    for (int i = 0; i < tomorrowPlates.size(); i++) {
                        if (i != tomorrowPlates.size() - 1) {
                            tomorrowCodesBuffer.append(tomorrowPlates.get(i) + " / ");
                        } else {
                            tomorrowCodesBuffer.append(tomorrowPlates.get(i));
                        }
                    }
                    String tomorrowDate = data.getResults().get(0).getRestriction().getLimits().get(1).getDate();
                    // Only the part after the first '-' is shown: "a-b-c" shows "b-c"; with no '-'
                    // indexOf returns -1 and the whole string is kept.
                    alcDriveTomorrowCodeTv.setText(tomorrowDate.substring(tomorrowDate.indexOf("-") + 1));
                    alcDriveNumTomorrowTv.setText(tomorrowCodesBuffer.toString());


                    if (data.getResults().get(0).getRestriction().getLimits().size() < 3) {
                        return;
                    }
                    List<String> afterTomorrowPlates =
                            data.getResults().get(0).getRestriction().getLimits().get(2).getPlates();
                    // Built the same way as tomorrow's text.
                    StringBuffer afterTomorrowCodesBuffer = new StringBuffer();
                    if (afterTomorrowPlates.size() == 0) {
                        afterTomorrowCodesBuffer.append("— —");
                    }
                    for (int i = 0; i < afterTomorrowPlates.size(); i++) {
                        if (i != afterTomorrowPlates.size() - 1) {
                            afterTomorrowCodesBuffer.append(afterTomorrowPlates.get(i) + " / ");
                        } else {
                            afterTomorrowCodesBuffer.append(afterTomorrowPlates.get(i));
                        }
                    }

                    String afterTomorrowDate = data.getResults().get(0).getRestriction().getLimits().get(2).getDate();
                    // The date is cut the same way as tomorrow's, keeping what follows the first
                    // '-'.
                    alcDriveAfterTomorrowCodeTv.setText(afterTomorrowDate.substring(afterTomorrowDate.indexOf("-") + 1));
                    alcDriveNumAfterTomorrowTv.setText(afterTomorrowCodesBuffer.toString());

                }
            }
        });
    }
}
