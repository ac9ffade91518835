/*
 * Gson model for one banner; each field maps to the snake_case JSON key in its @SerializedName,
 * and @Expose marks all six for serialization and deserialization.
 */
package data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * banner bean
 *
 */
public class BannerItem {

    @Expose
    @SerializedName("image_url")
    public String imageUrl;

    @Expose
    @SerializedName("ios_url")
    public String iosUrl;

    @Expose
    @SerializedName("android_url")
    public String androidUrl;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("title_zt")
    public String titleZt;

    @Expose
    @SerializedName("is_show")
    public int isShow;//是否展示
}
