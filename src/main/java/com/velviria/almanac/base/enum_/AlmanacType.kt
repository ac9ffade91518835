/*
 * Lists the almanac's sixteen detail tabs, each pairing its Chinese tab title with a lowercase
 * pinyin action string. Declaration order sets ordinal() and the order of values(), so inserting
 * or moving a constant shifts both.
 */
package com.velviria.almanac.base.enum_

/**
 * The almanac's detail tabs: the tab title and the action that names the tab in extras and links.
 */
enum class AlmanacType(val tabText: String, val action: String) {
    YiJi("宜忌", "yiji"),
    ChongSha("冲煞", "chongsha"),
    JiShen("吉神", "jishen"),
    XiongSha("凶煞", "xiongsha"),
    HuangDao("黄道", "huangdao"),
    SiZhu("四柱", "sizhu"),
    XingYunShengXiao("幸运生肖", "xingyunshengxiao"),
    WuXing("五行", "wuxing"),
    ErShiBaXiu("二十八宿", "ershibaxiu"),
    TaiShen("胎神", "taishen"),
    PengZuBaiJi("彭祖百忌", "pengzubaiji"),
    ShiErShen("十二神", "shiershen"),
    WuHou("物候", "wuhou"),
    RiLu("日禄", "rilu"),
    LiuYao("六曜", "liuyao"),
    JinFuJing("金符经", "jinfujing");
}
