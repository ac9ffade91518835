/*
 * Rebuilds the calendar section of a mixed-type list shown by a MultiTypeAdapter. It first removes
 * every CalendarCardBean already in the list. It then inserts a reminder card built from the note
 * events for the given day. Unless subscriptions are hidden, it puts a subscription card right
 * after the reminder card. Finally it tells the adapter to redraw everything.
 */
package app.calendar.card;

import android.content.Context;

import com.google.gson.Gson;
import com.velviria.almanac.base.bean.CalendarCardBean;
import com.velviria.almanac.perpetualcalendar.R;
import com.velviria.almanac.util.res.ResourceUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.ListIterator;

import feature.AppFeatures;
import app.note.NoteService;
import route.habit.SubscribeManager;
import oms.mmc.adapter.MultiTypeAdapter;

public class CalendarCardBuilder {

    /***
     * 判断是否包含卡片数据
     * @param data 卡片数据
     * @return true:包含
     */
    private boolean hasCardData(CalendarCardBean data) {
        // True only for a non-null bean whose data list is non-null and has at least one entry.
        return data != null && data.getDatas() != null && data.getDatas().size() > 0;
    }


    /**
     * 添加日历模块
     */
    public void addCalendarCards(Context context, List<Object> list, MultiTypeAdapter<Object> adapter, Calendar calendar) {

        final CalendarCardBean cardRemind = (CalendarCardBean) NoteService.queryEvents(context, calendar);

        Gson gson = new Gson();
        new StringBuilder().append("输出").append(gson.toJson(cardRemind));

        // ========1====首先删除已有的日历相关模块==========
        final ListIterator<Object> iterator = list.listIterator();
        // Stays -1 until a calendar card is found; it then holds the position of the first one,
        // where the new cards go.
        int index = -1;
        if (!list.isEmpty()) {
            int cur = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (next instanceof CalendarCardBean) {
                    // cur counts positions in the original list and is not reduced by removals.
                    // The first match is still the right slot, because nothing before it is
                    // removed. For [A, card, B, card], index becomes 1 and the list becomes [A,
                    // B].
                    index = index == -1 ? cur : Math.min(index, cur);
                    iterator.remove();
                }
                cur++;
            }
        }
        // With no old cards in the list, the new cards are appended at the end.
        if (index == -1) {
            index = list.size();
        }

        // ========2====加入日历排程==========
        CalendarCardBean remideBean = cardRemind;
        // A reminder card is inserted even when no events were found: an empty bean with the
        // REMIND id stands in.
        if (remideBean == null) {
            remideBean = new CalendarCardBean();
            remideBean.setId(CalendarCardBean.REMIND);
        }
        if (remideBean.getDatas() == null) {
            remideBean.setDatas(new ArrayList<>());
        }
        // A REMIND kind entry is always appended, so the reminder card is never empty, even when
        // it has no events.
        remideBean.getDatas().add(new CalendarCardBean.CalendarCardKind(CalendarCardBean.REMIND));
        remideBean.setFirst(true);
        remideBean.setKindName(ResourceUtils.getStringById(R.string.calendar_card_remid));
        remideBean.setIconId(R.drawable.calendar_card_remind);

        list.add(index, remideBean);
        // Moves the slot past the reminder card so the subscription card follows it directly.
        index++;

        if (!AppFeatures.isSubscribeHidden(context)) {
            final CalendarCardBean subscribe = (CalendarCardBean) SubscribeManager.getObjectData(context);
            // Subscription data that already has entries is shown as is, with only its label and
            // icon set.
            if (hasCardData(subscribe)) {
                subscribe.setKindName(ResourceUtils.getStringById(R.string.calendar_card_subscribe));
                subscribe.setIconId(R.drawable.calendar_card_subscribe);
                list.add(index, subscribe);
            } else {
                // An empty or missing subscription bean gets the SUB id when null and a SUB kind
                // entry, so an empty subscription card is still shown.
                CalendarCardBean data = subscribe;
                if (data == null) {
                    data = new CalendarCardBean();
                    data.setId(CalendarCardBean.SUB);
                }
                data.setKindName(ResourceUtils.getStringById(R.string.calendar_card_subscribe));
                data.setIconId(R.drawable.calendar_card_subscribe);
                if (data.getDatas() == null) {
                    data.setDatas(new ArrayList<>());
                }
                data.getDatas().add(new CalendarCardBean.CalendarCardKind(CalendarCardBean.SUB));
                list.add(index, data);
            }
        }


        // notifyDataSetChanged is used because rows were both removed and inserted at shifting
        // positions.
        adapter.notifyDataSetChanged();
    }
}
