/*
 * Screen for writing a new memo. It shows the current time, and the save menu item stores the
 * trimmed text as a new note, posts a JISHI selection event so list screens reload, and closes.
 * save is protected so the detail screen can reuse this layout and replace only the saving step.
 */
package com.velviria.almanac.note.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.almanac.base.activity.AlcBaseAdActivity;
import com.velviria.almanac.modelnterface.constant.CommonData.YueLiEnum.NoteType;
import com.velviria.almanac.note.R;
import com.velviria.almanac.note.databinding.AlcActivityNoteBianqianBinding;
import com.velviria.almanac.note.util.JishiDBUtils;

import app.calendar.CalendarUtils;
import de.greenrobot.event.EventBus;
import selection.SelectedPosition;

/**
 * 添加便签
 */
@Route(path = "/note/act/addbianqian")
public class BianQianAddActivity extends AlcBaseAdActivity {

	protected AlcActivityNoteBianqianBinding mBinding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = AlcActivityNoteBianqianBinding.inflate(getLayoutInflater());
		setContentView(mBinding.getRoot());
		// This is only a display: the shown time is not passed on, because newJishiNote receives
		// only the content.
		mBinding.alcNoteBianqianInputDate.setText(CalendarUtils.formatNow("yyyy-MM-dd HH:mm"));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.alc_toolbar_menu_note_save, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.alc_menu_note_save) {
			save();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	protected void save() {
		String content = mBinding.alcNoteBianqianInputEdit.getText().toString().trim();
		// Blank or whitespace-only input shows a toast and keeps the screen open, so no empty memo
		// is stored.
		if (TextUtils.isEmpty(content)) {
			Toast.makeText(this, R.string.alc_notes_bianqian_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		JishiDBUtils.getInstance(this).addNote(JishiDBUtils.newJishiNote(content));
		// Ordinal 0 tells listeners such as BianQianFragment to reload the memo list.
		EventBus.getDefault().post(new SelectedPosition(NoteType.JISHI.ordinal()));
		finish();
	}
}
