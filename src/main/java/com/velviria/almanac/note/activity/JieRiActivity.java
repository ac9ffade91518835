/*
 * Shows one holiday or solar term passed in the intent: its name, its date with the lunar date,
 * and how many days remain until it.
 */
package com.velviria.almanac.note.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.almanac.base.activity.AlcBaseAdActivity;
import com.velviria.almanac.base.bean.JieriJieqi;
import com.velviria.almanac.note.R;
import com.velviria.almanac.note.databinding.AlcActivityNoteJieriBinding;

import java.util.Calendar;

import app.calendar.CalendarUtils;

/**
 * 节日详情：ext_data_1 为节日（JieriJieqi）
 */
@Route(path = "/note/act/jieridetail")
public class JieRiActivity extends AlcBaseAdActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AlcActivityNoteJieriBinding binding = AlcActivityNoteJieriBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		JieriJieqi jieri = (JieriJieqi) getIntent().getSerializableExtra("ext_data_1");
		if (jieri == null) {
			finish();
			return;
		}
		Calendar day = Calendar.getInstance();
		// The timestamp is in seconds, so it is scaled to milliseconds; for example, 1700000000
		// becomes 1700000000000.
		day.setTimeInMillis(jieri.getTimestamp() * 1000L);
		binding.alcNoteJieriDetailNameTv.setText(jieri.getName());
		binding.alcNoteJieriDetailDateTv.setText(CalendarUtils.getDateWithLunar(this, day));
		// Math.max clamps past dates to 0, so a holiday that has already gone shows 0 instead of a
		// negative count.
		binding.alcNoteJieriDetailOffsetTv.setText(getString(R.string.alc_note_jieri_offset,
				String.valueOf(Math.max(0, CalendarUtils.getDayDiff(Calendar.getInstance(), day)))));
	}
}
