// Stand-in for the search SDK's BikingRouteLine.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

public class BikingRouteLine extends RouteLine {
    public BikingRouteLine(int distance, int duration) {
        super(distance, duration);
    }
}
