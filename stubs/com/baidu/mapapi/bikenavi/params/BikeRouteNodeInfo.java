// Stand-in for the riding engine's route node.
package com.baidu.mapapi.bikenavi.params;

import com.baidu.mapapi.model.LatLng;

public class BikeRouteNodeInfo {
    public LatLng location;

    public void setLocation(LatLng location) {
        this.location = location;
    }
}
