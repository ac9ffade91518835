/*
 * Eight card category constants with no fields or methods, in ordinal order from TOPVIEW to
 * NATIVEAD.
 */
package com.velviria.almanac.base.card.bean;

public enum  DcCard$CardType {
    TOPVIEW,
    MINGSUZHIXUN,
    CALRAVIO,
    MINGSUCESUAN,
    LIFE,
    YULE,
    SHIYONG,
    NATIVEAD //广告卡片
}
