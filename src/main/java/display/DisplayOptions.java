/*
 * Settings extends FestivalProvider.MonthFestivals, so one object can be passed wherever festival
 * lookup expects that type; create returns a Settings with every flag false.
 */
package display;

import festival.FestivalProvider;

/**
 * 黄历页要显示的部分，AlmanacDataManager 建好后随当月的节日一起交给 AlmanacCalendar。
 */
public class DisplayOptions {

    public static class Settings extends FestivalProvider.MonthFestivals {
        public boolean xingXiu;
        public boolean yiJi;
        public boolean hourYi;
        public boolean dayDetail;
        public boolean hourJiJi;
    }

    public static Settings create() {
        return new Settings();
    }
}
