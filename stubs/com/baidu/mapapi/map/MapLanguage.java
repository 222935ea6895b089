// Stand-in for the map SDK's languages.
package com.baidu.mapapi.map;

public enum MapLanguage {
    CHINESE
}
