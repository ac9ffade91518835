/*
 * A mutable bean of three display strings. Which fields a cell fills depends on its place in the
 * row, and the others stay null until set.
 */
package model;

/**
 * One cell of the row above the luck periods: the starting-age text first, then each period's age
 * and year.
 */
public class DayunQiYunTop {

    /**
     * Filled for the first cell of the row.
     */
    private String qiYunText;
    private String suiText;
    private String yearText;

    public String getQiYunText() {
        return qiYunText;
    }

    public void setQiYunText(String qiYunText) {
        this.qiYunText = qiYunText;
    }

    public String getSuiText() {
        return suiText;
    }

    public void setSuiText(String suiText) {
        this.suiText = suiText;
    }

    public String getYearText() {
        return yearText;
    }

    public void setYearText(String yearText) {
        this.yearText = yearText;
    }
}
