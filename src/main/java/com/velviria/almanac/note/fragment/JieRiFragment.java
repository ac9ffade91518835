/*
 * Lists holidays and solar terms in a sticky-header list grouped by month, loaded once in the
 * background from JieriJieqiLoader. Tapping an entry opens the holiday detail screen. Unlike the
 * memo list, the empty placeholder is always hidden and the delete and edit actions do nothing, so
 * the entries are read-only.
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
import com.velviria.almanac.base.bean.JieriJieqi;
import com.velviria.almanac.note.R;
import com.velviria.almanac.note.fragment.base.NoteBaseFragment;
import com.velviria.almanac.note.util.JieriJieqiLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.adapter.StickTypeAdapter;
import oms.mmc.holder.MMCBaseHolder;

/**
 * 节日列表：今天起的节日、节气，按月份分组
 */
public class JieRiFragment extends NoteBaseFragment<JieriJieqi, JieriJieqi> {

	private JieRiAdapter mJieRiAdapter;

	@Override
	public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.alc_fragment_note_recyclerview, null);
	}

	@Override
	public StickTypeAdapter<JieriJieqi> getAdpter() {
		return mJieRiAdapter;
	}

	@Override
	public boolean isDrawlastLine() {
		return false;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		// Built before super.onViewCreated runs, so getAdpter already returns it there.
		mJieRiAdapter = new JieRiAdapter(new ArrayList<JieriJieqi>());
		mJieRiAdapter.register(JieriJieqi.class, new JieRiItemBinder());

		super.onViewCreated(view, savedInstanceState);
		// Hidden at once and never shown again, even if the list stays empty.
		view.findViewById(R.id.alc_note_empty_view).setVisibility(View.GONE);

		new JieRiLoadTask().execute();
	}

	class JieRiAdapter extends StickTypeAdapter<JieriJieqi> {

		public JieRiAdapter(@NonNull List<JieriJieqi> data) {
			super(data);
		}

		@Override
		public long getHeaderId(int dataPos) {
			Calendar calendar = Calendar.getInstance();
			// The timestamp is in seconds, hence the multiplication by 1000. The key is year*100
			// plus the zero-based month, so month indexes 0 and 11 of one year give keys that
			// differ by 11, each with its own header.
			calendar.setTimeInMillis(get(dataPos).getTimestamp() * 1000L);
			return calendar.get(Calendar.YEAR) * 100L + calendar.get(Calendar.MONTH);
		}

		@Override
		public CharSequence getHeaderText(JieriJieqi jieri, int pos) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(jieri.getTimestamp() * 1000L);
			return CalendarUtils.formatYearMonth(getActivity(), calendar);
		}
	}

	@Override
	public void onItemClick(View view, JieriJieqi o, int position) {
		NoteNavigator.openHolidayDetail(getActivity(), o);
	}

	class JieRiLoadTask extends AsyncTask<Void, Void, List<JieriJieqi>> {

		@Override
		protected List<JieriJieqi> doInBackground(Void... params) {
			return JieriJieqiLoader.getJieriJieqiList(getActivity());
		}

		@Override
		protected void onPostExecute(List<JieriJieqi> list) {
			super.onPostExecute(list);
			mJieRiAdapter.refresh(list);
		}
	}

	class JieRiHolder extends MMCBaseHolder<JieriJieqi> {

		TextView timeView;
		TextView nameView;

		public JieRiHolder(View itemView) {
			super(itemView);
			timeView = (TextView) itemView.findViewById(R.id.alc_yueli_item_time_text);
			nameView = (TextView) itemView.findViewById(R.id.alc_yueli_item_title_text);
		}

		@Override
		public void setData(JieriJieqi o) {
			// Shows only month and day, because the year appears in the section header.
			timeView.setText(CalendarUtils.formatTime(o.getTimestamp(), "MM-dd"));
			nameView.setText(o.getName());
		}
	}

	class JieRiItemBinder extends ItemAdapter<JieriJieqi, JieRiHolder> {

		public JieRiItemBinder() {
			super(R.layout.alc_yueli_jishi_item_layout, JieRiFragment.this, JieRiFragment.this);
		}

		@Override
		protected JieRiHolder createHolder(View itemView) {
			return new JieRiHolder(itemView);
		}
	}

	/**
	 * Left empty because the entries come from JieriJieqiLoader rather than the note database, so
	 * there is no record to delete or edit.
	 */
	@Override
	public void delNote(int position) {
	}

	@Override
	public void editNote(int position) {
	}
}
