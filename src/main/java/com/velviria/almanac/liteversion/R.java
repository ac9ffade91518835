package com.velviria.almanac.liteversion;

public final class R {
    private R() {}

    public static final class array {
        public static final int alc_liteversion_shichen_constellation_array = 2130903081;
        public static final int alc_liteversion_shichen_constellation_content_array = 2130903082;
        public static final int alc_liteversion_yiji_analysis = 2130903083;
        public static final int alc_liteversion_yiji_analysis2 = 2130903084;
        public static final int alc_liteversion_yiji_list = 2130903087;
        public static final int alc_liteversion_yiji_list2 = 2130903088;

        private array() {}
    }

    public static final class attr {
        public static final int borderLineColor = 2130968829;
        public static final int borderLineWidth = 2130968830;
        public static final int bottomBorderLineColor = 2130968840;
        public static final int bottomBorderLineWidth = 2130968841;
        public static final int bottomText = 2130968851;
        public static final int bottomTextBold = 2130968852;
        public static final int bottomTextColor = 2130968853;
        public static final int bottomTextSize = 2130968854;
        public static final int drawableMiddle = 2130969139;
        public static final int leftBorderLineColor = 2130969521;
        public static final int leftBorderLineWidth = 2130969522;
        public static final int lite_compass_gold_src = 2130969571;
        public static final int lite_img_src = 2130969572;
        public static final int pictextPadding = 2130969757;
        public static final int rightBorderLineColor = 2130969869;
        public static final int rightBorderLineWidth = 2130969870;
        public static final int textBold = 2130970205;
        public static final int topBorderLineColor = 2130970321;
        public static final int topBorderLineWidth = 2130970322;
        public static final int topText = 2130970332;
        public static final int topTextBold = 2130970333;
        public static final int topTextColor = 2130970334;
        public static final int topTextSize = 2130970335;
        public static final int twotextPadding = 2130970369;

        private attr() {}
    }

    public static final class drawable {
        public static final int alc_liteversion_afoul = 2131231389;
        public static final int alc_liteversion_animal_0 = 2131231390;
        public static final int alc_liteversion_animal_1 = 2131231391;
        public static final int alc_liteversion_animal_10 = 2131231392;
        public static final int alc_liteversion_animal_11 = 2131231393;
        public static final int alc_liteversion_animal_2 = 2131231394;
        public static final int alc_liteversion_animal_3 = 2131231395;
        public static final int alc_liteversion_animal_4 = 2131231396;
        public static final int alc_liteversion_animal_5 = 2131231397;
        public static final int alc_liteversion_animal_6 = 2131231398;
        public static final int alc_liteversion_animal_7 = 2131231399;
        public static final int alc_liteversion_animal_8 = 2131231400;
        public static final int alc_liteversion_animal_9 = 2131231401;
        public static final int alc_liteversion_constellation_0 = 2131231402;
        public static final int alc_liteversion_constellation_1 = 2131231403;
        public static final int alc_liteversion_constellation_10 = 2131231404;
        public static final int alc_liteversion_constellation_11 = 2131231405;
        public static final int alc_liteversion_constellation_2 = 2131231406;
        public static final int alc_liteversion_constellation_3 = 2131231407;
        public static final int alc_liteversion_constellation_4 = 2131231408;
        public static final int alc_liteversion_constellation_5 = 2131231409;
        public static final int alc_liteversion_constellation_6 = 2131231410;
        public static final int alc_liteversion_constellation_7 = 2131231411;
        public static final int alc_liteversion_constellation_8 = 2131231412;
        public static final int alc_liteversion_constellation_9 = 2131231413;
        public static final int alc_liteversion_ji = 2131231414;
        public static final int alc_liteversion_luopan = 2131231415;
        public static final int alc_liteversion_luopan_yuanbao = 2131231416;
        public static final int alc_liteversion_yi = 2131231417;

        private drawable() {}
    }

    public static final class string {
        public static final int alc_liteversion_caishen_wei = 2131886766;
        public static final int alc_liteversion_shichen_jx = 2131886767;
        public static final int alc_liteversion_zodiacs_note = 2131886768;

        private string() {}
    }

    public static final class styleable {
        public static final int FitAvoidView_android_src = 2;
        public static final int FitAvoidView_android_text = 3;
        public static final int FitAvoidView_android_textColor = 1;
        public static final int FitAvoidView_android_textSize = 0;
        public static final int FitAvoidView_borderLineColor = 4;
        public static final int FitAvoidView_borderLineWidth = 5;
        public static final int FitAvoidView_bottomBorderLineColor = 6;
        public static final int FitAvoidView_bottomBorderLineWidth = 7;
        public static final int FitAvoidView_leftBorderLineColor = 8;
        public static final int FitAvoidView_leftBorderLineWidth = 9;
        public static final int FitAvoidView_pictextPadding = 10;
        public static final int FitAvoidView_rightBorderLineColor = 11;
        public static final int FitAvoidView_rightBorderLineWidth = 12;
        public static final int FitAvoidView_topBorderLineColor = 13;
        public static final int FitAvoidView_topBorderLineWidth = 14;
        public static final int[] FitAvoidView = {
                android.R.attr.textSize, android.R.attr.textColor, android.R.attr.src, android.R.attr.text, com.velviria.almanac.liteversion.R.attr.borderLineColor, com.velviria.almanac.liteversion.R.attr.borderLineWidth,
                com.velviria.almanac.liteversion.R.attr.bottomBorderLineColor, com.velviria.almanac.liteversion.R.attr.bottomBorderLineWidth, com.velviria.almanac.liteversion.R.attr.leftBorderLineColor, com.velviria.almanac.liteversion.R.attr.leftBorderLineWidth, com.velviria.almanac.liteversion.R.attr.pictextPadding, com.velviria.almanac.liteversion.R.attr.rightBorderLineColor,
                com.velviria.almanac.liteversion.R.attr.rightBorderLineWidth, com.velviria.almanac.liteversion.R.attr.topBorderLineColor, com.velviria.almanac.liteversion.R.attr.topBorderLineWidth
        };
        public static final int LiteLuopanView_android_drawablePadding = 0;
        public static final int LiteLuopanView_borderLineColor = 1;
        public static final int LiteLuopanView_borderLineWidth = 2;
        public static final int LiteLuopanView_bottomBorderLineColor = 3;
        public static final int LiteLuopanView_bottomBorderLineWidth = 4;
        public static final int LiteLuopanView_bottomText = 5;
        public static final int LiteLuopanView_bottomTextBold = 6;
        public static final int LiteLuopanView_bottomTextColor = 7;
        public static final int LiteLuopanView_bottomTextSize = 8;
        public static final int LiteLuopanView_leftBorderLineColor = 9;
        public static final int LiteLuopanView_leftBorderLineWidth = 10;
        public static final int LiteLuopanView_lite_compass_gold_src = 11;
        public static final int LiteLuopanView_lite_img_src = 12;
        public static final int LiteLuopanView_rightBorderLineColor = 13;
        public static final int LiteLuopanView_rightBorderLineWidth = 14;
        public static final int LiteLuopanView_topBorderLineColor = 15;
        public static final int LiteLuopanView_topBorderLineWidth = 16;
        public static final int LiteLuopanView_topText = 17;
        public static final int LiteLuopanView_topTextBold = 18;
        public static final int LiteLuopanView_topTextColor = 19;
        public static final int LiteLuopanView_topTextSize = 20;
        public static final int LiteLuopanView_twotextPadding = 21;
        public static final int[] LiteLuopanView = {
                android.R.attr.drawablePadding, com.velviria.almanac.liteversion.R.attr.borderLineColor, com.velviria.almanac.liteversion.R.attr.borderLineWidth, com.velviria.almanac.liteversion.R.attr.bottomBorderLineColor, com.velviria.almanac.liteversion.R.attr.bottomBorderLineWidth, com.velviria.almanac.liteversion.R.attr.bottomText, com.velviria.almanac.liteversion.R.attr.bottomTextBold, com.velviria.almanac.liteversion.R.attr.bottomTextColor,
                com.velviria.almanac.liteversion.R.attr.bottomTextSize, com.velviria.almanac.liteversion.R.attr.leftBorderLineColor, com.velviria.almanac.liteversion.R.attr.leftBorderLineWidth, com.velviria.almanac.liteversion.R.attr.lite_compass_gold_src, com.velviria.almanac.liteversion.R.attr.lite_img_src, com.velviria.almanac.liteversion.R.attr.rightBorderLineColor, com.velviria.almanac.liteversion.R.attr.rightBorderLineWidth, com.velviria.almanac.liteversion.R.attr.topBorderLineColor,
                com.velviria.almanac.liteversion.R.attr.topBorderLineWidth, com.velviria.almanac.liteversion.R.attr.topText, com.velviria.almanac.liteversion.R.attr.topTextBold, com.velviria.almanac.liteversion.R.attr.topTextColor, com.velviria.almanac.liteversion.R.attr.topTextSize, com.velviria.almanac.liteversion.R.attr.twotextPadding
        };
        public static final int LiteWeekView_android_drawablePadding = 1;
        public static final int LiteWeekView_android_src = 0;
        public static final int LiteWeekView_borderLineColor = 2;
        public static final int LiteWeekView_borderLineWidth = 3;
        public static final int LiteWeekView_bottomBorderLineColor = 4;
        public static final int LiteWeekView_bottomBorderLineWidth = 5;
        public static final int LiteWeekView_bottomText = 6;
        public static final int LiteWeekView_bottomTextBold = 7;
        public static final int LiteWeekView_bottomTextColor = 8;
        public static final int LiteWeekView_bottomTextSize = 9;
        public static final int LiteWeekView_leftBorderLineColor = 10;
        public static final int LiteWeekView_leftBorderLineWidth = 11;
        public static final int LiteWeekView_rightBorderLineColor = 12;
        public static final int LiteWeekView_rightBorderLineWidth = 13;
        public static final int LiteWeekView_topBorderLineColor = 14;
        public static final int LiteWeekView_topBorderLineWidth = 15;
        public static final int LiteWeekView_topText = 16;
        public static final int LiteWeekView_topTextBold = 17;
        public static final int LiteWeekView_topTextColor = 18;
        public static final int LiteWeekView_topTextSize = 19;
        public static final int LiteWeekView_twotextPadding = 20;
        public static final int[] LiteWeekView = {
                android.R.attr.src, android.R.attr.drawablePadding, com.velviria.almanac.liteversion.R.attr.borderLineColor, com.velviria.almanac.liteversion.R.attr.borderLineWidth, com.velviria.almanac.liteversion.R.attr.bottomBorderLineColor, com.velviria.almanac.liteversion.R.attr.bottomBorderLineWidth, com.velviria.almanac.liteversion.R.attr.bottomText, com.velviria.almanac.liteversion.R.attr.bottomTextBold, com.velviria.almanac.liteversion.R.attr.bottomTextColor,
                com.velviria.almanac.liteversion.R.attr.bottomTextSize, com.velviria.almanac.liteversion.R.attr.leftBorderLineColor, com.velviria.almanac.liteversion.R.attr.leftBorderLineWidth, com.velviria.almanac.liteversion.R.attr.rightBorderLineColor, com.velviria.almanac.liteversion.R.attr.rightBorderLineWidth, com.velviria.almanac.liteversion.R.attr.topBorderLineColor, com.velviria.almanac.liteversion.R.attr.topBorderLineWidth, com.velviria.almanac.liteversion.R.attr.topText,
                com.velviria.almanac.liteversion.R.attr.topTextBold, com.velviria.almanac.liteversion.R.attr.topTextColor, com.velviria.almanac.liteversion.R.attr.topTextSize, com.velviria.almanac.liteversion.R.attr.twotextPadding
        };
        public static final int PicsurroundView_android_drawableBottom = 1;
        public static final int PicsurroundView_android_drawableLeft = 2;
        public static final int PicsurroundView_android_drawablePadding = 4;
        public static final int PicsurroundView_android_drawableRight = 3;
        public static final int PicsurroundView_android_drawableTop = 0;
        public static final int PicsurroundView_borderLineColor = 5;
        public static final int PicsurroundView_borderLineWidth = 6;
        public static final int PicsurroundView_bottomBorderLineColor = 7;
        public static final int PicsurroundView_bottomBorderLineWidth = 8;
        public static final int PicsurroundView_bottomText = 9;
        public static final int PicsurroundView_bottomTextBold = 10;
        public static final int PicsurroundView_bottomTextColor = 11;
        public static final int PicsurroundView_bottomTextSize = 12;
        public static final int PicsurroundView_leftBorderLineColor = 13;
        public static final int PicsurroundView_leftBorderLineWidth = 14;
        public static final int PicsurroundView_rightBorderLineColor = 15;
        public static final int PicsurroundView_rightBorderLineWidth = 16;
        public static final int PicsurroundView_topBorderLineColor = 17;
        public static final int PicsurroundView_topBorderLineWidth = 18;
        public static final int PicsurroundView_topText = 19;
        public static final int PicsurroundView_topTextBold = 20;
        public static final int PicsurroundView_topTextColor = 21;
        public static final int PicsurroundView_topTextSize = 22;
        public static final int PicsurroundView_twotextPadding = 23;
        public static final int[] PicsurroundView = {
                android.R.attr.drawableTop, android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight, android.R.attr.drawablePadding, com.velviria.almanac.liteversion.R.attr.borderLineColor, com.velviria.almanac.liteversion.R.attr.borderLineWidth, com.velviria.almanac.liteversion.R.attr.bottomBorderLineColor,
                com.velviria.almanac.liteversion.R.attr.bottomBorderLineWidth, com.velviria.almanac.liteversion.R.attr.bottomText, com.velviria.almanac.liteversion.R.attr.bottomTextBold, com.velviria.almanac.liteversion.R.attr.bottomTextColor, com.velviria.almanac.liteversion.R.attr.bottomTextSize, com.velviria.almanac.liteversion.R.attr.leftBorderLineColor, com.velviria.almanac.liteversion.R.attr.leftBorderLineWidth, com.velviria.almanac.liteversion.R.attr.rightBorderLineColor,
                com.velviria.almanac.liteversion.R.attr.rightBorderLineWidth, com.velviria.almanac.liteversion.R.attr.topBorderLineColor, com.velviria.almanac.liteversion.R.attr.topBorderLineWidth, com.velviria.almanac.liteversion.R.attr.topText, com.velviria.almanac.liteversion.R.attr.topTextBold, com.velviria.almanac.liteversion.R.attr.topTextColor, com.velviria.almanac.liteversion.R.attr.topTextSize, com.velviria.almanac.liteversion.R.attr.twotextPadding
        };
        public static final int ZodiacsAfoulView_android_drawableLeft = 3;
        public static final int ZodiacsAfoulView_android_drawablePadding = 5;
        public static final int ZodiacsAfoulView_android_drawableRight = 4;
        public static final int ZodiacsAfoulView_android_text = 2;
        public static final int ZodiacsAfoulView_android_textColor = 1;
        public static final int ZodiacsAfoulView_android_textSize = 0;
        public static final int ZodiacsAfoulView_borderLineColor = 6;
        public static final int ZodiacsAfoulView_borderLineWidth = 7;
        public static final int ZodiacsAfoulView_bottomBorderLineColor = 8;
        public static final int ZodiacsAfoulView_bottomBorderLineWidth = 9;
        public static final int ZodiacsAfoulView_drawableMiddle = 10;
        public static final int ZodiacsAfoulView_leftBorderLineColor = 11;
        public static final int ZodiacsAfoulView_leftBorderLineWidth = 12;
        public static final int ZodiacsAfoulView_pictextPadding = 13;
        public static final int ZodiacsAfoulView_rightBorderLineColor = 14;
        public static final int ZodiacsAfoulView_rightBorderLineWidth = 15;
        public static final int ZodiacsAfoulView_textBold = 16;
        public static final int ZodiacsAfoulView_topBorderLineColor = 17;
        public static final int ZodiacsAfoulView_topBorderLineWidth = 18;
        public static final int[] ZodiacsAfoulView = {
                android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text, android.R.attr.drawableLeft, android.R.attr.drawableRight, android.R.attr.drawablePadding, com.velviria.almanac.liteversion.R.attr.borderLineColor, com.velviria.almanac.liteversion.R.attr.borderLineWidth,
                com.velviria.almanac.liteversion.R.attr.bottomBorderLineColor, com.velviria.almanac.liteversion.R.attr.bottomBorderLineWidth, com.velviria.almanac.liteversion.R.attr.drawableMiddle, com.velviria.almanac.liteversion.R.attr.leftBorderLineColor, com.velviria.almanac.liteversion.R.attr.leftBorderLineWidth, com.velviria.almanac.liteversion.R.attr.pictextPadding, com.velviria.almanac.liteversion.R.attr.rightBorderLineColor, com.velviria.almanac.liteversion.R.attr.rightBorderLineWidth, com.velviria.almanac.liteversion.R.attr.textBold,
                com.velviria.almanac.liteversion.R.attr.topBorderLineColor, com.velviria.almanac.liteversion.R.attr.topBorderLineWidth
        };

        private styleable() {}
    }
}
