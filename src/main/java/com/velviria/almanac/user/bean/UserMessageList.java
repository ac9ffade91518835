/*
 * Gson-mapped, Serializable model of one page of user messages. The outer object carries status,
 * total, page, msg and the list, and the nested MessageBean holds one entry with its reply_,
 * comment_ and user fields. Every field has both @SerializedName, which ties it to a snake_case
 * JSON key, and @Expose, so the mapping stays the same whether or not Gson is set to skip
 * unexposed fields. Keys missing from the JSON leave Java defaults: null for strings and the list,
 * 0 for numbers.
 */
package com.velviria.almanac.user.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 用户消息列表
 */
public class UserMessageList  implements Serializable {

    @SerializedName("status")
    @Expose
    private int status;
    /**
     * total and page are stored as received; nothing here checks that the list size agrees with
     * them.
     */
    @SerializedName("total")
    @Expose
    private int total;
    @SerializedName("page")
    @Expose
    private int page;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * This stays null, not empty, when the JSON has no list key, so callers must null-check it
     * before iterating. Java serialization of the whole object also needs the concrete List to be
     * serializable.
     */
    @SerializedName("list")
    @Expose
    private List<MessageBean> list;
    public List<MessageBean> getList() {
        return list;
    }

    public String getMsg() {
        return msg;
    }

    public int getPage() {
        return page;
    }

    public int getStatus() {
        return status;
    }


    public int getTotal() {
        return total;
    }

    public void setList(List<MessageBean> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * The list is included, and it prints each MessageBean through its own toString, so the output
     * grows with the page size.
     */
    @Override
    public String toString() {
        return "UserMessageList{" +
                "status=" + status +
                ", total=" + total +
                ", page=" + page +
                ", msg='" + msg + '\'' +
                ", list=" + list +
                '}';
    }

    /**
     * Stores the given references as they are, including a null or shared list.
     */
    public UserMessageList(int status, int total, int page, String msg, List<MessageBean> list) {
        this.status = status;
        this.total = total;
        this.page = page;
        this.msg = msg;
        this.list = list;
    }

    /**
     * Needed because declaring the five-argument constructor removes the implicit default one, and
     * Gson calls a no-argument constructor when the class has one.
     */
    public UserMessageList() {
    }

    /**
     * Static, so Gson can create it without an outer UserMessageList instance. It is Serializable
     * so that a list of it can be serialized along with the outer object.
     */
    public static class MessageBean implements Serializable {

        /**
         * Ids and uids are kept as strings exactly as the JSON gives them, with no conversion or
         * validation.
         */
        @SerializedName("reply_id")
        @Expose
        private String replyId;
        @SerializedName("reply_uid")
        @Expose
        private String replyUid;
        @SerializedName("uid")
        @Expose
        private String uid;
        @SerializedName("comment_uid")
        @Expose
        private String commentUid;
        @SerializedName("comment_id")
        @Expose
        private String commentId;
        @SerializedName("body")
        @Expose
        private String body;
        /**
         * is_confirm is read into an int unchanged; this class gives its values no meaning, and it
         * is 0 when the key is absent.
         */
        @SerializedName("is_confirm")
        @Expose
        private int isConfirm;
        /**
         * created_at is read into a long with no conversion, so its unit is whatever the JSON
         * supplies.
         */
        @SerializedName("created_at")
        @Expose
        private long createdAt;
        @SerializedName("nickname")
        @Expose
        private String nickName;
        @SerializedName("avatar")
        @Expose
        private String avatar;
        /**
         * reply_nickname and reply_avatar are separate from nickname and avatar; each pair maps to
         * its own JSON keys.
         */
        @SerializedName("reply_nickname")
        @Expose
        private String replyNickname;
        @SerializedName("reply_avatar")
        @Expose
        private String replyAvatar;
        @SerializedName("comment_body")
        @Expose
        private String commentBody;

        public String getAvatar() {
            return avatar;
        }

        public String getBody() {
            return body;
        }

        public String getCommentBody() {
            return commentBody;
        }

        public String getCommentId() {
            return commentId;
        }

        public String getCommentUid() {
            return commentUid;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public int getIsConfirm() {
            return isConfirm;
        }

        public String getNickName() {
            return nickName;
        }

        public String getReplyAvatar() {
            return replyAvatar;
        }

        public String getReplyId() {
            return replyId;
        }

        public String getReplyNickname() {
            return replyNickname;
        }

        public String getReplyUid() {
            return replyUid;
        }

        public String getUid() {
            return uid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setCommentBody(String commentBody) {
            this.commentBody = commentBody;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public void setCommentUid(String commentUid) {
            this.commentUid = commentUid;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public void setIsConfirm(int isConfirm) {
            this.isConfirm = isConfirm;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setReplyAvatar(String replyAvatar) {
            this.replyAvatar = replyAvatar;
        }

        public void setReplyId(String replyId) {
            this.replyId = replyId;
        }

        public void setReplyNickname(String replyNickname) {
            this.replyNickname = replyNickname;
        }

        public void setReplyUid(String replyUid) {
            this.replyUid = replyUid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * Every string field is quoted, so a null value prints as 'null'. isConfirm and createdAt
         * appear unquoted.
         */
        @Override
        public String toString() {
            return "MessageBean{" +
                    "replyId='" + replyId + '\'' +
                    ", replyUid='" + replyUid + '\'' +
                    ", uid='" + uid + '\'' +
                    ", commentUid='" + commentUid + '\'' +
                    ", commentId='" + commentId + '\'' +
                    ", body='" + body + '\'' +
                    ", isConfirm=" + isConfirm +
                    ", createdAt=" + createdAt +
                    ", nickName='" + nickName + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", replyNickname='" + replyNickname + '\'' +
                    ", replyAvatar='" + replyAvatar + '\'' +
                    ", commentBody='" + commentBody + '\'' +
                    '}';
        }
    }
}
