/*
 * Gson-mapped record of one day's fortune scores from a JSON payload. Each field is marked @Expose
 * and named by @SerializedName, so the JSON keys (for example "level_love") differ from the Java
 * names. Getters and setters pass values through unchanged, and it is Serializable so it can be
 * passed whole.
 */
package com.velviria.almanac.modelnterface.module.almanac.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewYunShiBean implements Serializable {

    @Expose
    @SerializedName("date")
    private long date;
    @Expose
    @SerializedName("total_score")
    private int totalScore;
    @Expose
    @SerializedName("level_total")
    private int levelTotal;
    @Expose
    @SerializedName("level_work")
    private int levelWork;
    /**
     * Bound to "level_love" and read through getLevelove; renaming the field leaves the JSON
     * binding alone, but renaming the key breaks it.
     */
    @Expose
    @SerializedName("level_love")
    private int levelove;
    @Expose
    @SerializedName("level_money")
    private int levelMoney;
    @Expose
    @SerializedName("yunshi")
    private String yunshi;

    public long getDate() {
        return date;
    }

    public int getLevelMoney() {
        return levelMoney;
    }

    public int getLevelTotal() {
        return levelTotal;
    }

    public int getLevelWork() {
        return levelWork;
    }

    public int getLevelove() {
        return levelove;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public String getYunshi() {
        return yunshi;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setLevelMoney(int levelMoney) {
        this.levelMoney = levelMoney;
    }

    public void setLevelTotal(int levelTotal) {
        this.levelTotal = levelTotal;
    }

    public void setLevelWork(int levelWork) {
        this.levelWork = levelWork;
    }

    public void setLevelove(int levelove) {
        this.levelove = levelove;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public void setYunshi(String yunshi) {
        this.yunshi = yunshi;
    }

    /**
     * Prints every field using its Java name rather than its JSON key.
     */
    @Override
    public String toString() {
        return "NewYunShiBean{" +
                "date=" + date +
                ", totalScore=" + totalScore +
                ", levelTotal=" + levelTotal +
                ", levelWork=" + levelWork +
                ", levelove=" + levelove +
                ", levelMoney=" + levelMoney +
                ", yunshi='" + yunshi + '\'' +
                '}';
    }
}
