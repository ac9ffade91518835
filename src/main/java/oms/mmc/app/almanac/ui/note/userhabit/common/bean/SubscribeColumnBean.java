/*
 * Describes one column a user can subscribe to, combining values Gson reads from the server with
 * local reminder settings. Alternate key names let one bean parse from differently shaped
 * responses. enableNotify, notifyTimeStr, type and position have no @Expose and take their values
 * from the constructors; the two short constructors set true, null, 0 and -1. copy() refreshes
 * this instance's subscription and reminder values from another bean while keeping its identity
 * and display fields.
 */
package oms.mmc.app.almanac.ui.note.userhabit.common.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description 用户习惯--订阅专栏单条记录对象
 */

public class SubscribeColumnBean implements Serializable {
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 6788955686203258509L;
    public static final int SUBSCRIBE_SUCCESS = 1;
    public static final int SUBSCRIBE_FAIL = 0;//订阅失败
    /**
     * Read from either "cid" or "id", written as "cid".
     */
    @Expose
    @SerializedName(value = "cid",alternate = "id")
    private String columnId;//专栏ID
    @Expose
    @SerializedName(value = "uid")
    private String columnOwnerId;//专栏发布者ID
    @Expose
    @SerializedName(value = "title")
    private String title;//专栏名称
    /**
     * Read from either "body" or "introduce", written as "body".
     */
    @Expose
    @SerializedName(value = "body",alternate = "introduce")
    private String introduce;//专栏介绍
    /**
     * Read from either "icon" or "logo", written as "icon".
     */
    @Expose
    @SerializedName(value = "icon",alternate = "logo")
    private String imgUrl;//专栏图片URL
    @Expose
    @SerializedName(value = "subscribe_num")
    private int subscribeNum;//订阅用户人数
    @Expose
    @SerializedName(value = "start_time")
    private long startTime;//专栏开始时间
    @Expose
    @SerializedName(value = "end_time")
    private long endTime;//专栏结束时间
    @Expose
    @SerializedName(value = "default_time")
    private long defaultTime;//默认提醒时间
    @Expose
    @SerializedName(value = "status")
    private int subStatus;//专栏订阅信息
    @Expose
    @SerializedName(value = "score")
    private int score;//积分

    private boolean enableNotify;//是否提醒
    private String notifyTimeStr;//提醒时间
    private int type;//订阅来源，默认0

    /**
     * Same defaults as the no-argument constructor, plus the column id.
     */
    public SubscribeColumnBean(String columnId) {
        enableNotify = true;
        this.type = 0;
        this.columnId = columnId;
        position = -1;
    }

    /**
     * Gson uses a no-argument constructor when one exists, so parsed beans start with
     * notifications on, type 0 and position -1.
     */
    public SubscribeColumnBean() {
        enableNotify = true;
        this.type = 0;
        position = -1;
    }

    /**
     * Parameter names differ from the fields: stopTime fills endTime, defaultRemind fills
     * defaultTime and subscribeInfo fills subStatus. enableNotify comes from the argument rather
     * than defaulting to true, and position is still forced to -1.
     */
    public SubscribeColumnBean(String columnId, String columnOwnerId, String title, String introduce, String imgUrl, int subscribeNum,
                               long startTime, long stopTime, long defaultRemind, int subscribeInfo, int score,
                               boolean enableNotify, String notifyTimeStr, int type) {
        position = -1;
        this.columnId = columnId;
        this.columnOwnerId = columnOwnerId;
        this.title = title;
        this.introduce = introduce;
        this.imgUrl = imgUrl;
        this.subscribeNum = subscribeNum;
        this.startTime = startTime;
        this.endTime = stopTime;
        this.defaultTime = defaultRemind;
        this.subStatus = subscribeInfo;
        this.score = score;
        this.enableNotify = enableNotify;
        this.notifyTimeStr = notifyTimeStr;
        this.type = type;
    }

    /**
     * 复制订阅人数、起止时间、默认提醒时间、订阅状态、提醒设置及订阅来源
     */
    public SubscribeColumnBean copy(SubscribeColumnBean columnBean) {
        // Leaves columnId, columnOwnerId, title, introduce, imgUrl, score and position as they
        // were. A null argument throws NullPointerException here. Returns this so the call can be
        // chained.
        this.subscribeNum = columnBean.subscribeNum;
        this.startTime = columnBean.startTime;
        this.endTime = columnBean.endTime;
        this.defaultTime = columnBean.defaultTime;
        this.subStatus = columnBean.subStatus;
        this.enableNotify = columnBean.enableNotify;
        this.notifyTimeStr = columnBean.notifyTimeStr;
        this.type = columnBean.type;

        return this;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getColumnOwnerId() {
        return columnOwnerId;
    }

    public void setColumnOwnerId(String columnOwnerId) {
        this.columnOwnerId = columnOwnerId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getSubscribeNum() {
        return subscribeNum;
    }

    public void setSubscribeNum(int subscribeNum) {
        this.subscribeNum = subscribeNum;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getDefaultTime() {
        return defaultTime;
    }

    public void setDefaultTime(long defaultTime) {
        this.defaultTime = defaultTime;
    }

    public int getSubStatus() {
        return subStatus;
    }

    public void setSubStatus(int subStatus) {
        this.subStatus = subStatus;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public boolean isEnableNotify() {
        return enableNotify;
    }

    public void setEnableNotify(boolean enableNotify) {
        this.enableNotify = enableNotify;
    }

    public String getNotifyTimeStr() {
        return notifyTimeStr;
    }

    public void setNotifyTimeStr(String notifyTimeStr) {
        this.notifyTimeStr = notifyTimeStr;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Every constructor sets this to -1, and only setPosition changes it; copy() leaves it alone.
     */
    private int position;
}
