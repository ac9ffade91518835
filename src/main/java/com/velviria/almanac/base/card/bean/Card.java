/*
 * Models home-page cards: each Card pairs a CType with an int id taken from that type's ordinal,
 * and CType.valueOf(int) maps a stored number back to a type. The static list builders return new
 * ArrayLists of new Card objects in a fixed order. getHomeCards and getCompactCards call
 * AppFeatures.isEnabled(context) and return the shorter feast or minimal list when it is true,
 * else the full or basic list; getAlmanacCards returns the same almanac set on every call.
 */
package com.velviria.almanac.base.card.bean;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import feature.AppFeatures;

/**
 * 备注： 首页卡片模型
 */

public class Card {

    public enum CType{
        TODAY(0),                       //今日
        WETH(1),                        //天气
        YIJI(2),                        //宜忌
        SHICHEN(3),                     //时辰
        XINGYAO(4),                     //星曜
        SHENSHA(5),                     //神煞
        FEAST(6),                       //节日
        LUOPAN(7),                      //罗盘
        XINGXIU(8),                     //星宿
        RENBERA(9),                     //日程
        YUNSHI(10),                     //运势
        FEIXING(11),                    //飞星
        MANAGE(12),                     //未知卡片
        TODAYHISTORY(13),               //历史今日
        ADCARDVIEW(14),                 //广告卡片
        HOTNEWS(15),                    //热点新闻
        HEALTHINFO(16),                 //健康资讯
        CAIPIAO(17),                    //彩票
        FOOTBALL(18),                   //足彩
        TODAYFOOD(19),                  //今日食谱
        ADIMAGETYPE(20),                //图片广告自定义卡片
        ADTEXTTYPE(21),                 //文字广告自定义卡片
        GOOGLE_NATIVE_AD(22),           //google原生广告卡片
        JOKE(23),                       //冷笑话
        MOTTO(24),                      //每日格言
        XIAOSHUO(25),                   //免费小说
        CAIJING(26);                    //财经头条

        /**
         * The number in parentheses is not stored; Card.id uses ordinal(), which matches that
         * number only because the constants sit in numeric order, so inserting or reordering
         * constants shifts every id.
         */
        CType(int value) {
        }

        /** 转换为卡片Object类型
         * @param value 数字id
         * @return 卡片类型，未识别的id返回MANAGE
         */
        public static CType valueOf(int value) {
            // Overloads the built-in valueOf(String) with an int lookup. Numbers 14 and 22 have no
            // case, so valueOf(14) and valueOf(22) return MANAGE rather than ADCARDVIEW or
            // GOOGLE_NATIVE_AD; 12 also lands in default, which is MANAGE anyway.
            switch (value) {
                case 0: return TODAY;
                case 1: return WETH;
                case 2: return YIJI;
                case 3: return SHICHEN;
                case 4: return XINGYAO;
                case 5: return SHENSHA;
                case 6: return FEAST;
                case 7: return LUOPAN;
                case 8: return XINGXIU;
                case 9: return RENBERA;
                case 10: return YUNSHI;
                case 11: return FEIXING;
                case 13: return TODAYHISTORY;
                case 15: return HOTNEWS;
                case 16: return HEALTHINFO;
                case 17: return CAIPIAO;
                case 18: return FOOTBALL;
                case 19: return TODAYFOOD;
                case 20: return ADIMAGETYPE;
                case 21: return ADTEXTTYPE;
                case 23: return JOKE;
                case 24: return MOTTO;
                case 25: return XIAOSHUO;
                case 26: return CAIJING;
                default: return MANAGE;
            }
        }
    }

    /**
     * 卡片类型
     */
    public CType type;

    /**
     * 内容ID
     */
    public int id;

    /**
     * Derives id from the type's ordinal, so new Card(CType.WETH) has id 1, and a null type throws
     * NullPointerException. Both fields are public, so reassigning type later does not update id.
     */
    public Card(CType type) {
        this.type = type;
        this.id = type.ordinal();
    }

    /**
     * 获取首页卡片列表
     * @param context 上下文
     * @return 本地卡片
     */
    public static List<Card> getHomeCards(Context context) {
        // When the check passes, the home page gets three cards (TODAY, WETH, FEAST); otherwise it
        // gets the nine from getFullCards.
        if (AppFeatures.isEnabled(context)) {
            // 精简版首页
            return getFeastCards();
        }
        return getFullCards();    // 完整版首页
    }

    /**获取全部卡片
     * @return 完整版首页
     */
    public static List<Card> getFullCards() {
        // Builds a fresh list and fresh Card objects on each call, so callers may reorder or trim
        // the result without affecting later calls; the list order is the order of the add calls.
        List<Card> cardData = new ArrayList<>();
        cardData.add(new Card(Card.CType.TODAY));
        cardData.add(new Card(Card.CType.WETH));
        cardData.add(new Card(Card.CType.HOTNEWS));
        cardData.add(new Card(Card.CType.TODAYHISTORY));
        cardData.add(new Card(Card.CType.HEALTHINFO));
        cardData.add(new Card(Card.CType.CAIJING));
        cardData.add(new Card(Card.CType.JOKE));
        cardData.add(new Card(Card.CType.XIAOSHUO));
        cardData.add(new Card(Card.CType.FEAST));
        return cardData;
    }

    /**获取基本卡片
     * @return 基本卡片
     */
    public static List<Card> getBasicCards() {
        List<Card> cardData = new ArrayList<>();                //基础卡片
        cardData.add(new Card(Card.CType.TODAY));
        cardData.add(new Card(Card.CType.WETH));
        cardData.add(new Card(Card.CType.HEALTHINFO));
        cardData.add(new Card(Card.CType.CAIJING));
        cardData.add(new Card(Card.CType.JOKE));
        cardData.add(new Card(Card.CType.HOTNEWS));
        cardData.add(new Card(Card.CType.XIAOSHUO));
        cardData.add(new Card(Card.CType.TODAYHISTORY));
        return cardData;
    }

    /**获取顶部卡片
     * @return 黄历相关卡片
     */
    public static List<Card> getAlmanacCards() {
        // Does not depend on the feature check: the same eleven types on every call, from YIJI to
        // YUNSHI, with CAIPIAO, FOOTBALL and TODAYFOOD just before YUNSHI.
        List<Card> cardData = new ArrayList<>();                //顶部卡片
        cardData.add(new Card(Card.CType.YIJI));
        cardData.add(new Card(Card.CType.SHICHEN));
        cardData.add(new Card(Card.CType.XINGYAO));
        cardData.add(new Card(Card.CType.SHENSHA));
        cardData.add(new Card(Card.CType.LUOPAN));
        cardData.add(new Card(Card.CType.XINGXIU));
        cardData.add(new Card(Card.CType.FEIXING));
        cardData.add(new Card(CType.CAIPIAO));
        cardData.add(new Card(CType.FOOTBALL));
        cardData.add(new Card(CType.TODAYFOOD));
        cardData.add(new Card(Card.CType.YUNSHI));
        return cardData;
    }

    /**精简版
     * @return 精简版卡片
     */
    public static List<Card> getFeastCards() {
        List<Card> cardData = new ArrayList<>();                //通用卡片
        cardData.add(new Card(Card.CType.TODAY));
        cardData.add(new Card(Card.CType.WETH));
        cardData.add(new Card(Card.CType.FEAST));
        return cardData;
    }

    /**最少卡片
     * @return 精简
     */
    public static List<Card> getMinimalCards() {
        List<Card> cardData = new ArrayList<>();
        cardData.add(new Card(CType.TODAY));
        cardData.add(new Card(CType.WETH));
        return cardData;
    }

    /**根据配置获取紧凑卡片
     * @param context 上下文
     * @return 紧凑卡片
     */
    public static List<Card> getCompactCards(Context context) {
        // Same feature check as getHomeCards but with smaller lists: two cards (TODAY, WETH) when
        // enabled, else the eight basic cards.
        if (AppFeatures.isEnabled(context)) {
            // 精简版
            return getMinimalCards();
        }
        return getBasicCards();    // 基本卡片
    }

    @Override
    public String toString() {
        // Card does not override hashCode, so hash is Object's default hashCode and tells apart
        // two Card objects with the same type and id.
        return "Card{" +
                "type=" + type +
                ", id=" + id +
                ", hash=" + hashCode() +
                '}';
    }
}
