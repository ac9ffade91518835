/*
 * Plain serializable article record with public fields for an id, a section title, body text, a
 * display flag and an image id; the other beans in this package use it for their article entries.
 */
package com.velviria.almanac.fateYunshi.bean;

import java.io.Serializable;

/**
 * 单篇文章
 */

public class HealthBaseItem implements Serializable {
    public int id;
    public String title; // 每一小节的名字
    public String content; // 章节内容

    public boolean isShow = false;
    public String imageId;

    @Override
    public String toString() {
        return "HealthBaseItem{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", isShow=" + isShow +
                ", imageId=" + imageId +
                '}';
    }
}
