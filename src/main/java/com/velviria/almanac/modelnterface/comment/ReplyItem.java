/*
 * Mutable holder for one reply, with a getter and setter for each field; it has no constructor
 * arguments, so a reply is built empty and then filled in.
 */
package com.velviria.almanac.modelnterface.comment;

public class ReplyItem {
    private String replyUserName;
    /**
     * Unlike the String fields, which start as null, this starts at 0 until setReplyCount is
     * called.
     */
    private int replyCount;
    private String replyTime;
    private String replyLocation;
    private String replyContent;
    private String replyAvatar;

    public String getReplyUserName() {
        return replyUserName;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public String getReplyLocation() {
        return replyLocation;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyAvatar() {
        return replyAvatar;
    }

    /**
     * Setters store values as given, with no null or range checks, so a reader may see null.
     */
    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public void setReplyLocation(String replyLocation) {
        this.replyLocation = replyLocation;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyAvatar(String replyAvatar) {
        this.replyAvatar = replyAvatar;
    }
}
