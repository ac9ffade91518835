/*
 * Manages the person whose chart is in use and a set of change listeners. The current person is
 * found by the default id kept in BaZiPrefs and loaded through PersonMapCodec. createPerson
 * validates the names, rejects a duplicate name, gender and date, then stores the person and makes
 * it the default. Listeners live in static state shared by the whole process. createPerson never
 * calls notifyUserListeners, so callers must notify after a change.
 */
package oms.mmc.app.eightcharacters.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.widget.Toast;

import java.util.Calendar;
import java.util.LinkedHashSet;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.numerology.LunarCalendar;
import com.velviria.alg.lunar.Lunar;
import oms.mmc.user.PersonMap;
import oms.mmc.user.PersonMapCodec;
import oms.mmc.util.LogUtil;

public class PayManager {
  /**
   * Null until the first addUserListener call. LinkedHashSet keeps registration order for
   * notification, and a listener added twice is called once.
   */
  private static LinkedHashSet<UserChangeListener> userListeners;

  /**
   * 获取当前使用的八字
   * 
   * @param context
   * @return
   */
  public static PersonMap getCurrentPerson(Context context) {
    PersonMap person = PersonMapCodec.getPersonById(context, BaZiPrefs.getDefaultPersonId(context));
    return person;
  }

  /**
   * 获取当前本命农历
   * 
   * @param context
   * @return
   */
  public static Lunar getCurrentLunar(Context context) {
    // The stored person must exist, because its time is read without a null check; the lunar date
    // comes from that time in the device's default time zone.
    PersonMap currentPerson = PersonMapCodec.getPersonById(context, BaZiPrefs.getDefaultPersonId(context));
    // 获取日历，通过日历计算农历。
    Calendar cal = Calendar.getInstance();
    long dateTime = currentPerson.getDateTime();
    cal.setTimeInMillis(dateTime);
    Lunar lunar = LunarCalendar.solarToLunar(cal);
    return lunar;
  }

  /**
   * 判断是否存在宝宝
   * 
   * @param context
   * @param name
   * @param gender
   * @param date
   * @return
   */
  public static boolean existsPerson(Context context, String name, int gender, long date) {
    // Matches name, gender and birth millis exactly; the number values are passed as their decimal
    // strings.
    String selection = "name=? AND gender=? AND date=?";
    String[] selectionArgs = { name, String.valueOf(gender), String.valueOf(date) };
    Cursor cursor = PersonMapCodec.getInstance(context).query(PersonMapCodec.PERSON_URI, null, selection,
        selectionArgs, null);
    // True when at least one row matches.
    return cursor.moveToFirst();
  }

  /**
   * 当前使用的八字是否为示例
   */
  public static boolean isExamplePerson(Context context) {
    // A person without the example flag counts as not an example.
    return PersonMapCodec.getPersonById(context, BaZiPrefs.getDefaultPersonId(context))
        .getBoolean("key_person_is_example", false);
  }

  /**
   * 设置宝宝改动监听
   * 
   * @param listener
   *          监听
   */
  public static void addUserListener(UserChangeListener listener) {
    if (userListeners == null) {
      userListeners = new LinkedHashSet<UserChangeListener>();
    }
    userListeners.add(listener);
  }

  /**
   * 保存宝宝信息
   * 
   * @param context
   * @param name
   *          宝宝姓名
   * @param babyName
   *          宝宝呢称
   * @param gender
   *          宝宝性别
   * @param hasHour
   *          是否知道时辰
   * @param calendar
   *          年月日时
   * @param dateType
   *          公历还是农历
   */
  public static PersonMap createPerson(Context context, String name, String babyName, int gender,
      boolean hasHour, Calendar calendar, int dateType) {
    // From here on, the application context is used instead of an Activity for the database calls
    // and toasts.
    if (context instanceof Activity) {
      context = context.getApplicationContext();
    }
    PersonMap person = null;
    // Both names must be non-empty to create anyone; a null name throws.
    if (!name.isEmpty() && !babyName.isEmpty()) {
      long date = calendar.getTimeInMillis();
      String app_name = "EightCharacters_Zhan";
      person = PersonMap.newInstance(name, gender, date, dateType, app_name);
      // 出生确定时辰，在key_person_unknown_hourofbirthday 这个属性上，写上true
      person.putBoolean("key_person_unknown_hourofbirthday", hasHour);
      // On a duplicate, a message is shown and null is returned, so callers must check for null
      // before using the result.
      if (!existsPerson(context, name, gender, date)) {
        PersonMapCodec.addPerson(context, person);
        BaZiPrefs.setDefaultPersonId(context, person.getID());
        Toast.makeText(context, R.string.eightcharacters_add_person_success, Toast.LENGTH_LONG).show();
      } else {
        Toast.makeText(context, R.string.eightcharacters_tishi_input_message3, Toast.LENGTH_SHORT).show();
        person = null;
      }
    } else {
      Toast.makeText(context, R.string.eightcharacters_tishi_input_message, Toast.LENGTH_SHORT).show();
    }
    return person;
  }

  /**
   * 通知
   */
  public static void notifyUserListeners() {
    // Null when no listener was ever added; this only logs and returns.
    if (userListeners == null) {
      LogUtil.log("userListeners为空，你是否注册了用户监听？没注册你发个毛信息哩");
      return;
    }
    // Iterates the live set, so a listener must not add or remove listeners inside onUpdataUser,
    // or the loop throws ConcurrentModificationException.
    for (UserChangeListener l : userListeners) {
      l.onUpdataUser();
    }
  }

  public static void removeUserListener(UserChangeListener listener) {
    if (userListeners == null) {
      LogUtil.log("userListeners为空，你是否注册了用户监听？没注册你解个毛注册哩");
      return;
    }
    userListeners.remove(listener);
  }

  /**
   * Callback run by notifyUserListeners, in registration order.
   */
  public interface UserChangeListener {
    /**
     * 更新
     */
    void onUpdataUser();
  }
}
