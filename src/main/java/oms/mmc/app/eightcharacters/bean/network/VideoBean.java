/*
 * Holds a video-analysis response as plain data: Gson's @SerializedName annotations bind the JSON
 * keys videoAnalyses and selfInfo to the two top-level fields, and the nested static classes take
 * the inner objects the same way. Each method only reads or replaces one field, so nothing is
 * checked or derived here and a key that is absent leaves its field null. Every class implements
 * Serializable, so the whole tree can pass through Java serialization, which needs each nested
 * object to be serializable too.
 */
package oms.mmc.app.eightcharacters.bean.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VideoBean implements Serializable {
    @SerializedName("videoAnalyses")
    private VideoAnalysesBean videoAnalyses;
    @SerializedName("selfInfo")
    private SelfInfoBean selfInfo;

    public SelfInfoBean getSelfInfo() {
        return selfInfo;
    }

    public VideoAnalysesBean getVideoAnalyses() {
        return videoAnalyses;
    }

    public void setSelfInfo(SelfInfoBean selfInfo) {
        this.selfInfo = selfInfo;
    }

    public void setVideoAnalyses(VideoAnalysesBean videoAnalyses) {
        this.videoAnalyses = videoAnalyses;
    }

    public static class VideoAnalysesBean  implements Serializable{
        @SerializedName("title")
        private String title;
        /**
         * Bound to the key dec; getDec hands back the stored list itself, not a copy, so a
         * caller's add or remove changes this bean.
         */
        @SerializedName("dec")
        private List<DecBean> dec;

        public List<DecBean> getDec() {
            return dec;
        }

        public String getTitle() {
            return title;
        }

        public void setDec(List<DecBean> dec) {
            this.dec = dec;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public static class DecBean  implements Serializable{
            @SerializedName("sign")
            private String sign;
            @SerializedName("title")
            private String title;
            /**
             * The annotation string must match the JSON key letter for letter, so it stays
             * vedioUrl even if the Java field is renamed.
             */
            @SerializedName("vedioUrl")
            private String vedioUrl;
            /**
             * Boxed Integer, so it stays null when the key is absent; assigning getType() to an
             * int then unboxes null and throws NullPointerException, so callers check for null
             * first.
             */
            @SerializedName("type")
            private Integer type;
            @SerializedName("imageUrl")
            private String imageUrl;
            @SerializedName("analyses")
            private List<String> analyses;

            public List<String> getAnalyses() {
                return analyses;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getSign() {
                return sign;
            }

            public String getTitle() {
                return title;
            }

            public Integer getType() {
                return type;
            }

            public String getVedioUrl() {
                return vedioUrl;
            }

            public void setAnalyses(List<String> analyses) {
                this.analyses = analyses;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(Integer type) {
                this.type = type;
            }

            public void setVedioUrl(String vedioUrl) {
                this.vedioUrl = vedioUrl;
            }
        }
    }

    /**
     * The annotations map the snake_case keys lunar_text and solar_text onto camel-case fields;
     * the two dates are kept as given text and never parsed here.
     */
    public static class SelfInfoBean implements Serializable {
        @SerializedName("username")
        private String username;
        @SerializedName("gender")
        private String gender;
        @SerializedName("lunar_text")
        private String lunarText;
        @SerializedName("solar_text")
        private String solarText;

        public String getGender() {
            return gender;
        }

        public String getLunarText() {
            return lunarText;
        }

        public String getSolarText() {
            return solarText;
        }

        public String getUsername() {
            return username;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setLunarText(String lunarText) {
            this.lunarText = lunarText;
        }

        public void setSolarText(String solarText) {
            this.solarText = solarText;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
