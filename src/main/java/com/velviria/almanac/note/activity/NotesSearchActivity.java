/*
 * Searches notes as the user types and lists their content. mResult and the adapter are kept in
 * the same order, so a tapped row position picks the matching note. Memos open in the memo detail
 * screen, and every other type opens in the schedule screen.
 */
package com.velviria.almanac.note.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.almanac.base.activity.AlcBaseAdActivity;
import com.velviria.almanac.modelnterface.constant.CommonData.YueLiEnum.NoteType;
import com.velviria.almanac.module.db.jishi.JishiMap;
import com.velviria.almanac.note.R;
import com.velviria.almanac.note.util.JishiDBUtils;

import java.util.ArrayList;
import java.util.List;

import app.note.NoteNavigator;

/**
 * 记事搜索：按标题、内容查找未删除的记事，点击打开便签或日程
 */
@Route(path = "/note/act/notesearch")
public class NotesSearchActivity extends AlcBaseAdActivity {

	/**
	 * Holds the notes in the same order as the adapter rows; search clears and refills both
	 * together.
	 */
	private final List<JishiMap> mResult = new ArrayList<>();
	private ArrayAdapter<String> mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alc_activity_note_search);
		ListView listView = (ListView) findViewById(R.id.alc_note_search_list);
		mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener((parent, view, position, id) -> {
			JishiMap note = mResult.get(position);
			// Type 0 (JISHI) is a memo. Any other type opens as a schedule at its alert time and
			// is flagged as a birthday when its type is 2.
			if (note.getType() == NoteType.JISHI.ordinal()) {
				NoteNavigator.openNoteDetail(this, note, false);
			} else {
				NoteNavigator.openSchedule(this, note, note.getAlertTime(), false, note.getType() == NoteType.BIRTH.ordinal());
			}
		});
		((EditText) findViewById(R.id.alc_note_search_edit)).addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs after every edit, so each keystroke starts a new search with the trimmed
				// text.
				search(s.toString().trim());
			}
		});
	}

	private void search(String text) {
		mResult.clear();
		mAdapter.clear();
		// Empty text, including text of only spaces, leaves both lists empty, so clearing the box
		// clears the results.
		if (text.length() > 0) {
			mResult.addAll(JishiDBUtils.getInstance(this).searchNotes(text));
		}
		for (JishiMap note : mResult) {
			mAdapter.add(note.getContent());
		}
	}
}
