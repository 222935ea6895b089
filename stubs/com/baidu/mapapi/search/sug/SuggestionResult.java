// Stand-in for the search SDK's SuggestionResult: the places suggested; an address may be empty.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SuggestionResult {
    public final List<SuggestionInfo> allSuggestions = new ArrayList<>();

    public static class SuggestionInfo {
        public String name;
        public String address;
        public LatLng pt;
    }
}
