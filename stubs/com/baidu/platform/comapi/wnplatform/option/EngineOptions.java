// Stand-in for the riding and walking engines' options.
package com.baidu.platform.comapi.wnplatform.option;

import com.baidu.mapapi.map.MapLanguage;

public class EngineOptions {
    public MapLanguage languageType;

    public static class Builder {
        private final EngineOptions options = new EngineOptions();

        public Builder setLanguageType(MapLanguage languageType) {
            options.languageType = languageType;
            return this;
        }

        public EngineOptions build() {
            return options;
        }
    }
}
