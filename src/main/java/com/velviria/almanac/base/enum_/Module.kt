/*
 * Lists the pages and features a jump can target, each entry with a numeric id, a module name
 * string and an optional display name. Entries set different fields: some give only id and module
 * name, others only module name and display name and leave id at 0.
 */
package com.velviria.almanac.base.enum_

/**
 * <b>跳转目标Activity</b>
 */
enum class Module(var id: Int = 0, val moduleName: String? = null, val pageName: String? = null) {
    /**
     * Entries with explicit ids (4, 5, 10, then 35 to 44) leave pageName null, except TodayDaily.
     */
    ZeRi(4, "zeri"), // 择日
    LuoPan(5, "luopan"), // 罗盘
    FeiXing(10, "feixing"), // 飞星
    Festival(35, "festival"),
    Pictures(36, "pictures"),
    /**
     * moduleName need not echo the constant name: AuspiciousTime maps to zeshi and Schedule to
     * richen, so lookups must compare against moduleName, not name.
     */
    AuspiciousTime(37, "zeshi"), // 时辰
    XingYao(38, "xingyao"),
    XiongSha(39, "jishenxiongsha"), //吉神凶煞
    Schedule(40, "richen"), //日程
    BianQian(41, "bianqian"),
    BirthdayEdit(42, "birthday"), // 生日编辑
    HabitOfDay(43, "habit"),
    /**
     * todayDaily is the only module name here in mixed case, so an exact string comparison needs
     * that casing.
     */
    TodayDaily(44, "todayDaily", "今日一言"),

    /**
     * From here on, entries give only moduleName and pageName, so id stays 0 for each of them.
     */
    LuoPanBuy(moduleName = "luopan_buy", pageName = "罗盘购买"),
    GarraTix(moduleName = "garratix", pageName = "灵签阁"),
    Dream(moduleName = "dream", pageName = "周公解梦"),
    MingDeng(moduleName = "mingdeng", pageName = "祈福明灯"),
    CalleRel(moduleName = "callerel", pageName = "藏宝阁"),
    ServiceConsultation(moduleName = "kefu", pageName = "客服"),
    DayLook(moduleName = "day_look", pageName = "每日一览"),
    WALLPAPER(moduleName = "wallpaper", pageName = "壁纸"),
    BOOK(moduleName = "book", pageName = "书籍"),
    COURSE(moduleName = "course", pageName = "课程"),
    ALMANAC_DETAILS(moduleName = "almanac_details", pageName = "黄历详解"),
    CALRAVIO_MORE(moduleName = "calravio_more", pageName = "更多测算"),
    TOOLS_MORE(moduleName = "tools_more", pageName = "全部工具"),
    YUNSHI(moduleName = "yunshi", pageName = "今日运势"),
    GUOXUE(moduleName = "guoxue", pageName = "国学"),
    /**
     * WEATHERS uses weather while TabWeathers below uses tab_weather, so the two are separate
     * targets.
     */
    WEATHERS(moduleName = "weather", pageName = "天气"),
    WECHAT_MINI(moduleName = "wechat_mini", pageName = "微信小程序"),
    QIFU(moduleName = "qifu", pageName = "祈福"),
    FATE(moduleName = "fate", pageName = "精算"),
    VIP(moduleName = "vip", pageName = "会员"),
    VIP_PAY(moduleName = "vip_pay", pageName = "会员支付"),
    VIP_Intro(moduleName = "vip_intro", pageName = "会员独立页"),

    /**
     * These four use ids from 1000 up, well clear of the 4 to 44 range above, and have no
     * pageName.
     */
    TabWeathers(1000, "tab_weather"),
    TabXingZuo(1001, "tab_xingzuo"),
    AlmanacModePicker(1002, "almanac_mode_picker"),//黄历模式
    CalendarModePicker(1003, "calendar_mode_picker"),//万年历周日历模式

    ALMANAC_COMPARE(moduleName = "almanac_compare", pageName = "黄历对比"),//对比
    ZIWEI(moduleName = "ziwei", pageName = "紫微"),
    PAGER_DIALOG(moduleName = "pager_dialog", pageName = "弹窗"),
    QIFUTAI(moduleName = "qifutai", pageName = "祈福台"),
    TOUZHUXIANG(moduleName = "touzhuxiang", pageName = "头柱香"),
    SolarTermsDetails(moduleName = "solar_terms_details", pageName = "节气详情"),
    HEALTH(moduleName = "health", pageName = "顺时养生"),
    TongSheng(moduleName = "tongsheng", pageName = "通胜运势"),

    ShengXiaoXingGe(moduleName = "shengxiao_xingge", pageName = "生肖性格"),
    ShengXiaoPeiDui(moduleName = "shengxiao_peidui", pageName = "生肖配对"),
    ShengXiao(moduleName = "shengxiao", pageName = "生肖"),
    ShengXiaoBlood(moduleName = "shengxiao_blood", pageName = "生肖血型"),
    ShengXiaoStar(moduleName = "shengxiao_star", pageName = "生肖星座"),
    ShengXiaoRank(moduleName = "shengxiao_rank", pageName = "配对排行榜"),

    HolidayStrategy(moduleName = "holiday_strategy", pageName = "连假攻略"),

    Widget(moduleName = "widget", pageName = "小组件"),

    MyCoupons(moduleName = "coupons", pageName = "优惠券"),

    MyFuBi(moduleName = "fubi", pageName = "我的福币"),
    FuBiRecord(moduleName = "fubi_records", pageName = "福币明细"),
    FuDeRecord(moduleName = "fude_records", pageName = "福德值明细"),

    Setting(moduleName = "setting", pageName = "主题设置"),
    ZhuangZhong(moduleName = "zhuangzhong", pageName = "撞钟"),

    YingCaiShen(moduleName = "yingcaishen", pageName = "迎财神"),
    DaPaiWei(moduleName = "dapai", pageName = "打牌位"),
    DaDeDalroZa(moduleName = "dalroza", pageName = "大德灵符"),
    FangSheng(moduleName = "fangsheng", pageName = "放生池"),
    ShunLiGong(moduleName = "shunligong", pageName = "顺利宫"),

    ResourceImg(moduleName = "activity", pageName = "主题活动"),
    ShengXiaoActivity(moduleName = "activity_shengxiao", pageName = "生肖主题活动"),
    ShengXiaoMonthActivity(moduleName = "activity_shengxiao_month", pageName = "生肖月主题活动"),
    AiGarraTix(moduleName = "garratix_ai", pageName = "灵签"),
    JieFu(moduleName = "jiefu", pageName = "每日接福"),
    NotifySetting(moduleName = "notify_setting", pageName = "通知设置"),
    UserInfo(moduleName = "user_info", pageName = "用户信息"),
    Comment(moduleName = "comment", pageName = "应用评价"),
    RemindSetting(moduleName = "remind_setting", pageName = "每日提醒"),
    Remind(moduleName = "remind", pageName = "提醒"),


}
