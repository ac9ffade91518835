package com.velviria.almanac.bean.constellation

import java.io.Serializable

/**
 * 日运势实体
 */
data class ConstellationDayYunShi(
        val xingzuo: String? = null,//星座标识
        val xingzuoTime: String? = null,//星座时间
        val generalStar: Int = 0,//星级
        val generalScore: Int = 0,//分数
        val generalComment: String? = null,//综合运势评分
        val emotionStar: Int = 0,//星级
        val careerStar: Int = 0,//星级
        val wealthStar: Int = 0,//星级
        val healthStar: Int = 0,//星级
        val bargainingStar: Int = 0,//星级
        val xiaoRenXingZuo: String?= null,//小人
        val guiRenXingZuo: String? = null,//贵人
        val taoHuaXingZuo: String? = null,//桃花
        val luckyColor: String? = null,//幸运颜色
        val luckyPosition: String? = null,//幸运位置
        val luckyNum: String? = null,//幸运数字
        val luckyFood: String? = null,//幸运美食
        val luckyDrink: String? = null,//幸运饮料
        val luckyDress: String? = null,//幸运服饰
        val luckyTime: String? = null,//幸运时段
        val healthAdvice: String? = null,//健康指南
        val dailyAdvice: String? = null,//每日简评
        val general: String? = null,//综合运势
        val emotion: String? = null,//红鸾运势
        val career: String? = null,//官运运势
        val wealth: String? = null,//财富运势
        val yi: String? = null,
        val ji: String? = null

) : Serializable
