/*
 * Lists schedule history entries from the database helper in a sticky-header list grouped by year
 * and month of each entry's start time. Unlike the pending list, it appends no trailing row, so
 * adapter positions map straight to notes. The empty view is driven only by an adapter observer.
 * The observer is registered in onViewCreated after emptyView is looked up and is removed in
 * onDestroyView. Tapping an entry opens the schedule screen, and long-press shows the edit window,
 * whose delete and edit actions work like the pending list's.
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
import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemAdapter;
import app.note.NoteNavigator;
import app.calendar.CalendarUtils;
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
 * 日程历史记录
 */

public class RenbeRaHistroyFragment extends NoteBaseFragment<JishiMap, JishiMap> {

	private Calendar mCurrentCalendar;

	private View emptyView;
	private RenbeRaHistroyAdapter mRenbeRaAdapter;

	/**
	 * Every change callback goes to onChanged, which shows the empty view exactly when the adapter
	 * has no items.
	 */
	private RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
		@Override
		public void onChanged() {
			emptyView.setVisibility(mRenbeRaAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
		}

		@Override
		public void onItemRangeChanged(int positionStart, int itemCount) {
			onChanged();
		}

		@Override
		public void onItemRangeInserted(int positionStart, int itemCount) {
			onChanged();
		}

		@Override
		public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
			onChanged();
		}

		@Override
		public void onItemRangeRemoved(int positionStart, int itemCount) {
			onChanged();
		}

		@Override
		public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
			onChanged();
		}
	};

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
		return false;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mCurrentCalendar = Calendar.getInstance();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

		// Looked up before the observer is registered, because the observer reads this field on
		// its first callback.
		emptyView = view.findViewById(R.ViewIds.alc_note_empty_view);
		mRenbeRaAdapter = new RenbeRaHistroyAdapter(new ArrayList<JishiMap>());
		mRenbeRaAdapter.register(JishiMap.class, new RenbeRaHistroyItemBinder());
		mRenbeRaAdapter.registerAdapterDataObserver(adapterObserver);

		super.onViewCreated(view, savedInstanceState);

		new RenbeRaHistroyLoadTask().execute();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unregistered so the adapter stops calling into an observer whose emptyView belonged to
		// the destroyed view.
		mRenbeRaAdapter.unregisterAdapterDataObserver(adapterObserver);
	}

	@Override
	public void onEventMainThread(SelectedPosition selectedPosition) {
		// Reloads on the same RENBERA tab ordinal as the schedule list.
		if (selectedPosition.position == NoteType.RENBERA.ordinal()) {
			new RenbeRaHistroyLoadTask().execute();
		}
	}

	class RenbeRaHistroyAdapter extends StickTypeAdapter<JishiMap> {

		public RenbeRaHistroyAdapter(@NonNull List<JishiMap> data) {
			super(data);
		}

		@Override
		public long getHeaderId(int dataPos) {
			JishiMap map = get(dataPos);
			// Groups by start time, while rows display the alert time, so a row's date can differ
			// from its header month.
			long startTime = map.getStartTime();
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(startTime * 1000);
			// Builds a year*100+month id; months are 0-based in Calendar, so March of year Y gives
			// Y*100+3, and every entry in one month shares that id.
			return calendar.get(Calendar.YEAR) * 100 + (calendar.get(Calendar.MONTH) + 1);
		}

		@Override
		public CharSequence getHeaderText(JishiMap jishiMap, int pos) {
			long startTime = jishiMap.getStartTime();
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(startTime * 1000);
			return CalendarUtils.formatYearMonth(getActivity(), calendar);
		}

	}

	@Override
	public void onItemClick(View view, JishiMap o, int position) {
		boolean isLunar = o.getType() == NoteType.BIRTH.ordinal();
		NoteNavigator.openSchedule(getActivity(), o, o.getAlertTime(), false, isLunar);
	}

	@Override
	public void onItemLongClick(View view, JishiMap o, int position) {
		showEditWindow(view, position, true);
	}

	class RenbeRaHistroyLoadTask extends AsyncTask<Void, Void, List<JishiMap>> {

		@Override
		protected List<JishiMap> doInBackground(Void... params) {
			JishiDBUtils mJishiDBUtil = JishiDBUtils.getInstance(getActivity());
			List<JishiMap> jishiMaps = mJishiDBUtil.queryRenbeRaHistory();
			return jishiMaps;
		}

		@Override
		protected void onPostExecute(List<JishiMap> jishiMaps) {
			super.onPostExecute(jishiMaps);
			mRenbeRaAdapter.refresh(jishiMaps);
			// notifyDataSetChanged triggers the registered observer's onChanged, which updates the
			// empty view after each load.
			mRenbeRaAdapter.notifyDataSetChanged();
		}
	}

	class RenbeRaHistroyHolder extends MMCBaseHolder<JishiMap> {

		TextView contentView;
		TextView dateView;
		ImageView pointImg;
		TextView todayView;

		public RenbeRaHistroyHolder(View itemView) {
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
			// History rows never show the today label and always use the gray point, regardless of
			// date.
			todayView.setVisibility(View.INVISIBLE);
			pointImg.setImageResource(R.drawable.alc_note_gray_point);
		}

	}

	class RenbeRaHistroyItemBinder extends ItemAdapter<JishiMap, RenbeRaHistroyHolder> {

		RenbeRaHistroyItemBinder() {
			super(R.layout.alc_item_note_renbera, RenbeRaHistroyFragment.this, RenbeRaHistroyFragment.this);
		}

		@Override
		protected RenbeRaHistroyHolder createHolder(View itemView) {
			return new RenbeRaHistroyHolder(itemView);
		}

		@Override
		protected void onBindItem(RenbeRaHistroyHolder holder, JishiMap item, int pos) {
			super.onBindItem(holder, item, pos);
			// No trailing row here, so every recycled row is reset to the content layout with the
			// history link hidden.
			holder.itemView.findViewById(R.ViewIds.alc_note_renbera_content_left).setVisibility(View.VISIBLE);
			holder.itemView.findViewById(R.ViewIds.alc_note_renbera_content_right).setVisibility(View.VISIBLE);
			holder.itemView.findViewById(R.ViewIds.alc_note_renbera_histroy).setVisibility(View.GONE);
		}
	}

	@Override
	public void delNote(int position) {
		JishiMap jishiMap = mRenbeRaAdapter.get(position);
		JishiDBUtils.getInstance(getActivity()).markDeletedByCId(jishiMap.getCId());
		// No direct empty check here; the empty view changes only if the adapter notifies its
		// observer about the removal.
		mRenbeRaAdapter.remove(position);
		if (mEditWindow != null && mEditWindow.isShowing()) {
			mEditWindow.dismiss();
		}
	}

	@Override
	public void editNote(int position) {
		JishiMap jishiMap = mRenbeRaAdapter.get(position);
		boolean isLunar = jishiMap.getType() == NoteType.BIRTH.ordinal();
		// Like the schedule list, this passes true for the edit flag.
		NoteNavigator.openSchedule(getActivity(), jishiMap, jishiMap.getAlertTime(), true, isLunar);
		if (mEditWindow != null && mEditWindow.isShowing()) {
			mEditWindow.dismiss();
		}
	}

}
