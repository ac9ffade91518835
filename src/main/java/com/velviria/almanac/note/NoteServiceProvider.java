/*
 * Implements the note service at "/note/service/main", which other modules call to read notes for
 * a day or a month, manage match reminders, and open the note screens. init must run first,
 * because every database call goes through db(), which builds JishiDBUtils from the stored
 * context. Day queries take a Calendar but pass seconds, not milliseconds, to the database. The
 * remaining methods forward to JishiDBUtils, JieriJieqiLoader or NoteHelper without changing the
 * data.
 */
package com.velviria.almanac.note;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.almanac.base.bean.CalendarCardBean;
import com.velviria.almanac.modelnterface.constant.CommonData;
import com.velviria.almanac.module.db.jishi.JishiMap;
import com.velviria.almanac.note.util.JieriJieqiLoader;
import com.velviria.almanac.note.util.JishiDBUtils;
import com.velviria.almanac.note.util.NoteHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import app.calendar.CalendarUtils;
import app.noteservice.NoteService;
import selection.FootballItem;

/**
 * 记事模块服务：/note/service/main，数据来自记事数据库（JishiDBUtils）
 */
@Route(path = "/note/service/main")
public class NoteServiceProvider implements NoteService {

    private Context mContext;

    @Override
    public void init(Context context) {
        // The application context is kept instead of the caller's, so a passed-in Activity is not
        // held after it finishes.
        mContext = context.getApplicationContext();
    }

    private JishiDBUtils db() {
        return JishiDBUtils.getInstance(mContext);
    }

    @Override
    public Fragment createFragment(Object... params) {
        return NotesMainFragment.newInstance();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void saveList(List<? extends Serializable> list) {
        // Because of erasure the cast checks nothing at runtime, so callers must pass JishiMap
        // elements or fail later when an element is used.
        db().updateNotesBatch((List<JishiMap>) list);
    }

    /**
     * 今天的节日或节气，没有时为 null
     */
    @Override
    public Object loadNote(Context context) {
        return JieriJieqiLoader.getTodayJieri(context);
    }

    /**
     * 某一天的日程、生日（ArrayList<JishiMap>）
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends Serializable> T getCachedNote(Context context, Calendar day) {
        // The division turns milliseconds into the seconds queryDayOfTime takes, so 1700000000000
        // becomes 1700000000. The result is copied into an ArrayList so it is Serializable for the
        // generic return.
        return (T) new ArrayList<>(db().queryDayOfTime(day.getTimeInMillis() / 1000));
    }

    /**
     * 某一天的日程、生日，做成万年历的提醒卡片
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends Serializable> T getNoteForDate(Context context, Calendar day) {
        // Reuses getCachedNote, so the same day query feeds the card, and a day with no notes
        // yields a card bean with an empty list.
        ArrayList<JishiMap> notes = getCachedNote(context, day);
        List<CalendarCardBean.CalendarCardKind> kinds = new ArrayList<>();
        for (JishiMap note : notes) {
            // Each note becomes a REMIND kind that carries the note itself, its alert time and
            // that time formatted as HH:mm.
            CalendarCardBean.CalendarCardKind kind = new CalendarCardBean.CalendarCardKind(CalendarCardBean.REMIND);
            kind.setContent(note.getContent());
            kind.setData(note);
            kind.setTime(note.getAlertTime());
            kind.setTimeStr(CalendarUtils.formatTime(note.getAlertTime(), "HH:mm"));
            // The birthday flag is set only when the stored type equals the BIRTH ordinal, which
            // is 2.
            kind.setBrith(note.getType() == CommonData.YueLiEnum.NoteType.BIRTH.ordinal());
            kinds.add(kind);
        }
        CalendarCardBean bean = new CalendarCardBean();
        bean.setId(CalendarCardBean.REMIND);
        bean.setDatas(kinds);
        return (T) bean;
    }

    /**
     * 订阅一场比赛的提醒
     */
    @Override
    public void addListener(FootballItem listener) {
        // Stores a reminder built from the match item; removeListener deletes by the same item.
        db().addMatchNote(listener);
    }

    @Override
    public void removeListener(FootballItem listener) {
        db().deleteByMatch(listener);
    }

    @Override
    public void refresh() {
        db().updateLegacyTypes();
    }

    /**
     * 已订阅提醒的 c_id
     */
    @Override
    public HashSet<String> getSelectedKeys() {
        // loadNoteByKey looks up a single note by one of these c_id keys.
        return db().queryCIds();
    }

    /**
     * 订阅提醒的链接，没有时为 null
     */
    @Override
    public String getNoteType(String key) {
        return db().queryDingyueUrl(key);
    }

    @Override
    public Class<?> getNoteClass() {
        return NotesMainActivity.class;
    }

    @Override
    public Object loadNoteByKey(String key) {
        return db().queryByCId(key);
    }

    /**
     * @param startPosition 年
     * @param endPosition   月（1-12）
     */
    @Override
    public List<?> getNotesInRange(int startPosition, int endPosition) {
        // The year and month reach queryMonth unchanged, with no range check here.
        return db().queryMonth(startPosition, endPosition);
    }

    @Override
    public Intent createNoteIntent(Context context, CommonData.YueLiEnum.NoteType noteTypeEnum) {
        return NoteHelper.getNoteIntent(context, noteTypeEnum);
    }

    @Override
    public void saveNoteTab(Context context, int tab) {
        // Stores the chosen tab under note_tab in the private alc_note preferences. apply updates
        // the in-memory value at once and writes to disk in the background.
        context.getSharedPreferences("alc_note", Context.MODE_PRIVATE).edit().putInt("note_tab", tab).apply();
    }
}
