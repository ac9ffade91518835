/*
 * Lists memos, which are notes of type JISHI, in a sticky-header list grouped by creation month.
 * The adapter is built before super.onViewCreated runs, so getAdpter never returns null there.
 * Loading runs in an AsyncTask and is repeated whenever a JISHI selection event arrives, such as
 * after a memo is added or edited. A long press opens the edit window, whose actions call delNote
 * and editNote.
 */
package com.velviria.almanac.note.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.ItemAdapter;
import app.calendar.CalendarUtils;
import app.note.NoteNavigator;
import com.velviria.almanac.modelnterface.constant.CommonData.YueLiEnum.NoteType;
import com.velviria.almanac.module.db.jishi.JishiMap;
import com.velviria.almanac.note.R;
import com.velviria.almanac.note.fragment.base.NoteBaseFragment;
import com.velviria.almanac.note.util.JishiDBUtils;
import selection.SelectedPosition;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.adapter.StickTypeAdapter;
import oms.mmc.holder.MMCBaseHolder;

/**
 * 便签列表，按创建月份分组，新的在前
 */
public class BianQianFragment extends NoteBaseFragment<JishiMap, JishiMap> {

	private BianQianAdapter mBianQianAdapter;

	private View mEmptyView;

	@Override
	public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.alc_fragment_note_recyclerview, null);
	}

	@Override
	public StickTypeAdapter<JishiMap> getAdpter() {
		return mBianQianAdapter;
	}

	@Override
	public boolean isDrawlastLine() {
		return true;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		// The adapter starts empty; data arrives through refresh in
		// BianQianLoadTask.onPostExecute.
		mBianQianAdapter = new BianQianAdapter(new ArrayList<JishiMap>());
		mBianQianAdapter.register(JishiMap.class, new BianQianItemBinder());

		super.onViewCreated(view, savedInstanceState);

		mEmptyView = view.findViewById(R.id.alc_note_empty_view);
		// Stays visible until the first load finishes, then isEmpty decides; taps on it go to this
		// fragment.
		mEmptyView.setVisibility(View.VISIBLE);
		mEmptyView.setOnClickListener(this);

		new BianQianLoadTask().execute();
	}

	@Override
	public void onEventMainThread(SelectedPosition selectedPosition) {
		// Events for other tabs, such as RENBERA (1), are ignored.
		if (selectedPosition.position == NoteType.JISHI.ordinal()) {
			new BianQianLoadTask().execute();
		}
	}

	class BianQianAdapter extends StickTypeAdapter<JishiMap> {

		public BianQianAdapter(@NonNull List<JishiMap> data) {
			super(data);
		}

		@Override
		public long getHeaderId(int dataPos) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(get(dataPos).getCreateTime() * 1000L);
			// The key is year*100 plus the zero-based month, so month index 2 of year Y gives
			// Y*100+2. Each month gets a distinct key, and rows from the same month share one
			// header.
			return calendar.get(Calendar.YEAR) * 100L + calendar.get(Calendar.MONTH);
		}

		@Override
		public CharSequence getHeaderText(JishiMap jishiMap, int pos) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(jishiMap.getCreateTime() * 1000L);
			return CalendarUtils.formatYearMonth(getActivity(), calendar);
		}
	}

	@Override
	public void onItemClick(View view, JishiMap o, int position) {
		NoteNavigator.openNoteDetail(getActivity(), o, false);
	}

	@Override
	public void onItemLongClick(View view, JishiMap o, int position) {
		showEditWindow(view, position, true);
	}

	private void isEmpty() {
		// Called after every load and every delete, so the placeholder follows the adapter's item
		// count.
		mEmptyView.setVisibility(mBianQianAdapter.getItemCount() != 0 ? View.GONE : View.VISIBLE);
	}

	class BianQianLoadTask extends AsyncTask<Void, Void, List<JishiMap>> {

		@Override
		protected List<JishiMap> doInBackground(Void... params) {
			// Only type 0 (JISHI) notes are loaded.
			return JishiDBUtils.getInstance(getActivity()).queryNotesByType(NoteType.JISHI.ordinal());
		}

		@Override
		protected void onPostExecute(List<JishiMap> jishiMaps) {
			super.onPostExecute(jishiMaps);
			// onPostExecute runs on the main thread, where the adapter and placeholder may be
			// changed.
			mBianQianAdapter.refresh(jishiMaps);
			isEmpty();
		}
	}

	class BianQianHolder extends MMCBaseHolder<JishiMap> {

		TextView timeView;
		TextView contentView;

		public BianQianHolder(View itemView) {
			super(itemView);
			timeView = (TextView) itemView.findViewById(R.id.alc_yueli_item_time_text);
			contentView = (TextView) itemView.findViewById(R.id.alc_yueli_item_title_text);
		}

		@Override
		public void setData(JishiMap o) {
			timeView.setText(CalendarUtils.formatTime(o.getCreateTime(), "MM-dd HH:mm"));
			contentView.setText(o.getContent());
		}
	}

	class BianQianItemBinder extends ItemAdapter<JishiMap, BianQianHolder> {

		public BianQianItemBinder() {
			super(R.layout.alc_yueli_jishi_item_layout, BianQianFragment.this, BianQianFragment.this);
		}

		@Override
		protected BianQianHolder createHolder(View itemView) {
			return new BianQianHolder(itemView);
		}
	}

	@Override
	public void delNote(int position) {
		JishiMap jishiMap = mBianQianAdapter.get(position);
		// Marks the record deleted by its c_id, then removes the row from the adapter, so the list
		// updates without a reload.
		JishiDBUtils.getInstance(getActivity()).markDeletedByCId(jishiMap.getCId());
		mBianQianAdapter.remove(position);
		isEmpty();
		// The action came from the edit window, so the window is closed if it is still showing.
		if (mEditWindow != null && mEditWindow.isShowing()) {
			mEditWindow.dismiss();
		}
	}

	@Override
	public void editNote(int position) {
		// Opens the same detail screen as a tap; the list reloads when that screen posts its JISHI
		// event.
		NoteNavigator.openNoteDetail(getActivity(), mBianQianAdapter.get(position), false);
		if (mEditWindow != null && mEditWindow.isShowing()) {
			mEditWindow.dismiss();
		}
	}
}
