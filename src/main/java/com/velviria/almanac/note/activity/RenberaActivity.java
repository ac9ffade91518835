/*
 * Shows one schedule or birthday passed in the intent, reusing the add-birthday form inside the
 * main note layout. It fills in the content, the date with its lunar date and time, the repeat and
 * reminder titles, and how many days are left or have passed. The content is editable and the save
 * item appears only when ext_data_3 is true. Saving writes the new content back and posts a
 * RENBERA selection event.
 */
package com.velviria.almanac.note.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.almanac.base.activity.AlcBaseAdActivity;
import com.velviria.almanac.modelnterface.constant.CommonData.YueLiEnum.NoteType;
import com.velviria.almanac.module.db.jishi.JishiMap;
import com.velviria.almanac.note.R;
import com.velviria.almanac.note.util.JishiDBUtils;
import com.velviria.almanac.note.util.NoteHelper;

import java.util.Calendar;
import java.util.List;

import app.calendar.CalendarUtils;
import de.greenrobot.event.EventBus;
import selection.BaseSelectionItem;
import selection.SelectedPosition;

/**
 * 日程（生日）详情：ext_data_1 日程，ext_data_2 提醒时间（秒），ext_data_3 为 true 时可改内容并保存
 */
@Route(path = "/note/act/renbera")
public class RenberaActivity extends AlcBaseAdActivity {

	private JishiMap mNote;
	private EditText mContentEdit;
	private boolean mEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alc_activity_note_main);
		// Inflates the add-birthday form into the container with id home, so the views looked up
		// below come from that form.
		getLayoutInflater().inflate(R.layout.alc_fragment_note_add_birth, (android.view.ViewGroup) findViewById(R.id.home));
		mNote = (JishiMap) getIntent().getSerializableExtra("ext_data_1");
		if (mNote == null) {
			finish();
			return;
		}
		mEdit = getIntent().getBooleanExtra("ext_data_3", false);
		// Falls back to the note's own alert time when no time is passed; either value is in
		// seconds and is scaled below.
		long time = getIntent().getLongExtra("ext_data_2", mNote.getAlertTime());

		mContentEdit = (EditText) findViewById(R.id.alc_note_birth_content_edit);
		mContentEdit.setText(mNote.getContent());
		mContentEdit.setEnabled(mEdit);

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time * 1000L);
		((TextView) findViewById(R.id.alc_note_birth_start_date_tv)).setText(CalendarUtils.getDateWithLunar(this, calendar)
				+ " " + CalendarUtils.formatHourMinute(calendar));
		((TextView) findViewById(R.id.alc_note_birth_repeat_tv)).setText(titleOf(NoteHelper.getRepeatList(this), mNote.getRepeatType()));
		((TextView) findViewById(R.id.alc_note_birth_remind_tv)).setText(titleOf(NoteHelper.getRemindList(this), mNote.getAlertType()));
		// A negative value means the date has passed: -3 shows the overdue text with 3, and 5
		// shows the upcoming text with 5. The second format argument is always "0".
		long days = CalendarUtils.getDayDiff(Calendar.getInstance(), calendar);
		((TextView) findViewById(R.id.alc_note_birth_offset_date_tv)).setText(days < 0
				? getString(R.string.alc_notes_renbera_offset_day_over, String.valueOf(-days), "0")
				: getString(R.string.alc_notes_renbera_offset_day, String.valueOf(days), "0"));
	}

	/** 按序号（position）找选项的标题 */
	private static String titleOf(List<BaseSelectionItem> items, int position) {
		// Matches on each item's position field, not its index in the list; if nothing matches,
		// the label is left blank.
		for (BaseSelectionItem item : items) {
			if (item.position == position) {
				return item.title;
			}
		}
		return "";
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The save item is added only in edit mode, so a read-only view has no way to save.
		if (mEdit) {
			getMenuInflater().inflate(R.menu.alc_toolbar_menu_note_save, menu);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.alc_menu_note_save) {
			String content = mContentEdit.getText().toString().trim();
			// An empty name shows a toast and leaves both the screen and the record unchanged.
			if (TextUtils.isEmpty(content)) {
				Toast.makeText(this, R.string.alc_notes_birthday_name_empty, Toast.LENGTH_SHORT).show();
				return true;
			}
			mNote.setContent(content);
			JishiDBUtils.getInstance(this).update2(mNote);
			EventBus.getDefault().post(new SelectedPosition(NoteType.RENBERA.ordinal()));
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
