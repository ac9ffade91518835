/*
 * Holds one author's id, name, description and avatar image as public fields bound to JSON keys
 * through Gson annotations. The bean has value semantics: equals, hashCode and toString all cover
 * the same four fields, so two beans with matching text compare and hash alike.
 */
package com.velviria.almanac.note.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuthorBean implements Serializable {
    @Expose
    @SerializedName("sid")
    public String sid; // 作者ID
    @Expose
    @SerializedName("name")
    public String name; // 作者名字
    @Expose
    @SerializedName("desc")
    public String desc; // 简介
    @Expose
    @SerializedName("img")
    public String img; // 头像


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AuthorBean that = (AuthorBean) o;

        // Each check treats two nulls as a match and a null against a non-null as a mismatch, so a
        // bean with every field null equals any other such bean.
        if (sid != null ? !sid.equals(that.sid) : that.sid != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (desc != null ? !desc.equals(that.desc) : that.desc != null) return false;
        return img != null ? img.equals(that.img) : that.img == null;

    }

    @Override
    public int hashCode() {
        int result = sid != null ? sid.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (desc != null ? desc.hashCode() : 0);
        result = 31 * result + (img != null ? img.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AuthorBean{" +
                "sid='" + sid + '\'' +
                ", title='" + name + '\'' +
                ", desc='" + desc + '\'' +
                ", img='" + img + '\'' +
                '}';
    }
}
