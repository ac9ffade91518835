/*
 * Holds one message record: numeric id and type, title, content, a long create_at value, a url, an
 * int is_read value and a nested Extra with an action code and its text. Every field has a plain
 * getter and setter with no checks, so any value, null included, is stored as given. toString
 * prints every field, quoting the three strings and delegating to Extra.toString for the nested
 * object.
 */
package com.velviria.almanac.settings.bean;

import java.io.Serializable;

/**
 * Serializing a MessageItem also serializes its extra field, which works because Extra implements
 * Serializable as well.
 */
public class MessageItem implements Serializable {

    private int id;
    private int type;
    private String title;
    private String content;
    private long create_at;
    private String url;
    /**
     * Stored as an int rather than a boolean, and nothing limits it to 0 or 1.
     */
    private int is_read;
    private Extra extra;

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

    @Override
    public String toString() {
        // Null strings print inside quotes, for example title='null', and a null extra prints as
        // extra=null.
        final StringBuilder sb = new StringBuilder("MessageItem{");
        sb.append("id=").append(id);
        sb.append(", type=").append(type);
        sb.append(", title='").append(title).append('\'');
        sb.append(", content='").append(content).append('\'');
        sb.append(", create_at=").append(create_at);
        sb.append(", url='").append(url).append('\'');
        sb.append(", is_read=").append(is_read);
        sb.append(", extra=").append(extra);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Static, so an Extra can be created and serialized without an enclosing MessageItem.
     */
    public static class Extra implements Serializable {

        private int action;
        private String actionContent;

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

        /**
         * Leaves action at 0 and actionContent null until the setters are called.
         */
        public Extra() {
        }

        public Extra(int action, String actionContent) {
            this.action = action;
            this.actionContent = actionContent;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("Extra{");
            sb.append("action=").append(action);
            sb.append(", actionContent='").append(actionContent).append('\'');
            sb.append('}');
            return sb.toString();
        }
    }
}
