// Stand-in for the navigation SDK's init configuration.
package com.baidu.navisdk.adapter.struct;

import com.baidu.navisdk.adapter.IBaiduNaviManager;

public class BNaviInitConfig {
    public IBaiduNaviManager.INaviInitListener naviInitListener;

    public static class Builder {
        private final BNaviInitConfig config = new BNaviInitConfig();

        public Builder naviInitListener(IBaiduNaviManager.INaviInitListener listener) {
            config.naviInitListener = listener;
            return this;
        }

        public BNaviInitConfig build() {
            return config;
        }
    }
}
