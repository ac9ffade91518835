/*
 * Turns the launching intent into a list of festival names for one day. It reads the date and the
 * wanted ids, loads that day's almanac data, titles the page with the solar date, and fills the
 * ListView through a simple ArrayAdapter. The loading view is hidden once the list is built. The
 * no-content text shows only when no name matched.
 */
package com.velviria.almanac.almanac.fes;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.velviria.almanac.almanac.databinding.AlcFragmentFestivaldetailsBinding;
import com.velviria.almanac.base.activity.AlcBaseAdActivity;
import com.velviria.almanac.base.bean.FestivalType;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.feast.core.Feast;

import almanac.festival.FestivalCalculator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * The festivals of the day passed under ext_data (a Calendar) whose ids are in ext_data_1.
 */
public class FestDetailActivity extends AlcBaseAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlcFragmentFestivaldetailsBinding binding = AlcFragmentFestivaldetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // An absent date extra falls back to today, so the page always has a day to load.
        Calendar date = (Calendar) getIntent().getSerializableExtra("ext_data");
        if (date == null) {
            date = Calendar.getInstance();
        }
        String[] ids = getIntent().getStringArrayExtra("ext_data_1");
        // With no ids extra the list is empty and nothing matches, so only the no-content text
        // shows.
        List<String> wanted = ids == null ? new ArrayList<String>() : Arrays.asList(ids);
        AlmanacData data = AlmanacDataManager.getAlmanacData(this, date);
        // The month printed is solarMonth plus one; for example, a solarMonth of 0 prints as 1月.
        setShownTitle(data.solarYear + "年" + (data.solarMonth + 1) + "月" + data.solarDay + "日");

        // A row with no festival of its own (id -1, such as a 斋日 row) asks for the whole day: its festivals and its fast day.
        boolean wholeDay = wanted.contains("-1");
        List<String> names = new ArrayList<>();
        if (data.festivalList != null) {
            for (Feast feast : data.festivalList) {
                // Ids are compared as text, so feast.id is converted to its decimal string; for
                // example, id 12 matches the extra "12".
                if (wholeDay || wanted.contains(String.valueOf(feast.id))) {
                    names.add(feast.name);
                }
            }
        }
        // The fast day goes last, and only for a whole-day request, judged from the loaded date's
        // lunar day and month.
        if (wholeDay && FestivalCalculator.INSTANCE.isFastDay(data.lunarDay, data.lunarMonth)) {
            names.add(FestivalType.FastDay.getText());
        }
        binding.alcFestivalLoadingView.setVisibility(View.GONE);
        binding.alcFestivalNocontentText.setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
        binding.alcBaseListview.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
