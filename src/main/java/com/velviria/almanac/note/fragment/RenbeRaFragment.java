/*
 * Shows the pending schedule notes in a sticky-header list grouped by the month of each alert
 * time. A background task loads the undone notes from the database helper. Any note whose alert
 * time has passed goes through dealOverTimeJishi and is written back, and the list is then queried
 * again before it reaches the adapter. After loading, an empty JishiMap is appended as a last row
 * that opens the history screen. Header, binding, click, long-click and the empty check all treat
 * the last adapter position as that row.
 */
package com.velviria.almanac.note.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.ItemAdapter;
import app.note.NoteNavigator;
import app.calendar.CalendarUtils;
import com.velviria.almanac.modelnterface.constant.CommonData.YueLiEnum.NoteStatus;
import com.velviria.almanac.modelnterface.constant.CommonData.YueLiEnum.NoteType;
import com.velviria.almanac.modelnterface.constant.CommonData.YueLiEnum.RepeatType;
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

public class RenbeRaFragment extends NoteBaseFragment<JishiMap, JishiMap> {

	/**
	 * Created in onViewCreated before the super call, so getAdpter returns a non-null adapter from
	 * then on.
	 */
	private RenbeRaAdapter mRenbeRaAdapter;

	private ImageView mEmptyImg;

	/**
	 * Shared empty-state view; its clicks go to this fragment, and isEmpty toggles it after each
	 * load or delete.
	 */
	private View mEmptyView;
	/**
	 * Captured once in onCreate; rows compare alert days against this date, not against the moment
	 * they are bound.
	 */
	private Calendar mCurrentCalendar;

	@Override
	public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.alc_fragment_note_recyclerview, null);
	}

	@Override
	public StickTypeAdapter<JishiMap> getAdpter() {
		return mRenbeRaAdapter;
	}

	@Override
	public boolean isDrawlastLine() {
		return true;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mCurrentCalendar = Calendar.getInstance();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

		mRenbeRaAdapter = new RenbeRaAdapter(new ArrayList<JishiMap>());
		mRenbeRaAdapter.register(JishiMap.class, new RenbeRaItemBinder());

		super.onViewCreated(view, savedInstanceState);

		mEmptyView = view.findViewById(R.ViewIds.alc_note_empty_view);
		mEmptyImg = (ImageView) mEmptyView.findViewById(R.ViewIds.alc_note_empty_icon_img);
		mEmptyImg.setImageResource(R.drawable.alc_note_empty_renbera_icon);
		mEmptyView.setVisibility(View.VISIBLE);
		mEmptyView.setOnClickListener(this);

		new RenbeRaLoadTask().execute();
	}

	@Override
	public void onEventMainThread(SelectedPosition selectedPosition) {
		// Reloads only when the selected tab position equals the RENBERA ordinal, so the order of
		// the NoteType enum decides which tab this is.
		if (selectedPosition.position == NoteType.RENBERA.ordinal()) {
			new RenbeRaLoadTask().execute();
		}
	}

	class RenbeRaAdapter extends StickTypeAdapter<JishiMap> {

		public RenbeRaAdapter(@NonNull List<JishiMap> data) {
			super(data);
		}

		@Override
		public long getHeaderId(int dataPos) {
			// The trailing history row gets its own id, -1, so it is not grouped with the last
			// month.
			if (dataPos == getItemCount() - 1)
				return -1L;
			JishiMap map = get(dataPos);
			// Alert times are stored in seconds, so they are scaled to milliseconds for Calendar.
			long alertTime = map.getAlertTime() * 1000L;
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(alertTime);
			// With the lenient Calendar, day 0 resolves to the last day of the previous month.
			// Every alert in the same month therefore gives the same id. For example, an alert on
			// the 15th and one on the 28th both map to 00:00:00 of the previous month's last day.
			calendar.set(Calendar.DAY_OF_MONTH, 0);
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			// Milliseconds are already zero because the input was whole seconds, so the id in
			// seconds is stable within a month.
			return calendar.getTimeInMillis() / 1000L;
		}

		@Override
		public CharSequence getHeaderText(JishiMap jishiMap, int pos) {
			if (pos == getItemCount() - 1) {
				return "";
			}
			long alertTime = jishiMap.getAlertTime() * 1000L;
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(alertTime);
			return CalendarUtils.formatYearMonth(getActivity(), calendar);
		}

	}

	@Override
	public void onItemClick(View view, JishiMap o, int position) {
		// The last position is the appended history row, not a real note.
		if (position == mRenbeRaAdapter.getItemCount() - 1) {
			NoteNavigator.openScheduleHistory(getActivity());
		} else {
			// Birthday notes open in lunar mode; the false argument opens the schedule without the
			// edit flag that editNote passes.
			boolean isLunar = o.getType() == NoteType.BIRTH.ordinal();
			NoteNavigator.openSchedule(getActivity(), o, o.getAlertTime(), false, isLunar);
		}
	}

	@Override
	public void onItemLongClick(View view, JishiMap o, int position) {
		// Long-press on the history row is ignored, so the edit window never targets it.
		if (position == mRenbeRaAdapter.getItemCount() - 1)
			return;
		showEditWindow(view, position, true);
	}

	private void isEmpty() {
		// One item means only the history row is present, so the list counts as empty.
		if (mRenbeRaAdapter.getItemCount() - 1 != 0) {
			mEmptyView.setVisibility(View.GONE);
		} else {
			mEmptyView.setVisibility(View.VISIBLE);
		}
	}

	class RenbeRaLoadTask extends AsyncTask<Void, Void, List<JishiMap>> {

		@Override
		protected List<JishiMap> doInBackground(Void... params) {
			JishiDBUtils mJishiDBUtil = JishiDBUtils.getInstance(getActivity());
			List<JishiMap> jishiMaps = mJishiDBUtil.queryUndoNotes();
			// Compared in seconds, the same unit as getAlertTime.
			long currentTime = Calendar.getInstance().getTimeInMillis() / 1000;
			boolean isRefresh = false;
			for (JishiMap o : jishiMaps) {
				// A note counts as overdue only when its alert time is strictly before now.
				if (currentTime > o.getAlertTime()) {
					mJishiDBUtil.update2(dealOverTimeJishi(o));
					isRefresh = true;
				}
			}
			// Re-query so the returned list reflects the rewritten alert times and any status
			// change written by update2.
			if (isRefresh) {
				jishiMaps.clear();
				jishiMaps = mJishiDBUtil.queryUndoNotes();
			}
			return jishiMaps;
		}

		@Override
		protected void onPostExecute(List<JishiMap> jishiMaps) {
			super.onPostExecute(jishiMaps);
			// Appends the history row after the real notes; every last-position check in this
			// class depends on this.
			jishiMaps.add(new JishiMap());
			mRenbeRaAdapter.refresh(jishiMaps);
			isEmpty();
		}
	}

	class RenbeRaHolder extends MMCBaseHolder<JishiMap> {

		TextView contentView;
		TextView dateView;
		ImageView pointImg;
		TextView todayView;

		public RenbeRaHolder(View itemView) {
			super(itemView);
			contentView = (TextView) itemView.findViewById(R.ViewIds.alc_note_renbera_content_tv);
			dateView = (TextView) itemView.findViewById(R.ViewIds.alc_note_renbera_date_tv);
			pointImg = (ImageView) itemView.findViewById(R.ViewIds.alc_note_renbera_repoint_img);
			todayView = (TextView) itemView.findViewById(R.ViewIds.alc_note_renbera_today_tv);
		}

		@Override
		public void setData(JishiMap o) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(o.getAlertTime() * 1000L);
			String date = CalendarUtils.getDateWithLunar(getActivity(), calendar);
			dateView.setText(date);
			contentView.setText(o.getContent());
			// A red point and the today label mark notes due on the same day as mCurrentCalendar;
			// all others get a gray point.
			if (CalendarUtils.isSameDay(mCurrentCalendar, calendar)) {
				pointImg.setImageResource(R.drawable.alc_note_red_point);
				todayView.setVisibility(View.VISIBLE);
			} else {
				// INVISIBLE rather than GONE keeps the label's space, so the layout does not shift
				// between today and other rows.
				todayView.setVisibility(View.INVISIBLE);
				pointImg.setImageResource(R.drawable.alc_note_gray_point);
			}
		}

	}

	class RenbeRaItemBinder extends ItemAdapter<JishiMap, RenbeRaHolder> {

		public RenbeRaItemBinder() {
			super(R.layout.alc_item_note_renbera, RenbeRaFragment.this, RenbeRaFragment.this);
		}

		@Override
		protected RenbeRaHolder createHolder(View itemView) {
			return new RenbeRaHolder(itemView);
		}

		@Override
		protected boolean shouldBindHolder(RenbeRaHolder holder, JishiMap item, int pos) {
			// The history row holds only default field values, so this returns false for it
			// instead of deferring to the base check.
			if (pos == mRenbeRaAdapter.getItemCount() - 1)
				return false;
			return super.shouldBindHolder(holder, item, pos);
		}

		@Override
		protected void onBindItem(RenbeRaHolder holder, JishiMap item, int pos) {
			super.onBindItem(holder, item, pos);
			// Views are recycled, so both branches set all three visibilities; otherwise a reused
			// row could keep the other role's layout.
			if (pos == mRenbeRaAdapter.getItemCount() - 1) {
				holder.itemView.findViewById(R.ViewIds.alc_note_renbera_content_left).setVisibility(View.GONE);
				holder.itemView.findViewById(R.ViewIds.alc_note_renbera_content_right).setVisibility(View.GONE);
				holder.itemView.findViewById(R.ViewIds.alc_note_renbera_histroy).setVisibility(View.VISIBLE);
			} else {
				holder.itemView.findViewById(R.ViewIds.alc_note_renbera_content_left).setVisibility(View.VISIBLE);
				holder.itemView.findViewById(R.ViewIds.alc_note_renbera_content_right).setVisibility(View.VISIBLE);
				holder.itemView.findViewById(R.ViewIds.alc_note_renbera_histroy).setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 处理过期的事件
	 *
	 * @return 更新后的事件
	 */
	public JishiMap dealOverTimeJishi(JishiMap o) {
		// Repeating notes keep their time of day and move to the next occurrence, counted from the
		// current date. For example, a daily note at 08:00 from an earlier date moves to the next
		// 08:00 that is still ahead. Week repeats keep their weekday, month and year repeats keep
		// their original day, and each moves to its first occurrence after the current time.
		Calendar calendar = Calendar.getInstance();
		// Alert time is in seconds; multiply to get milliseconds.
		long date = o.getAlertTime() * 1000L;
		int repeatType = o.getRepeatType();
		Calendar repeatCalendar = Calendar.getInstance();
		repeatCalendar.setTimeInMillis(date);
		if (repeatType == RepeatType.DAY.ordinal()) {
			repeatCalendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
			repeatCalendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
			repeatCalendar.set(Calendar.DATE, calendar.get(Calendar.DAY_OF_MONTH));
			if (!repeatCalendar.after(calendar)) {
				// DAY example: now 10:00, note at 08:00 → today 08:00 is not after now → tomorrow
				// 08:00.
				repeatCalendar.add(Calendar.DATE, 1);
			}
		} else if (repeatType == RepeatType.WEEK.ordinal()) {
			while (!repeatCalendar.after(calendar)) {
				// Adding one WEEK_OF_MONTH moves seven days, so the weekday stays fixed while the
				// loop steps past now.
				repeatCalendar.add(Calendar.WEEK_OF_MONTH, 1);
			}
		} else if (repeatType == RepeatType.MONTH.ordinal()) {
			repeatCalendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
			repeatCalendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
			if (!repeatCalendar.after(calendar)) {
				// MONTH example: note on the 5th at 09:00, now the 20th → this month's 5th has
				// passed → next month's 5th at 09:00.
				repeatCalendar.add(Calendar.MONTH, 1);
			}
		} else if (repeatType == RepeatType.YEAR.ordinal()) {
			repeatCalendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
			if (!repeatCalendar.after(calendar)) {
				repeatCalendar.add(Calendar.YEAR, 1);
			}
		} else if (repeatType == RepeatType.ONES.ordinal()) {
			o.setStatus(NoteStatus.COMPLETE.ordinal());
		}
		// The passed note is mutated in place and returned, so the caller writes back the same
		// object it passed in.
		o.setAlertTime(repeatCalendar.getTimeInMillis() / 1000L);
		return o;
	}

	@Override
	public void delNote(int position) {
		JishiMap jishiMap = mRenbeRaAdapter.get(position);
		// Marks the row deleted in the database by its CId, then removes it from the adapter.
		JishiDBUtils.getInstance(getActivity()).markDeletedByCId(jishiMap.getCId());
		mRenbeRaAdapter.remove(position);
		// The list may now hold only the history row, so the empty view is re-checked.
		isEmpty();
		if (mEditWindow != null && mEditWindow.isShowing()) {
			mEditWindow.dismiss();
		}
	}

	@Override
	public void editNote(int position) {
		JishiMap jishiMap = mRenbeRaAdapter.get(position);
		boolean isLunar = jishiMap.getType() == NoteType.BIRTH.ordinal();
		// The true argument opens the schedule with the edit flag, unlike the false passed by
		// onItemClick.
		NoteNavigator.openSchedule(getActivity(), jishiMap, jishiMap.getAlertTime(), true, isLunar);
		if (mEditWindow != null && mEditWindow.isShowing()) {
			mEditWindow.dismiss();
		}
	}

}
