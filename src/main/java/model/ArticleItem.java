/*
 * A mutable bean for one article, with a default constructor, getters and setters. Its toString
 * returns the title, so a list that shows items through toString displays the title.
 */
package model;

/**
 * 八字学堂的一篇文章: 书目按 position 打开, 专业文档按 url 打开
 */
public class ArticleItem {

    private int id;
    private String title;
    private String url;
    /**
     * Tells whether the article opens by position or by url; the actual values are set by whoever
     * fills the bean.
     */
    private int type;
    private int position;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    @Override
    public String toString() {
        // A null title makes toString return null.
        return title;
    }
}
