/*
 * A mutable bean for one luck period: its start year, stem and branch indexes, age text and title,
 * plus the years inside it and a separate list of Integers. selected and index are public and can
 * be written without the setters; getIndex and setIndex only wrap that same field.
 */
package model;

import java.util.List;

/**
 * One luck period (the childhood period first, then the ten-year ones) with its years.
 */
public class DaYunCycleData {

    /**
     * Has no accessor, so callers read and write the field itself; it defaults to false.
     */
    public boolean selected;
    public int index;
    private int startYear;
    private int ganIndex;
    private int zhiIndex;
    private int currentIndex;
    private String suiText;
    private String title;
    /**
     * The years of this period; each LiuNianGanZhi also carries its own daYunIndex. Stays null
     * until setLiuNianList runs.
     */
    private List<LiuNianGanZhi> liuNianList;
    /**
     * Plain Integers kept beside liuNianList; the class does not tie the two lists' lengths
     * together, and this one also stays null until set.
     */
    private List<Integer> xiaoNianList;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getStartYear() {
        return startYear;
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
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

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public String getSuiText() {
        return suiText;
    }

    public void setSuiText(String suiText) {
        this.suiText = suiText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<LiuNianGanZhi> getLiuNianList() {
        return liuNianList;
    }

    public void setLiuNianList(List<LiuNianGanZhi> liuNianList) {
        this.liuNianList = liuNianList;
    }

    public List<Integer> getXiaoNianList() {
        return xiaoNianList;
    }

    public void setXiaoNianList(List<Integer> xiaoNianList) {
        this.xiaoNianList = xiaoNianList;
    }
}
