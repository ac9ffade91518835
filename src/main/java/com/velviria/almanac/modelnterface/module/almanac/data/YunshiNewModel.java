/*
 * Holds one fortune response that Gson maps from JSON: each @SerializedName binds a snake_case key
 * to a camelCase field, and the four nested static classes mirror the objects under the keys
 * today, self, cai_shen and tao_hua. No method computes anything. Each getter returns the stored
 * reference and each setter replaces it, so a key absent from the JSON leaves its field null and
 * callers must check before use. Every class here implements Serializable with its own fixed
 * serialVersionUID, so the whole object tree can go through Java serialization as long as the
 * lists it holds are serializable.
 */
package com.velviria.almanac.modelnterface.module.almanac.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 运势新 model
 */
public class YunshiNewModel implements Serializable {

    /**
     * With an explicit UID, compatible changes such as adding a field keep older serialized data
     * readable; changing this value makes previously serialized instances fail to read back with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -8202294759772610181L;

    @Expose
    @SerializedName("today")
    private TodayBean today;
    @Expose
    @SerializedName("self")
    private SelfBean self;
    @SerializedName("cai_shen")
    private CaiShenBean caiShen;
    @SerializedName("tao_hua")
    private TaoHuaBean taoHua;

    /**
     * Returns null when the response held no cai_shen object, or when Gson skipped the field as
     * described above.
     */
    public CaiShenBean getCaiShen() {
        return caiShen;
    }

    public SelfBean getSelf() {
        return self;
    }


    public TaoHuaBean getTaoHua() {
        return taoHua;
    }

    public TodayBean getToday() {
        return today;
    }

    public void setCaiShen(CaiShenBean caiShen) {
        this.caiShen = caiShen;
    }



    public void setSelf(SelfBean self) {
        this.self = self;
    }

    public void setTaoHua(TaoHuaBean taoHua) {
        this.taoHua = taoHua;
    }

    public void setToday(TodayBean today) {
        this.today = today;
    }

    /**
     * Data under the top-level today key; its fields are flat strings except career, emotion,
     * today and wealth, which arrive as JSON arrays of strings.
     */
    public static class TodayBean implements Serializable {


        /**
         * Separate from the outer class's UID; each nested class is versioned on its own.
         */
        private static final long serialVersionUID = -6034122490361330231L;

        /**
         * Gson fills a List<String> field with an ArrayList, which is Serializable; a list passed
         * to the setter that is not serializable would make writing the outer model throw
         * NotSerializableException.
         */
        @Expose
        @SerializedName("career")
        private List<String> career;
        @Expose
        @SerializedName("color")
        private String color;
        @Expose
        @SerializedName("color_content")
        private String colorContent;
        @Expose
        @SerializedName("commentary")
        private String commentary;
        @Expose
        @SerializedName("date")
        private String date;
        @Expose
        @SerializedName("emotion")
        private List<String> emotion;
        @Expose
        @SerializedName("food")
        private String food;
        @Expose
        @SerializedName("food_content")
        private String foodContent;
        @Expose
        @SerializedName("num")
        private String num;
        @Expose
        @SerializedName("num_content")
        private String numContent;
        @Expose
        @SerializedName("phase_degree")
        private String phaseDegree;
        @Expose
        @SerializedName("phase_type")
        private String phaseType;
        @Expose
        @SerializedName("ri_gan")
        private String riGan;
        /**
         * Scores are held as text: Gson's String adapter also accepts a JSON number token and
         * keeps its text, so both 80 and "80" end up as "80". Code that needs arithmetic must
         * parse them and deal with NumberFormatException for null or non-numeric values.
         */
        @Expose
        @SerializedName("score_career")
        private String scoreCareer;
        @Expose
        @SerializedName("score_emotion")
        private String scoreEmotion;
        @Expose
        @SerializedName("score_today")
        private String scoreToday;
        @Expose
        @SerializedName("score_wealth")
        private String scoreWealth;
        /**
         * Bound to a today key nested inside the outer today object, so its JSON path is
         * today.today; it is a different field from YunshiNewModel.today.
         */
        @Expose
        @SerializedName("today")
        private List<String> today;
        @Expose
        @SerializedName("wealth")
        private List<String> wealth;
        @Expose
        @SerializedName("xing_yun")
        private String xingYun;
        @Expose
        @SerializedName("zhen_yan")
        private String zhenYan;

        /**
         * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
         * this model; null when career was missing.
         */
        public List<String> getCareer() {
            return career;
        }

        public String getColor() {
            return color;
        }

        public String getColorContent() {
            return colorContent;
        }

        public String getCommentary() {
            return commentary;
        }

        public String getDate() {
            return date;
        }

        public List<String> getEmotion() {
            return emotion;
        }

        public String getFood() {
            return food;
        }

        public String getFoodContent() {
            return foodContent;
        }

        public String getNum() {
            return num;
        }

        public String getNumContent() {
            return numContent;
        }

        public String getPhaseDegree() {
            return phaseDegree;
        }

        public String getPhaseType() {
            return phaseType;
        }

        public String getRiGan() {
            return riGan;
        }

        public String getScoreCareer() {
            return scoreCareer;
        }

        public String getScoreEmotion() {
            return scoreEmotion;
        }

        public String getScoreToday() {
            return scoreToday;
        }

        public String getScoreWealth() {
            return scoreWealth;
        }

        public List<String> getToday() {
            return today;
        }

        public List<String> getWealth() {
            return wealth;
        }

        public String getXingYun() {
            return xingYun;
        }

        public String getZhenYan() {
            return zhenYan;
        }

        /**
         * Stores the caller's list by reference; later changes to that list are visible here.
         */
        public void setCareer(List<String> career) {
            this.career = career;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setColorContent(String colorContent) {
            this.colorContent = colorContent;
        }

        public void setCommentary(String commentary) {
            this.commentary = commentary;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setEmotion(List<String> emotion) {
            this.emotion = emotion;
        }

        public void setFood(String food) {
            this.food = food;
        }

        public void setFoodContent(String foodContent) {
            this.foodContent = foodContent;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setNumContent(String numContent) {
            this.numContent = numContent;
        }

        public void setPhaseDegree(String phaseDegree) {
            this.phaseDegree = phaseDegree;
        }

        public void setPhaseType(String phaseType) {
            this.phaseType = phaseType;
        }

        public void setRiGan(String riGan) {
            this.riGan = riGan;
        }

        public void setScoreCareer(String scoreCareer) {
            this.scoreCareer = scoreCareer;
        }

        public void setScoreEmotion(String scoreEmotion) {
            this.scoreEmotion = scoreEmotion;
        }

        public void setScoreToday(String scoreToday) {
            this.scoreToday = scoreToday;
        }

        public void setScoreWealth(String scoreWealth) {
            this.scoreWealth = scoreWealth;
        }

        public void setToday(List<String> today) {
            this.today = today;
        }

        public void setWealth(List<String> wealth) {
            this.wealth = wealth;
        }

        public void setXingYun(String xingYun) {
            this.xingYun = xingYun;
        }

        public void setZhenYan(String zhenYan) {
            this.zhenYan = zhenYan;
        }
    }

    /**
     * Data under the self key; lunar and solar are kept as the raw strings from the response, with
     * no date parsing here.
     */
    public static class SelfBean implements Serializable {

        private static final long serialVersionUID = -6078555611305591891L;

        @Expose
        @SerializedName("gender")
        private String gender;
        @Expose
        @SerializedName("lunar")
        private String lunar;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("solar")
        private String solar;
        @Expose
        @SerializedName("xi_yong_shen")
        private String xiYongShen;

        public String getGender() {
            return gender;
        }

        public String getLunar() {
            return lunar;
        }

        public String getName() {
            return name;
        }

        public String getSolar() {
            return solar;
        }

        public String getXiYongShen() {
            return xiYongShen;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setLunar(String lunar) {
            this.lunar = lunar;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSolar(String solar) {
            this.solar = solar;
        }

        public void setXiYongShen(String xiYongShen) {
            this.xiYongShen = xiYongShen;
        }
    }

    /**
     * Wraps a single object under its own today key, so the two values sit at cai_shen.today.dec
     * and cai_shen.today.fang_wei.
     */
    public static class CaiShenBean implements Serializable {

        private static final long serialVersionUID = 231707140677598031L;

        @Expose
        @SerializedName("today")
        private TodayBeanX today;

        public TodayBeanX getToday() {
            return today;
        }

        public void setToday(TodayBeanX today) {
            this.today = today;
        }

        /**
         * Has the same two keys as TodayBeanXX but is a distinct type, so values can only move
         * between the two by copying dec and fangWei field by field.
         */
        public static class TodayBeanX implements Serializable {

            private static final long serialVersionUID = 2287122709037050054L;

            @Expose
            @SerializedName("dec")
            private String dec;
            @Expose
            @SerializedName("fang_wei")
            private String fangWei;

            public String getDec() {
                return dec;
            }

            public String getFangWei() {
                return fangWei;
            }

            public void setDec(String dec) {
                this.dec = dec;
            }

            public void setFangWei(String fangWei) {
                this.fangWei = fangWei;
            }
        }
    }

    /**
     * Same shape as CaiShenBean, read from tao_hua.today instead; a missing tao_hua or nested
     * today leaves the matching reference null.
     */
    public static class TaoHuaBean implements Serializable {
        private static final long serialVersionUID = -2029462837133667641L;

        @Expose
        @SerializedName("today")
        private TodayBeanXX today;

        public TodayBeanXX getToday() {
            return today;
        }

        public void setToday(TodayBeanXX today) {
            this.today = today;
        }

        /**
         * Filled from tao_hua.today; dec and fangWei stay null when those keys are absent.
         */
        public static class TodayBeanXX implements Serializable {


            private static final long serialVersionUID = -5581238645155586181L;

            @Expose
            @SerializedName("dec")
            private String dec;
            @Expose
            @SerializedName("fang_wei")
            private String fangWei;

            public String getDec() {
                return dec;
            }

            public String getFangWei() {
                return fangWei;
            }

            public void setDec(String dec) {
                this.dec = dec;
            }

            public void setFangWei(String fangWei) {
                this.fangWei = fangWei;
            }
        }
    }
}
