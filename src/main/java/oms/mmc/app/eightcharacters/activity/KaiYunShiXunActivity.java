/*
 * Shows a page whose year spinner holds a single entry: the year extra as text, or the title
 * string when that extra is absent. Tapping the back view finishes the activity.
 */
package oms.mmc.app.eightcharacters.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import oms.mmc.app.BaseMMCActionBarActivity;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.databinding.BaziActivityKaiyunshixunBinding;

/**
 * 开运视讯: the fortune videos of one year for one person. The year comes from getArguments (an
 * int) or from FunctionJumpController (a string).
 */
public class KaiYunShiXunActivity extends BaseMMCActionBarActivity {

    /**
     * The bundle is meant to be passed as the intent's extras; the int year in it is what onCreate
     * turns into the spinner text.
     */
    public static Bundle getArguments(String personId, int year) {
        Bundle bundle = new Bundle();
        bundle.putString("key_person_id", personId);
        bundle.putInt("year", year);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestTopView(false);
        super.onCreate(savedInstanceState);
        BaziActivityKaiyunshixunBinding binding = BaziActivityKaiyunshixunBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The year is read as an Object so either an int or a string works: the int 5 and the
        // string "5" both show as "5". A missing extras bundle counts as no year.
        Object year = getIntent().getExtras() == null ? null : getIntent().getExtras().get("year");
        String[] years = {year == null ? getString(R.string.bazi_kaiyunshixun_title) : String.valueOf(year)};
        binding.baziShixunChooseyear.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_choose_year, R.id.text_1, years));
        binding.baziShixunBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
