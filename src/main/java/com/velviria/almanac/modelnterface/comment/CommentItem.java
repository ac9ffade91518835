/*
 * Mutable holder for one comment, filled field by field through its setters; only the user name
 * and content can be read back, and every field stays null or false until it is set.
 */
package com.velviria.almanac.modelnterface.comment;

public class CommentItem {
    private String userName;
    private String nickname;
    private String time;
    private String content;
    private String avatarUrl;
    /**
     * Defaults to false, so a comment counts as not liked unless setLiked(true) is called.
     */
    private boolean liked;

    public String getUserName() {
        return userName;
    }

    public String getContent() {
        return content;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
