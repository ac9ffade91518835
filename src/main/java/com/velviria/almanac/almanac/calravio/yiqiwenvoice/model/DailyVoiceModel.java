/*
 * Holds one Gson-mapped response made of a status code, a message, a teacher record and a voice
 * record, with each field bound to its JSON key by @SerializedName. The nested TeacherBean and
 * VoiceBean use the same mapping. All three classes implement Serializable with a fixed
 * serialVersionUID, so an instance passes through Java serialization as a whole. Apart from the
 * local isPlaying flag on VoiceBean, the classes only store and return values.
 */
package com.velviria.almanac.almanac.calravio.yiqiwenvoice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DailyVoiceModel implements Serializable {
    /**
     * Keep this value fixed so streams written earlier still deserialize; changing it makes old
     * serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = -564817232835184456L;

    @Expose
    @SerializedName("code")
    private int code;
    @Expose
    @SerializedName("msg")
    private String msg;
    /**
     * Stays null when the JSON has no teacher key, since Gson leaves absent fields at their
     * default.
     */
    @Expose
    @SerializedName("teacher")
    private TeacherBean teacher;
    @Expose
    @SerializedName("voice")
    private VoiceBean voice;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public TeacherBean getTeacher() {
        return teacher;
    }

    public VoiceBean getVoice() {
        return voice;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTeacher(TeacherBean teacher) {
        this.teacher = teacher;
    }

    public void setVoice(VoiceBean voice) {
        this.voice = voice;
    }

    /**
     * Teacher profile; its count fields are plain ints, so a missing key leaves them at 0.
     */
    public static class TeacherBean implements Serializable{
        private static final long serialVersionUID = -1661403824759605094L;
        @Expose
        @SerializedName("answers")
        private int answers;
        @Expose
        @SerializedName("avatar")
        private String avatar;
        @Expose
        @SerializedName("introduce")
        private String introduce;
        @Expose
        @SerializedName("nickname")
        private String nickname;
        @Expose
        @SerializedName("play_count")
        private int playCount;
        @Expose
        @SerializedName("praise_count")
        private int praiseCount;
        /**
         * The JSON key t_id maps to the field tid; VoiceBean maps the same key.
         */
        @Expose
        @SerializedName("t_id")
        private String tid;

        public int getAnswers() {
            return answers;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getNickname() {
            return nickname;
        }

        public int getPlayCount() {
            return playCount;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public String getTid() {
            return tid;
        }

        public void setAnswers(int answers) {
            this.answers = answers;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPlayCount(int playCount) {
            this.playCount = playCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }
    }

    /**
     * One voice entry; it repeats the teacher's id, avatar and nickname under t_-prefixed keys and
     * carries its own code and msg, separate from the outer response's.
     */
    public static class VoiceBean implements Serializable {
        private static final long serialVersionUID = -5984077479787064578L;

        @Expose
        @SerializedName("code")
        private int code;
        /**
         * created_at is read as a number into a long, while show_at below is kept as raw text.
         */
        @Expose
        @SerializedName("created_at")
        private long createdAt;
        @Expose
        @SerializedName("msg")
        private String msg;
        @Expose
        @SerializedName("play_count")
        private int playCount;
        @Expose
        @SerializedName("praise_count")
        private int praiseCount;
        /**
         * praise_status is kept as a raw int; no code here interprets its values.
         */
        @Expose
        @SerializedName("praise_status")
        private int praiseStatus;
        @Expose
        @SerializedName("show_at")
        private String showAt;
        @Expose
        @SerializedName("t_avatar")
        private String tavatar;
        @Expose
        @SerializedName("t_id")
        private String tid;
        @Expose
        @SerializedName("title")
        private String title;
        /**
         * Key t_nickname maps to tname, not to a field called nickname.
         */
        @Expose
        @SerializedName("t_nickname")
        private String tname;
        @Expose
        @SerializedName("v_id")
        private String vid;
        @Expose
        @SerializedName("voice_url")
        private String voiceUrl;

        /**
         * Not annotated, so expose-only Gson parsing never fills it from JSON; it starts false and
         * changes only through setPlaying. It is not transient, so Java serialization keeps it.
         */
        private boolean isPlaying;

        public int getCode() {
            return code;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public String getMsg() {
            return msg;
        }

        public int getPlayCount() {
            return playCount;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public int getPraiseStatus() {
            return praiseStatus;
        }

        public String getShowAt() {
            return showAt;
        }

        public String getTavatar() {
            return tavatar;
        }

        public String getTid() {
            return tid;
        }

        public String getTitle() {
            return title;
        }

        public String getTname() {
            return tname;
        }

        public String getVid() {
            return vid;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public boolean isPlaying() {
            return isPlaying;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setPlayCount(int playCount) {
            this.playCount = playCount;
        }

        /**
         * Sets the local playback flag, the only VoiceBean state not mapped from a JSON key.
         */
        public void setPlaying(boolean playing) {
            isPlaying = playing;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public void setPraiseStatus(int praiseStatus) {
            this.praiseStatus = praiseStatus;
        }

        public void setShowAt(String showAt) {
            this.showAt = showAt;
        }

        public void setTavatar(String tavatar) {
            this.tavatar = tavatar;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTname(String tname) {
            this.tname = tname;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public void setVoiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
        }
    }
}
