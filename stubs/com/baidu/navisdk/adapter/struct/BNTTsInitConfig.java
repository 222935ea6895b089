// Stand-in for the navigation SDK's speech (TTS) configuration.
package com.baidu.navisdk.adapter.struct;

import android.content.Context;

public class BNTTsInitConfig {
    public Context context;
    public String authSn;

    public static class Builder {
        private final BNTTsInitConfig config = new BNTTsInitConfig();

        public Builder context(Context context) {
            config.context = context;
            return this;
        }

        public Builder authSn(String authSn) {
            config.authSn = authSn;
            return this;
        }

        public BNTTsInitConfig build() {
            return config;
        }
    }
}
