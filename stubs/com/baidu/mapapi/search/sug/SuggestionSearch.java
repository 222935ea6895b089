// Stand-in for the search SDK's place suggestion service: the places of its own small list whose name or
// address holds the keyword (and whose city is the one asked for, when one is); cities have no address.
// Answers reach the listener on the main thread.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

public class SuggestionSearch {
    // name, city, address, latitude, longitude
    private static final String[][] PLACES = {
            {"天安门", "北京", "北京市东城区东长安街", "39.915119", "116.403963"},
            {"北京西站", "北京", "北京市丰台区莲花池东路118号", "39.894914", "116.322082"},
            {"北京大学", "北京", "北京市海淀区颐和园路5号", "39.998877", "116.316833"},
            {"北京", "北京", "", "39.910925", "116.413384"},
            {"东方明珠", "上海", "上海市浦东新区世纪大道1号", "31.245105", "121.506377"},
            {"上海", "上海", "", "31.236305", "121.480237"},
    };
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        SuggestionResult result = new SuggestionResult();
        for (String[] place : PLACES) {
            boolean inCity = option.city == null || option.city.isEmpty() || place[1].equals(option.city);
            if (inCity && (place[0].contains(option.keyword) || place[2].contains(option.keyword))) {
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.name = place[0];
                info.address = place[2];
                info.pt = new LatLng(Double.parseDouble(place[3]), Double.parseDouble(place[4]));
                result.allSuggestions.add(info);
            }
        }
        return handler.post(() -> listener.onGetSuggestionResult(result));
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
