/*
 * Holds one person's profile with the birth moment kept two ways: as a Calendar and as a Lunar
 * date converted once in the constructor. A HashSet gathers the paid item keys added through
 * addPayCode.
 */
package oms.mmc.lib_bazi_core.provider;

import java.util.Calendar;
import java.util.HashSet;

import com.velviria.alg.lunar.Lunar;
import oms.mmc.numerology.LunarCalendar;

public class BaziPerson {

    String id;

    String fingerPrint;

    boolean example;

    String name;

    int gender;

    int type;

    int lunarTime;

    boolean unknownTime;

    Lunar lunar;

    Calendar calendar;

    HashSet<String> payCodes;

    /**
     * The millisecond time is placed in a fresh Calendar, then converted by
     * LunarCalendar.solarToLunar, and the lunar time is cached from that result. The conversion
     * runs even when unknownTime is true, since the flag is only stored.
     */
    public BaziPerson(String id, String fingerPrint, boolean example, String name, int gender, int type, long timeInMills, boolean unknownTime) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeInMills);

        this.calendar = c;
        this.id = id;
        this.fingerPrint = fingerPrint;
        this.example = example;
        this.name = name;
        this.gender = gender;
        this.lunar = LunarCalendar.solarToLunar(c);
        this.lunarTime = this.lunar.getLunarTime();
        this.type = type;
        this.unknownTime = unknownTime;

        // Starts empty; adding the same key twice keeps one copy.
        payCodes = new HashSet<>();
    }

    public void addPayCode(String code) {
        this.payCodes.add(code);
    }

    public String getFingerPrint() {
        return fingerPrint;
    }

    public int getGender() {
        return gender;
    }

    public Lunar getLunar() {
        return lunar;
    }

    public String getName() {
        return name;
    }

    public int getLunarTime2() {
        return lunarTime;
    }
}
