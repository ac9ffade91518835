/*
 * Models a paged list of date-selection results and converts a single result to and from the
 * AlmanacRecord kept in the collection. toCollectBean flattens an Item's text fields and writes
 * its detail list and a ZeriType as JSON strings. toResultData reverses the mapping by parsing the
 * stored JSON back into Ext objects. Every class here implements Serializable, so instances can
 * travel in bundles and intents.
 */
package com.velviria.almanac.almanac.zeri.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.velviria.almanac.modelnterface.module.almanac.data.ZeriType;
import com.velviria.almanac.util.res.GsonUtils;
import zeribean.AlmanacRecord;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;

public class ResultData implements Serializable {
    public int limit;
    public int page;
    public int offset;
    public int total_rows;
    public int total_pages;

    public List<Item> list;

    public static class Item implements Serializable {
        public String day;
        public String jia_zi;
        public String yi;

        public String year;
        public String month;
        public String week;
        public String lunar;
        public String solar;
        public String xing_chen;
        public String jian_chu;
        public String xing_xiu;
        public List<Ext> detail;
        public Calendar maleCalendar;
        public Calendar femaleCalendar;
        public long timeInMillis;
        /**
         * Read from and written to JSON under the key sheng_xiao_chong rather than the field name;
         * toString prints it, but neither conversion method copies it.
         */
        @Expose
        @SerializedName("sheng_xiao_chong")
        public String noAnaimal;

        public ZeriType zeriType;
        /**
         * Starts as true, and toResultData leaves it untouched, so items rebuilt from stored
         * records keep isCollect true.
         */
        public boolean isCollect = true;
        public int score;
        public long timeStamp;
        public int weekIndex;

        @Override
        public String toString() {
            return "Item{" +
                    "day='" + day + '\'' +
                    ", jia_zi='" + jia_zi + '\'' +
                    ", yi='" + yi + '\'' +
                    ", year='" + year + '\'' +
                    ", month='" + month + '\'' +
                    ", week='" + week + '\'' +
                    ", lunar='" + lunar + '\'' +
                    ", solar='" + solar + '\'' +
                    ", xing_chen='" + xing_chen + '\'' +
                    ", jian_chu='" + jian_chu + '\'' +
                    ", xing_xiu='" + xing_xiu + '\'' +
                    ", detail=" + detail +
                    ", noAnaimal=" + noAnaimal +
                    '}';
        }

        /**
         * Converts a result item into the record stored in the collection.
         */
        public static AlmanacRecord toCollectBean(Item bean, ZeriType type) {
            // Only the text fields, detail and the passed type go into the record; the calendars,
            // timestamps, score, weekIndex, noAnaimal and the item's own zeriType field are not
            // written.
            AlmanacRecord info = new AlmanacRecord();
            info.setJiazi(bean.jia_zi);
            info.setYi(bean.yi);
            info.setYear(bean.year);
            info.setMonth(bean.month);
            info.setDay(bean.day);
            info.setWeek(bean.week);
            info.setLunar(bean.lunar);
            info.setSolar(bean.solar);
            info.setXingshen(bean.xing_chen);
            info.setJianchu(bean.jian_chu);
            info.setXingxiu(bean.xing_xiu);
            // detail is stored as a single JSON string, and the type argument is serialized rather
            // than bean.zeriType.
            info.setExt(GsonUtils.toJson(bean.detail));
            info.setZiritype(GsonUtils.toJson(type));
            return info;
        }

        /**
         * Rebuilds an Item from a stored record; any field the record does not carry keeps its
         * default, so zeriType comes back null.
         */
        public static ResultData.Item toResultData(AlmanacRecord info) {
            ResultData.Item bean = new ResultData.Item();
            bean.jia_zi = info.getJiazi();
            bean.yi = info.getYi();
            bean.year = info.getYear();
            bean.month = info.getMonth();
            bean.day = info.getDay();
            bean.week = info.getWeek();
            bean.lunar = info.getLunar();
            bean.solar = info.getSolar();
            bean.xing_chen = info.getXingshen();
            bean.jian_chu = info.getJianchu();
            bean.xing_xiu = info.getXingxiu();
            // The anonymous TypeToken subclass keeps the List<Ext> element type that erasure would
            // otherwise drop, so the parser builds Ext objects instead of generic maps.
            Type type = new TypeToken<List<ResultData.Ext>>() {
            }.getType();
            // The cast is unchecked; it holds only because of the Type built just above.
            bean.detail = (List<ResultData.Ext>) GsonUtils.fromJson(info.getExt(), type);
            return bean;
        }
    }

    public static class Ext implements Serializable {
        public String description;
        public String title;

        @Override
        public String toString() {
            return "Ext{" +
                    "description='" + description + '\'' +
                    ", title='" + title + '\'' +
                    ", is_good=" + is_good +
                    '}';
        }

        public int is_good;
    }

    @Override
    public String toString() {
        return "ResultData{" +
                "limit=" + limit +
                ", page=" + page +
                ", offset=" + offset +
                ", total_rows=" + total_rows +
                ", total_pages=" + total_pages +
                ", list=" + list +
                '}';
    }
}
