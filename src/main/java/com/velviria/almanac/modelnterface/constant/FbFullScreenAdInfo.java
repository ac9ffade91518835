/*
 * Lists each ad placement as an enum constant. Each constant passes its tag to the constructor and
 * overrides getFacebookId and getGoogleId in its own body to return that placement's ids. Callers
 * pick a constant and read its ids and tag; the class keeps no other state. A constant that left
 * out an override would fall back to the base methods, which return an empty string.
 */
package com.velviria.almanac.modelnterface.constant;

public enum FbFullScreenAdInfo {
    /**
     * Every constant overrides both id methods in its own body, so the ids come from these bodies
     * and not from the constructor argument.
     */
    NEW_FULL_SPLASH("NEW_FULL_SPLASH") {
        @Override
        public String getFacebookId() {
            return "YOUR_FACEBOOK_PLACEMENT_ID_1";
        }

        @Override
        public String getGoogleId() {
            return "YOUR_ADMOB_UNIT_ID_1";
        }
    },
    FULL_SELECT_DAY("FULL_SELECT_DAY") {
        @Override
        public String getFacebookId() {
            return "YOUR_FACEBOOK_PLACEMENT_ID_2";
        }

        @Override
        public String getGoogleId() {
            return "YOUR_ADMOB_UNIT_ID_2";
        }
    },

    FULL_LUOPAN_FUN("FULL_LUOPAN_FUN") {
        @Override
        public String getFacebookId() {
            return "YOUR_FACEBOOK_PLACEMENT_ID_3";
        }

        @Override
        public String getGoogleId() {
            return "YOUR_ADMOB_UNIT_ID_3";
        }
    },
    FULL_MA_ZU_SHOW_RESULT("FULL_MA_ZU_SHOW_RESULT") {
        @Override
        public String getFacebookId() {
            return "YOUR_FACEBOOK_PLACEMENT_ID_4";
        }

        @Override
        public String getGoogleId() {
            return "YOUR_ADMOB_UNIT_ID_4";
        }
    },

    /**
     * This Google id string is also returned by FULL_MA_ZU_SHOW_RESULT and FULL_HUANG_LI_TOP_DAY,
     * so one Google id does not map back to one constant.
     */
    FULL_CALENDAR_FUNCTION_ITEM("FULL_CALENDAR_FUNCTION_ITEM") {
        @Override
        public String getFacebookId() {
            return "YOUR_FACEBOOK_PLACEMENT_ID_5";
        }

        @Override
        public String getGoogleId() {
            return "YOUR_ADMOB_UNIT_ID_4";
        }
    },
    NATIVE_HUANG_LI_TOP("NATIVE_HUANG_LI_TOP") {
        @Override
        public String getFacebookId() {
            return "YOUR_FACEBOOK_PLACEMENT_ID_6";
        }

        @Override
        public String getGoogleId() {
            return "YOUR_ADMOB_UNIT_ID_5";
        }
    },
    NATIVE_CALENDAR_TOP("NATIVE_CALENDAR_TOP") {
        @Override
        public String getFacebookId() {
            return "YOUR_FACEBOOK_PLACEMENT_ID_7";
        }

        @Override
        public String getGoogleId() {
            return "YOUR_ADMOB_UNIT_ID_6";
        }
    },
    FULL_HUANG_LI_TOP_DAY("FULL_HUANG_LI_TOP_DAY") {
        @Override
        public String getFacebookId() {
            return "YOUR_FACEBOOK_PLACEMENT_ID_8";
        }

        @Override
        public String getGoogleId() {
            return "YOUR_ADMOB_UNIT_ID_4";
        }
    },
    NATIVE_HOME_DIALOG("NATIVE_HOME_DIALOG") {
        @Override
        public String getFacebookId() {
            return "YOUR_FACEBOOK_PLACEMENT_ID_9";
        }

        @Override
        public String getGoogleId() {
            return "YOUR_ADMOB_UNIT_ID_7";
        }
    },
    /**
     * 百岁首页底部广告
     */
    MATIVE_BAISUI_BOTTOM("MATIVE_BAISUI_BOTTOM") {
        @Override
        public String getFacebookId() {
            return "YOUR_FACEBOOK_PLACEMENT_ID_10";
        }

        @Override
        public String getGoogleId() {
            return "YOUR_ADMOB_UNIT_ID_8";
        }
    },
    /**
     * 天气24小时
     */
    NATIVE_WEATHER_ON_24("NATIVE_WEATHER_ON_24") {
        @Override
        public String getFacebookId() {
            return "YOUR_FACEBOOK_PLACEMENT_ID_11";
        }

        @Override
        public String getGoogleId() {
            return "YOUR_ADMOB_UNIT_ID_9";
        }
    }
    ;

    private String unitId;

    /**
     * Returns the constructor argument; for every current constant it is spelled the same as the
     * constant's name, so it matches name().
     */
    public String getAdTag() {
        return adTag;
    }

    private String adTag;

    /**
     * These defaults return an empty string; they are reached only by a constant that does not
     * override them, and every current constant overrides both.
     */
    public String getFacebookId() {
        return "";
    }

    public String getGoogleId() {
        return "";
    }

    /**
     * Stores the tag given in each constant's declaration, for example "NEW_FULL_SPLASH" for
     * NEW_FULL_SPLASH.
     */
    FbFullScreenAdInfo(String adTag) {
        this.adTag = adTag;
    }
}
