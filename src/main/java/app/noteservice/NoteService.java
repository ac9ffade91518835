/*
 * Declares what a notes service offers on top of providing fragments: saving and loading notes,
 * finding the note for a given day, adding and removing listeners, refreshing, reading the
 * selected keys, resolving a key to its type or data, fetching a range by position, and building
 * an intent for a note type.
 */
package app.noteservice;

import android.content.Context;
import android.content.Intent;

import com.velviria.almanac.modelnterface.constant.CommonData.YueLiEnum.NoteType;

import app.provider.FragmentProvider;
import selection.FootballItem;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

/**
 * 手记相关服务接口。
 *
 */

public interface NoteService extends FragmentProvider {

    /**
     * 保存数据列表
     */
    void saveList(List<? extends Serializable> list);

    /**
     * 获取数据
     */
    Object loadNote(Context context);

    /**
     * 获取某一天的数据
     * @param day 日历
     * @return T
     */
    <T extends Serializable> T getCachedNote(Context context, Calendar day);


    /**
     * 获取某一天的数据
     * @param day 日历
     * @return T
     */
    <T extends Serializable> T getNoteForDate(Context context, Calendar day);

    void addListener(FootballItem listener);

    void removeListener(FootballItem listener);

    void refresh();

    /**
     * 获取选中的key集合。
     */
    HashSet<String> getSelectedKeys();

    String getNoteType(String key);
    Class<?> getNoteClass();

    /**
     * 根据key获取数据
     */
    Object loadNoteByKey(String key);

    List<?> getNotesInRange(int startPosition,int endPosition);

    Intent createNoteIntent(Context context,NoteType noteTypeEnum);

    /**
     * Remembers the notes screen's last tab (1-based).
     */
    void saveNoteTab(Context context, int tab);
}
