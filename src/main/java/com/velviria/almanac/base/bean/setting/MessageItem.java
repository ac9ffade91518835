/*
 * Carries one message record: numeric id and type, title, content, a create_at time, a url, an
 * is_read flag and an optional Extra holding an action code and its text. Values are only stored
 * and read back through getters and setters, and toString prints all fields, nesting Extra's own
 * toString.
 */
package com.velviria.almanac.base.bean.setting;

import java.io.Serializable;

public class MessageItem implements Serializable {

    private int id;

    private int type; /*** 消息类型 */

    private String title; /*** 标题*/

    private String content; /*** 内容*/

    /**
     * Primitive, so an item whose time was never set reports 0, not null; the same goes for id,
     * type and is_read.
     */
    private long create_at;  /*** 时间*/

    private String url;  /*** 链接*/

    private int is_read;  /*** 阅读状态*/

    /**
     * May be null; toString then prints extra=null, and no getter here replaces it with a default.
     */
    private Extra extra;  /*** 附加信息*/

    /**
     * Nested static class that is itself Serializable, so a MessageItem whose extra is non-null
     * can be written with Java serialization.
     */
    public static class Extra implements Serializable {

        private int action; //操作类型
        private String actionContent; //action信息

        public int getAction() {
            return action;
        }

        public String getActionContent() {
            return actionContent;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public void setActionContent(String actionContent) {
            this.actionContent = actionContent;
        }

        @Override
        public String toString() {
            return "Extra{" +
                    "action=" + action +
                    ", actionContent='" + actionContent + '\'' +
                    '}';
        }

        /**
         * Sets both values at once; the no-arg constructor below leaves action at 0 and
         * actionContent null.
         */
        public Extra(int action, String actionContent) {
            this.action = action;
            this.actionContent = actionContent;
        }

        public Extra() {
        }
    }

    public String getContent() {
        return content;
    }

    public long getCreate_at() {
        return create_at;
    }

    public Extra getExtra() {
        return extra;
    }

    public int getId() {
        return id;
    }

    public int getIs_read() {
        return is_read;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_at(long create_at) {
        this.create_at = create_at;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Wraps the string fields in single quotes even when they are null, so a missing title prints
     * as title='null', which reads the same as the text null.
     */
    @Override
    public String toString() {
        return "MessageItem{" +
                "id=" + id +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", create_at=" + create_at +
                ", url='" + url + '\'' +
                ", is_read=" + is_read +
                ", extra=" + extra +
                '}';
    }
}
