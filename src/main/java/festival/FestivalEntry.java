/*
 * A row with public fields; FestivalProvider matches its date fields against a day and copies id,
 * priority, flag and name into a Feast.
 */
package festival;

/**
 * 节日表的一行：type 0 为公历月日，1 为农历月日，2 为某月第 week 个星期 weekday（同 Calendar.DAY_OF_WEEK），
 * 3 为其他；flag 为节日类别（Feast.festivalType：0 国际、1 国内、2 传统、3 道教、4 佛教）。
 */
public class FestivalEntry {
    public int id;
    public int month;
    public int day;
    public int week;
    public int weekday;
    public int type;
    public int flag;
    public int priority;
    public String name;
}
