package com.velviria.core.uit;

public final class R {

    private R() {
    }

    public static final class string {

        public static final int app_name = 2131887881;

        private string() {
        }
    }
}
