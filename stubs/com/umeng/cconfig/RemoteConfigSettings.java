// Stand-in for Umeng's RemoteConfigSettings: how the online configuration updates.
package com.umeng.cconfig;

public class RemoteConfigSettings {

    public static class Builder {
        /**
         * The flag is not kept, unlike Umeng's builder.
         */
        public Builder setAutoUpdateModeEnabled(boolean enabled) {
            return this;
        }

        public RemoteConfigSettings build() {
            return new RemoteConfigSettings();
        }
    }
}
