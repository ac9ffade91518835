/*
 * A mutable bean for one month: its stem and branch indexes with their text, the indexes of the
 * luck period and year it sits in, and selected and current flags. setIndex and setPosition both
 * write the public index field, which getPosition reads back.
 */
package model;

/**
 * One month of a year in the chart's decade pager, with the luck period and year it belongs to.
 */
public class LiuYueGanZhi {

    /**
     * Public and defaulting to false; callers change it directly.
     */
    public boolean selected;
    /** Position of the month within its year, 0 to 11. */
    public int index;
    private boolean current;
    private int ganIndex;
    private int zhiIndex;
    /**
     * Together with liuNianIndex, this locates the year the month belongs to.
     */
    private int daYunIndex;
    private int liuNianIndex;
    private String ganZhiText;

    public void setIndex(int index) {
        this.index = index;
    }

    public int getPosition() {
        return index;
    }

    public void setPosition(int position) {
        this.index = position;
    }

    public void setCurrent(boolean current) {
        this.current = current;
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

    public int getLiuNianIndex() {
        return liuNianIndex;
    }

    public void setLiuNianIndex(int liuNianIndex) {
        this.liuNianIndex = liuNianIndex;
    }

    public String getGanZhiText() {
        return ganZhiText;
    }

    public void setGanZhiText(String ganZhiText) {
        this.ganZhiText = ganZhiText;
    }
}
