/*
 * A mutable bean for one year of a luck period: its calendar year, stem and branch indexes, their
 * text, the index of its luck period, and its months. The public index field is also exposed as
 * position, so getPosition and the field always agree.
 */
package model;

import java.util.List;

/**
 * One year of a luck period in the chart's decade pager: its stem, branch and text, and its
 * twelve months.
 */
public class LiuNianGanZhi {

    /**
     * Public with no accessor; it defaults to false.
     */
    public boolean selected;
    /** Position of the year within its luck period. */
    public int index;
    private int year;
    private int ganIndex;
    private int zhiIndex;
    private int daYunIndex;
    private String ganZhiText;
    /**
     * Stays null until setLiuYueList runs, and nothing in the class checks that it holds twelve
     * entries.
     */
    private List<LiuYueGanZhi> liuYueList;

    public int getPosition() {
        return index;
    }

    /**
     * Writes the same index field, so a later write through either name replaces the earlier one.
     */
    public void setPosition(int position) {
        this.index = position;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getGanIndex() {
        return ganIndex;
    }

    public void setGanIndex(int ganIndex) {
        this.ganIndex = ganIndex;
    }

    public int getZhiIndex() {
        return zhiIndex;
    }

    public void setZhiIndex(int zhiIndex) {
        this.zhiIndex = zhiIndex;
    }

    public int getDaYunIndex() {
        return daYunIndex;
    }

    public void setDaYunIndex(int daYunIndex) {
        this.daYunIndex = daYunIndex;
    }

    public String getGanZhiText() {
        return ganZhiText;
    }

    public void setGanZhiText(String ganZhiText) {
        this.ganZhiText = ganZhiText;
    }

    public List<LiuYueGanZhi> getLiuYueList() {
        return liuYueList;
    }

    public void setLiuYueList(List<LiuYueGanZhi> liuYueList) {
        this.liuYueList = liuYueList;
    }
}
