/*
 * Maps an action string back to an AlmanacType by testing it against the action property of
 * fifteen listed types. The match is exact string equality, so case and whitespace must match.
 */
package com.velviria.almanac.base.enum_

// Falls back to YiJi when no type's action matches
fun String.fromAction(): AlmanacType {
    // Branches are tried from top to bottom, so if two listed types shared an action value, the
    // one listed first would win.
    return when (this) {
        AlmanacType.ChongSha.action -> AlmanacType.ChongSha
        AlmanacType.JiShen.action -> AlmanacType.JiShen
        AlmanacType.XiongSha.action -> AlmanacType.XiongSha
        AlmanacType.HuangDao.action -> AlmanacType.HuangDao
        AlmanacType.SiZhu.action -> AlmanacType.SiZhu
        AlmanacType.XingYunShengXiao.action -> AlmanacType.XingYunShengXiao
        AlmanacType.WuXing.action -> AlmanacType.WuXing
        AlmanacType.ErShiBaXiu.action -> AlmanacType.ErShiBaXiu
        AlmanacType.TaiShen.action -> AlmanacType.TaiShen
        AlmanacType.PengZuBaiJi.action -> AlmanacType.PengZuBaiJi
        AlmanacType.ShiErShen.action -> AlmanacType.ShiErShen
        AlmanacType.WuHou.action -> AlmanacType.WuHou
        AlmanacType.RiLu.action -> AlmanacType.RiLu
        AlmanacType.LiuYao.action -> AlmanacType.LiuYao
        AlmanacType.JinFuJing.action -> AlmanacType.JinFuJing
        else -> AlmanacType.YiJi
    }
}
