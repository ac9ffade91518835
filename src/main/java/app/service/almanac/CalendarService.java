/*
 * ARouter provider for calendar features. It opens a calendar page for a date string with a theme
 * colour and orientation, and returns a display label for a Calendar date.
 */
package app.service.almanac;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Calendar;

/**
 * 日历模块相关服务
 */
public interface CalendarService extends IProvider {

    void openPage(Context context, String date, String themeColorHex, int orientation);

    String getDateLabel(Context context, Calendar calendar);
}
