/*
 * Renders cards of reminders, subscriptions and dates, where each card is a CalendarCardBean whose
 * entries become rows inside the holder's kind container. The adapter registers the "more" view
 * and four shortcut text views in onBindItem. Their clicks come back through onItemClick2, which
 * routes by the card id or by which view was tapped. Rows are wired directly in
 * CalendarCardHolder.setData: an invalid reminder or subscription entry gets an add action, and
 * any other entry goes to handleKind. Row and add-button taps set the shared hasClicked flag.
 */
package com.velviria.almanac.perpetualcalendar.provider;

import adapter.ItemAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.calendar.CalendarUtils;
import app.note.NoteNavigator;
import com.velviria.almanac.base.bean.CalendarCardBean;
import com.velviria.almanac.base.util.ActivityRouter;
import com.velviria.almanac.perpetualcalendar.R;

import oms.mmc.holder.MMCBaseHolder;

import route.habit.CommentLauncher;

import home.HomeLauncher;

public class CalendarCardProvider extends ItemAdapter<CalendarCardBean, CalendarCardProvider.CalendarCardHolder> {

  /**
   * Set to true by each row tap and add-button tap inside the holder, and writable from outside
   * through setHasClicked.
   */
  private boolean hasClicked;

  public CalendarCardProvider() {
    super(R.layout.alc_fragment_card_item);
  }

  // "more" stays hidden while there are at most two entries
  private boolean checkMoreHidden(CalendarCardBean item) {
    // A REMIND card with four or more entries shows "more" here. Every other case falls to the
    // size rule below, so 2 entries are hidden, 3 entries are shown for any card id, and a null
    // list counts as hidden.
    if (CalendarCardBean.REMIND.equals(item.getId()) && item.getDatas() != null
        && item.getDatas().size() > 3) {
      return false;
    }
    return item.getDatas() == null || item.getDatas().size() <= 2;
  }

  @Override protected CalendarCardHolder createHolder(View itemView) {
    return new CalendarCardHolder(itemView);
  }

  /**
   * Opens the notes activity by class name with the alcSign flag and the given alcPosition.
   * onItemClick2 passes 1 for reminder cards, 4 for subscription cards and 3 for date cards.
   */
  public void openNotes(int position, Context context) {
    ActivityRouter.builder.routeByName(context, "com.velviria.almanac.note.NotesMainActivity", -1, -1)
        .putExtra("alcSign", true)
        .putExtra("alcPosition", position).start();
  }

  @Override public void onItemClick2(View v, CalendarCardHolder holder) {
    super.onItemClick2(v, holder);

    // The more view is only visible when the entry list is non-null with at least three entries,
    // so get(0) below has an element on this path.
    if (v == holder.getMoreView(holder)) {
      if (CalendarCardBean.REMIND.equals(holder.getData().getId())) {
        CalendarCardBean.CalendarCardKind d =
            holder.getData().getDatas().get(0);

        // getTime() is in seconds and is scaled to milliseconds, e.g. 1700000000 becomes
        // 1700000000000, and the L suffix keeps the product in long arithmetic. If the first entry
        // lies before today, the schedule history opens; otherwise the reminders section of notes
        // opens.
        if (!CalendarUtils.isTodayMillis(d.getTime() * 1000L)
            && System.currentTimeMillis() > d.getTime() * 1000L) {
          NoteNavigator.openScheduleHistory(v.getContext());
          return;
        } else {
          openNotes(1, v.getContext());
          return;
        }
      }

      // A card id matching none of the three constants falls through to the text-view checks
      // below, which cannot match the more view, so that tap does nothing.
      if (CalendarCardBean.SUB.equals(holder.getData().getId())) {
        openNotes(4, v.getContext());
        return;
      }

      if (CalendarCardBean.DATES.equals(holder.getData().getId())) {
        openNotes(3, v.getContext());
        return;
      }
    }

    // The four shortcut texts cast the view's context to Activity, so the card must be inflated in
    // an Activity context or these taps throw ClassCastException.
    if (v == holder.getFirstText(holder)) {
      NoteNavigator.openAddSchedule((Activity) v.getContext());
      return;
    }

    if (v == holder.getSecondText(holder)) {
      NoteNavigator.openNoteMain((Activity) v.getContext(), 2);
      return;
    }

    if (v == holder.getThirdText(holder)) {
      NoteNavigator.openAddScheduleWithMode((Activity) v.getContext(), true);
      return;
    }

    if (v == holder.getFourthText(holder)) {
      NoteNavigator.openAddNote((Activity) v.getContext());
      return;
    }
  }

  public void setHasClicked(boolean hasClicked) {
    this.hasClicked = hasClicked;
  }

  /**
   * Runs on every bind, so a recycled holder has its five clickable views registered again for the
   * new position.
   */
  @Override protected void onBindItem(CalendarCardHolder holder, CalendarCardBean item, int pos) {
    super.onBindItem(holder, item, pos);

    // Registers each clickable view with the adapter so that its clicks reach onItemClick2.
    bindViewHolder(holder.getMoreView(holder), holder);
    bindViewHolder(holder.getFirstText(holder), holder);
    bindViewHolder(holder.getSecondText(holder), holder);
    bindViewHolder(holder.getThirdText(holder), holder);
    bindViewHolder(holder.getFourthText(holder), holder);
  }

  class CalendarCardHolder extends MMCBaseHolder<CalendarCardBean> {

    private ImageView icon;
    private TextView kindText;
    private TextView moreText;
    private LinearLayout kindContainer;

    TextView firstText;
    TextView secondText;
    TextView thirdText;
    TextView fourthText;

    CalendarCardHolder(View itemView) {
      super(itemView);
      icon = findViewById(R.id.calendar_card_item_icon);
      kindText = findViewById(R.id.calendar_card_item_kind);
      moreText = findViewById(R.id.calendar_card_item_more);
      kindContainer = findViewById(R.id.calendar_card_item_kind_root);

      firstText = findViewById(R.id.calendar_card_tv1);
      secondText = findViewById(R.id.calendar_card_tv2);
      thirdText = findViewById(R.id.calendar_card_tv3);
      fourthText = findViewById(R.id.calendar_card_tv4);
    }

    /**
     * Each getter returns the field of the holder passed in rather than of this, so the adapter
     * passes the same holder it calls the getter on.
     */
    public TextView getFirstText(CalendarCardHolder holder) {
      return holder.firstText;
    }

    public TextView getSecondText(CalendarCardHolder holder) {
      return holder.secondText;
    }

    public TextView getThirdText(CalendarCardHolder holder) {
      return holder.thirdText;
    }

    public TextView getFourthText(CalendarCardHolder holder) {
      return holder.fourthText;
    }

    public TextView getMoreView(CalendarCardHolder holder) {
      return holder.moreText;
    }

    /**
     * Ignores an entry without a data payload. Otherwise it sets hasClicked and opens the screen
     * for the entry type, passing time and birth flag only for reminders. A type matching none of
     * the three constants only sets the flag.
     */
    private void handleKind(CalendarCardBean.CalendarCardKind item) {
      if (item == null || item.getData() == null) {
        return;
      }
      setHasClicked(true);
      if (CalendarCardBean.DATES.equals(item.getType())) {
        NoteNavigator.openHolidayDetail(getContext(), item.getData());
      } else if (CalendarCardBean.SUB.equals(item.getType())) {
        CommentLauncher.open(getContext(), item.getData(), "来自万年历点击");
      } else if (CalendarCardBean.REMIND.equals(item.getType())) {
        NoteNavigator.openSchedule(getContext(), item.getData(), item.getTime(), false,
            item.isBrith());
      }
    }

    /**
     * Updates the more visibility before the empty check, so even an empty card has it set. A null
     * or zero-size list then hides the whole item and skips the rows.
     */
    @Override public void setData(CalendarCardBean data) {
      // Test if expand CalendarCardKind list
      if (checkMoreHidden(data)) {
        moreText.setVisibility(View.GONE);
      } else {
        moreText.setVisibility(View.VISIBLE);
      }

      if (data.getDatas() == null || data.getDatas().size() == 0) {
        itemView.setVisibility(View.GONE);
        return;
      }

      itemView.setVisibility(View.VISIBLE);
      kindText.setText(data.getKindName());
      icon.setImageResource(data.getIconId());

      // Clears rows from a previous bind; without this a recycled holder would keep the old rows
      // above the new ones.
      kindContainer.removeAllViews();
      for (CalendarCardBean.CalendarCardKind c : data.getDatas()) {
        // Only invalid REMIND or SUB entries become an add-row; an invalid entry of any other type
        // still gets a normal content row.
        if (c.isInvalid() && (CalendarCardBean.REMIND.equals(c.getType()) || CalendarCardBean.SUB
            .equals(c.getType()))) {
          View root = LayoutInflater.from(getContext())
              .inflate(R.layout.alc_fragment_card_add_remind_item, null);
          TextView tv = root.findViewById(R.id.calendar_card_item_remind_tv);
          // The tip shows only when this placeholder is the card's sole entry: a one-entry list
          // shows the no-reminder or no-subscription text, while two or more entries hide it.
          if (data.getDatas().size() > 1) {
            tv.setVisibility(View.GONE);
          } else {
            if (CalendarCardBean.REMIND.equals(c.getType())) {
              tv.setText(R.string.calendar_card_no_remind_tips);
            } else {
              tv.setText(R.string.calendar_card_no_sub_tips);
            }
          }
          // Each iteration's c is captured, so every add button acts on its own entry type: REMIND
          // opens schedule creation, and anything else opens HomeLauncher at the current time with
          // mode 4.
          root.findViewById(R.id.calendar_card_item_remind_iv).setOnClickListener(
              new View.OnClickListener() {
                @Override public void onClick(View v) {
                  setHasClicked(true);
                  if (CalendarCardBean.REMIND.equals(c.getType())) {
                    NoteNavigator.openAddSchedule(getContext());
                  } else {
                    HomeLauncher.open(v.getContext(), System.currentTimeMillis(), 4);
                  }
                }
              });
          kindContainer.addView(root);
        } else {
          // Rows are inflated with a null parent, so the layout root's own layout params are
          // dropped and kindContainer assigns default params on addView.
          View root =
              LayoutInflater.from(getContext()).inflate(R.layout.alc_fragment_card_kind_item, null);
          TextView content = root.findViewById(R.id.calendar_item_kind_content);
          TextView title = root.findViewById(R.id.calendar_item_kind_title);
          content.setText(c.getContent());
          title.setText(c.getTimeStr());
          // The entry is kept as the view's tag and read back in the click listener, which passes
          // it to handleKind.
          root.setTag(c);

          root.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              handleKind((CalendarCardBean.CalendarCardKind) v.getTag());
            }
          });

          kindContainer.addView(root);
        }
      }
    }
  }
}
