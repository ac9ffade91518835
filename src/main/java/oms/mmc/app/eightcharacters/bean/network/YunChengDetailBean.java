/*
 * Holds one fortune-detail result as a tree of plain serializable beans: the outer object points
 * to six parts, cai_shen, self, tao_hua, today, tomorrow and week, and each part holds strings and
 * numbers directly or points to further nested beans. Every method only reads or replaces one
 * field, so no value is checked, copied or computed here, and each field starts as null, or 0 for
 * int fields, until a setter or a binder fills it. No field has a @SerializedName annotation, so a
 * binder that works by field name reads each value under its exact Java name, such as cai_shen or
 * zong_ping_title. Readers walk down the tree through getters, for example
 * getWeek().getWeekly_resume().
 */
package oms.mmc.app.eightcharacters.bean.network;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object writes the whole tree, so any new field type added anywhere in
 * it must also be serializable or writing fails with NotSerializableException. With no
 * serialVersionUID declared, Java computes one from the class shape, so adding or removing a field
 * changes it and copies serialized before the change can no longer be read back.
 */
public class YunChengDetailBean implements Serializable {

    /**
     * Stays null when not set, so getCai_shen().getToday() then throws NullPointerException; the
     * same holds for every object-typed field below.
     */
    private CaiShenBean cai_shen;
    private SelfBean self;
    private TaoHuaBean tao_hua;
    /**
     * Typed TodayBean, which is unrelated to TodayBeanX and TodayBeanXX despite the similar names,
     * so a value of one can't be assigned to another.
     */
    private TodayBean today;
    private TomorrowBean tomorrow;
    /**
     * WeekBean carries score lists and weekly text rather than the single-day shape of today and
     * tomorrow.
     */
    private WeekBean week;

    public CaiShenBean getCai_shen() {
        return cai_shen;
    }

    public SelfBean getSelf() {
        return self;
    }

    public TaoHuaBean getTao_hua() {
        return tao_hua;
    }

    public TodayBean getToday() {
        return today;
    }

    public TomorrowBean getTomorrow() {
        return tomorrow;
    }

    public WeekBean getWeek() {
        return week;
    }

    public void setCai_shen(CaiShenBean cai_shen) {
        this.cai_shen = cai_shen;
    }

    public void setSelf(SelfBean self) {
        this.self = self;
    }

    public void setTao_hua(TaoHuaBean tao_hua) {
        this.tao_hua = tao_hua;
    }

    public void setToday(TodayBean today) {
        this.today = today;
    }

    public void setTomorrow(TomorrowBean tomorrow) {
        this.tomorrow = tomorrow;
    }

    public void setWeek(WeekBean week) {
        this.week = week;
    }

    /**
     * Pairs a today and a tomorrow entry of the small dec and fang_wei shape. Its getToday returns
     * TodayBeanX while the outer getToday returns TodayBean, so
     * detail.getCai_shen().getToday().getDec() and detail.getToday().getCommentary() reach
     * different classes though both chains begin with getToday.
     */
    public static class CaiShenBean implements Serializable {
        private TodayBeanX today;
        private TomorrowBeanX tomorrow;

        public TodayBeanX getToday() {
            return today;
        }

        public TomorrowBeanX getTomorrow() {
            return tomorrow;
        }

        public void setToday(TodayBeanX today) {
            this.today = today;
        }

        public void setTomorrow(TomorrowBeanX tomorrow) {
            this.tomorrow = tomorrow;
        }

        /**
         * TodayBeanX and TomorrowBeanX declare the same two string fields but are separate types,
         * so code that reads one can't take the other without being written twice or converting.
         */
        public static class TodayBeanX implements Serializable{
            private String dec;
            private String fang_wei;

            public String getDec() {
                return dec;
            }

            public String getFang_wei() {
                return fang_wei;
            }

            public void setDec(String dec) {
                this.dec = dec;
            }

            public void setFang_wei(String fang_wei) {
                this.fang_wei = fang_wei;
            }
        }

        /**
         * Same fields as TodayBeanX; an edit to either class does not carry over to the other.
         */
        public static class TomorrowBeanX implements Serializable{
            private String dec;
            private String fang_wei;

            public String getDec() {
                return dec;
            }

            public String getFang_wei() {
                return fang_wei;
            }

            public void setDec(String dec) {
                this.dec = dec;
            }

            public void setFang_wei(String fang_wei) {
                this.fang_wei = fang_wei;
            }
        }
    }

    /**
     * Only flat string fields: lunar and solar are kept as the text received, so nothing here
     * parses or checks them as dates.
     */
    public static class SelfBean implements Serializable {
        private String gender;
        private String lunar;
        private String name;
        private String solar;
        /**
         * Accessors mirror the field name with its underscore, getXi_yong_shen and
         * setXi_yong_shen, as every accessor in this file does.
         */
        private String xi_yong_shen;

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

        public String getXi_yong_shen() {
            return xi_yong_shen;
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

        public void setXi_yong_shen(String xi_yong_shen) {
            this.xi_yong_shen = xi_yong_shen;
        }
    }

    /**
     * Same shape as CaiShenBean, a today and a tomorrow entry, but built from its own classes
     * TodayBeanXX and TomorrowBeanXX, so a CaiShenBean part can't be stored here.
     */
    public static class TaoHuaBean implements Serializable {
        private TodayBeanXX today;
        private TomorrowBeanXX tomorrow;

        public TodayBeanXX getToday() {
            return today;
        }

        public TomorrowBeanXX getTomorrow() {
            return tomorrow;
        }

        public void setToday(TodayBeanXX today) {
            this.today = today;
        }

        public void setTomorrow(TomorrowBeanXX tomorrow) {
            this.tomorrow = tomorrow;
        }

        /**
         * Fields match TodayBeanX exactly; changes to any of the four small dec and fang_wei
         * classes must be repeated in the others by hand.
         */
        public static class TodayBeanXX implements Serializable{
            private String dec;
            private String fang_wei;

            public String getDec() {
                return dec;
            }

            public String getFang_wei() {
                return fang_wei;
            }

            public void setDec(String dec) {
                this.dec = dec;
            }

            public void setFang_wei(String fang_wei) {
                this.fang_wei = fang_wei;
            }
        }

        /**
         * Same two fields as TodayBeanXX, kept as a separate type for the tomorrow entry.
         */
        public static class TomorrowBeanXX implements Serializable{
            private String dec;
            private String fang_wei;

            public String getDec() {
                return dec;
            }

            public String getFang_wei() {
                return fang_wei;
            }

            public void setDec(String dec) {
                this.dec = dec;
            }

            public void setFang_wei(String fang_wei) {
                this.fang_wei = fang_wei;
            }
        }
    }

    /**
     * The richest part: narrative strings, four int scores, phase_degree and four string lists for
     * one day. Its own field today is a List<String>, so detail.getToday().getToday() first yields
     * this TodayBean and then that list.
     */
    public static class TodayBean implements Serializable {
        private String ben_ming;
        private String cai_wei;
        private String career_commentary;
        private String color;
        private String color_content;
        private String commentary;
        /**
         * Held as text with no format applied or checked, so sorting or comparing dates needs
         * parsing by the caller.
         */
        private String date;
        private String emotion_commentary;
        private String food;
        private String food_content;
        private String jixiong;
        /**
         * A String, not a number like phase_degree and the score fields, so it is kept exactly as
         * received and a non-numeric value does not fail here.
         */
        private String num;
        private String num_content;
        /**
         * Primitive int: when never set it stays 0, the same as a real 0, so callers can't tell
         * missing from zero; a boxed Integer, as in the type field of VideoBean's DecBean, would
         * stay null instead.
         */
        private int phase_degree;
        private String phase_type;
        private String ri_gan;
        /**
         * The four score fields are int for the same reason and read 0 when not set; nothing here
         * bounds their range.
         */
        private int score_career;
        private int score_emotion;
        private int score_today;
        private int score_wealth;
        private String tao_hua_wei;
        private String wealth_commentary;
        private String xing_yun;
        private String zhen_yan;
        /**
         * These four lists stay null when not set, and their getters return the stored list
         * itself, so a caller's changes to it show in this bean.
         */
        private List<String> career;
        private List<String> emotion;
        private List<String> today;
        private List<String> wealth;

        public String getBen_ming() {
            return ben_ming;
        }

        public String getCai_wei() {
            return cai_wei;
        }

        public String getCareer_commentary() {
            return career_commentary;
        }

        public String getColor() {
            return color;
        }

        public String getColor_content() {
            return color_content;
        }

        public String getCommentary() {
            return commentary;
        }

        public String getDate() {
            return date;
        }

        public String getEmotion_commentary() {
            return emotion_commentary;
        }

        public String getFood() {
            return food;
        }

        public String getFood_content() {
            return food_content;
        }

        public String getJixiong() {
            return jixiong;
        }

        public String getNum() {
            return num;
        }

        public String getNum_content() {
            return num_content;
        }

        public int getPhase_degree() {
            return phase_degree;
        }

        public String getPhase_type() {
            return phase_type;
        }

        public String getRi_gan() {
            return ri_gan;
        }

        public int getScore_career() {
            return score_career;
        }

        public int getScore_emotion() {
            return score_emotion;
        }

        public int getScore_today() {
            return score_today;
        }

        public int getScore_wealth() {
            return score_wealth;
        }

        public String getTao_hua_wei() {
            return tao_hua_wei;
        }

        public String getWealth_commentary() {
            return wealth_commentary;
        }

        public String getXing_yun() {
            return xing_yun;
        }

        public String getZhen_yan() {
            return zhen_yan;
        }

        public List<String> getCareer() {
            return career;
        }

        public List<String> getEmotion() {
            return emotion;
        }

        /**
         * Returns the inner List<String> named today, not a TodayBean, unlike the outer getToday
         * of the same name.
         */
        public List<String> getToday() {
            return today;
        }

        public List<String> getWealth() {
            return wealth;
        }

        public void setBen_ming(String ben_ming) {
            this.ben_ming = ben_ming;
        }

        public void setCai_wei(String cai_wei) {
            this.cai_wei = cai_wei;
        }

        public void setCareer_commentary(String career_commentary) {
            this.career_commentary = career_commentary;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setColor_content(String color_content) {
            this.color_content = color_content;
        }

        public void setCommentary(String commentary) {
            this.commentary = commentary;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setEmotion_commentary(String emotion_commentary) {
            this.emotion_commentary = emotion_commentary;
        }

        public void setFood(String food) {
            this.food = food;
        }

        public void setFood_content(String food_content) {
            this.food_content = food_content;
        }

        public void setJixiong(String jixiong) {
            this.jixiong = jixiong;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setNum_content(String num_content) {
            this.num_content = num_content;
        }

        public void setPhase_degree(int phase_degree) {
            this.phase_degree = phase_degree;
        }

        public void setPhase_type(String phase_type) {
            this.phase_type = phase_type;
        }

        public void setRi_gan(String ri_gan) {
            this.ri_gan = ri_gan;
        }

        public void setScore_career(int score_career) {
            this.score_career = score_career;
        }

        public void setScore_emotion(int score_emotion) {
            this.score_emotion = score_emotion;
        }

        public void setScore_today(int score_today) {
            this.score_today = score_today;
        }

        public void setScore_wealth(int score_wealth) {
            this.score_wealth = score_wealth;
        }

        public void setTao_hua_wei(String tao_hua_wei) {
            this.tao_hua_wei = tao_hua_wei;
        }

        public void setWealth_commentary(String wealth_commentary) {
            this.wealth_commentary = wealth_commentary;
        }

        public void setXing_yun(String xing_yun) {
            this.xing_yun = xing_yun;
        }

        public void setZhen_yan(String zhen_yan) {
            this.zhen_yan = zhen_yan;
        }

        public void setCareer(List<String> career) {
            this.career = career;
        }

        public void setEmotion(List<String> emotion) {
            this.emotion = emotion;
        }

        public void setToday(List<String> today) {
            this.today = today;
        }

        public void setWealth(List<String> wealth) {
            this.wealth = wealth;
        }
    }

    /**
     * Declares the same 28 fields as TodayBean, name for name, including score_today and a list
     * named today, but as its own type; a method written for TodayBean can't accept it, so code
     * showing tomorrow must read these getters separately.
     */
    public static class TomorrowBean implements Serializable {
        private String ben_ming;
        private String cai_wei;
        private String career_commentary;
        private String color;
        private String color_content;
        private String commentary;
        private String date;
        private String emotion_commentary;
        private String food;
        private String food_content;
        private String jixiong;
        private String num;
        private String num_content;
        private int phase_degree;
        private String phase_type;
        private String ri_gan;
        private int score_career;
        private int score_emotion;
        /**
         * Named score_today even in the tomorrow bean; renaming it would also change the key a
         * name-based binder looks for.
         */
        private int score_today;
        private int score_wealth;
        private String tao_hua_wei;
        private String wealth_commentary;
        private String xing_yun;
        private String zhen_yan;
        private List<String> career;
        private List<String> emotion;
        /**
         * Like TodayBean, the four lists here stay null when not set and are handed out by
         * reference.
         */
        private List<String> today;
        private List<String> wealth;

        public String getBen_ming() {
            return ben_ming;
        }

        public String getCai_wei() {
            return cai_wei;
        }

        public String getCareer_commentary() {
            return career_commentary;
        }

        public String getColor() {
            return color;
        }

        public String getColor_content() {
            return color_content;
        }

        public String getCommentary() {
            return commentary;
        }

        public String getDate() {
            return date;
        }

        public String getEmotion_commentary() {
            return emotion_commentary;
        }

        public String getFood() {
            return food;
        }

        public String getFood_content() {
            return food_content;
        }

        public String getJixiong() {
            return jixiong;
        }

        public String getNum() {
            return num;
        }

        public String getNum_content() {
            return num_content;
        }

        public int getPhase_degree() {
            return phase_degree;
        }

        public String getPhase_type() {
            return phase_type;
        }

        public String getRi_gan() {
            return ri_gan;
        }

        public int getScore_career() {
            return score_career;
        }

        public int getScore_emotion() {
            return score_emotion;
        }

        public int getScore_today() {
            return score_today;
        }

        public int getScore_wealth() {
            return score_wealth;
        }

        public String getTao_hua_wei() {
            return tao_hua_wei;
        }

        public String getWealth_commentary() {
            return wealth_commentary;
        }

        public String getXing_yun() {
            return xing_yun;
        }

        public String getZhen_yan() {
            return zhen_yan;
        }

        public List<String> getCareer() {
            return career;
        }

        public List<String> getEmotion() {
            return emotion;
        }

        /**
         * detail.getTomorrow().getToday() returns this List<String>, not the outer TodayBean.
         */
        public List<String> getToday() {
            return today;
        }

        public List<String> getWealth() {
            return wealth;
        }

        public void setBen_ming(String ben_ming) {
            this.ben_ming = ben_ming;
        }

        public void setCai_wei(String cai_wei) {
            this.cai_wei = cai_wei;
        }

        public void setCareer_commentary(String career_commentary) {
            this.career_commentary = career_commentary;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setColor_content(String color_content) {
            this.color_content = color_content;
        }

        public void setCommentary(String commentary) {
            this.commentary = commentary;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setEmotion_commentary(String emotion_commentary) {
            this.emotion_commentary = emotion_commentary;
        }

        public void setFood(String food) {
            this.food = food;
        }

        public void setFood_content(String food_content) {
            this.food_content = food_content;
        }

        public void setJixiong(String jixiong) {
            this.jixiong = jixiong;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setNum_content(String num_content) {
            this.num_content = num_content;
        }

        public void setPhase_degree(int phase_degree) {
            this.phase_degree = phase_degree;
        }

        public void setPhase_type(String phase_type) {
            this.phase_type = phase_type;
        }

        public void setRi_gan(String ri_gan) {
            this.ri_gan = ri_gan;
        }

        public void setScore_career(int score_career) {
            this.score_career = score_career;
        }

        public void setScore_emotion(int score_emotion) {
            this.score_emotion = score_emotion;
        }

        public void setScore_today(int score_today) {
            this.score_today = score_today;
        }

        public void setScore_wealth(int score_wealth) {
            this.score_wealth = score_wealth;
        }

        public void setTao_hua_wei(String tao_hua_wei) {
            this.tao_hua_wei = tao_hua_wei;
        }

        public void setWealth_commentary(String wealth_commentary) {
            this.wealth_commentary = wealth_commentary;
        }

        public void setXing_yun(String xing_yun) {
            this.xing_yun = xing_yun;
        }

        public void setZhen_yan(String zhen_yan) {
            this.zhen_yan = zhen_yan;
        }

        public void setCareer(List<String> career) {
            this.career = career;
        }

        public void setEmotion(List<String> emotion) {
            this.emotion = emotion;
        }

        public void setToday(List<String> today) {
            this.today = today;
        }

        public void setWealth(List<String> wealth) {
            this.wealth = wealth;
        }
    }

    /**
     * Week summary: one int, four text fields, four List<Integer> score series and two lists of
     * nested beans. Nothing ties the lengths of these lists together, so a caller indexing several
     * at once must check each size.
     */
    public static class WeekBean implements Serializable {
        /**
         * Plain int left at 0 when unset; nothing here checks its range or links it to the score
         * lists, so a caller using it as an index must bound it first.
         */
        private int current_week_day;
        private String ji_xiong;
        private String label;
        private String zong_ping;
        private String zong_ping_title;
        /**
         * Elements of these List<Integer> fields may be null; unboxing one, as in int s =
         * getCareer_scores().get(0), then throws NullPointerException.
         */
        private List<Integer> career_scores;
        private List<Integer> daily_scores;
        private List<Integer> emotion_scores;
        private List<Integer> wealth_scores;
        /**
         * Holds WeeklyDetailBean items, while weekly_resume below holds WeeklyResumeBean, so the
         * two lists have different item shapes.
         */
        private List<WeeklyDetailBean> weekly_detail;
        private List<WeeklyResumeBean> weekly_resume;

        public List<Integer> getCareer_scores() {
            return career_scores;
        }

        public int getCurrent_week_day() {
            return current_week_day;
        }

        public List<Integer> getDaily_scores() {
            return daily_scores;
        }

        public List<Integer> getEmotion_scores() {
            return emotion_scores;
        }

        public String getJi_xiong() {
            return ji_xiong;
        }

        public String getLabel() {
            return label;
        }

        public List<Integer> getWealth_scores() {
            return wealth_scores;
        }

        public List<WeeklyDetailBean> getWeekly_detail() {
            return weekly_detail;
        }

        public List<WeeklyResumeBean> getWeekly_resume() {
            return weekly_resume;
        }

        public String getZong_ping() {
            return zong_ping;
        }

        public String getZong_ping_title() {
            return zong_ping_title;
        }

        public void setCareer_scores(List<Integer> career_scores) {
            this.career_scores = career_scores;
        }

        public void setCurrent_week_day(int current_week_day) {
            this.current_week_day = current_week_day;
        }

        public void setDaily_scores(List<Integer> daily_scores) {
            this.daily_scores = daily_scores;
        }

        public void setEmotion_scores(List<Integer> emotion_scores) {
            this.emotion_scores = emotion_scores;
        }

        public void setJi_xiong(String ji_xiong) {
            this.ji_xiong = ji_xiong;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setWealth_scores(List<Integer> wealth_scores) {
            this.wealth_scores = wealth_scores;
        }

        public void setWeekly_detail(List<WeeklyDetailBean> weekly_detail) {
            this.weekly_detail = weekly_detail;
        }

        public void setWeekly_resume(List<WeeklyResumeBean> weekly_resume) {
            this.weekly_resume = weekly_resume;
        }

        public void setZong_ping(String zong_ping) {
            this.zong_ping = zong_ping;
        }

        public void setZong_ping_title(String zong_ping_title) {
            this.zong_ping_title = zong_ping_title;
        }

        /**
         * One item of weekly_detail: two text fields and an int type.
         */
        public static class WeeklyDetailBean implements Serializable{
            private String commentary;
            private String resume;
            /**
             * Primitive int, so an unset type reads 0 and can't be told apart from a real 0.
             */
            private int type;

            public String getCommentary() {
                return commentary;
            }

            public String getResume() {
                return resume;
            }

            public int getType() {
                return type;
            }

            public void setCommentary(String commentary) {
                this.commentary = commentary;
            }

            public void setResume(String resume) {
                this.resume = resume;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * One item of weekly_resume; date and day_of_week are both kept as text, so nothing checks
         * that they agree.
         */
        public static class WeeklyResumeBean implements Serializable{
            private String date;
            private String day_of_week;
            private String dec;
            private String jian_ping;

            public String getDate() {
                return date;
            }

            public String getDay_of_week() {
                return day_of_week;
            }

            public String getDec() {
                return dec;
            }

            public String getJian_ping() {
                return jian_ping;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setDay_of_week(String day_of_week) {
                this.day_of_week = day_of_week;
            }

            public void setDec(String dec) {
                this.dec = dec;
            }

            public void setJian_ping(String jian_ping) {
                this.jian_ping = jian_ping;
            }
        }
    }
}
