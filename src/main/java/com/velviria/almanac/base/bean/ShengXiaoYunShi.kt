/*
 * Holds one mutable, nullable data tree with no logic of its own: the outer ShengXiaoYunShi has
 * slots for period readings, all sharing the DayYunShi shape, plus further sections built from the
 * nested classes. Data goes in through constructors or setters and is read back by field access.
 * Being data classes, all of them get equals, hashCode and copy over their constructor properties.
 */
package com.velviria.almanac.base.bean

import java.io.Serializable

/**
 * Every property defaults to null, so ShengXiaoYunShi() builds an empty object that can be filled
 * in piece by piece. The outer class and DayYunShi are not Serializable, while the nested types
 * held by xingGe, paiHang, animalsConstellation and animalsBlood are.
 */
data class ShengXiaoYunShi(
        var todayYunShi: DayYunShi? = null,
        var tomorrowYunShi: DayYunShi? = null,
        var weeklyYunShi: DayYunShi? = null,
        var monthlyYunShi: DayYunShi? = null,
        var yearlyYunShi: DayYunShi? = null,
        var yearlyXiangJie: DayYunShi? = null,
        var xingGe: XingGe? = null, //性格
        var peiDui: PeiDui? = null, //配对
        var paiHang: PaiHang? = null, //排行
        var animalsConstellation: XingZuo? = null, //十二星座
        var animalsBlood: BloodType? = null //血型
) {
    /**
     * There are no defaults here, so a caller must pass all ten arguments, with null allowed for
     * each.
     */
    data class DayYunShi(
            var title: String?,
            var animals: String?,
            var animalsIndex: Int?,
            var endTime: String?,
            var fenXi: List<FenXi>?,
            var info: Info?,
            var lunarText: String?,
            var solarText: String?,
            var startTime: String?,
            var yearList: List<Int>?
    )

    /**
     * There is a second level of nesting through SubDec; nothing here checks that dec and score
     * have any particular length.
     */
    data class FenXi(
            var dec: List<String>?,
            var score: List<Int>?,
            var subDec: List<SubDec>?,
            var title: String?
    )

    /**
     * The star and score fields are plain Int? values with no range enforced; yi and ji are
     * independent lists.
     */
    data class Info(
            var caiShenPosition: String?,
            var careerStar: Int?,
            var emotionStar: Int?,
            var generalScore: Int?,
            var generalStar: Int?,
            var guiRenShenXiao: String?,
            var healthStar: Int?,
            var ji: List<String>?,
            var luckyColor: String?,
            var luckyNum: String?,
            var tag: String?,
            var taoHuaPosition: String?,
            var wealthStar: Int?,
            var xiShenPosition: String?,
            var yi: List<String>?,
            var yunShi: List<YunShi>?
    )

    /**
     * SubDec has the same shape as YunShi but is a distinct type, so a SubDec never equals a
     * YunShi with the same values.
     */
    data class SubDec(
            var dec: List<String>?,
            var title: String?
    )

    /**
     * YunShi is the element type of Info.yunShi.
     */
    data class YunShi(
            var dec: List<String>?,
            var title: String?
    )

    /**
     * Java serialization of a XingGe also serializes its XingGeInfo and XingGeDetail values, and
     * both of those types are Serializable.
     */
    data class XingGe(
        var info: XingGeInfo?,
        var dayDec: XingGeDetail?,
        var monthDec: XingGeDetail?,
        var generalXingGe: List<XingGeDetail>?,
        var maleXingGe: List<XingGeDetail>?,
        var femaleXingGe: List<XingGeDetail>?
    ) : Serializable

    /**
     * The index field is spelled animals_index here, unlike animalsIndex in the sibling classes.
     * jiIndex and yiIndex sit beside ji and yi, and nothing keeps their lengths equal.
     */
    data class XingGeInfo(
            var animals: String?,
            var animals_index: Int?,
            var describe: List<String>?,
            var luckyColor: String?,
            var luckyFlower: String?,
            var luckyNum: String?,
            var luckyPosition: String?,
            var tag: String?,
            var wuChang: String?,
            var wuXing: String?,
            var yearList: List<Int>?,
            var ji :List<String>?,
            var jiIndex :List<Int>?,
            var yiIndex :List<Int>?,
            var yi :List<String>?
    ):Serializable

    /**
     * Because guide is typed Any?, Java serialization succeeds only if the object stored there at
     * runtime is itself Serializable.
     */
    data class XingGeDetail(
            var dec: List<String>?,
            var guide: Any?, //文字 内容 详细  -- 有结构
            var subDec: List<XingGeSubDec>?,
            var title: String?
    ) : Serializable

    /**
     * XingGeSubDec has the same fields as SubDec, but unlike SubDec it is Serializable.
     */
    data class XingGeSubDec(
            var dec: List<String>?,
            var title: String?
    ) : Serializable

    /**配对*/
    data class PeiDui(
            var animals: String? = null, //生肖名字
            var animalsIndex: Int? = null, //生肖索引
            var itsAnimals: String? = null, //它的生肖名字
            var itsAnimalsIndex: Int? = null, //它的生肖索引
            var score: Int? = null, //：分数
            var tag: String? = null, //：百搭
            var dec: List<PeiDuiDec>?,
            var describe: List<String>?
    )

    /**
     * score defaults to null, but dec, guide and title have no defaults and must always be
     * supplied.
     */
    data class PeiDuiDec(
            var dec: List<String>?,
            var score: Int? = null,
            var guide: Any?, //文字 内容 详细
            var title: String?
    )

    /**排行*/
    data class PaiHang (
            var animals: String? = null, //生肖名字
            var animalsIndex: Int? = null, //生肖索引
            var itsAnimals: String? = null, //它的生肖名字
            var itsAnimalsIndex: Int? = null, //它的生肖索引
            var malePaiHang: List<PaiHangDetail>?,
            var femalePaiHang: List<PaiHangDetail>?
    ) : Serializable

    /**
     * PaiHangDetail is the element type of PaiHang's male and female lists. The first six fields
     * default to null, but dec must be passed.
     */
    data class PaiHangDetail(
            var animals: String? = null, //生肖名字
            var animalsIndex: Int? = null, //生肖索引
            var itsAnimals: String? = null, //它的生肖名字
            var itsAnimalsIndex: Int? = null, //它的生肖索引
            var score: Int? = null, //：分数
            var tag: String? = null, //：百搭
            var dec: List<String>?
    ) : Serializable

    /**十二星座*/
    data class XingZuo(
            var animals: String? = null, //生肖名字
            var animalsIndex: Int? = null, //生肖索引
            var constellation:Int? = null,
            var general: List<XingGeDetail>?,
            var male: List<XingGeDetail>?,
            var female: List<XingGeDetail>?
    ) : Serializable

    /**血型*/
    data class BloodType(
            var animals: String? = null, //生肖名字
            var animalsIndex: Int? = null, //生肖索引
            var bloodType: Int? = null,
            var general: List<XingGeDetail>?,
            var male: List<XingGeDetail>?,
            var female: List<XingGeDetail>?
    ) : Serializable
}
