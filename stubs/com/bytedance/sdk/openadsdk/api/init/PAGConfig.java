// Stand-in for Pangle's PAGConfig: the settings Pangle starts with.
package com.bytedance.sdk.openadsdk.api.init;

public final class PAGConfig {

    public static final class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder appIcon(int iconResId) {
            return this;
        }

        public Builder debugLog(boolean debugLog) {
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            return this;
        }

        /**
         * Builds an empty config, and every value given to the builder is ignored.
         */
        public PAGConfig build() {
            return new PAGConfig();
        }
    }
}
