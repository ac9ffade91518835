/*
 * Parcelable carrier for a note's name, summary, tag, remark, count and extra text, passed between
 * Android components. writeToParcel writes the six fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. CREATOR is the entry point Android uses to
 * rebuild an instance from the parcel.
 */
package com.velviria.almanac.modelnterface.module.habit.comment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 备注传输Bean
 *
 */

public class CommentTransData implements Parcelable {

    private String name;
    private String summary;
    private String tag;
    private String remark;
    private int count;
    private String extra;

    public CommentTransData(){}

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.summary);
        dest.writeString(this.tag);
        dest.writeString(this.remark);
        dest.writeInt(this.count);
        dest.writeString(this.extra);
    }

    protected CommentTransData(Parcel in) {
        this.name = in.readString();
        this.summary = in.readString();
        this.tag = in.readString();
        this.remark = in.readString();
        this.count = in.readInt();
        this.extra = in.readString();
    }

    public static final Parcelable.Creator<CommentTransData> CREATOR = new Parcelable.Creator<CommentTransData>() {
        @Override
        public CommentTransData createFromParcel(Parcel source) {
            return new CommentTransData(source);
        }

        @Override
        public CommentTransData[] newArray(int size) {
            return new CommentTransData[size];
        }
    };
}
