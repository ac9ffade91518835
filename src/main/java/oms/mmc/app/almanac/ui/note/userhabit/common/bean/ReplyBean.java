/*
 * Holds one reply to a column comment, either parsed from JSON by Gson or built by the
 * constructors that take a Long row id. Fields marked @Expose map to keys such as uid, body and
 * reply_uid. replyReplyId, columnId, _id, isPosted and commentPosition have no @Expose, so a Gson
 * built with excludeFieldsWithoutExposeAnnotation skips them and callers must set them. Several
 * getters override the base type's, and enable() judges a reply by replyId and commentId together.
 */
package oms.mmc.app.almanac.ui.note.userhabit.common.bean;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * @Description 专栏回复Bean
 */
public class ReplyBean extends CommentBaseBean {
    private static final long serialVersionUID = 8001074904837754223L;


    @Expose
    @SerializedName("uid")
    private String userId;
    @Expose
    @SerializedName("nickname")
    private String nickname;
    @Expose
    @SerializedName("avatar")
    private String avatar;
    @Expose
    @SerializedName("body")
    private String content;
    @Expose
    @SerializedName("created_at")
    private long createdAt;
    @Expose
    @SerializedName("reply_uid")
    private String replyUserId;
    @Expose
    @SerializedName("reply_nickname")
    private String replyNickname;
    @Expose
    @SerializedName("reply_avatar")
    private String replyAvatar;
    @Expose
    @SerializedName("reply_id")
    private String replyId;
    /**
     * Not read from JSON; only the thirteen-argument constructor or setReplyReplyId fills it.
     */
    private String replyReplyId;
    @Expose
    @SerializedName("comment_id")
    private String commentId;//对应的评论id
    /**
     * JSON parsing leaves this null, so a constructor or setColumnId must supply the owning column
     * before getColumnId is relied on.
     */
    private String columnId;
    /**
     * Boxed, so a reply with no stored row reads null rather than 0; only the Long-taking
     * constructors and set_id assign it.
     */
    private Long _id;//数据库的ID

    public boolean getIsPosted() {
        return isPosted;
    }

    public void setIsPosted(boolean isPosted) {
        this.isPosted = isPosted;
    }

    /**
     * False unless the row-id constructor that takes isPosted or setIsPosted changes it; JSON
     * never sets it.
     */
    private boolean isPosted;//是否已经上传

    public int getCommentPosition() {
        return commentPosition;
    }

    public void setCommentPosition(int commentPosition) {
        this.commentPosition = commentPosition;
    }

    /**
     * No constructor sets this, so it stays 0 until setCommentPosition is called.
     */
    private int commentPosition;//列表评论位置

    public ReplyBean() {

    }

    /**
     * Sets only replyId; with commentId still null, enable() returns false for such an instance.
     */
    public ReplyBean(String replyId) {
        this.replyId = replyId;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public String getReplyNickname() {
        return replyNickname;
    }

    public void setReplyNickname(String replyNickname) {
        this.replyNickname = replyNickname;
    }

    public String getReplyAvatar() {
        return replyAvatar;
    }

    public void setReplyAvatar(String replyAvatar) {
        this.replyAvatar = replyAvatar;
    }

    @Override
    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    @Override
    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getReplyReplyId() {
        return replyReplyId;
    }

    public void setReplyReplyId(String replyReplyId) {
        this.replyReplyId = replyReplyId;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    /**
     * True only when replyId and commentId are both non-null and non-empty, since
     * TextUtils.isEmpty treats null and "" alike; for example replyId "r1" with commentId "" gives
     * false.
     */
    @Override
    public boolean enable() {
        return !TextUtils.isEmpty(getReplyId()) && !TextUtils.isEmpty(getCommentId());
    }

    /**
     * Prints every field, including the unexposed local ones, so logged output shows stored state
     * next to JSON-derived values.
     */
    @Override
    public String toString() {
        return "ReplyBean{" +
                "userId='" + userId + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", content='" + content + '\'' +
                ", createdAt=" + createdAt +
                ", commentId='" + commentId + '\'' +
                ", replyUserId='" + replyUserId + '\'' +
                ", replyNickname='" + replyNickname + '\'' +
                ", replyAvatar='" + replyAvatar + '\'' +
                ", replyId='" + replyId + '\'' +
                ", columnId='" + columnId + '\'' +
                ", replyReplyId='" + replyReplyId + '\'' +
                ", _id=" + _id +
                ", isPosted=" + isPosted +
                ", commentPosition=" + commentPosition +
                '}';
    }

    /**
     * Leaves _id null, isPosted false, replyReplyId null and commentPosition 0.
     */
    public ReplyBean(String userId, String nickname, String avatar, String content, long createdAt, String commentId, String replyUserId, String replyNickname, String replyAvatar, String replyId, String columnId) {
        this.userId = userId;
        this.nickname = nickname;
        this.avatar = avatar;
        this.content = content;
        this.createdAt = createdAt;
        this.commentId = commentId;
        this.replyUserId = replyUserId;
        this.replyNickname = replyNickname;
        this.replyAvatar = replyAvatar;
        this.replyId = replyId;
        this.columnId = columnId;

    }

    /**
     * Argument order differs from the other full constructor: commentId comes before content, and
     * createdAt after columnId. Callers must match by position with care. replyUid fills
     * replyUserId, while replyAvatar and commentPosition keep their defaults of null and 0.
     */
    public ReplyBean(Long _id, String userId, String nickname, String avatar, String commentId, String content, String replyUid, String replyNickname, boolean isPosted, String columnId, long createdAt, String replyId, String replyReplyId) {
        this._id = _id;
        this.userId = userId;
        this.nickname = nickname;
        this.avatar = avatar;
        this.commentId = commentId;
        this.content = content;
        this.replyUserId = replyUid;
        this.replyNickname = replyNickname;
        this.isPosted = isPosted;
        this.columnId = columnId;
        this.createdAt = createdAt;
        this.replyId = replyId;
        this.replyReplyId = replyReplyId;


    }

    /**
     * Sets only the row id; all other fields keep their defaults, so enable() is false.
     */
    public ReplyBean(Long _id) {
        this._id = _id;
    }
}
