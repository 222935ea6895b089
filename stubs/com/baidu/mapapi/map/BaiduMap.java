// Stand-in for the map SDK's map, drawn by its renderer: keeps the location, status and markers it is given.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public MyLocationData myLocationData;
    public MapStatus mapStatus;
    public final List<Marker> markers = new ArrayList<>();

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public void animateMapStatus(MapStatus status) {
        mapStatus = status;
    }

    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }
}
