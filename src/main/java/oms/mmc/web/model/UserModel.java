/*
 * Carries a user's profile, login token and account figures between Android components as a
 * Parcelable. Fields are plain values with getters and setters and no validation. writeToParcel
 * and the Parcel constructor serialize them in one fixed order, and CREATOR rebuilds instances
 * through that constructor.
 */
package oms.mmc.web.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserModel implements Parcelable {
    /**
     * 用户的唯一标识符
     */
    private int userId;

    /**
     * 用户名
     */
    private String username;

    /**
     * 用户头像url
     */
    private String avatarUrl;

    /**
     * 用户创建时间
     */
    private long createTime;

    /**
     * 用户性别
     */
    private int gender;

    /**
     * 用户昵称
     */
    private String nickname;

    /**
     * 用户电话号
     */
    private String phone;

    /**
     * 用户邮箱
     */
    private String email;

    /**
     * 用户地址
     */
    private String address;

    /**
     * 用户上次登录时间
     */
    private long lastLoginTime;

    /**
     * 用户令牌
     */
    private String token;

    /**
     * 用户令牌过期时间
     */
    private long expireTime;

    /**
     * 用户年龄
     */
    private int age;

    /**
     * 用户等级
     */
    private int level;

    /**
     * 用户积分
     */
    private int score;

    /**
     * 用户备注
     */
    private String remark;


    /**
     * Leaves every field at its Java default: 0 for numbers and null for strings. writeString and
     * readString carry null strings through the parcel as null.
     */
    public UserModel() {
    }

    /**
     * Sets only id, name, creation time, gender and age. The avatar, nickname, contact details,
     * last login, token, expiry, level, score and remark stay null or 0 until set.
     */
    public UserModel(int userId, String username, long createTime, int gender, int age) {
        this.userId = userId;
        this.username = username;
        this.createTime = createTime;
        this.gender = gender;
        this.age = age;
    }


    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public String getEmail() {
        return this.email;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only numbers and strings, with no file descriptors.
        return 0;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public long getExpireTime() {
        return this.expireTime;
    }

    public int getScore() {
        return this.score;
    }

    public String getToken() {
        return this.token;
    }

    public int getGender() {
        return this.gender;
    }

    public int getAge() {
        return this.age;
    }

    public long getLastLoginTime() {
        return this.lastLoginTime;
    }

    public int getLevel() {
        return this.level;
    }

    public String getAddress() {
        return this.address;
    }

    public String getUsername() {
        return this.username;
    }

    public String getPhone() {
        return this.phone;
    }

    public int getUserId() {
        return this.userId;
    }


    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }


    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order and types here must match the Parcel constructor field for field: id, username,
        // avatar, creation time, gender, nickname, phone, email, address, last login, token,
        // expiry, age, level, score, remark. Adding a field means adding it at the same position
        // in both.
        dest.writeInt(this.userId);
        dest.writeString(this.username);
        dest.writeString(this.avatarUrl);
        dest.writeLong(this.createTime);
        dest.writeInt(this.gender);
        dest.writeString(this.nickname);
        dest.writeString(this.phone);
        dest.writeString(this.email);
        dest.writeString(this.address);
        dest.writeLong(this.lastLoginTime);
        dest.writeString(this.token);
        dest.writeLong(this.expireTime);
        dest.writeInt(this.age);
        dest.writeInt(this.level);
        dest.writeInt(this.score);
        dest.writeString(this.remark);
    }

    protected UserModel(Parcel in) {
        // Reads in exactly the order writeToParcel wrote. A mismatched position would shift every
        // later value, for example reading a long where an int was written.
        this.userId = in.readInt();
        this.username = in.readString();
        this.avatarUrl = in.readString();
        this.createTime = in.readLong();
        this.gender = in.readInt();
        this.nickname = in.readString();
        this.phone = in.readString();
        this.email = in.readString();
        this.address = in.readString();
        this.lastLoginTime = in.readLong();
        this.token = in.readString();
        this.expireTime = in.readLong();
        this.age = in.readInt();
        this.level = in.readInt();
        this.score = in.readInt();
        this.remark = in.readString();
    }

    /**
     * The platform looks up this public static CREATOR field to rebuild UserModel objects, for
     * example from an Intent extra or a Bundle.
     */
    public static final Parcelable.Creator<UserModel> CREATOR = new Parcelable.Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel source) {
            // Delegates to the protected constructor, so the reading logic lives in one place.
            return new UserModel(source);
        }

        @Override
        public UserModel[] newArray(int size) {
            // Returns an array of nulls of the requested length.
            return new UserModel[size];
        }
    };
}
