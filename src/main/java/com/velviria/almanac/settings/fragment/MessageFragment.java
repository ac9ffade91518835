/*
 * Shows a list of messages parsed from a cached string in preferences, and draws each row with an
 * unread icon, a title, the content and a formatted time. onActivityCreated fills mMessageItems,
 * and row binding, item clicks and setAllRead all index into that list. Clicking a row or calling
 * setAllRead sets is_read to 1 and records each id through AlmanacPreferences.setMessageCounter.
 * It then passes the same list back through updateData and recomputes the unread count.
 */
package com.velviria.almanac.settings.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velviria.almanac.base.fragment.AlcBaseListFragment;
import com.velviria.almanac.settings.R;
import com.velviria.almanac.settings.bean.MessageItem;
import com.velviria.almanac.util.res.AlmanacPreferences;

import java.util.List;

import app.message.MessageDispatcher;
import app.message.MessageRepository;
import app.urls.EventTracker2;
import app.calendar.CalendarUtils;

public class MessageFragment extends AlcBaseListFragment<MessageItem> {

	/**
	 * Stays null unless the cache string is non-empty; row binding reads from this list by
	 * position rather than from the data argument.
	 */
	List<MessageItem> mMessageItems = null;

	@Override
	public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.alc_fragment_message, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		String msgCache = AlmanacPreferences.getMessageCache(getActivity());
		// With an empty cache nothing is parsed, and the progress bar is left visible.
		if (!TextUtils.isEmpty(msgCache)) {
			mMessageItems = MessageRepository.parseMessages(getActivity(), msgCache);
			updateData(mMessageItems);
			findViewById(R.id.alc_progressBar).setVisibility(View.GONE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, int position, MessageItem data) {
		return inflater.inflate(R.layout.alc_message_listview_item, null);
	}

	@Override
	public void onUpdateView(View view, int position, MessageItem data) {
		ImageView icon = (ImageView) view.findViewById(R.id.alc_message_icon);
		TextView title = (TextView) view.findViewById(R.id.alc_message_title);
		TextView text = (TextView) view.findViewById(R.id.alc_message_text);
		TextView date = (TextView) view.findViewById(R.id.alc_message_date);
		MessageItem messageItem = mMessageItems.get(position);
		// Only is_read == 1 hides the unread marker; any other value, such as 0, shows it.
		icon.setVisibility(messageItem.getIs_read() == 1 ? View.GONE : View.VISIBLE);
		title.setText(messageItem.getTitle());
		text.setText(messageItem.getContent());
		date.setText(CalendarUtils.formatTime(messageItem.getCreate_at(), "yyyy-MM-dd HH:mm"));
	}

	@Override
	public void onReleaseView(View view, MessageItem data) {
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ListView lv = getListView();
		View emptyView = view.findViewById(R.id.alc_message_empty_view);
		// The list view shows alc_message_empty_view whenever its adapter has no rows.
		lv.setEmptyView(emptyView);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MessageItem item = mMessageItems.get(position);
		if (item == null) {
			return;
		}

		MessageDispatcher.dispatchMessage(item, getActivity());

		// The read flag is set before updateData so the redrawn row hides its unread icon, and
		// before updateUnreadCount so the new count leaves this item out.
		item.setIs_read(1);
		AlmanacPreferences.setMessageCounter(view.getContext(), "" + item.getId());
		updateData(mMessageItems);
		MessageRepository.updateUnreadCount(getActivity(), mMessageItems);
		EventTracker2.openUrl(getActivity(), item.getUrl());
	}

	public void setAllRead() {
		for (MessageItem item : mMessageItems) {
			item.setIs_read(1);
			AlmanacPreferences.setMessageCounter(getActivity(), "" + item.getId());
		}
		MessageRepository.updateUnreadCount(getActivity(), mMessageItems);
		updateData(mMessageItems);
		EventTracker2.trackAllRead(getActivity());
	}
}
