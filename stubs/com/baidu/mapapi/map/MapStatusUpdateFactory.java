// Stand-in for the map SDK's MapStatusUpdateFactory: an update is the status to go to.
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {
    public static MapStatus newMapStatus(MapStatus status) {
        // Returns the status itself, while the SDK returns a MapStatusUpdate.
        return status;
    }
}
