/*
 * Plain holder with public fields id, nameEn, nameCh, icon, icon_small and an int tag.
 */
package com.velviria.almanac.weather.bean;

public class WethType {

    public String id;
    public String nameEn;
    public String nameCh;
    public String icon;
    public String icon_small;
    public int tag;

    @Override
    public String toString() {
        // Prints tag under the label "flag" and prints id without quotes.
        return "WethType{" +
                "id=" + id +
                ", nameEn='" + nameEn + '\'' +
                ", nameCh='" + nameCh + '\'' +
                ", icon='" + icon + '\'' +
                ", flag=" + tag +
                '}';
    }
}
