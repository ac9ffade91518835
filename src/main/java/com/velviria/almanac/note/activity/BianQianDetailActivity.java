/*
 * Reuses the add-memo screen to edit a memo passed in the intent. It replaces the shown time and
 * text with the memo's, and its save updates that same record instead of adding a new one.
 */
package com.velviria.almanac.note.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.almanac.modelnterface.constant.CommonData.YueLiEnum.NoteType;
import com.velviria.almanac.module.db.jishi.JishiMap;
import com.velviria.almanac.note.R;
import com.velviria.almanac.note.util.JishiDBUtils;

import app.calendar.CalendarUtils;
import de.greenrobot.event.EventBus;
import selection.SelectedPosition;

/**
 * 便签详情：ext_data_1 为便签（JishiMap），保存时改写其内容
 */
@Route(path = "/note/act/bianqiandetail")
public class BianQianDetailActivity extends BianQianAddActivity {

	private JishiMap mNote;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The parent's onCreate runs first, so mBinding exists and its current-time text is
		// overwritten below.
		super.onCreate(savedInstanceState);
		mNote = (JishiMap) getIntent().getSerializableExtra("ext_data_1");
		if (mNote == null) {
			// Without a memo there is nothing to edit, so the screen closes before mNote is used.
			finish();
			return;
		}
		mBinding.alcNoteBianqianInputDate.setText(CalendarUtils.formatTime(mNote.getCreateTime(), "yyyy-MM-dd HH:mm"));
		mBinding.alcNoteBianqianInputEdit.setText(mNote.getContent());
	}

	@Override
	protected void save() {
		String content = mBinding.alcNoteBianqianInputEdit.getText().toString().trim();
		if (TextUtils.isEmpty(content)) {
			Toast.makeText(this, R.string.alc_notes_bianqian_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		// Changes the memo read from the intent, then update2 writes that object back.
		mNote.setContent(content);
		JishiDBUtils.getInstance(this).update2(mNote);
		EventBus.getDefault().post(new SelectedPosition(NoteType.JISHI.ordinal()));
		finish();
	}
}
