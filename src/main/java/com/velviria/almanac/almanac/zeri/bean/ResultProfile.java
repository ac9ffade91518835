/*
 * Holds a profile for a female and a male person, each with a four-part Bazi plus zodiac and life
 * texts. All parts are Serializable, so the whole profile can be passed along inside a ZeriResult.
 */
package com.velviria.almanac.almanac.zeri.bean;

import java.io.Serializable;

public class ResultProfile implements Serializable {
    public Item female;
    public Item male;

    @Override
    public String toString() {
        return "ResultProfile{" +
                "female=" + female +
                ", male=" + male +
                '}';
    }

    public static class Item implements Serializable {
        public Bazi bazi;
        public String zodiac;
        public String life;

        @Override
        public String toString() {
            return "Item{" +
                    "bazi=" + bazi +
                    ", zodiac='" + zodiac + '\'' +
                    ", life='" + life + '\'' +
                    '}';
        }
    }

    public static class Bazi implements Serializable {
        public String y;
        public String m;
        public String d;
        public String h;

        /**
         * Joins the four parts in y, m, d, h order with single spaces; for example y="a", m="b",
         * d="c", h="d" gives "a b c d", and a null part appears as the text null.
         */
        public String getString() {
            return y + " " + m + " " + d + " " + h;
        }

        @Override
        public String toString() {
            return "Bazi{" +
                    "d='" + d + '\'' +
                    ", y='" + y + '\'' +
                    ", m='" + m + '\'' +
                    ", h='" + h + '\'' +
                    '}';
        }
    }
}
