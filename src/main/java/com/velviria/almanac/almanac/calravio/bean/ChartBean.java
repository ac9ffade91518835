/*
 * Plain Serializable data holders for a result made of a status code, a message and one data
 * object that groups six nested section beans. Each getter returns the exact reference its setter
 * stored, with no copying, checks or defaults beyond Java's own. Unset object and list fields stay
 * null, and unset int scores stay 0. The classes carry no behaviour, so whatever fills them
 * decides what they hold.
 */
package com.velviria.almanac.almanac.calravio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * renaming fields changes it and makes older serialized copies unreadable.
 */
public class ChartBean implements Serializable {

    /**
     * Nothing here interprets ret; the code that checks it decides which values count as success.
     */
    private int ret;
    private String msg;
    /**
     * Stays null until setData is called, so readers must check it before walking into the
     * sections.
     */
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializing a ChartBean walks into this object and every nested bean, which is why each
     * nested class also implements Serializable; a section that did not would make the whole write
     * fail.
     */
    public static class DataBean implements Serializable{

        /**
         * Each of these six sections is independent and may be null on its own, since no
         * constructor or setter fills them.
         */
        private MingZhuTeDianBean mingZhuTeDian;
        private XianTianCaiYunBean xianTianCaiYun;
        private XianTianMingJuBean xianTianMingJu;
        private XianTianShiYeBean xianTianShiYe;
        private XianTianYinYuanBean xianTianYinYuan;
        private XianTianZiNvYuanBean xianTianZiNvYuan;

        public MingZhuTeDianBean getMingZhuTeDian() {
            return mingZhuTeDian;
        }

        public void setMingZhuTeDian(MingZhuTeDianBean mingZhuTeDian) {
            this.mingZhuTeDian = mingZhuTeDian;
        }

        public XianTianCaiYunBean getXianTianCaiYun() {
            return xianTianCaiYun;
        }

        public void setXianTianCaiYun(XianTianCaiYunBean xianTianCaiYun) {
            this.xianTianCaiYun = xianTianCaiYun;
        }

        public XianTianMingJuBean getXianTianMingJu() {
            return xianTianMingJu;
        }

        public void setXianTianMingJu(XianTianMingJuBean xianTianMingJu) {
            this.xianTianMingJu = xianTianMingJu;
        }

        public XianTianShiYeBean getXianTianShiYe() {
            return xianTianShiYe;
        }

        public void setXianTianShiYe(XianTianShiYeBean xianTianShiYe) {
            this.xianTianShiYe = xianTianShiYe;
        }

        public XianTianYinYuanBean getXianTianYinYuan() {
            return xianTianYinYuan;
        }

        public void setXianTianYinYuan(XianTianYinYuanBean xianTianYinYuan) {
            this.xianTianYinYuan = xianTianYinYuan;
        }

        public XianTianZiNvYuanBean getXianTianZiNvYuan() {
            return xianTianZiNvYuan;
        }

        public void setXianTianZiNvYuan(XianTianZiNvYuanBean xianTianZiNvYuan) {
            this.xianTianZiNvYuan = xianTianZiNvYuan;
        }

        /**
         * The only section that holds just a list of strings, with no score or text fields.
         */
        public static class MingZhuTeDianBean implements Serializable {
            /**
             * The List interface is not itself Serializable, so serialization succeeds only if the
             * list object passed to the setter is of a serializable class.
             */
            private List<String> pointList;

            /**
             * Returns the stored list itself, so changes made through it show up in this bean.
             */
            public List<String> getPointList() {
                return pointList;
            }

            public void setPointList(List<String> pointList) {
                this.pointList = pointList;
            }
        }

        /**
         * This bean and the four section beans after it each declare analysis, level, score and
         * tag, but they share no common supertype, so code that treats them alike must handle each
         * class separately.
         */
        public static class XianTianCaiYunBean implements Serializable {

            private String analysis;
            private String level;
            private String moneyWay;
            /**
             * A primitive, so a missing value reads as 0 and cannot be told apart from a real
             * score of 0.
             */
            private int score;
            private String tag;
            /**
             * Stored by reference like every list here; null until set.
             */
            private List<String> valuePerson;

            public String getAnalysis() {
                return analysis;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getMoneyWay() {
                return moneyWay;
            }

            public void setMoneyWay(String moneyWay) {
                this.moneyWay = moneyWay;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public List<String> getValuePerson() {
                return valuePerson;
            }

            public void setValuePerson(List<String> valuePerson) {
                this.valuePerson = valuePerson;
            }
        }

        /**
         * Adds a way string and two string lists to the common analysis, level, score and tag
         * fields.
         */
        public static class XianTianMingJuBean implements Serializable {

            private String analysis;
            private String level;
            private int score;
            private String tag;
            private String way;
            /**
             * Both lists follow the same rule as the others: null until set, returned as the same
             * object, and serializable only if the list class is.
             */
            private List<String> advantage;
            private List<String> shortcoming;

            public String getAnalysis() {
                return analysis;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getWay() {
                return way;
            }

            public void setWay(String way) {
                this.way = way;
            }

            /**
             * Callers that change the returned list also change the bean's state.
             */
            public List<String> getAdvantage() {
                return advantage;
            }

            public void setAdvantage(List<String> advantage) {
                this.advantage = advantage;
            }

            public List<String> getShortcoming() {
                return shortcoming;
            }

            public void setShortcoming(List<String> shortcoming) {
                this.shortcoming = shortcoming;
            }
        }

        /**
         * Besides the common fields, it carries an ability string and two string lists.
         */
        public static class XianTianShiYeBean implements Serializable {

            private String ability;
            private String analysis;
            private String level;
            private int score;
            private String tag;
            private List<String> valuePerson;
            /**
             * Another list held by reference, subject to the same serialization rule as the
             * others.
             */
            private List<String> work;

            public String getAbility() {
                return ability;
            }

            public void setAbility(String ability) {
                this.ability = ability;
            }

            public String getAnalysis() {
                return analysis;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public List<String> getValuePerson() {
                return valuePerson;
            }

            public void setValuePerson(List<String> valuePerson) {
                this.valuePerson = valuePerson;
            }

            public List<String> getWork() {
                return work;
            }

            public void setWork(List<String> work) {
                this.work = work;
            }
        }

        /**
         * Has only string and int fields, so it serializes without depending on any list class.
         */
        public static class XianTianYinYuanBean implements Serializable {

            private String analysis;
            private String fitType;
            private String level;
            private String lovePattern;
            /**
             * As in the other beans, 0 stands both for an unset and for an actual zero score.
             */
            private int score;
            private String tag;

            public String getAnalysis() {
                return analysis;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            public String getFitType() {
                return fitType;
            }

            public void setFitType(String fitType) {
                this.fitType = fitType;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getLovePattern() {
                return lovePattern;
            }

            public void setLovePattern(String lovePattern) {
                this.lovePattern = lovePattern;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }
        }

        /**
         * The point field here is a single String, unlike the pointList in the first section.
         */
        public static class XianTianZiNvYuanBean implements Serializable {

            private String ability;
            private String analysis;
            private String level;
            /**
             * Holds whatever string was set; nothing splits or parses it.
             */
            private String point;
            private int score;
            private String tag;

            public String getAbility() {
                return ability;
            }

            public void setAbility(String ability) {
                this.ability = ability;
            }

            public String getAnalysis() {
                return analysis;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getPoint() {
                return point;
            }

            public void setPoint(String point) {
                this.point = point;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }
        }
    }
}
