// Stand-in for the walking engine's route node.
package com.baidu.mapapi.walknavi.params;

import com.baidu.mapapi.model.LatLng;

public class WalkRouteNodeInfo {
    public LatLng location;

    public void setLocation(LatLng location) {
        this.location = location;
    }
}
