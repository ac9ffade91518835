package oms.mmc.fortunetelling.gmpay.eightcharacters.zwz.todayvoice;

import android.app.Activity;
import android.os.Bundle;

import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;

import java.util.Calendar;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.databinding.AlcCnTodayActivityBinding;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.databinding.AlcCnTodayItemDateBinding;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.databinding.AlcCnTodayItemYijiBinding;

/**
 * The today page (route /gm/app/act/toady): today's date, lunar date, ganzhi and yi/ji.
 * "ext_data_1" (play the voice) sets the page's voice check box.
 */
public class TodayVoiceActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlcCnTodayActivityBinding binding = AlcCnTodayActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AlmanacData data = AlmanacDataManager.getAlmanacData(this, Calendar.getInstance());
        AlcCnTodayItemDateBinding date = AlcCnTodayItemDateBinding.inflate(getLayoutInflater(), binding.alcTodayView, true);
        date.alcTodayVoiceCheckbox.setChecked(getIntent().getBooleanExtra("ext_data_1", false));
        date.alcTodayVoiceDateTv.setText(data.solarYear + "年" + (data.solarMonth + 1) + "月" + data.solarDay + "日");
        date.alcTodayVoiceWeekTv.setText(data.weekCNStr);
        date.alcTodayVoiceLuarTv.setText(data.lunarStr);
        date.alcTodayVoiceGanzhiTv.setText(data.cyclicalYearStr + "年 " + data.cyclicalMonthStr + "月 " + data.cyclicalDayStr.replace("#", "") + "日");

        AlcCnTodayItemYijiBinding yiji = AlcCnTodayItemYijiBinding.inflate(getLayoutInflater(), binding.alcTodayView, true);
        yiji.alcTodayVoiceYiTv.setText(data.yidata.toString().replace("#", " "));
        yiji.alcTodayVoiceJiTv.setText(data.jidata.toString().replace("#", " "));
    }
}
